/* Stand-in for Compose's Modifier: an immutable chain of elements, outermost first. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface UiModifier {
    /** Adds this chain's elements, outermost first. */
    void collect(List<ModifierElement> into);

    default List<ModifierElement> elements() {
        List<ModifierElement> out = new ArrayList<>();
        collect(out);
        return out;
    }
}
