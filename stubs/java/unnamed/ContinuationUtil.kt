/*
 * Stand-in for Kotlin's coroutine intrinsics as the compiled bodies call them: intercepted, starting
 * a suspend block with the caller's continuation (COROUTINE_SUSPENDED or its value), and calling a
 * compiled suspend lambda from suspend code. SuspendBlock: a compiled-style lambda class whose body
 * is plain suspend code.
 */
package unnamed

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object ContinuationUtil {
  @JvmStatic fun intercepted(cont: CoroutineContinuation): CoroutineContinuation = cont.intercepted()

  @JvmStatic fun startOrReturn(cont: CoroutineContinuation, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(cont)

  /** Runs a lambda of the (receiver, continuation) shape, as a suspend call. */
  suspend fun callWith(block: Function2<Any?, Any?, Any?>, receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { block.invoke(receiver, it) }
}

abstract class SuspendBlock : BiCallable {
  abstract suspend fun run(receiver: Any?): Any?

  @Suppress("UNCHECKED_CAST")
  override fun invoke(receiver: Any?, cont: Any?): Any? = ContinuationUtil.startOrReturn(cont as CoroutineContinuation) { run(receiver) }
}
