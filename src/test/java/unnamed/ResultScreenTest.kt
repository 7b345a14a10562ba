/*
 * ResultScreen composed in a ComposeHostView over a QuizViewModel whose test was taken against the
 * backend stand-in (in-process on 127.0.0.1): the texts read off the rendered views, the advice
 * branches, the first taker's rank with the unsaved warning, the buttons, the back press and retake.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import backend.Backend
import com.fenlelio.app.Screen
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ResultScreenTest {
    private lateinit var backend: Backend
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val vm = QuizViewModel(activity.application)
    private val host = ComposeHostView(activity).also { activity.setContentView(it) }
    private val screen = Screen(host)
    private val mock1 = TestInfo("ba/mock-1", "Banking Associate Mock 1", "Banking Associate", "mock")
    private val calls = mutableListOf<String>()

    @Before fun setUp() {
        backend = Backend.start(0)
        ApiClient.baseUrl = backend.url()
        ApiClient.authToken = null
    }

    @After fun tearDown() {
        vm.clear()
        backend.stop()
    }

    private fun callback(name: String, then: () -> Unit = {}) = Function0 { calls += name; then(); UnitValue.INSTANCE }

    private fun show(onRetake: () -> Unit = {}) = host.setContent(Callback2 { c, _ ->
        ResultScreenKt.ResultScreen(vm, callback("review"), callback("retake", onRetake), callback("done"), c as Composer, 0)
        UnitValue.INSTANCE
    })

    /** Takes the test through the view model: one list of answer keys per section (null skips), a minute and a half each. */
    private fun take(test: TestInfo, vararg sections: List<String?>) {
        vm.startTopic(test, test.title)
        vm.retryLoad()
        screen.settle { vm.isLoading.value == false }
        for (keys in sections) {
            keys.forEachIndexed { i, key -> if (key != null) vm.answers[i] = key }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
            vm.submitSection()
        }
        screen.settle { vm.statusMessage.value != null && vm.isSubmitting.value == false }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun finishedTwoSectionTestShowsItsResult() {
        runBlocking {
            ApiClient.instance.submitRank("ba/mock-1", 4.0) // two earlier takers, one above and one below
            ApiClient.instance.submitRank("ba/mock-1", 1.0)
            ApiClient.instance.startSignup("asha@exam.in", "password1", "Asha", "9876543210")
            ApiClient.instance.verifySignup("asha@exam.in", backend.codeFor("asha@exam.in"))
        }
        show()
        assertEquals(emptyList<String>(), screen.texts()) // no result yet
        take(mock1, listOf("C", "B", null), listOf("B", "C", "A"))
        screen.settle()
        assertEquals(listOf(
            "BANKING ASSOCIATE", "Banking Associate Mock 1",
            "2.5", "of 6", "3 correct", "2 wrong", "1 skipped", "Accuracy 60% · 3m 00s taken",
            "Marks are the right answers' marks minus a quarter of each wrong answer's marks.",
            "#2", "Your rank among 3 test takers", "Better than 50% of the others",
            "Good base. Tighten the weak spots.", "3 of 5 attempted were right. Review the 2 you missed and repeat the topics behind them.",
            "By section",
            "Reasoning Ability", "0.75 / 3", "1 right · 1 wrong · 1 skipped",
            "Quantitative Aptitude", "1.75 / 3", "2 right · 1 wrong · 0 skipped",
            "Topics to revise", "Coding-Decoding", "1 wrong of 1", "Average", "1 wrong of 1",
            "Review solutions", "Take this test again", "Done",
        ), screen.texts())
        // The score ring: a drawing view filling the 112 box, under the score's column.
        val ring = screen.views().single { it !is TextView && it !is ViewGroup }
        val box = ring.parent as ViewGroup
        assertEquals(listOf(Math.round(112 * activity.resources.displayMetrics.density), 2), listOf(box.layoutParams.width, box.childCount))
        // Drawn: 2.5 of 6 is an arc clockwise from the top past the right side; the left is bare track.
        val bitmap = Bitmap.createBitmap(box.layoutParams.width, box.layoutParams.width, Bitmap.Config.ARGB_8888)
        ring.layout(0, 0, bitmap.width, bitmap.height)
        ring.draw(Canvas(bitmap))
        val mid = bitmap.width / 2
        assertEquals(listOf(ResultScreenKt.accentColor, ResultScreenKt.accentColor, Palette.mutedGray, 0L),
            listOf(bitmap.getPixel(mid + 3, 4), bitmap.getPixel(bitmap.width - 4, mid), bitmap.getPixel(4, mid), bitmap.getPixel(mid, mid)).map { it.toLong() and 0xFFFFFFFFL })
        // Each section's bar fills its score's share of the track: 0.75 and 1.75 of 3.
        val bars = screen.views().filter { (it.parent as? LinearLayout)?.weightSum == 1f }
        assertEquals(listOf(0.25f, 0.5833f), bars.map { Math.round((it.layoutParams as LinearLayout.LayoutParams).weight * 10000) / 10000f })
        // Each section's score line (a weighted name) and its track (fillMaxWidth) span the column as the rank card does.
        val edge = screen.right(screen.view("#2").parent as View) // the rank card, fillMaxWidth in the column
        assertEquals(List(4) { edge }, listOf("0.75 / 3", "1.75 / 3").map { screen.right(screen.view(it)) } + bars.map { screen.right((it.parent as View).parent as View) })
    }

    @Test fun adviceFollowsAttemptAndAccuracy() {
        show()
        take(mock1, listOf("C", null, null), listOf("B", "C", null)) // 3 of 6 attempted, all right
        assertTrue(screen.texts().containsAll(listOf("Attempt more questions next time.",
            "You attempted 3 of 6. Speed comes first: aim to reach every question, then come back to the hard ones.")))
        take(mock1, listOf("A", "B", "A"), listOf("B", "A", "A")) // 1 of 6 right, five topics missed
        assertTrue(screen.texts().containsAll(listOf("Accuracy is what to fix now.", "You got 1 of 6 attempted right. Slow down on the questions you are" +
            " unsure about, and learn from each explanation. Wrong answers cost marks here, so skip a question rather than guess blindly.")))
        val topics = screen.texts().let { it.subList(it.indexOf("Topics to revise") + 1, it.indexOf("Review solutions")) }
        assertEquals(listOf("Number Series", "Coding-Decoding", "Blood Relations", "Simple Interest"), topics.filterIndexed { i, _ -> i % 2 == 0 })
        take(mock1, listOf("C", "A", "C"), listOf("B", "C", "B")) // all right: nothing to revise
        assertTrue(screen.texts().containsAll(listOf("Strong result.", "6 of 6 attempted were right. Keep this up on harder papers and watch the clock.")))
        assertFalse(screen.texts().contains("Topics to revise"))
    }

    @Test fun firstTakerSignedOutSeesFirstRankAndUnsavedWarning() {
        show()
        take(mock1, listOf("C", "A", "C"), listOf("B", "C", "A"))
        val shown = screen.texts()
        assertEquals(listOf("#1", "You are the first on this test", "Your rank and percentile update as others take it.",
            "We couldn't save this result to your history. Check your connection next time."),
            shown.subList(shown.indexOf("#1"), shown.indexOf("#1") + 4))
        assertFalse(shown.any { it.startsWith("Your rank among") })
    }

    @Test fun buttonsAndBackCallTheirCallbacksAndRetakeRestartsTheTest() {
        show { vm.restartSection() }
        take(mock1, listOf("C", "B", null), listOf("B", "C", "A"))
        screen.settle()
        screen.click("Review solutions")
        screen.click("Done")
        assertTrue(host.handleBackPress())
        assertEquals(listOf("review", "done", "done"), calls)
        screen.click("Take this test again")
        assertEquals("retake", calls.last())
        val section = vm.getProgress()
        assertEquals(listOf("Reasoning Ability", 1, 0, 0, 300, null), listOf(section.name, section.sectionNumber, vm.answers.size, vm.submittedTests.size, vm.timeLimit.value, vm.getResultState()))
    }
}
