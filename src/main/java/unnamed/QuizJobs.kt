/*
 * The quiz view model's coroutine bodies, plain suspend code behind the constructors its Java code
 * launches (the completion is always null and the bytes are the lambda tags of those call sites).
 * A QuizJob is the Function2 that kotlinx launch runs as a suspend lambda of its scope.
 */
package unnamed

import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

abstract class QuizJob : Function2<Any?, Continuation<Any?>, Any?> {
    protected abstract suspend fun body()

    /** kotlinx launch calls this with the coroutine's continuation, as it calls a suspend lambda. */
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? = (::body).startCoroutineUninterceptedOrReturn(completion)

    /** Calls a Java suspend method that takes a SuspendCallback, resuming here on this job's dispatcher. */
    protected suspend fun callJava(call: (SuspendCallback) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn { c ->
        val back = c.intercepted()
        call(object : SuspendCallback {
            override val context: CoroutineContext get() = c.context
            override fun resumeWith(result: Result<Any?>) = back.resumeWith(result)
        })
    }
}

/** Loads the test's content into the view model and starts its first section, or keeps the error's message. */
class TestJob(private val test: TestInfo, private val vm: QuizViewModel, completion: Continuation<Any?>?, tag: Byte) :
    QuizJob() {
    override suspend fun body() {
        vm.isLoading.value = true
        try {
            val content = ApiClient.instance.fetchContent(test.id.substringBefore('/'), test.id.substringAfter('/'))
            val data = TestMapper.toTestData(content)
            vm.topic.value = content
            vm.sectionData.value = data
            vm.startSection(data, 0)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            vm.pendingError.value = e.message ?: ApiClient.friendlyError(0, null)
        } finally {
            vm.isLoading.value = false
        }
    }
}

/** Counts down: timeLimit holds the whole seconds left until timerEnd; at zero the section is submitted. */
class TimerJob(private val vm: QuizViewModel, completion: Continuation<Any?>?) : QuizJob() {
    override suspend fun body() {
        vm.isTimerRunning.value = true
        while (true) {
            val left = vm.timerEnd - SystemClock.elapsedRealtime()
            vm.timeLimit.value = ((left + 999) / 1000).coerceAtLeast(0).toInt()
            if (left <= 0) break
            // Wakes on the next whole second.
            delay((left - 1) % 1000 + 1)
        }
        // submitSection cancels this job through cancelTimer, which also clears isTimerRunning.
        vm.submitSection()
    }
}

/** Autosave: saves the session once the answers have been left alone for a second. */
class ScopedJob(private val vm: QuizViewModel, completion: Continuation<Any?>?, tag: Byte) : QuizJob() {
    override suspend fun body() {
        delay(1000)
        callJava { vm.saveSession(it) }
    }
}

/** Clears the message after three seconds. */
class MessageJob(private val vm: QuizViewModel, completion: Continuation<Any?>?, tag: Byte) : QuizJob() {
    override suspend fun body() {
        delay(3000)
        vm.message.value = null
    }
}

/**
 * The test's saved session after a final submission (mode 0) or a restart (mode 1): in both there
 * is nothing left to resume, so it is dropped.
 */
class ProgressJob(private val vm: QuizViewModel, private val test: TestInfo, completion: Continuation<Any?>?, mode: Byte) :
    QuizJob() {
    override suspend fun body() {
        vm.storage.clear(test.id)
    }
}

/**
 * Sends a finished test to the user's data: the history record, the mistakes by key and the keys
 * answered right. A failed save sets isReviewing, which the result screen shows as its warning.
 * Then asks for the rank among the test's takers (not for a mistakes test), which the result screen
 * reads from statusMessage. isSubmitting is set meanwhile.
 */
class ResultUploadJob(
    private val data: TestData,
    ts: Long,
    private val record: HistoryRec,
    private val mistakes: Map<String, MistakeEntry>,
    private val correct: List<String>,
    private val vm: QuizViewModel,
    private val kind: String,
    completion: Continuation<Any?>?,
) : QuizJob() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun body() {
        vm.isSubmitting.value = true
        try {
            val history = Json.encodeToJsonElement(HistoryRecSerializer.INSTANCE as KSerializer<HistoryRec>, record)
            ApiClient.instance.syncData(SyncPayload(listOf(history), mistakes.mapValues { Json.encodeToJsonElement(MistakeEntry.serializer(), it.value) }, correct))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            vm.isReviewing.value = true
        }
        if (kind != "mistakes") {
            try {
                vm.statusMessage.value = ApiClient.instance.submitRank(data.id, record.score)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
            }
        }
        vm.isSubmitting.value = false
    }
}
