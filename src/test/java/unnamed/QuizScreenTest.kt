/*
 * QuizScreen composed in a ComposeHostView over a QuizViewModel that loads the free mock test from
 * the backend stand-in (in-process on 127.0.0.1), read off the rendered views (dialogs and the
 * question sheet are Dialog windows) and clicked with performClick.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import backend.Backend
import com.fenlelio.app.Screen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Unlike PaymentScreenTest, each test starts its own backend and stops it afterwards, so saved
 * state and rank data never carry over between tests.
 */
@RunWith(RobolectricTestRunner::class)
class QuizScreenTest {
    private lateinit var backend: Backend
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val vm = QuizViewModel(activity.application)
    private val host = ComposeHostView(activity).also { activity.setContentView(it) }
    private val screen = Screen(host)
    /**
     * The id "ba/mock-1" is also the key under which the session is saved and loaded from
     * `vm.storage`.
     */
    private val mock1 = TestInfo("ba/mock-1", "Banking Associate Mock 1", "Banking Associate", "mock")
    private var backs = 0
    private var finishes = 0

    @Before fun setUp() {
        backend = Backend.start(0)
        ApiClient.baseUrl = backend.url()
        // Clearing the token makes every test run signed out.
        ApiClient.authToken = null
    }

    @After fun tearDown() {
        vm.clear()
        backend.stop()
    }

    /** Loads the test (practice: its first section without marking) and shows the screen. */
    private fun open(practice: Boolean = false) {
        // Practice mode skips `retryLoad`. It fetches the content itself, keeps only the first
        // section with null in the third field, and starts that section at index 0.
        vm.startTopic(mock1, "Mock 1")
        if (practice) {
            val data = TestMapper.toTestData(runBlocking { ApiClient.instance.fetchContent("ba", "mock-1") })
            vm.sectionData.value = TestData(data.id, data.title, null, data.sections.take(1))
            vm.startSection(vm.sectionData.value as TestData, 0)
        } else {
            vm.retryLoad()
            // `retryLoad` loads in the background, so the screen is settled until progress exists
            // before the quiz is composed.
            screen.settle { vm.getProgress() != null }
        }
        // The two callbacks only count calls, and the tests later check those counts to tell a
        // back from a finish.
        host.setContent(ComposableContent(1, true, Callback2 { c, _ ->
            QuizUiComponents.QuizScreen(vm, Callback0 { backs++ }, Callback0 { finishes++ }, c as Composer, 0)
            UnitValue.INSTANCE
        }))
        screen.settle()
    }

    /** The dialog window (a confirmation or the question sheet), which must be open. */
    private fun dialog() = screen.window()!!

    /**
     * Colours come back as signed Int ARGB. Masking to 32 bits makes them comparable with the Long
     * palette constants: white is -1 as an Int and -1 after toLong, but 0xFFFFFFFF after the mask.
     */
    private fun fill(view: View) = (view.background as GradientDrawable).color!!.defaultColor.toLong() and 0xFFFFFFFFL
    /**
     * The text colour is masked the same way as `fill`, and `root` lets the lookup run inside a
     * dialog window.
     */
    private fun colorOf(label: String, root: View = host) = screen.view(label, root).currentTextColor.toLong() and 0xFFFFFFFFL

