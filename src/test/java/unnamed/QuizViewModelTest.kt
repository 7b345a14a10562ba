/*
 * The quiz engine against the backend stand-in (started on a free port of 127.0.0.1): a two-section
 * timed test taken through QuizViewModel, timer expiry, autosave and restart, a load error, and the
 * HistoryRec JSON through HistoryRecSerializer. The main looper and SystemClock are Robolectric's.
 */
package unnamed

import android.os.Looper
import backend.Backend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuizViewModelTest {
    private lateinit var backend: Backend
    private lateinit var vm: QuizViewModel
    private val api = ApiClient.INSTANCE
    private val mock1 = TestInfo("ba/mock-1", "Banking Associate Mock 1", "Banking Associate", "mock")

    /**
     * The serializer is cast to a typed KSerializer so that `Json` can encode and decode
     * HistoryRec directly.
     */
    @Suppress("UNCHECKED_CAST")
    private val recSerializer = HistoryRecSerializer.INSTANCE as KSerializer<HistoryRec>

    @Before fun setUp() {
        backend = Backend.start(0)
        ApiClient.baseUrl = backend.url()
        ApiClient.authToken = null
        // The view model is built after `baseUrl` is set, so every request it makes goes to this
        // test's backend.
        vm = QuizViewModel(RuntimeEnvironment.getApplication())
    }

    @After fun tearDown() {
        vm.clear()
        backend.stop()
    }

    /** Runs the main looper until the condition holds (IO work resumes there). */
    private fun waitUntil(condition: () -> Boolean) {
        // The limit is wall-clock time because the background IO runs on real threads. The short
        // sleep gives those threads time between idles of the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(5)
        }
    }

    /**
     * `idleFor` moves Robolectric's clock forward, so the quiz timer ticks without real waiting.
     * For example, idle(61) takes 300 seconds down to 239.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun open(test: TestInfo) {
        vm.startTopic(test, "Mock 1")
        vm.retryLoad()
        waitUntil { vm.isLoading.value == false }
    }

    /**
     * Answers are keyed by position, and a null skips its index: answer(null, "A") sets only index
     * 1.
     */
    private fun answer(vararg keys: String?) = keys.forEachIndexed { i, key -> if (key != null) vm.answers[i] = key }

    @Test fun twoSectionTestGivesResultHistoryMistakesAndRank() {
        // This unsigned submission, scoring 4.0, is the other taker that the rank below is counted
        // against.
        runBlocking { api.submitRank("ba/mock-1", 4.0) } // an earlier taker
        runBlocking {
            api.startSignup("asha@exam.in", "password1", "Asha", "9876543210")
            api.verifySignup("asha@exam.in", backend.codeFor("asha@exam.in"))
            // A mistake from before, answered right this time, leaves the mistakes.
            api.syncData(SyncPayload(mistakes = mapOf("q1g3gsne" to JsonPrimitive("old"))))
        }
        open(mock1)
        // The first section starts at 300 seconds with the timer running.
        assertEquals(listOf("Reasoning Ability", 1, 2, 300, true), vm.getProgress().let {
            listOf(it.name, it.sectionNumber, it.sectionCount, vm.timeLimit.value, vm.isTimerRunning.value)
        })
        answer("C", "B") // right, wrong, skipped
        vm.selectQuestion(1)
        vm.selectQuestion(5) // clamped to the last question
        assertEquals(2, vm.selectedIndex.getInt())
        assertEquals(listOf(0, 1, 2), vm.visited.toList())
        idle(61)
        assertEquals(239, vm.timeLimit.value)
        vm.submitSection()
        assertEquals("Reasoning Ability submitted. Quantitative Aptitude has started.", vm.message.value)
        // The second section starts with no answers and the timer reset to 300.
        assertEquals(listOf("Quantitative Aptitude", 2, 0, 300), vm.getProgress().let { listOf(it.sectionName, it.sectionNumber, vm.answers.size, vm.timeLimit.value) })
        idle(3)
        // After 3 seconds the section message has been cleared.
        assertNull(vm.message.value)
        answer("B", "C", "A") // right, right, wrong
        // The 3 seconds above plus these 27 give the 30 seconds recorded for section 2.
        idle(27)
        vm.submitSection()
        assertNull(vm.getProgress())

        val result = vm.getResultState()
        // Sections 1 and 2 give 1+2 correct, 1+1 wrong and 1 skipped. Each section scores +1 per
        // correct answer and −0.25 per wrong one: 0.75 + 1.75 = 2.5 out of 6, in 61 + 30 = 91
        // seconds.
        assertEquals(listOf(3, 2, 1, 5, 2.5, 6.0, 91, true), listOf(result.correct, result.wrong, result.skipped, result.attempted(), result.score, result.maxScore, result.timeTaken, result.hasNegativeMarking()))
        assertEquals(listOf("Reasoning Ability 1/1/1 0.75/3.0 61s", "Quantitative Aptitude 2/1/0 1.75/3.0 30s"),
            result.sectionStats.map { "${it.name} ${it.right}/${it.wrong}/${it.skipped} ${it.score}/${it.maxScore} ${it.seconds}s" })
        // Each topic maps to its counts of right and wrong answers.
        assertEquals(mapOf("Number Series" to listOf(1, 0), "Coding-Decoding" to listOf(0, 1), "Percentage" to listOf(1, 0),
            "Simple Interest" to listOf(1, 0), "Average" to listOf(0, 1)), result.topicStats)
        // The selections are stored as option indices: C=2, B=1, a skipped question is −1, then
        // B=1, C=2 and A=0.
        assertEquals(listOf(2, 1, -1, 1, 2, 0), result.responses.map { it.selected })
        assertFalse(vm.isTimerRunning.value as Boolean)

        // The rank and the sync arrive in the background after the result.
        waitUntil { vm.statusMessage.value != null && vm.isSubmitting.value == false }
        val rank = vm.statusMessage.value as RankInfo
        // The earlier taker scored 4.0 against this 2.5, so this result ranks 2nd of 2 takers at
        // percentile 0.0.
        assertEquals(listOf(2, 2, 1, 0.0), listOf(rank.rank, rank.takerCount, rank.otherCount, rank.percentile))
        // The signed-in sync leaves `isReviewing` false, while the signed-out run in the next test
        // leaves it true.
        assertEquals(false, vm.isReviewing.value)

        val data = runBlocking { api.fetchData() }
        val rec = Json.decodeFromJsonElement(recSerializer, data.history.single())
        assertEquals(listOf("ba/mock-1", "Banking Associate Mock 1", "full", 2.5, 6.0), listOf(rec.url, rec.title, rec.kind, rec.score, rec.max))
        // The date has the form two digits, two digits, four digits, separated by slashes.
        assertTrue(rec.date.matches(Regex("\\d\\d/\\d\\d/\\d{4}")))
        assertEquals(SectionStatsRecord("Quantitative Aptitude", 3, 3, 2, 1, 1.75, 30), rec.sections[1])
        assertEquals(result.topicStats, rec.topics)
        // Keys: "q" + djb2 of the question text, unsigned, base 36.
        assertEquals(setOf("q1deqag0", "q1yaeobh"), data.mistakes.keys)
        val mistake = Json.decodeFromJsonElement(MistakeEntry.serializer(), data.mistakes.getValue("q1yaeobh"))
        // The stored mistake keeps the index of the right answer (1) and the options, whose second
        // text is "18".
        assertEquals(listOf("Average", "Quantitative Aptitude", "Banking Associate Mock 1", 1, "18"),
            listOf(mistake.topic, mistake.section, mistake.test, mistake.answerIndex, mistake.options[1].text))
    }

    @Test fun timerExpirySubmitsSectionAndUnsavedResultIsFlagged() {
        open(mock1) // not signed in: the sync is refused
        answer("C")
        // After 299 seconds 1 second is left, and one more second expires the section and submits
        // it automatically.
        idle(299)
        assertEquals(1, vm.timeLimit.value)
        idle(1)
        val submitted = vm.submittedTests.single() as SectionSubmission
        // The submission records the full 300 seconds and the selections: index 2 for question 1
        // and −1 for the two unanswered questions.
        assertEquals(SectionSubmission(300, listOf(2, -1, -1)), submitted)
        assertEquals(listOf(2, 300, true), listOf(vm.getProgress().sectionNumber, vm.timeLimit.value, vm.isTimerRunning.value))
        // The second section expires in the same way, so the time taken is 300 + 300 = 600.
        idle(300)
        val result = vm.getResultState()
        assertEquals(listOf(1, 0, 5, 600), listOf(result.correct, result.wrong, result.skipped, result.timeTaken))
        assertFalse(vm.isTimerRunning.value as Boolean)
        waitUntil { vm.isSubmitting.value == false }
        assertEquals(true, vm.isReviewing.value)
        // Each test starts a fresh backend, so this taker is the only one and ranks 1st.
        assertEquals(1, (vm.statusMessage.value as RankInfo).rank)
        vm.submitSection() // a result exists: nothing more happens
        assertEquals(2, vm.submittedTests.size)
    }

    @Test fun autosaveReadsBackAndRestartDropsIt() {
        open(mock1)
        answer(null, "A")
        vm.selectQuestion(1)
        vm.markedForReview.add(1)
        idle(5)
        // Storage is read only after the autosave job has finished writing.
        waitUntil { vm.saveJob.job.isCompleted }
        val saved = vm.storage.load("ba/mock-1")!!
        assertEquals("Mock 1", saved.name)
        val snapshot = saved.snapshot
        // The snapshot keeps answers keyed by string index, along with the marked and visited
        // indices and the timer values.
        assertEquals(listOf("ba/mock-1", 0, 1, mapOf("1" to "A"), listOf(1), listOf(0, 1), 299, 1),
            listOf(snapshot.test.id, snapshot.sectionIndex, snapshot.questionIndex, snapshot.answers, snapshot.marked, snapshot.visited, snapshot.timeLimit, snapshot.elapsed))

        vm.restartSection()
        assertEquals(listOf(1, 0, 0, 300), listOf(vm.getProgress().sectionNumber, vm.answers.size, vm.markedForReview.size, vm.timeLimit.value))
        // Removing the saved session happens in the background, so the test waits until `load`
        // returns null.
        waitUntil { vm.storage.load("ba/mock-1") == null }
    }

    @Test fun loadErrorIsKept() {
        // Opening the premium test while signed out ends in the load error, with no progress and
        // no running timer.
        open(TestInfo("ba/mock-2", "Banking Associate Mock 2"))
        assertEquals("This test needs a premium pass.", vm.pendingError.value)
        assertNull(vm.getProgress())
        assertFalse(vm.isTimerRunning.value as Boolean)
    }

    @Test fun historyRecJsonLeavesDefaultsOut() {
        val bare = HistoryRec(ts = 5, score = 2.5, max = 6.0)
        // Fields left at their defaults are not written, and decoding fills them back in, so the
        // round trip gives an equal object.
        assertEquals("""{"ts":5,"score":2.5,"max":6.0}""", Json.encodeToString(recSerializer, bare))
        assertEquals(bare, Json.decodeFromString(recSerializer, """{"ts":5,"score":2.5,"max":6.0}"""))
        // With `encodeDefaults` every field is written, in declaration order, which shows the
        // default values.
        assertEquals(""""date":"","ts":5,"score":2.5,"max":6.0,"title":"","url":"","kind":"full","sections":[],"topics":{}""",
            Json { encodeDefaults = true }.encodeToString(recSerializer, bare).removePrefix("{").removeSuffix("}"))

        val full = HistoryRec("01/02/2026", 7, -0.25, 3.0, "ba/mock-1", "Mock 1", "sectional",
            listOf(SectionStatsRecord("English", 3, 1, 0, 1, -0.25, 40)), mapOf("Grammar" to listOf(0, 1)))
        val text = Json.encodeToString(recSerializer, full)
        assertEquals(full, Json.decodeFromString(recSerializer, text))
        // A sectional record with its section list survives the round trip, and its fields are
        // written in declaration order.
        assertTrue(text.contains(""""kind":"sectional","sections":[{"name":"English""""))
    }
}
