/* Kotlin's marker for read-only collections and iterators under the name the decompiled code uses. */
package unnamed;

public interface ReadOnlyMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
