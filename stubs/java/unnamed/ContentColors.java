/* Stand-in for Material's LocalContentColor (a HashConstants colour; black by default). */
package unnamed;

public class ContentColors {
    public static final LocalProvider local = new LocalProvider(new HashConstants(0xFF000000L));
}
