/*
 * Hosts the app's screen: onCreate turns on edge-to-edge drawing with a strategy picked by SDK
 * level, points ApiClient at a backend URL, then installs a Compose host as the content view.
 * Razorpay payment callbacks are forwarded to AppViewModel, which the viewModel delegate resolves
 * on first getValue. Window and content setup all run after super.onCreate.
 */
package com.fenlelio.app;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import kotlin.jvm.internal.Reflection;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ComposableContent;
import unnamed.ComposeHostView;
import unnamed.ContentLambda;
import unnamed.Defaults;
import unnamed.EdgeToEdge;
import unnamed.EdgeToEdgeInstaller;
import unnamed.EdgeToEdgeMarkerView;
import unnamed.EdgeToEdgeStrategy;
import unnamed.EdgeToEdgeStrategy28;
import unnamed.EdgeToEdgeStrategy29;
import unnamed.EdgeToEdgeStrategy30;
import unnamed.EdgeToEdgeStrategy35;
import unnamed.LifecycleOwners;
import unnamed.OwnerProducer;
import unnamed.SavedStateRegistryOwnerHelper;
import unnamed.ScrimProvider;
import unnamed.SystemBarStyle;
import unnamed.ViewModelDelegate;
import unnamed.ViewModelStoreOwners;

public final class MainActivity extends BaseActivity implements PaymentResultWithDataListener {

    /**
     * Built in the constructor from three OwnerProducer instances that differ only by their byte
     * tag; getValue yields the AppViewModel used by both payment callbacks.
     */
    public final ViewModelDelegate viewModel;

    public MainActivity() {
        OwnerProducer factoryProducer = new OwnerProducer(this, (byte) 0);
        viewModel = new ViewModelDelegate(Reflection.getOrCreateKotlinClass(AppViewModel.class), new OwnerProducer(this, (byte) 1), factoryProducer, new OwnerProducer(this, (byte) 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScrimProvider statusScrim = new ScrimProvider((byte) 11);
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, statusScrim);
        ScrimProvider navigationScrim = new ScrimProvider((byte) 11);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(-419430401, -2145707237, navigationScrim);
        View decorView = getWindow().getDecorView();
        // EdgeToEdge.impl is a static cache, so the SDK check runs only while it is null and later
        // activities reuse the chosen strategy. For example, SDK 31 fails the 35 test and passes
        // the 30 test, giving EdgeToEdgeStrategy30.
        EdgeToEdgeStrategy strategy = EdgeToEdge.impl;
        if (strategy == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                strategy = new EdgeToEdgeStrategy35();
            } else if (sdk >= 30) {
                strategy = new EdgeToEdgeStrategy30();
            } else if (sdk >= 29) {
                strategy = new EdgeToEdgeStrategy29();
            } else if (sdk >= 28) {
                strategy = new EdgeToEdgeStrategy28();
            } else {
                strategy = new EdgeToEdgeStrategy();
            }
            EdgeToEdge.impl = strategy;
        }
        EdgeToEdgeInstaller installer = new EdgeToEdgeInstaller(strategy, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup group = (ViewGroup) decorView;
        // Attach a hidden marker view carrying the strategy unless one is already present
        int index = 0;
        // Walks the decor view's children looking for one whose tag is an EdgeToEdgeStrategy. If
        // the loop passes the last child without a match, it appends a GONE, non-drawing marker
        // tagged with the strategy, so running this again never adds a second marker.
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View marker = new EdgeToEdgeMarkerView(installer, context);
                marker.setTag(strategy);
                marker.setVisibility(8);
                marker.setWillNotDraw(true);
                group.addView(marker);
                break;
            }
            int next = index + 1;
            View child = group.getChildAt(index);
            if (child == null) {
                // A null child at an index below getChildCount breaks the scan's assumption, so it
                // fails loudly instead of skipping.
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof EdgeToEdgeStrategy) {
                break;
            }
            index = next;
        }
        // Runs only after the marker check, then the strategy configures the same window.
        installer.run();
        Window window = getWindow();
        strategy.configureWindow(window);
        // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE. Only debuggable builds read the
        // "base_url" intent extra, falling back to a local address when it is absent; other builds
        // always use the fixed backend URL.
        boolean debuggable = (getApplicationInfo().flags & 2) != 0;
        ApiClient apiClient = ApiClient.INSTANCE;
        String baseUrl;
        if (debuggable) {
            baseUrl = getIntent().getStringExtra("base_url");
            if (baseUrl == null) {
                baseUrl = "http://localhost:4400";
            }
        } else baseUrl = "https://backend.example";
        // Static field shared by all ApiClient callers, set here before any composed content can
        // issue requests.
        ApiClient.baseUrl = baseUrl;
        ContentLambda content = new ContentLambda(this, (byte) 0);
        ComposableContent composable = new ComposableContent(-1723781882, true, content);
        ViewGroup.LayoutParams params = Defaults.DEFAULT_LAYOUT_PARAMS;
        // Reuses a Compose host already sitting at child 0 of the content frame, replacing its
        // composition instead of stacking a second host.
        View existingView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView composeHostView;
        if (existingView instanceof ComposeHostView) {
            composeHostView = (ComposeHostView) existingView;
        } else composeHostView = null;
        if (composeHostView != null) {
            composeHostView.setParentCompositionContext(null);
            composeHostView.setContent(composable);
        } else {
            composeHostView = new ComposeHostView(this);
            composeHostView.setParentCompositionContext(null);
            composeHostView.setContent(composable);
            View rootView = getWindow().getDecorView();
            // Each view-tree owner tag is set on the decor view only when none is found, so
            // composed content can locate this activity as lifecycle, ViewModel store and
            // saved-state owner. This happens before setContentView attaches the host.
            if (LifecycleOwners.find(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelStoreOwners.find(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateRegistryOwnerHelper.find(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeHostView, Defaults.DEFAULT_LAYOUT_PARAMS);
        }
    }

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData data) {
        AppViewModel viewModel = (AppViewModel) this.viewModel.getValue();
        // The payment id from PaymentData wins over the callback argument when it is non-null.
        // With null data, orderId and signature are null and the argument id is passed as is.
        String orderId = (data == null) ? null : data.getOrderId();
        if (data != null) {
            String s = data.getPaymentId();
            if (s != null) razorpayPaymentId = s;
        }
        viewModel.onPaymentSuccess(orderId, razorpayPaymentId, (data == null) ? null : data.getSignature());
    }

    @Override
    public void onPaymentError(int code, String message, PaymentData data) {
        ((AppViewModel) viewModel.getValue()).onPaymentCancelled(message);
    }
}
