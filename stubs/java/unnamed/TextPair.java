/* Kotlin's Pair under ResultScreenKt's name (ValuePair). */
package unnamed;

public class TextPair extends ValuePair {
    public TextPair(Object first, Object second) {
        super(first, second);
    }
}
