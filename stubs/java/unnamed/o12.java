/* Size and fill modifiers under QuizUiComponents' names (SizeModifiers, FillModifiers). */
package unnamed;

public final class o12 {
    private static final float NONE = Float.NaN;

    public static b41 i(b41 m, float size) {
        return SizeModifiers.size((UiModifier) m, size);
    }

    public static b41 m(float width) {
        return SizeModifiers.sizeIn(BaseModifier.INSTANCE, width, NONE, width, NONE, 0);
    }

    public static b41 e(b41 m, float height) {
        return SizeModifiers.height((UiModifier) m, height);
    }

    public static b41 c(b41 m, float fraction) {
        return SizeModifiers.fillMaxWidth((UiModifier) m, fraction);
    }

    public static b41 d(b41 m) {
        return FillModifiers.fillWidth((UiModifier) m);
    }

    public static b41 b(b41 m) {
        return SizeModifiers.fill((UiModifier) m, 1.0F, true, true);
    }
}
