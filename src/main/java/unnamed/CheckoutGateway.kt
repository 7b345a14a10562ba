/*
 * The checkout session source of body 6: asks the backend for a checkout of one pass. A backend
 * that can't offer one (payments_not_enabled, price_not_set) is also told to the CheckoutListener
 * in the caller's context before the ApiException goes on to the caller.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class CheckoutGateway {
  /** Continuation-passing form for the compiled bodies; the answer is a CheckoutSession. */
  fun createSession(productId: String, cont: CoroutineContinuation): Any? = ContinuationUtil.startOrReturn(cont) { session(productId) }

  suspend fun session(productId: String): CheckoutSession =
    try {
      ApiClient.instance.createCheckout(productId)
    } catch (e: ApiException) {
      if (e.token == "payments_not_enabled" || e.token == "price_not_set") coroutineContext[CheckoutListener]?.onUnavailable?.invoke(e.message)
      throw e
    }

  companion object {
    @JvmField val INSTANCE = CheckoutGateway()
  }
}

/** Context element through which the view model hears that checkout is not offered. */
class CheckoutListener(val onUnavailable: (String?) -> Unit) : AbstractCoroutineContextElement(CheckoutListener) {
  companion object Key : CoroutineContext.Key<CheckoutListener>
}
