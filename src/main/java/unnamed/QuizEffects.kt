/*
 * The quiz screen's coroutine bodies, plain suspend code behind the constructors QuizUiComponents
 * and its dialogs call (the completion is always null, the bytes are lambda tags). A ScreenJob is
 * the two-argument callback that the effects (and kotlinx launch) run as a suspend lambda.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

abstract class ScreenJob : Callback2 {
    protected abstract suspend fun body()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? = (::body).startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}

/** Once a result exists the quiz is over: leaves the screen. */
class LeaveOnResultJob(private val vm: QuizViewModel, private val onBack: Callback0, completion: Continuation<Any?>?) : ScreenJob() {
    override suspend fun body() {
        if (vm.resultState.value != null) onBack.invoke()
    }
}

/** Tag 3, keyed on the timer's running flag: a section's timer starting (a new section) is autosaved. */
class SectionStartSaveJob(private val vm: QuizViewModel, completion: Continuation<Any?>?, tag: Byte) : ScreenJob() {
    override suspend fun body() {
        if (vm.isTimerRunning.value == true) vm.scheduleAutoSave()
    }
}

/** Tag 0, keyed on the message: a shown banner goes away after three seconds unless replaced. */
class MessageTimeoutJob(private val vm: QuizViewModel, completion: Continuation<Any?>?, tag: Byte) : ScreenJob() {
    override suspend fun body() {
        val shown = vm.message.value ?: return
        delay(3000)
        if (vm.message.value == shown) vm.message.value = null
    }
}

/** The exit confirmation's work: saves the session, then finishes. */
class ExitJob(private val vm: QuizViewModel, private val onFinish: Callback0) : ScreenJob() {
    override suspend fun body() {
        suspendCoroutineUninterceptedOrReturn<Any?> { c ->
            val back = c.intercepted()
            vm.saveSession(object : SuspendCallback {
                override val context: CoroutineContext get() = c.context
                override fun resumeWith(result: Result<Any?>) = back.resumeWith(result)
            })
        }
        onFinish.invoke()
    }
}
