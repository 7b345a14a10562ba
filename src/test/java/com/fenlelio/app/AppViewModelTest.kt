/*
 * AppViewModel over the backend stand-in (in-process on 127.0.0.1): loading, the checkout body
 * (6) on each provider and failure, a payment verified or cancelled, and the local store (bodies
 * 7, 8, 9 and 18).
 */
package com.fenlelio.app

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.razorpay.PaymentData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClient
import unnamed.ApiException
import unnamed.BiCallable
import unnamed.Callback2
import unnamed.CheckoutOrder
import unnamed.CheckoutProvider
import unnamed.CheckoutRequest
import unnamed.CheckoutResponse
import unnamed.CheckoutSuspendLambda
import unnamed.CoroutineSignal
import unnamed.Draft
import unnamed.Entry
import unnamed.PassProduct
import unnamed.PreferenceMap
import unnamed.ResultUtil
import unnamed.UnaryCallable
import unnamed.UnitValue
import unnamed.ValuePair

@RunWith(RobolectricTestRunner::class)
class AppViewModelTest {
  private lateinit var backend: Backend
  private lateinit var model: AppViewModel
  private var purchase: ValuePair? = null
  /**
   * onPurchase stands where Razorpay would open: it records the provider and request that
   * AppViewModel hands over. purchase stays null until a checkout reaches it, and tests poll for
   * that.
   */
  private val onPurchase = Callback2 { provider, request -> purchase = ValuePair(provider, request); Unit }

  @Before fun start() {
    // A backend is started for each test. ApiClient.baseUrl is pointed at its url() before the
    // view model is built, so the model's first calls go there.
    backend = Backend.start(0)
    ApiClient.baseUrl = backend.url()
    model = AppViewModel(RuntimeEnvironment.getApplication())
  }

  @After fun stop() {
    model.clear()
    backend.stop()
  }

