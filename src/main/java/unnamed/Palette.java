/* The app's colours (ARGB in a long, as the UI runtime takes them). */
package unnamed;

public final class Palette {
    public static final long primary = 0xFF1A56DBL;
    public static final long onPrimary = 0xFFFFFFFFL;
    public static final long primaryContainer = 0xFFE3EBFCL;
    public static final long surface = 0xFFFFFFFFL;
    public static final long surfaceVariant = 0xFFF3F4F6L;
    public static final long outline = 0xFFD5D9E0L;
    public static final long textPrimary = 0xFF1F2328L;
    public static final long muted = 0xFF5F6B7AL;
    public static final long success = 0xFF1E8E3EL;
    public static final long error = 0xFFD03027L;
    /** Under the result and quiz screens' names. */
    public static final long background = surface;
    public static final long cardSurface = surfaceVariant;
    public static final long wrongRed = error;
    public static final long progressFill = primary;
    public static final long mutedGray = 0xFFC9CED6L;
    /** A radius beyond half the height: drawn as a pill. */
    public static final CornerShape pillShape = new CornerShape(1000);
    public static final long textSecondary = muted;
    public static final long accent = primary;
    public static final long successContainer = 0xFFE6F4EAL;
    public static final long errorContainer = 0xFFFCE8E6L;
    public static final CornerShape cardShape = AppShapes.card;
}
