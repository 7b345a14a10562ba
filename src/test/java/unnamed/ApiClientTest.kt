/*
 * ApiClient against the backend stand-in (stubs/backend), started in-process on a free port of
 * 127.0.0.1: accounts, plans and checkout, content, data, rank, app version and error messages.
 */
package unnamed

import backend.Backend
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

class ApiClientTest {
    /**
     * ApiClient.INSTANCE, baseUrl and authToken are shared by every test, and one backend lives
     * for the whole class, so each test uses its own email address to stay independent of the
     * others' accounts.
     */
    private val api = ApiClient.INSTANCE

    companion object {
        lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() {
            backend = Backend.start(0)
            ApiClient.baseUrl = backend.url()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * Returns the ApiException's message, or null when the block succeeds; any other exception
     * escapes and fails the test.
     */
    private fun failure(block: suspend () -> Unit): String? =
        try { runBlocking { block() }; null } catch (e: ApiException) { e.message }

    /** A fresh signed-in account, made through sign-up. */
    private fun signUp(email: String) = runBlocking {
        api.startSignup(email, "password1", "Asha", "9876543210")
        api.verifySignup(email, backend.codeFor(email))
    }

    @Test fun signupAndLogin() = runBlocking {
        // The token is cleared first because JUnit does not fix the order of tests, and an earlier
        // test may have left one set.
        ApiClient.authToken = null
        assertEquals("sent", api.startSignup("new@exam.in", "password1", "Asha", "9876543210").status)
        // Repeating the request at once, with the first code still fresh, hits the resend wait.
        assertEquals("Please wait a few seconds before asking for another code.",
            failure { api.startSignup("new@exam.in", "password1", "Asha", "9876543210") })
        // "98765" has only five digits, so the mobile number is refused before any code is sent.
        assertEquals("Enter a valid 10-digit mobile number.", failure { api.startSignup("x@exam.in", "password1", "Asha", "98765") })
        val code = backend.codeFor("new@exam.in")
        assertEquals("That code is not right. Check it and try again.",
            failure { api.verifySignup("new@exam.in", if (code == "000000") "111111" else "000000") })
        api.verifySignup("new@exam.in", code)
        assertNotNull(ApiClient.authToken)
        // Once used, the same code is refused with a different message from a wrong code, so codes
        // are single use.
        assertEquals("That code is no longer valid. Start sign-up again.", failure { api.verifySignup("new@exam.in", code) })

        api.logout()
        assertNull(ApiClient.authToken)
        assertEquals("Please log in again.", failure { api.fetchMe() })
        assertEquals("Email or password is not right.", failure { api.login("new@exam.in", "password2") })
        // The mixed-case address logs in, and fetchMe reports it in lower case, so the test
        // expects emails to match regardless of case.
        api.login("New@Exam.in", "password1")
        val user = api.fetchMe().user!!
        assertEquals("new@exam.in", user.email)
        assertEquals("Asha", user.name)
        // A fresh account has no pass, so its passExpiry map is empty.
        assertTrue(user.access.passExpiry.isEmpty())
        assertEquals("An account with this email already exists. Try logging in.",
            failure { api.startSignup("new@exam.in", "password1", "Asha", "9876543210") })
    }

    @Test fun plansCheckoutAndPremiumContent() = runBlocking {
        signUp("buyer@exam.in")
        val plans = api.fetchPlans()
        assertEquals("razorpay", plans.paymentMode)
        // Prices come back as whole numbers; the ba-3m pass is 49900, and the checkout order below
        // carries the same amount.
        assertEquals(49900L, plans.passes.first { it.key == "ba-3m" }.price)

        val free = api.fetchContent("ba", "mock-1")
        assertEquals("Banking Associate Mock 1", free.title)
        assertEquals(listOf(5, 5), free.sections.map { it.durationMinutes })
        assertEquals(0.25, free.marking!!.negative, 0.0)
        val question = free.sections[1].questions[0]
        assertEquals("B", question.answer)
        assertEquals(4, question.options.size)
        assertEquals("Percentage", question.topic)
        assertNotNull(question.tag)
        assertNotNull(question.explanation)
        // A known test behind the pass and an unknown test give different messages: mock-2 exists
        // but is premium, mock-9 does not exist.
        assertEquals("This test needs a premium pass.", failure { api.fetchContent("ba", "mock-2") })
        assertEquals("This test is not available.", failure { api.fetchContent("ba", "mock-9") })

        val session: CheckoutSession = api.createCheckout("ba-3m")
        assertEquals("razorpay", session.provider.name)
        assertEquals(49900L, session.order.amount)
        assertEquals("We could not confirm the payment.", failure { api.verifyCheckout(session.order.id, "pay_1", "forged") })
        api.verifyCheckout(session.order.id, "pay_1", Backend.signature(session.order.id, "pay_1"))
        // Expiry is kept per exam key in epoch milliseconds, so a paid ba pass must end after now
        // and unlock mock-2.
        assertTrue(api.fetchMe().user!!.access.passExpiry["ba"]!! > System.currentTimeMillis())
        assertTrue(api.fetchContent("ba", "mock-2").premium)

        backend.paymentMode = "none"
        assertEquals("Payments are not open yet. Please check back soon.", failure { api.createCheckout("po-3m") })
        backend.paymentMode = "razorpay"
    }

    @Test fun dataSyncAndRank() = runBlocking {
        signUp("first@exam.in")
        val record = buildJsonObject { put("ts", 1000L); put("score", 3.5); put("max", 6.0) }
        val mistake = buildJsonObject { put("text", "What is 15% of 240?") }
        // The mistakes map names qa and qb, while the last list names qb again, and afterwards
        // only qa is left.
        api.syncData(SyncPayload(listOf(record), mapOf("qa" to mistake, "qb" to mistake), listOf("qb")))
        // Sending the same record again with no mistakes still leaves one history entry and keeps
        // qa, so the test expects syncs to merge into the stored data rather than replace it.
        api.syncData(SyncPayload(listOf(record), emptyMap(), emptyList()))
        val data = api.fetchData()
        assertEquals(JsonPrimitive(1000L), data.history.single().jsonObject["ts"])
        assertEquals(setOf("qa"), data.mistakes.keys)

        // The test id holds a slash and a space, and the rank call must still reach the server
        // with it.
        val first = api.submitRank("ba/mock 1", 3.5)
        assertEquals(1, first.rank)
        assertEquals(0, first.otherCount)
        // As the only taker there is no one to compare against, so percentile is null rather than
        // a number.
        assertNull(first.percentile)
        signUp("second@exam.in")
        val second = api.submitRank("ba/mock 1", 2.0)
        assertEquals(2, second.rank)
        assertEquals(2, second.takerCount)
        assertEquals(1, second.otherCount)
        // The second taker scores lower, 2.0 against 3.5: rank 2 of 2 takers, one other, and a
        // percentile of 0.0 since it beats no one.
        assertEquals(0.0, second.percentile!!, 0.0)
    }

    @Test fun appVersionAndErrorMessages() = runBlocking {
        assertTrue(api.fetchAppVersion().latest >= api.fetchAppVersion().minimum)
        // A body that is not JSON gives null; a JSON body gives its "error" field.
        assertNull(ApiClient.errorMessageOf("<html>Bad gateway</html>"))
        assertEquals("bad_code", ApiClient.errorMessageOf("{\"error\":\"bad_code\"}"))
        // With no message to show, friendlyError falls back to the generic text with the status
        // appended.
        assertEquals("Something went wrong. Please try again. (502)", ApiClient.friendlyError(502, ApiClient.errorMessageOf("<html>")))
    }
}