    @Test fun answerMarkClearAndMoveThroughSection() {
        open()
        // The screen is kept on while a test is in progress.
        assertTrue(host.keepScreenOn)
        // This compares the full list of texts in order, so any added, removed or reordered label
        // fails it.
        assertEquals(listOf("Pause", "05:00", "Questions", "SECTION 1 OF 2 \u00b7 REASONING ABILITY", "Question 1 of 3 \u00b7 Doubling",
            "+1 / \u22120.25", "Find the next number: 3, 6, 12, 24, ?", "A", "36", "B", "42", "C", "48", "D", "30",
            "Mark for review", "Previous", "Next"), screen.texts())
        // The question line (a weighted label) and the option cards (fillMaxWidth) span the column: the marks end where the cards do.
        assertEquals(screen.right(screen.view("36").parent as View), screen.right(screen.view("+1 / \u22120.25")))
        assertEquals(Palette.error, colorOf("05:00")) // 300 seconds left: warning colours
        // At 300 seconds the timer shows the error colour and at 301 the primary text colour, so
        // the warning starts at 300 seconds or less.
        vm.timeLimit.value = 301
        screen.settle()
        assertEquals(Palette.textPrimary, colorOf("05:01"))

        screen.click("48")
        // Answers are keyed by question index and hold the option letter, so "48", the third
        // option, is stored as "C".
        assertEquals("C", vm.answers[0])
        assertEquals(Palette.primaryContainer, fill(screen.view("48").parent as View))
        assertEquals(Palette.surface, fill(screen.view("36").parent as View))
        screen.click("Mark for review")
        assertEquals(listOf(0), vm.markedForReview.toList())
        // Once a question is marked, its button reads "Unmark review", and "Clear answer" shows
        // only while the question has an answer.
        assertTrue(screen.texts().containsAll(listOf("Unmark review", "Clear answer")))
        screen.click("Unmark review")
        screen.click("Clear answer")
        assertTrue(vm.answers.isEmpty() && vm.markedForReview.isEmpty())
        assertFalse(screen.texts().contains("Clear answer"))

        screen.click("Next")
        assertTrue(screen.texts().contains("Question 2 of 3 \u00b7 Letter shift"))
        screen.click("EPH")
        screen.click("Next")
        // On the last question "Submit section" appears where the Next button was.
        assertEquals(listOf("Question 3 of 3 \u00b7 Pointing", "Submit section"), screen.texts().filter { it.startsWith("Question 3") || it.startsWith("Submit") })
        screen.click("Previous")
        assertEquals(1, vm.selectedIndex.getInt())
        // Going back keeps the earlier answer, and its card is still filled as selected.
        assertEquals(Palette.primaryContainer, fill(screen.view("EPH").parent as View))
        // `visited` records every question index that has been shown, in order.
        assertEquals(listOf(0, 1, 2), vm.visited.toList())
    }

    @Test fun questionSheetShowsBadgesByStatus() {
        // The clicks leave question 1 answered, question 2 visited and marked, and question 3 not
        // visited.
        open()
        screen.click("48")
        screen.click("Next")
        screen.click("Mark for review")
        screen.click("Questions")
        val sheet = dialog()
        assertTrue(screen.texts(sheet).containsAll(listOf("Questions \u00b7 1 of 3 answered", "Answered", "Not answered", "Marked for review", "Not visited")))
        fun badge(n: Int) = screen.view(n.toString(), sheet).parent as View
        // These are the badge fills for each state, checked against the colour constants exactly
        // as they are named.
        assertEquals(listOf(QuizUiComponents.answeredColor, QuizUiComponents.skippedColor, Palette.background), (1..3).map { fill(badge(it)) })
        // Filled badges use white numbers, and the badge of an unvisited question uses the primary
        // text colour.
        assertEquals(listOf(0xFFFFFFFFL, 0xFFFFFFFFL, Palette.textPrimary), (1..3).map { colorOf(it.toString(), sheet) })

        // The sets are changed directly and then settled, so question 1 becomes answered and
        // marked while question 2 is left visited without a mark.
        vm.markedForReview.remove(1)
        vm.markedForReview.add(0)
        screen.settle()
        // 1 answered and marked (a stripe of the answered colour on it), 2 visited and left unanswered.
        val marked = badge(1) as ViewGroup
        assertEquals(listOf(QuizUiComponents.skippedColor, QuizUiComponents.markedColor), listOf(fill(marked), fill(badge(2))))
        // The second child of the badge is the stripe drawn in the answered colour.
        assertEquals(QuizUiComponents.answeredColor, fill(marked.getChildAt(1)))
        assertEquals(QuestionStatus.NotVisited, QuestionStatus.of(vm, 2))

        // Tapping a number closes the sheet and selects that question, so badge 3 goes to index 2.
        screen.click("3", sheet)
        assertNull(screen.window())
        assertEquals(2, vm.selectedIndex.getInt())
        assertTrue(screen.texts().contains("Question 3 of 3 \u00b7 Pointing"))
    }

