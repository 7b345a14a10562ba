/* Stand-in for Compose's Android locals (LocalContext, LocalView); ComposeHostView provides them. */
package unnamed;

public class AndroidLocals {
    public static final LocalProvider context = new LocalProvider(null);
    public static final LocalProvider view = new LocalProvider(null);
}
