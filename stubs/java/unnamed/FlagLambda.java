/* Stand-in for the toggle button's flag lambdas; tag 25 marks the rendered view selected (focused or toggled). */
package unnamed;

import android.view.View;

public class FlagLambda implements UnaryFunction {
    public final byte tag;

    public FlagLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object target) {
        if (tag == 25 && target instanceof View) {
            ((View) target).setSelected(true);
        }
        return UnitValue.INSTANCE;
    }
}
