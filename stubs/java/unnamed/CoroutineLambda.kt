/*
 * Stand-in for Kotlin's suspend-lambda base. call(receiver, completion) builds a fresh instance
 * through create and runs invokeSuspend; a resumed instance runs invokeSuspend again and, once it
 * no longer suspends, hands its outcome to its completion. Resumes are dispatched through the
 * context's dispatcher, as an intercepted continuation would be. It is a Function2, so kotlinx
 * launch runs it, and a continuation, so suspend functions resume it. (Kotlin, so that Kotlin
 * subclasses see its resumeWith as the Continuation's.)
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

abstract class CoroutineLambda(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : SuspendCallback, Function2<Any?, Any?, Any?> {
  abstract fun invokeSuspend(result: Any?): Any?

  open fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
    throw UnsupportedOperationException("create($value, $completion) has not been overridden")

  @Suppress("UNCHECKED_CAST")
  open fun call(p1: Any?, p2: Any?): Any? = (create(p2 as Continuation<Any?>, p1) as CoroutineLambda).invokeSuspend(UnitValue.INSTANCE)

  override fun invoke(p1: Any?, p2: Any?): Any? = call(p1, p2)

  override val context: CoroutineContext
    get() = completion?.context ?: EmptyCoroutineContext

  override fun resumeWith(result: Result<Any?>) {
    val context = context
    val interceptor = context[ContinuationInterceptor]
    if (interceptor is CoroutineDispatcher && interceptor.isDispatchNeeded(context)) {
      interceptor.dispatch(context, Runnable { resume(result) })
    } else {
      resume(result)
    }
  }

  private fun resume(result: Result<Any?>) {
    var current = this
    var param = raw(result)
    while (true) {
      val outcome: Result<Any?> = try {
        val value = current.invokeSuspend(param)
        if (value === CoroutineSignal.COROUTINE_SUSPENDED) return
        Result.success(value)
      } catch (exception: Throwable) {
        Result.failure(exception)
      }
      val next = current.completion
      if (next is CoroutineLambda) {
        current = next
        param = raw(outcome)
      } else {
        if (next != null) next.resumeWith(outcome) else outcome.getOrThrow()
        return
      }
    }
  }

  /** The result as invokeSuspend takes it: the value, or Kotlin's failure object. */
  private fun raw(result: Result<Any?>): Any? = result.fold({ it }, { ResultUtil.failure(it) })
}
