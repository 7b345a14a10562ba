/*
 * The quiz screen's flag callbacks: tags 11 (back press), 12 (Pause), 13 (Questions) and 16
 * (submit) raise their flag to show a confirmation or the question sheet; 10, 17 and 18 (dismiss)
 * lower it.
 */
package unnamed;

public final class FlagAction implements Callback0 {
    private final MutableValue flag;
    private final byte tag;

    public FlagAction(MutableValue flag, byte tag) {
        this.flag = flag;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        flag.setValue(tag == 11 || tag == 12 || tag == 13 || tag == 16);
        return UnitValue.INSTANCE;
    }
}
