/*
 * The app's view model: the signed-in user, the passes on sale and the payment mode, and the pass
 * checkout (pending purchase -> checkout session -> Razorpay -> verification), as observable states
 * that PaymentScreen reads; plus the local drafts, items and preferences kept by the repository.
 */
package com.fenlelio.app

import android.app.Application
import java.io.IOException
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.ApiException
import unnamed.AppRepository
import unnamed.ApplicationViewModel
import unnamed.BiCallable
import unnamed.Callback2
import unnamed.CheckoutListener
import unnamed.CheckoutOrder
import unnamed.CheckoutRequest
import unnamed.CheckoutSuspendLambda
import unnamed.CoroutinesKt
import unnamed.Draft
import unnamed.Entry
import unnamed.MutableValue
import unnamed.PassProduct
import unnamed.States
import unnamed.UnaryCallable
import unnamed.UserProfile
import unnamed.ValuePair

class AppViewModel(application: Application) : ApplicationViewModel(application) {
  /** True once a payment has been verified by the backend. */
  @JvmField val purchaseDone: MutableValue = States.of(false)
  /** True when the backend can't offer an in-app checkout; statusMessage then says why. */
  @JvmField val checkoutUnavailable: MutableValue = States.of(false)
  @JvmField val errorMessage: MutableValue = States.of(null)
  @JvmField val errorVisible: MutableValue = States.of(false)
  /** "razorpay", "test" or "none"; "none" (also while loading) closes purchases. */
  @JvmField val paymentMode: MutableValue = States.of("none")
  @JvmField val statusMessage: MutableValue = States.of(null)
  /** ValuePair(CheckoutOrder, PassProduct) waiting for the buyer's confirmation, or null. */
  @JvmField val pendingPurchase: MutableValue = States.of(null)
  /** The priced passes (List of PassProduct). */
  @JvmField val passes: MutableValue = States.of(emptyList<PassProduct>())
  /** ValuePair(CheckoutProvider, CheckoutRequest) of a checkout with the backend's test provider. */
  @JvmField val testCheckout: MutableValue = States.of(null)
  /** The UserProfile from /api/me, or null when nobody is signed in. */
  @JvmField val user: MutableValue = States.of(null)
  /** The items loadItems last read from the repository. */
  @JvmField val items: MutableValue = States.of(emptyList<Any>())
  /** True while runBusy's action runs. */
  @JvmField val busy: MutableValue = States.of(false)
  @JvmField val repository = AppRepository(application.filesDir)

  /** The buy button's callback, handed the provider and the request once the session exists. */
  private var onPurchase: Callback2? = null

  fun currentUser(): UserProfile? = user.value as UserProfile?

  fun setPendingCheckout(pending: ValuePair?) {
    pendingPurchase.value = pending
  }

  /** Loads the passes and payment mode, then the user (left null when not signed in). */
  suspend fun refresh() {
    try {
      val plans = ApiClient.instance.fetchPlans()
      passes.value = plans.passes
      paymentMode.value = plans.paymentMode
    } catch (e: ApiException) {
      showError(e.message)
    } catch (e: IOException) {
      showError("Could not reach the server. Please try again.")
    }
    try {
      user.value = ApiClient.instance.fetchMe().user
    } catch (e: ApiException) {
      user.value = null
    } catch (e: IOException) {
      user.value = null
    }
  }

  /** A buy button: the product waits in pendingPurchase with its order until confirmed or dismissed. */
  fun buy(product: PassProduct, onPurchase: Callback2) {
    this.onPurchase = onPurchase
    errorVisible.value = false
    errorMessage.value = null
    statusMessage.value = null
    setPendingCheckout(ValuePair(CheckoutOrder("order_" + System.currentTimeMillis(), product.price), product))
  }

  /** The dialog's confirm button: starts the checkout of the pending purchase (body 6). */
  fun confirmPurchase() {
    val pending = pendingPurchase.value as ValuePair? ?: return
    val order = pending.first as CheckoutOrder
    val product = pending.second as PassProduct
    val request = CheckoutRequest(order.amount, System.currentTimeMillis(), product.key, product.name, order.id, order.currency)
    val onPurchase = onPurchase
    val callback = BiCallable { provider, checkout -> onPurchase?.invoke(provider, checkout) }
    CoroutinesKt.launch(scope, CheckoutListener(::markUnavailable), CheckoutSuspendLambda(request, this, callback, null, 6), 2)
  }

  /** Adds the draft's text to the entry's saved items (body 7). */
  fun saveDraft(entry: Entry, draft: Draft) {
    CoroutinesKt.launch(scope, null, CheckoutSuspendLambda(this, entry, draft, null, 7), 3)
  }

  /** Reads the items saved under key into items (body 8). */
  fun loadItems(key: String) {
    CoroutinesKt.launch(scope, null, CheckoutSuspendLambda(this, key, null, 8), 3)
  }

  /** Runs action (a suspend function of no argument) with busy up; its failure becomes the error text (body 9). */
  fun runBusy(action: UnaryCallable) {
    busy.value = true
    CoroutinesKt.launch(scope, null, CheckoutSuspendLambda(action, errorMessage, busy, null, 9), 3)
  }

  /** Razorpay's success: the backend verifies the signature, then the pass shows as bought. */
  fun onPaymentSuccess(orderId: String?, paymentId: String?, signature: String?) {
    scope.launch {
      try {
        ApiClient.instance.verifyCheckout(orderId ?: "", paymentId ?: "", signature ?: "")
        purchaseDone.value = true
        statusMessage.value = "Payment received. Your pass is active."
        user.value = ApiClient.instance.fetchMe().user
      } catch (e: ApiException) {
        showError(e.message ?: "We could not confirm the payment.")
      }
    }
  }

  /** Razorpay's error or the buyer closing the checkout: nothing was charged. */
  fun onPaymentCancelled(message: String?) {
    statusMessage.value = if (message.isNullOrBlank()) "Payment cancelled." else "Payment not completed: $message"
  }

  private fun markUnavailable(message: String?) {
    checkoutUnavailable.value = true
    statusMessage.value = message
  }

  private fun showError(message: String?) {
    errorVisible.value = true
    errorMessage.value = message ?: "Something went wrong."
  }
}
