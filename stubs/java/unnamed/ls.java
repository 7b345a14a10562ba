/* Stand-in for Material's HorizontalDivider: a full-width line of the given thickness (0: one unit) and colour. */
package unnamed;

public final class ls {
    public static void c(b41 modifier, float thickness, long color, bf0 composer, int changed) {
        b41 line = o12.e(o12.d(modifier == null ? y31.f : modifier), thickness > 0 ? thickness : 1.0F);
        si.a(Modifiers.background((UiModifier) line, color, new CornerShape(0)), composer, 0);
    }
}
