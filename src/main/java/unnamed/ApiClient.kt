/*
 * Wraps each backend endpoint in a suspend method. Methods with a body serialize a request object
 * to JSON, and every method hands its HTTP method, path and body to the private request helper,
 * which runs on the IO dispatcher. The returned text is decoded into a response type where the
 * method has one. GET calls go through get, which sends a null body. The companion holds the
 * shared instance, the origin and session token, one lenient Json, and helpers that turn an error
 * body into a token and a token into a message for the user.
 */
package unnamed

import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Client for the app's backend API. Requests run on [Dispatchers.IO] and
 * JSON bodies are encoded and decoded with a shared [Json] instance.
 */
class ApiClient {
    
    /**
     * Decoding uses the companion's lenient Json, so response fields that AppVersion does not
     * declare are skipped instead of failing.
     */
    suspend fun fetchAppVersion(): AppVersion = json.decodeFromString(get("/api/app-version"))

    /** Starts a checkout for the given plan. */
    suspend fun createCheckout(plan: String): CheckoutResponse =
        json
            .decodeFromString(json.encodeToString(CheckoutRequest(plan)).let { request("POST", "/api/checkout", it) })

    /**
     * group and name go into the path as given, without the URL encoding that submitRank applies
     * to its test parameter.
     */
    suspend fun fetchContent(group: String, name: String) =
        json.decodeFromString<ContentResponse>(get("/api/content/$group/$name"))

    suspend fun fetchData() =
        json.decodeFromString<DataResponse>(get("/api/data"))

    /**
     * The response text is not read; the caller only learns that request returned.
     */
    suspend fun login(email: String, password: String) {
        request("POST", "/api/login", json.encodeToString(LoginRequest(email, password)))
    }

    suspend fun logout() {
        // The finally clears authToken even when the request throws, so the local session ends
        // whatever the server answers, while the exception still reaches the caller.
        try {
            request("POST", "/api/logout", "{}")
        } finally {
            authToken = null
        }
    }

    suspend fun fetchMe(): MeResponse = json.decodeFromString(get("/api/me"))

    suspend fun fetchPlans(): PlansResponse = json.decodeFromString(get("/api/plans"))

    /**
     * test is URL-encoded as UTF-8, so a space becomes + and & becomes %26. score uses Double's
     * toString, so 72.5 gives score=72.5.
     */
    suspend fun submitRank(test: String, score: Double) =
        json.decodeFromString<RankResponse>(get("/api/rank?test=${URLEncoder.encode(test, "UTF-8")}&score=$score"))

    suspend fun startSignup(
        email: String,
        password: String,
        name: String,
        phone: String,
    ): StartSignupResponse =
        json.decodeFromString(
            request(
                "POST",
                "/api/signup/start",
                json.encodeToString(StartSignupRequest(email, password, name, phone)),
            ),
        )

    suspend fun verifySignup(email: String, code: String) {
        request("POST", "/api/signup/verify", json.encodeToString(VerifySignupRequest(email, code)))
    }

    suspend fun syncData(payload: SyncPayload) {
        request("POST", "/api/data/sync", json.encodeToString(payload))
    }

    /**
     * All three identifiers travel in one body, and nothing is returned, as with verifySignup and
     * syncData.
     */
    suspend fun verifyCheckout(checkoutId: String, orderId: String, token: String) {
        request("POST", "/api/checkout/verify", json.encodeToString(VerifyCheckoutRequest(checkoutId, orderId, token)))
    }

    /**
     * Every endpoint funnels through here, so the switch to Dispatchers.IO happens in one place.
     * The result of RequestEnvelope.request() is cast to String, and any other value throws
     * ClassCastException.
     */
    private suspend fun request(method: String, path: String, body: String?): String =
          withContext(Dispatchers.IO) {
              RequestEnvelope(path, body, method).request() as String
          }

    private suspend fun get(path: String) = request("GET", path, null)

    companion object {
        // Shared client; all request state lives in the companion, not in instances.
        val instance = ApiClient()
        @JvmField val INSTANCE = instance

        /** Server origin, no trailing slash. */
        @Volatile @JvmField
        var baseUrl: String = "https://api.example"

        /** Session token; cleared on logout. */
        @Volatile
        var authToken: String? = null

        // ignoreUnknownKeys lets response bodies carry fields the data classes do not declare.
        private val json = Json {
            ignoreUnknownKeys = true
        }

        /**
         * Returns the `error` value of a JSON object response body, or null
         * when the body is missing, is not a JSON object or has no `error`.
         */
        fun errorMessageOf(body: String?): String? {
            if (body == null) return null
            return try {
                // For example, {"error":"bad_code"} yields bad_code and a body without error
                // yields null. A body that is not a JSON object, or an error value that is not a
                // primitive, throws and is caught below.
                json.decodeFromString(JsonElement.serializer(), body).jsonObject["error"]?.jsonPrimitive?.content
            } catch (e: Exception) {
                // Any parse failure maps to null, so friendlyError falls back to its generic text;
                // friendlyError(500, null) gives the message ending in (500).
                null
            }
        }

        /**
         * Maps an API error token to a user-facing message; unknown or missing
         * tokens fall back to a generic message carrying [status].
         */
        fun friendlyError(status: Int, token: String?): String = when (token) {
            "bad_email" -> "Enter a valid email address."
            "bad_phone" -> "Enter a valid 10-digit mobile number."
            "bad_name" -> "Enter your name."
            "bad_credentials" -> "Email or password is not right."
            "weak_password" -> "Password must be at least 8 characters."
            "email_taken" -> "An account with this email already exists. Try logging in."
            "bad_code" -> "That code is not right. Check it and try again."
            "code_expired" -> "That code has expired. Start sign-up again."
            "no_pending" -> "That code is no longer valid. Start sign-up again."
            "wait" -> "Please wait a few seconds before asking for another code."
            "mail_failed" -> "We could not send the email. Please try again."
            "too_many" -> "Too many attempts. Please try again later."
            "too_many_attempts" -> "Too many attempts. Please try again later."
            "premium_required" -> "This test needs a premium pass."
            "login_required" -> "Please log in again."
            "not_found" -> "This test is not available."
            "payments_not_enabled" -> "Payments are not open yet. Please check back soon."
            "price_not_set" -> "Payments are not open yet. Please check back soon."
            "gateway_error" -> "Could not start checkout. Please try again."
            "verification_failed" -> "We could not confirm the payment."
            else -> "Something went wrong. Please try again. ($status)"
        }
    }
}
