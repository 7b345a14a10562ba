/*
 * PaymentContent composed in a ComposeHostView over a real AppViewModel fed by the backend
 * stand-in (in-process on 127.0.0.1), read off the rendered views and clicked with performClick.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.widget.Button
import backend.Backend
import com.fenlelio.app.AppViewModel
import com.fenlelio.app.Screen
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class PaymentScreenTest {
    companion object {
        lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() {
            backend = Backend.start(0)
            ApiClient.baseUrl = backend.url()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * JUnit builds a new instance for each test, so every test gets its own activity, view model
     * and host, while the backend in the companion object is shared by the whole class.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val vm = AppViewModel(activity.application)
    private val host = ComposeHostView(activity).also { activity.setContentView(it) }
    private val screen = Screen(host)
    private var navigations = 0
    /**
     * Only the second callback argument is kept, and `buyOpensDialogThatDismissesOrConfirms` casts
     * it to a CheckoutRequest.
     */
    private val purchases = mutableListOf<Any?>()
    private val onNavigate = Callback0 { navigations++ }
    private val onPurchase = Callback2 { _, request -> purchases += request }

    /**
     * Settling until the view model's passes list is non-empty makes sure the catalogue has loaded
     * from the backend before a test reads prices off the screen.
     */
    private fun show() {
        host.setContent(ComposableContent(1, true, Callback2 { c, _ ->
            PaymentScreen.PaymentContent(vm, onNavigate, onPurchase, c as UiComposer, 0)
            UnitValue.INSTANCE
        }))
        screen.settle { (vm.passes.value as List<*>).isNotEmpty() }
    }

    /**
     * The cast throws if the view found for the label is not a Button, so a test fails loudly when
     * a label is drawn as plain text.
     */
    private fun button(label: String) = screen.view(label) as Button

    /**
     * The verification code comes from `backend.codeFor`, so no mail is involved. Each test passes
     * its own address because the backend, and so every account on it, lives for the whole class.
     */
    private fun signUp(email: String) = runBlocking {
        ApiClient.instance.startSignup(email, "password1", "Asha", "9876543210")
        ApiClient.instance.verifySignup(email, backend.codeFor(email))
    }

    /** A signed-in account holding a Banking Associate pass, bought through the stand-in's checkout. */
    private fun passHolder(email: String) = runBlocking {
        signUp(email)
        // The signature is computed with `Backend.signature` from the order id and the payment id
        // "pay_1", which is what `verifyCheckout` is checked against.
        val session = ApiClient.instance.createCheckout("ba-3m")
        ApiClient.instance.verifyCheckout(session.order.id, "pay_1", Backend.signature(session.order.id, "pay_1"))
    }

    @Test fun showsAccessPlansAndPrices() {
        // A holder of a pass is needed so that the "Your access" block and its end date are drawn.
        passHolder("holder@exam.in")
        show()
        // The signed-in user loads apart from the passes, so show() alone does not wait for it.
        screen.settle { vm.currentUser() != null }
        val shown = screen.texts()
        val expected = listOf("\u2190 Back", "Passes", "Your access", "Buying again adds the new period after the current one ends.",
            "Banking Associate", "3 months \u00b7 Rs 499", "6 months \u00b7 Rs 799", "PO Prelims and Mains", "3 months \u00b7 Rs 599",
            "Both exams", "BEST VALUE", "You save Rs 199 on 3 months and Rs 349 on 6 months compared with buying both separately.",
            "3 months \u00b7 Rs 899", "6 months \u00b7 Rs 1,399", "Pay on the website")
        // Passing the label as the assertion message names the text that is missing when the check
        // fails.
        expected.forEach { assertTrue(it, it in shown) }
        // Only the prefix is compared because the end date depends on when the test runs.
        assertTrue(shown.any { it.startsWith("Banking Associate until ") })
        // Apart from this line, order is not checked: "Passes" must come before "BEST VALUE", and
        // the refunds line must be the last text.
        assertTrue(shown.indexOf("Passes") < shown.indexOf("BEST VALUE") && shown.last().startsWith("Refunds:"))
        assertFalse("Start practising" in shown)
        // With the default payment mode and no error, every button is clickable, unlike in
        // `closedPurchasesAndErrorsDisableTheBestValueButtons`.
        assertTrue(screen.views().filterIsInstance<Button>().all { it.isEnabled })
        screen.view("\u2190 Back").performClick()
        assertEquals(1, navigations)
    }

    /**
     * Native graphics mode makes the dialog's text get a real layout, so the lineCount check below
     * measures actual wrapping.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun buyOpensDialogThatDismissesOrConfirms() {
        signUp("buyer@exam.in")
        show()
        // Tapping a price puts a pair into `pendingPurchase`, and the pair's second element is the
        // chosen PassProduct.
        screen.click("3 months \u00b7 Rs 899")
        val order = vm.pendingPurchase.value as ValuePair
        assertEquals("both-3m", (order.second as PassProduct).key)
        // The dialog is a separate window, so its texts are read from `screen.window()` and not
        // from the host.
        assertTrue(screen.texts(screen.window()!!).containsAll(listOf("\u20b9", "Both exams, 3 months", "Amount: Rs 899", "Cancel", "Pay now")))
        assertEquals(1, (screen.view("Pay now", screen.window()!!) as Button).lineCount) // the dialog is wide enough for its buttons' labels
        screen.click("Cancel", screen.window()!!)
        assertNull(vm.pendingPurchase.value)
        assertNull(screen.window())
        screen.click("6 months \u00b7 Rs 949")
        assertEquals("po-6m", ((vm.pendingPurchase.value as ValuePair).second as PassProduct).key)
        screen.click("Pay now", screen.window()!!)
        // The purchase callback may run after the click returns, so the screen is settled until it
        // has been recorded.
        screen.settle { purchases.isNotEmpty() }
        val request = purchases.single() as CheckoutRequest
        // The amount is in hundredths of a rupee: Rs 949 × 100 = 94900.
        assertEquals("po-6m" to 94900L, request.productId to request.amount)
        assertNull(screen.window())
    }

    @Test fun closedPurchasesAndErrorsDisableTheBestValueButtons() {
        // The mode is set before show() so that the view model loads it. The finally block
        // restores it even if show() fails, because the backend is shared with the other tests.
        backend.paymentMode = "none"
        try {
            show()
        } finally {
            backend.paymentMode = "razorpay"
        }
        assertTrue("Premium purchases are not open yet. Free tests are open to everyone with an account." in screen.texts())
        assertFalse(button("3 months \u00b7 Rs 899").isEnabled)
        // Tapping a non-best-value price leaves no pending purchase while purchases are closed.
        screen.click("3 months \u00b7 Rs 499")
        assertNull(vm.pendingPurchase.value)

        // Here the state is set on the view model directly instead of through the backend. With an
        // error showing, the best-value price is disabled, while the other price stays enabled but
        // opens nothing.
        vm.paymentMode.value = "razorpay"
        vm.errorMessage.value = "Could not reach the server. Please try again."
        screen.settle()
        assertTrue("Could not reach the server. Please try again." in screen.texts())
        assertFalse(button("6 months \u00b7 Rs 1,399").isEnabled)
        assertTrue(button("6 months \u00b7 Rs 799").isEnabled)
        screen.click("6 months \u00b7 Rs 799")
        assertNull(vm.pendingPurchase.value)
    }

    @Test fun stateChangeRecomposesAndKeepsRememberedValues() {
        show()
        // `buyAction` reads the click lambda from the UiNode tree, so the assertSame below can
        // check that recomposition keeps the same remembered instance.
        fun buyAction() = findButton(host.tree, "3 months \u00b7 Rs 899")!!.onClick
        val before = buyAction()
        vm.statusMessage.value = "Checkout is not available in the app right now."
        // `checkoutUnavailable` swaps "Pay on the website" for "Pay on the website instead".
        vm.checkoutUnavailable.value = true
        screen.settle()
        assertTrue("Checkout is not available in the app right now." in screen.texts())
        assertFalse("Pay on the website" in screen.texts())
        assertSame(before, buyAction())
        screen.click("Pay on the website instead")
        // Robolectric's shadow records the intent started by the click, so the test can read back
        // the VIEW action and the website address.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(OpenWebsiteAction.WEBSITE, intent.dataString)

        // `purchaseDone` brings up "Start practising", which calls the same navigation callback as
        // Back.
        vm.purchaseDone.value = true
        screen.settle()
        screen.click("Start practising")
        assertEquals(1, navigations)
    }

    /**
     * This is a depth-first search in pre-order: a node is checked before its children, the first
     * match wins, and null means no button has that exact label.
     */
    private fun findButton(node: UiNode, label: String): UiNode? =
        if (node.kind == UiNode.BUTTON && node.text == label) node else node.children.firstNotNullOfOrNull { findButton(it, label) }
}
