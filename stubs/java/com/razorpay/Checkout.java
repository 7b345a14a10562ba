/*
 * Stand-in for the Razorpay SDK's Checkout. It takes no payment: the checkout opened for an
 * activity answers, on the main looper, that the payment was cancelled.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /** The activity hears the outcome as the SDK's PaymentResultWithDataListener. */
    public void open(Activity activity, JSONObject options) {
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        PaymentData data = new PaymentData(null, options.optString("order_id", null), null);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentError(PAYMENT_CANCELED, "Payment processing cancelled by user", data));
    }
}
