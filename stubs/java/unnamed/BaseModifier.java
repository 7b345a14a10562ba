/* Stand-in for Compose's empty Modifier companion: the start of every chain. */
package unnamed;

import java.util.List;

public class BaseModifier implements UiModifier {
    public static final BaseModifier INSTANCE = new BaseModifier();
    public static final BaseModifier NONE = INSTANCE;

    @Override
    public void collect(List<ModifierElement> into) {
    }
}