    @Test fun submitThroughConfirmationMovesToNextSectionThenResult() {
        open()
        screen.click("48")
        screen.click("Next")
        screen.click("Next")
        screen.click("Submit section")
        // The counts come from the section: 1 answered of 3 leaves 2 unanswered.
        assertEquals(listOf("Submit Reasoning Ability?",
            "Answered 1 of 3. Unanswered: 2. You can't return to Reasoning Ability after submitting.", "Keep answering", "Submit"), screen.texts(dialog()))
        // "Keep answering" closes the dialog without submitting.
        screen.click("Keep answering", dialog())
        assertNull(screen.window())
        screen.click("Submit section")
        screen.click("Submit", dialog())
        assertNull(screen.window())
        assertTrue(screen.texts().containsAll(listOf("Reasoning Ability submitted. Quantitative Aptitude has started.",
            "SECTION 2 OF 2 \u00b7 QUANTITATIVE APTITUDE", "Question 1 of 3 \u00b7 Basics")))

        screen.click("36")
        screen.click("Questions")
        // In the last section the sheet offers "Submit test", which leads to the same confirmation
        // with test-wide wording.
        screen.click("Submit test", dialog()) // the sheet's submit asks for the same confirmation
        assertEquals(listOf("Submit test?", "Answered 1 of 3. Unanswered: 2. This ends the test and shows your result."),
            screen.texts(dialog()).take(2))
        assertEquals(0, backs)
        screen.click("Submit", dialog())
        // The back callback runs once the result is ready, which may be after the click returns.
        screen.settle { backs == 1 }
        val result = vm.getResultState()
        // One answer in each section is correct, so 2 are correct and the other 4 of the 6
        // questions count as skipped.
        assertEquals(listOf(2, 0, 4), listOf(result.correct, result.wrong, result.skipped))
        assertEquals(1, backs)
    }

    @Test fun practiceModeShowsTheCorrection() {
        open(practice = true)
        // Practice mode shows no marks, no section header and no review button.
        assertFalse(screen.texts().any { it.startsWith("+") || it.startsWith("SECTION") || it == "Mark for review" })
        screen.click("36")
        // The correction comes right after the last option, "30".
        assertEquals(listOf("Not quite. The answer is C.", "Each term is twice the one before it, so 24 x 2 = 48."),
            screen.texts().dropWhile { it != "30" }.drop(1).take(2))
        // The wrong pick turns red, the right answer green, and the other options keep the surface
        // fill.
        assertEquals(listOf(Palette.errorContainer, Palette.successContainer, Palette.surface), listOf("36", "48", "42").map { fill(screen.view(it).parent as View) })
        assertFalse((screen.view("42").parent as View).hasOnClickListeners()) // answered: the options take no more clicks
        screen.click("Next")
        screen.click("EPH")
        assertTrue(screen.texts().contains("Correct"))
        screen.click("Next")
        // The last practice question shows "Finish" instead of "Next".
        assertTrue(screen.texts().contains("Finish"))
    }

    @Test fun exitConfirmationSavesTheSession() {
        open()
        screen.click("48")
        // A true result means the back press was handled, by opening the leave dialog.
        assertTrue(host.handleBackPress())
        screen.settle()
        assertEquals(listOf("Leave the test?", "Your answers in Banking Associate Mock 1 are saved. You can resume where you left off.",
            "Continue test", "Save and exit"), screen.texts(dialog()))
        screen.click("Continue test", dialog())
        assertNull(screen.window())
        // Pause opens the same dialog as a back press.
        screen.click("Pause")
        screen.click("Save and exit", dialog())
        screen.settle { finishes == 1 }
        val saved = vm.storage.load("ba/mock-1")
        assertNotNull(saved)
        // Saved answers are keyed by the question index as a string.
        assertEquals(mapOf("0" to "C"), saved!!.snapshot.answers)
        // Leaving through the dialog calls only the finish callback, never back.
        assertEquals(0, backs)
    }
}
