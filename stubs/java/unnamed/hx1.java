/* Stand-in for Compose's Spacer: an empty node that takes only its modifier's size or weight. */
package unnamed;

public final class hx1 {
    public static void a(bf0 composer, b41 modifier) {
        si.a(modifier, composer, 0);
    }
}
