/*
 * The app's local store under its files directory, so it outlives a view model: entries (texts
 * saved under a key, read back as that key's items) and the preference map, edited one edit at a
 * time through a TaskRunner.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** An entry of the local store (body 7 saves a draft under its key). */
class Entry(val key: String)

/** Text being written for an entry. */
class Draft(val text: String)

class AppRepository(dir: File) {
  private val entriesFile = File(dir, "entries.json")
  private val preferencesFile = File(dir, "preferences.json")
  private val entries = MapSerializer(String.serializer(), ListSerializer(String.serializer()))
  private val strings = MapSerializer(String.serializer(), String.serializer())
  private val lock = Mutex()
  private val preferencesStore = TaskRunner(
    PreferenceMap(LinkedHashMap(readNow(preferencesFile, strings)), true),
    CoroutineScope(SupervisorJob() + Dispatchers.IO),
    RunnerSettings(LimitedSpec(10_000)),
  ) { preferencesFile.writeText(Json.encodeToString(strings, (it as PreferenceMap).asMap())) }

  /** Adds text to the entries kept under key (body 7); continuation-passing for the compiled bodies. */
  fun saveEntry(key: String, text: String, cont: CoroutineContinuation): Any? = ContinuationUtil.startOrReturn(cont) {
    lock.withLock {
      val saved = read(entriesFile, entries)
      write(entriesFile, entries, saved + (key to saved[key].orEmpty() + text))
    }
  }

  /** The texts saved under key, oldest first (body 8). */
  fun loadItems(key: String, cont: CoroutineContinuation): Any? = ContinuationUtil.startOrReturn(cont) {
    read(entriesFile, entries)[key].orEmpty()
  }

  /** The stored preferences, read-only. */
  fun preferences(): PreferenceMap = PreferenceMap(LinkedHashMap((preferencesStore.data as PreferenceMap).asMap()), true)

  /** Runs block on an editable copy of the preferences (body 18), one edit at a time; keeps and answers the copy. */
  suspend fun editPreferences(block: BiCallable): PreferenceMap = preferencesStore.update(CheckoutSuspendLambda(block, null, 18)) as PreferenceMap

  private suspend fun <T> read(file: File, serializer: KSerializer<Map<String, T>>): Map<String, T> = withContext(Dispatchers.IO) { readNow(file, serializer) }

  private fun <T> readNow(file: File, serializer: KSerializer<Map<String, T>>): Map<String, T> =
    if (file.exists()) Json.decodeFromString(serializer, file.readText()) else emptyMap()

  private suspend fun <T> write(file: File, serializer: KSerializer<Map<String, T>>, map: Map<String, T>) =
    withContext(Dispatchers.IO) { file.writeText(Json.encodeToString(serializer, map)) }
}
