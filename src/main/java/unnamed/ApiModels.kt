/*
 * The JSON bodies ApiClient sends and reads, and the data types they carry. Fields the backend may
 * leave out have defaults; Java readers (PaymentScreen, ResultScreenKt) see @JvmField fields.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable class LoginRequest(val email: String, val password: String)

@Serializable class StartSignupRequest(val email: String, val password: String, val name: String, val phone: String)

/** status is "sent" once the code is on its way to the email. */
@Serializable class StartSignupResponse(val status: String = "")

@Serializable class VerifySignupRequest(val email: String, val code: String)

/** passExpiry: pass key ("ba", "po") -> end of the pass in epoch milliseconds. */
@Serializable class AccessInfo(@JvmField val passExpiry: Map<String, Long> = emptyMap())

@Serializable
class UserProfile(
    @JvmField val email: String = "",
    @JvmField val name: String = "",
    @JvmField val phone: String = "",
    @JvmField val access: AccessInfo = AccessInfo(),
)

@Serializable class MeResponse(val user: UserProfile? = null)

/** One buyable pass period, e.g. key "ba-3m"; price in paise. */
@Serializable
class PassProduct(
    @JvmField val key: String = "",
    @JvmField val name: String = "",
    @JvmField val price: Long = 0,
    @JvmField val months: Int = 0,
)

/** paymentMode: "razorpay", "test" or "none" (purchases closed). */
@Serializable class PlansResponse(val paymentMode: String = "none", val passes: List<PassProduct> = emptyList())

/**
 * The checkout of one pass: ApiClient sends only productId (the plan key); the checkout flow fills
 * the order details it hands to the payment provider. Amount in paise.
 */
@Serializable
class CheckoutRequest(
    val amount: Long = 0,
    val timestamp: Long = 0,
    val productId: String = "",
    val name: String = "",
    val orderId: String = "",
    val currency: String = "INR",
) {
    constructor(plan: String) : this(productId = plan)
}

/** name: "razorpay" or "test"; key: the provider's public key id. */
@Serializable class CheckoutProvider(@JvmField val name: String = "", @JvmField val key: String = "")

@Serializable class CheckoutOrder(@JvmField val id: String = "", @JvmField val amount: Long = 0, @JvmField val currency: String = "INR")

@Serializable class CheckoutResponse(val provider: CheckoutProvider = CheckoutProvider(), val order: CheckoutOrder = CheckoutOrder())

typealias CheckoutSession = CheckoutResponse

/** Razorpay's answer for an order: signature is HMAC-SHA256 of "orderId|paymentId". */
@Serializable class VerifyCheckoutRequest(val orderId: String, val paymentId: String, val signature: String)

/** Marks for a right answer and the marks taken off for a wrong one. */
@Serializable class Marking(val correct: Double = 1.0, val negative: Double = 0.0)

/** answer is the key ("A", "B", ...) of the right option; options are in key order. */
@Serializable
class ContentQuestion(
    val text: String = "",
    val options: List<String> = emptyList(),
    val answer: String = "",
    val explanation: String? = null,
    val topic: String? = null,
    val tag: String? = null,
)

@Serializable class ContentSection(val name: String = "", val durationMinutes: Int? = null, val questions: List<ContentQuestion> = emptyList())

/** A test's content; premium tests need an active pass for their exam. */
@Serializable
class ContentResponse(
    val id: String = "",
    val title: String = "",
    val premium: Boolean = false,
    val marking: Marking? = null,
    val sections: List<ContentSection> = emptyList(),
)

/**
 * What a finished test sends up: its history records (HistoryRec JSON), the mistakes by question
 * key (MistakeEntry JSON) and the keys answered right (they leave the mistakes).
 */
@Serializable
class SyncPayload(
    val history: List<JsonElement> = emptyList(),
    val mistakes: Map<String, JsonElement> = emptyMap(),
    val correct: List<String> = emptyList(),
)

/** The user's saved history and open mistakes. */
@Serializable class DataResponse(val history: List<JsonElement> = emptyList(), val mistakes: Map<String, JsonElement> = emptyMap())

/** Place among takerCount scores of one test; otherCount = takerCount - 1; percentile of the others beaten. */
@Serializable
class RankInfo(
    @JvmField val rank: Int = 0,
    @JvmField val takerCount: Int = 0,
    @JvmField val otherCount: Int = 0,
    @JvmField val percentile: Double? = null,
)

typealias RankResponse = RankInfo

/** latest: newest version code; minimum: oldest version code still served. */
@Serializable class AppVersion(val latest: Int = 0, val minimum: Int = 0)
