/*
 * One HTTP exchange with the backend: RequestEnvelope sends the JSON body with the session token and
 * returns the answer's text; ApiException carries the user-facing message of a failed answer.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URI
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ApiException @JvmOverloads constructor(message: String?, @JvmField val status: Int = 0, @JvmField val token: String? = null) :
    Exception(message)

class RequestEnvelope(val path: String, val body: String?, val method: String) {
    /** Blocking; an answer outside 2xx throws ApiException, a session token in the answer is kept. */
    fun request(): String {
        val conn = URI(ApiClient.baseUrl + path).toURL().openConnection() as HttpURLConnection
        conn.requestMethod = method
        conn.connectTimeout = 15_000
        conn.readTimeout = 30_000
        ApiClient.authToken?.let { conn.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = conn.responseCode
        val text = (if (status < 400) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() } ?: ""
        if (status !in 200..299) {
            val token = ApiClient.errorMessageOf(text)
            throw ApiException(ApiClient.friendlyError(status, token), status, token)
        }
        runCatching { Json.parseToJsonElement(text).jsonObject["token"]?.jsonPrimitive?.content }.getOrNull()
            ?.let { ApiClient.authToken = it }
        return text
    }
}
