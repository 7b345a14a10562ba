/* Kotlin's continuation under the name the Kotlin callers use. */
package unnamed

typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
