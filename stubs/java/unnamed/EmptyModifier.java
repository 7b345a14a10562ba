/* The empty modifier under ResultScreenKt's name (BaseModifier). */
package unnamed;

public class EmptyModifier extends BaseModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
}
