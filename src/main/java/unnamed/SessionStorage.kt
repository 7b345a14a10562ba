/*
 * Keeps each test's autosaved session under the app's files dir (sessions/<group>-<name>.json): the
 * snapshot with the name it was saved under. Writes and deletes run on the IO dispatcher.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

class SessionStorage(context: Context) {
    @Serializable class Saved(@JvmField val name: String, @JvmField val snapshot: SessionSnapshot)

    private val dir = File(context.filesDir, "sessions")

    private fun fileOf(testId: String) = File(dir, testId.replace('/', '-') + ".json")

    suspend fun save(name: String, snapshot: SessionSnapshot) = withContext(Dispatchers.IO) {
        dir.mkdirs()
        fileOf(snapshot.test.id).writeText(Json.encodeToString(Saved.serializer(), Saved(name, snapshot)))
    }

    /** The saved session of the test, or null when there is none. */
    fun load(testId: String): Saved? = fileOf(testId).takeIf { it.exists() }?.let { Json.decodeFromString(Saved.serializer(), it.readText()) }

    suspend fun clear(testId: String) = withContext(Dispatchers.IO) { fileOf(testId).delete() }
}
