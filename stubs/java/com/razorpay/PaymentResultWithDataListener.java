/* Stand-in for the Razorpay SDK's listener, which the activity that opens the checkout implements. */
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData data);

    void onPaymentError(int code, String response, PaymentData data);
}
