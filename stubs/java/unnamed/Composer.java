/* The composer under ResultScreenKt's names (UiComposer); its key hash is also read as the field compoundKeyHash. */
package unnamed;

public class Composer extends UiComposer {
    public long compoundKeyHash;

    @Override
    protected void publish() {
        super.publish();
        compoundKeyHash = keyHash;
    }

    public void startRestartGroup(int key) {
        beginRestartGroup(key);
    }

    public RestartScope endRestartGroup() {
        return finishRestartGroup();
    }

    public boolean shouldExecute(int forced, boolean changed) {
        return shouldCompose(forced, changed);
    }

    public void skipToGroupEnd() {
        skipGroup();
    }

    public void startReplaceGroup(int key) {
        openGroup(key);
    }

    public void updateRememberedValue(Object value) {
        updateRemembered(value);
    }
}
