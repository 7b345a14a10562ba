/* The spacedBy alignment under QuizUiComponents' name (SpacingAlign); k is Kotlin's failed exhaustive when. */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public class md extends SpacingAlign {
    public md(byte tag) {
        super(tag);
    }

    public static void k() {
        throw new NoWhenBranchMatchedException();
    }
}
