/*
 * Stand-in for AndroidX DataStore's (Mutable)Preferences: a map of string preferences; a frozen
 * one refuses edits, so an edit works on an unfrozen copy.
 */
package unnamed

class PreferenceMap(private val map: MutableMap<String, String>, private val frozen: Boolean) {
  fun asMap(): Map<String, String> = map

  operator fun set(key: String, value: String) {
    check(!frozen) { "These preferences are read-only: edit a copy." }
    map[key] = value
  }
}