  /** Runs the main looper until cond holds (the view model's coroutines run there, its calls on IO). */
  private fun until(cond: () -> Boolean) {
    // The poll gives up after 5 s: check throws IllegalStateException("timed out"). Each round,
    // idle() runs the main looper's queued tasks, and the 5 ms sleep leaves time for IO work to
    // post its results.
    val end = System.currentTimeMillis() + 5000
    while (!cond()) {
      check(System.currentTimeMillis() < end) { "timed out" }
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5)
    }
  }

  private fun signIn(email: String) = runBlocking {
    // Signup goes straight through ApiClient, with the code the backend issued for that email.
    // refresh then lets the model pick up the signed-in user.
    ApiClient.INSTANCE.startSignup(email, "password1", "Asha", "9876543210")
    ApiClient.INSTANCE.verifySignup(email, backend.codeFor(email))
    model.refresh()
  }

  private fun buyAndConfirm(key: String) {
    // The pass is picked from passes.value by key; first throws if no pass has that key. buy
    // stores the pending purchase and confirmPurchase starts the checkout.
    model.buy((model.passes.value as List<*>).first { (it as PassProduct).key == key } as PassProduct, onPurchase)
    model.confirmPurchase()
  }

  @Test fun paidPaymentIsVerifiedAndForgedOneIsNot() {
    signIn("buyer@exam.in")
    assertEquals("razorpay", model.paymentMode.value)
    assertEquals("buyer@exam.in", model.currentUser()!!.email)
    buyAndConfirm("ba-3m")
    // Right after confirming, pendingPurchase still holds the pass as its second value. It is only
    // cleared once the checkout has been handed over.
    assertEquals("ba-3m", ((model.pendingPurchase.value as ValuePair).second as PassProduct).key)
    until { purchase != null }
    assertNull(model.pendingPurchase.value)
    assertEquals("razorpay", (purchase!!.first as CheckoutProvider).name)
    val request = purchase!!.second as CheckoutRequest
    assertEquals(49900L, request.amount)

    // A signature that does not match the order is rejected: errorMessage gets its text and
    // purchaseDone stays false.
    model.onPaymentSuccess(request.orderId, "pay_1", "forged")
    until { model.errorMessage.value != null }
    assertEquals("We could not confirm the payment.", model.errorMessage.value)
    assertFalse(model.purchaseDone.value as Boolean)

    // The test plays Razorpay's paid answer, signed with the stand-in's key.
    val data = PaymentData("pay_1", request.orderId, Backend.signature(request.orderId, "pay_1"))
    model.onPaymentSuccess(data.orderId, data.paymentId, data.signature)
    // The valid signature grants the "ba" group for the ba-3m pass, and the model's user shows it
    // in access.passExpiry.
    until { model.currentUser()!!.access.passExpiry.containsKey("ba") }
    assertEquals(true, model.purchaseDone.value)
    assertNull(model.errorMessage.value)
    assertEquals("Payment received. Your pass is active.", model.statusMessage.value)

    // A cancel only changes statusMessage: the SDK's text is kept after the "Payment not
    // completed: " prefix.
    model.onPaymentCancelled("Payment processing cancelled by user")
    assertEquals("Payment not completed: Payment processing cancelled by user", model.statusMessage.value)
  }

  @Test fun checkoutThroughTheBackendForTestProviderAndClosedPayments() {
    signIn("tester@exam.in")
    // With payment mode "test" the session goes to testCheckout rather than onPurchase, so
    // purchase stays null.
    backend.paymentMode = "test"
    buyAndConfirm("po-6m")
    until { model.testCheckout.value != null }
    val pending = model.testCheckout.value as ValuePair
    assertEquals("test", (pending.first as CheckoutProvider).name)
    assertEquals("po-6m", (pending.second as CheckoutRequest).productId)
    assertNull(model.pendingPurchase.value)
    assertNull(purchase)

    // With mode "none", checkoutUnavailable turns true and statusMessage and errorMessage get the
    // same text. It is polled separately from pendingPurchase, which may clear in a later round.
    backend.paymentMode = "none"
    buyAndConfirm("po-3m")
    until { model.checkoutUnavailable.value == true }
    until { model.pendingPurchase.value == null }
    assertEquals("Payments are not open yet. Please check back soon.", model.statusMessage.value)
    assertEquals("Payments are not open yet. Please check back soon.", model.errorMessage.value)
  }

  /** Body 6 resumed with a session or a failure, as after its createSession call. */
  private fun resumeCheckout(outcome: Any?) {
    // Each call stores a pending checkout and clears errorMessage, so the assertions after it see
    // only this outcome.
    model.setPendingCheckout(ValuePair(CheckoutOrder("local", 100), PassProduct("ba-3m")))
    model.errorMessage.value = null
    val request = CheckoutRequest(100, 7, "ba-3m", "BA 3 months", "order_local", "INR")
    // Setting started and calling invokeSuspend(outcome) resumes label 6 as if createSession had
    // returned outcome. A Unit result means the body finished without suspending again, and the
    // pending purchase is cleared for every outcome.
    val body = CheckoutSuspendLambda(request, model, BiCallable { p, r -> onPurchase.invoke(p, r) }, null, 6)
    body.started = true
    assertEquals(UnitValue.INSTANCE, body.invokeSuspend(outcome))
    assertNull(model.pendingPurchase.value)
  }

  @Test fun checkoutBodyOnEachProviderAndFailure() {
    // For razorpay the request goes to onPurchase unchanged: it keeps order_local even though the
    // session's order id is empty, and the key comes from the provider.
    resumeCheckout(CheckoutResponse(CheckoutProvider("razorpay", "key"), CheckoutOrder("", 100)))
    val request = purchase!!.second as CheckoutRequest
    assertEquals("order_local", request.orderId)
    assertEquals(listOf(100L, 7L, "ba-3m", "BA 3 months", "INR"), listOf(request.amount, request.timestamp, request.productId, request.name, request.currency))
    assertEquals("key", (purchase!!.first as CheckoutProvider).key)

    // An unknown provider name sets the error text and makes it visible.
    resumeCheckout(CheckoutResponse(CheckoutProvider("paypal"), CheckoutOrder("o1")))
    assertEquals("This payment option is not available.", model.errorMessage.value)
    assertTrue(model.errorVisible.value as Boolean)

    // A failure's message is shown as it is; a failure without a message falls back to the generic
    // text.
    resumeCheckout(ResultUtil.failure(ApiException("Could not reach the gateway.")))
    assertEquals("Could not reach the gateway.", model.errorMessage.value)
    resumeCheckout(ResultUtil.failure(ApiException(null)))
    assertEquals("Could not start checkout. Please try again.", model.errorMessage.value)
  }

  @Test fun draftsAndItemsOutliveTheViewModel() {
    // Drafts are stored per entry id, and q1's two drafts come back in the order they were saved.
    // loadItems sits inside the poll so each round reads again. The second AppViewModel over the
    // same application still sees q1's drafts.
    model.saveDraft(Entry("q1"), Draft("first"))
    model.saveDraft(Entry("q1"), Draft("second"))
    model.saveDraft(Entry("q2"), Draft("other"))
    until { model.loadItems("q2"); model.items.value == listOf("other") }
    val next = AppViewModel(RuntimeEnvironment.getApplication())
    next.loadItems("q1")
    until { next.items.value == listOf("first", "second") }
  }

  @Test fun busyActionEndsWithItsErrorText() {
    // runBusy turns a thrown message into errorMessage, or "Something went wrong." when there is
    // none. busy stays true while the block is suspended (it returned COROUTINE_SUSPENDED) and
    // turns false only after resume.
    model.runBusy(UnaryCallable { throw IllegalStateException("Sync failed.") })
    until { model.busy.value == false }
    assertEquals("Sync failed.", model.errorMessage.value)
    model.runBusy(UnaryCallable { throw IllegalStateException() })
    until { model.busy.value == false }
    assertEquals("Something went wrong.", model.errorMessage.value)

    var resume: kotlin.coroutines.Continuation<Any?>? = null
    model.runBusy(UnaryCallable { cont -> resume = cont as kotlin.coroutines.Continuation<Any?>; CoroutineSignal.COROUTINE_SUSPENDED })
    until { resume != null }
    assertTrue(model.busy.value as Boolean)
    resume!!.resumeWith(Result.success(Unit))
    until { model.busy.value == false }
  }

  /**
   * The repository calls suspend, hence runBlocking. editPreferences works on a copy: the map read
   * before stays empty and refuses writes, and a fresh view model reads the saved "dark".
   */
  @Test fun preferencesAreEditedOnACopy() = runBlocking {
    val before = model.repository.preferences()
    val edited = model.repository.editPreferences(BiCallable { prefs, _ -> (prefs as PreferenceMap)["theme"] = "dark"; Unit })
    assertEquals(mapOf("theme" to "dark"), edited.asMap())
    assertTrue(before.asMap().isEmpty())
    assertTrue(runCatching { before["theme"] = "light" }.isFailure)
    assertEquals(mapOf("theme" to "dark"), AppViewModel(RuntimeEnvironment.getApplication()).repository.preferences().asMap())
  }
}
