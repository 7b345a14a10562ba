/* The layout node factory under QuizUiComponents' name (UiNodes.create). */
package unnamed;

public final class vr0 {
    public static final tl0 U = UiNodes.create::create;
}
