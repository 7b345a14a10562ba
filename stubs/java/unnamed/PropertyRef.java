/* Stand-in for Kotlin's KProperty reference that a delegated property is read through. */
package unnamed;

public final class PropertyRef {
    public final String name;

    public PropertyRef(String name) {
        this.name = name;
    }
}
