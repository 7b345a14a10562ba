/*
 * The composer under QuizUiComponents' names (UiComposer, through ResultScreenKt's Composer, so the
 * host's one composer is both): one-line aliases, plus the inserting
 * flag and key hash copied into S and T wherever UiComposer publishes them.
 */
package unnamed;

public class bf0 extends Composer {
    public boolean S;
    public long T;

    @Override
    protected void publish() {
        super.publish();
        S = inserting;
        T = keyHash;
    }

    @Override
    protected RestartScope newRestartScope() {
        return new po1();
    }

    public void a0(int key) {
        beginRestartGroup(key);
    }

    public boolean R(int forced, boolean changed) {
        return shouldCompose(forced, changed);
    }

    public po1 t() {
        return (po1) finishRestartGroup();
    }

    public void U() {
        skipGroup();
    }

    public Object O() {
        return rememberedValue();
    }

    public void i0(Object value) {
        updateRemembered(value);
    }

    public void c0() {
        beginNode();
    }

    public void l0() {
        useNode();
    }

    public void k(tl0 factory) {
        createNode(factory);
    }

    public void Z(int key) {
        openGroup(key);
    }

    public void s() {
        closeGroup();
    }

    public void r() {
        closeNode();
    }

    public void p(boolean node) {
        end(node);
    }

    public boolean C() {
        return isInserting();
    }

    public ih1 l() {
        return currentLocals();
    }

    public ih1 y() {
        return currentLocals();
    }

    public Object j(LocalProvider local) {
        return consume(local);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public boolean e(long value) {
        return changed(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }
}
