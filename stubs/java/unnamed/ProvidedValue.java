/* Stand-in for Compose's ProvidedValue: a local paired with the value provided for it. */
package unnamed;

public class ProvidedValue {
    public final LocalProvider local;
    public final Object value;

    public ProvidedValue(LocalProvider local, Object value) {
        this.local = local;
        this.value = value;
    }
}
