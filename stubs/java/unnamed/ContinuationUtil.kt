/*
 * Stand-in for Kotlin's coroutine intrinsics as the compiled bodies call them: intercepted, and
 * starting a suspend block with the caller's continuation (COROUTINE_SUSPENDED or its value).
 */
package unnamed

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ContinuationUtil {
  @JvmStatic fun intercepted(cont: CoroutineContinuation): CoroutineContinuation = cont.intercepted()

  @JvmStatic fun startOrReturn(cont: CoroutineContinuation, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(cont)
}
