/* Stand-in for Compose's CompositionLocal: a key read through the composer, with a default value. */
package unnamed;

public class LocalProvider {
    public final Object defaultValue;

    public LocalProvider(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
