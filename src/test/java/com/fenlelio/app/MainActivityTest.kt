/*
 * MainActivity started as Android starts it (Robolectric.buildActivity with its launch intent) against
 * the backend stand-in on 127.0.0.1: edge-to-edge and the view-tree owners on each create, base_url,
 * the root content's screens and their callbacks, and Razorpay's answers reaching AppViewModel.
 */
package com.fenlelio.app

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import backend.Backend
import com.razorpay.PaymentData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import unnamed.ApiClient
import unnamed.EdgeToEdge
import unnamed.EdgeToEdgeMarkerView
import unnamed.EdgeToEdgeStrategy
import unnamed.EdgeToEdgeStrategy28
import unnamed.EdgeToEdgeStrategy35
import unnamed.LifecycleOwners
import unnamed.QuizViewModel
import unnamed.SavedStateRegistryOwnerHelper
import unnamed.ViewModelStoreOwners

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        /**
         * One backend per class, shared by every test in it.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() {
            backend = Backend.start(0)
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * Every activity launched, even several in one test, is paused, stopped and destroyed in
     * tearDown. authToken is then reset so a sign-in does not carry into the next test.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()
    private lateinit var screen: Screen

    @After fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        ApiClient.authToken = null
    }

    private fun launch(vararg extras: Pair<String, String>): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        // setup() takes the activity through create, start and resume before Screen wraps it.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        controllers += controller
        screen = Screen(controller.get())
        return controller.get()
    }

    /**
     * passes() waits until a pass row is drawn, so the passes screen has loaded from the backend.
     */
    private fun passes(): MainActivity = launch("base_url" to backend.url()).also { screen.settle { texts().contains("3 months \u00b7 Rs 899") } }
    private fun texts() = screen.texts()
    private fun markers(activity: MainActivity): List<View> =
        (activity.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }.filter { it.tag is EdgeToEdgeStrategy }

    @Test fun edgeToEdgeAndOwnersOnEachCreate() {
        // impl is reset to null so this launch picks its strategy afresh, and the one picked here
        // is EdgeToEdgeStrategy35.
        EdgeToEdge.impl = null
        val activity = passes()
        val strategy = EdgeToEdge.impl
        assertTrue(strategy is EdgeToEdgeStrategy35)
        val marker = markers(activity).single()
        assertTrue(marker is EdgeToEdgeMarkerView && marker.visibility == View.GONE && marker.tag === strategy)
        val window = activity.window
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, window.attributes.layoutInDisplayCutoutMode)
        assertTrue(window.isNavigationBarContrastEnforced && !window.isStatusBarContrastEnforced)
        val host = screen.host
        // The lifecycle, view-model-store and saved-state owners found from the content host, and
        // the decor's lifecycle tag, are all the activity itself.
        assertSame(activity, window.decorView.getTag(R.id.view_tree_lifecycle_owner))
        assertSame(activity, LifecycleOwners.find(host))
        assertSame(activity, ViewModelStoreOwners.find(host))
        assertSame(activity, SavedStateRegistryOwnerHelper.find(host))

        // A second onCreate keeps the one marker and gives the host at child 0 its content again.
        activity.onCreate(null)
        assertEquals(listOf(marker), markers(activity))
        assertSame(host, screen.host)
        screen.settle { texts().contains("3 months \u00b7 Rs 899") }

        // The strategy picked first is kept for later activities.
        EdgeToEdge.impl = EdgeToEdgeStrategy28()
        val next = launch("base_url" to backend.url())
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, next.window.attributes.layoutInDisplayCutoutMode)
        assertTrue(markers(next).single().tag is EdgeToEdgeStrategy28)
        EdgeToEdge.impl = null
    }

    @Test fun baseUrlComesFromTheIntentInDebugBuildsOnly() {
        // A debuggable app takes base_url from the intent, or uses the localhost default when
        // there is none. Once FLAG_DEBUGGABLE is cleared, the extra is ignored. finally puts the
        // flag back, since later tests rely on it (RootContent reads "test" only then).
        launch("base_url" to "http://127.0.0.1:9")
        assertEquals("http://127.0.0.1:9", ApiClient.baseUrl)
        launch()
        assertEquals("http://localhost:4400", ApiClient.baseUrl)
        val info = RuntimeEnvironment.getApplication().applicationInfo
        info.flags = info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        try {
            launch("base_url" to "http://127.0.0.1:9")
            assertEquals("https://backend.example", ApiClient.baseUrl)
        } finally {
            info.flags = info.flags or ApplicationInfo.FLAG_DEBUGGABLE
        }
    }

    @Test fun noTestNamedShowsThePassesWhoseBackLinkLeaves() {
        val activity = passes()
        // The back link and the title come first. The back link runs the navigate callback, which
        // finishes the activity.
        assertEquals(listOf("\u2190 Back", "Passes"), texts().take(2))
        assertTrue(texts().containsAll(listOf("BEST VALUE", "6 months \u00b7 Rs 1,399")))
        screen.click("\u2190 Back")
        assertTrue(activity.isFinishing)
    }

    /** Submits each section: Next to its last question, then its submit and the confirmation. */
    private fun submitAll() {
        // The loop ends once the result's Done appears. On each section it presses Next until a
        // submit button shows, then presses that and the confirmation's "Submit".
        while ("Done" !in texts()) {
            val submit = texts().firstOrNull { it == "Submit section" || it == "Submit test" }
            if (submit == null) screen.click("Next") else {
                screen.click(submit)
                screen.click("Submit")
            }
        }
    }

    @Test fun namedTestRunsToTheResultRetakesAndLeaves() {
        // RootContent starts the test named by the "test" extra. Its QuizViewModel is read from
        // the store under the class name.
        val activity = launch("base_url" to backend.url(), "test" to "ba/mock-1")
        screen.settle { "Next" in texts() }
        val quiz = activity.viewModelStore.get(QuizViewModel::class.java.name) as QuizViewModel
        assertEquals("ba/mock-1", quiz.getTest()!!.id)
        assertTrue(texts().containsAll(listOf("SECTION 1 OF 2 \u00b7 REASONING ABILITY", "Find the next number: 3, 6, 12, 24, ?")))
        activity.onBackPressed() // the quiz asks before it leaves
        screen.settle()
        assertTrue("Save and exit" in texts())
        screen.click("Continue test")
        assertFalse(activity.isFinishing || "Save and exit" in texts())
        // Only the first question is answered, so the result over two sections of three reads 1
        // correct, 0 wrong and 5 skipped of 6.
        screen.click("48")
        submitAll()
        assertEquals(listOf("BA", "ba/mock-1", "1", "of 6", "1 correct", "0 wrong", "5 skipped"), texts().take(7))

        // The review callback returns Unit and changes no state, so the result screen stays.
        screen.click("Review solutions") // no screen for it: the result stays
        assertTrue("Take this test again" in texts())
        // Taking the test again clears the result and starts section 1 with no answers kept, since
        // "Clear answer" is absent. Submitting untouched gives 0 correct and 6 skipped.
        screen.click("Take this test again")
        assertNull(quiz.getResultState())
        assertTrue(texts().containsAll(listOf("SECTION 1 OF 2 \u00b7 REASONING ABILITY", "Question 1 of 3 \u00b7 Doubling")))
        assertFalse("Clear answer" in texts())
        submitAll()
        assertTrue(texts().containsAll(listOf("0 correct", "6 skipped")))

        // Done runs leave: startTopic(null, "") drops the test and the passes screen returns
        // without finishing the activity.
        screen.click("Done")
        screen.settle { texts().contains("3 months \u00b7 Rs 899") }
        assertNull(quiz.getTest())
        assertFalse(activity.isFinishing)
        activity.onBackPressed() // no back handler on the passes screen: the activity's own back
        assertTrue(activity.isFinishing)
    }

    @Test fun razorpayAnswersReachAppViewModel() {
        runBlocking {
            // The signup happens before launch, so the passes screen opens already signed in.
            ApiClient.instance.startSignup("payer@exam.in", "password1", "Asha", "9876543210")
            ApiClient.instance.verifySignup("payer@exam.in", backend.codeFor("payer@exam.in"))
        }
        val activity = passes()
        val model = activity.viewModel.value as AppViewModel
        // Picking the pass and then "Pay now" opens checkout. The cancel it answers with leaves
        // purchaseDone false.
        screen.click("3 months \u00b7 Rs 899")
        screen.click("Pay now")
        // The stand-in SDK opened with the session's order answers that the buyer cancelled.
        screen.settle { "Payment not completed: Payment processing cancelled by user" in texts() }
        assertFalse(model.purchaseDone.value as Boolean)

        // A fresh order for both-3m is signed with Backend.signature and handed to
        // onPaymentSuccess. The first argument goes unused and the ids come from PaymentData. Once
        // verified, the screen offers "Start practising".
        val orderId = runBlocking { ApiClient.instance.createCheckout("both-3m") }.order.id
        activity.onPaymentSuccess("ignored", PaymentData("pay_1", orderId, Backend.signature(orderId, "pay_1")))
        screen.settle { "Start practising" in texts() }
        assertTrue(model.purchaseDone.value as Boolean)
        assertTrue(texts().contains("Payment received. Your pass is active."))
    }
}
