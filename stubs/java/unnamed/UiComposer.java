/*
 * Stand-in for Compose's Composer. Groups keyed by ints keep remembered slots in call order while
 * they keep key and position; every pass recomposes from the root and builds a fresh UiNode tree.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

public class UiComposer {
    /** Read as fields by the decompiled code; publish() refreshes them (subclasses copy them to their own names). */
    public boolean inserting;
    public long keyHash;
    public long compoundKey;

    /** A remembered value told when it leaves the composition (effects). */
    public interface Forgettable {
        void forget();
    }

    static final class Group {
        final int key;
        final Group parent;
        final long hash;
        final ArrayList<Object> slots = new ArrayList<>(), memos = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>(), next;
        int slot, memo;
        boolean fresh = true;
        NodeFactory factory;
        RestartScope scope;

        Group(int key, Group parent) {
            this.key = key;
            this.parent = parent;
            this.hash = parent == null ? 0 : Long.rotateLeft(parent.hash, 3) ^ key;
        }
    }

    private Group root, current;
    private final ArrayDeque<UiNode> nodes = new ArrayDeque<>();
    private LocalValues locals = LocalValues.EMPTY;
    final List<Runnable> afterPass = new ArrayList<>();
    final List<UiNode> dialogs = new ArrayList<>();
    final List<Callback0> backHandlers = new ArrayList<>();
    CoroutineScope effectScope;

    /** The composer the host uses: when other dialects subclass UiComposer, return the most derived one. */
    public static UiComposer create() {
        return new Composer();
    }

    /** One pass: runs content from the root and returns the new node tree (dialogs and effects wait in lists). */
    public UiNode compose(Callback2 content, LocalValues base) {
        if (root == null) {
            root = new Group(0, null);
        }
        nodes.clear();
        dialogs.clear();
        backHandlers.clear();
        UiNode top = new UiNode();
        nodes.push(top);
        locals = base;
        current = null;
        enter(root);
        content.invoke(this, 0);
        while (current != null) {
            closeGroup();
        }
        return top;
    }

    /** Drops every group, so effects are cancelled (host detached). */
    public void dispose() {
        if (root != null) {
            forget(root);
        }
        root = null;
    }

    private void enter(Group g) {
        g.next = new ArrayList<>();
        g.slot = 0;
        g.memo = 0;
        current = g;
        publish();
    }

    protected void publish() {
        inserting = current != null && current.fresh;
        keyHash = current == null ? 0 : current.hash;
        compoundKey = keyHash;
    }

    private static void forget(Group g) {
        for (Object o : g.slots) {
            if (o instanceof Forgettable) {
                ((Forgettable) o).forget();
            }
        }
        for (Group child : g.children) {
            forget(child);
        }
        if (g.next != null) {
            for (Group child : g.next) {
                forget(child);
            }
        }
    }

    // ---- groups ----
    public void openGroup(int key) {
        Group p = current;
        int i = p.next.size();
        Group g = i < p.children.size() && p.children.get(i).key == key ? p.children.get(i) : new Group(key, p);
        p.next.add(g);
        enter(g);
    }

    public void closeGroup() {
        Group g = current;
        IdentityHashMap<Group, Boolean> kept = new IdentityHashMap<>();
        for (Group child : g.next) {
            kept.put(child, true);
        }
        for (Group old : g.children) {
            if (!kept.containsKey(old)) {
                forget(old);
            }
        }
        trim(g.slots, g.slot, true);
        trim(g.memos, g.memo, false);
        g.children = g.next;
        g.next = null;
        g.fresh = false;
        current = g.parent;
        publish();
    }

    private static void trim(ArrayList<Object> list, int size, boolean tell) {
        while (list.size() > size) {
            Object o = list.remove(list.size() - 1);
            if (tell && o instanceof Forgettable) {
                ((Forgettable) o).forget();
            }
        }
    }

    public void end(boolean node) {
        if (node) {
            closeNode();
        } else {
            closeGroup();
        }
    }

    public void startGroup(int key) {
        openGroup(key);
    }

    public void endGroup(boolean node) {
        end(node);
    }

    public void beginRestartGroup(int key) {
        openGroup(key);
    }

    /** Closes the restart group and hands back its scope; scopes are kept but never replayed. */
    public RestartScope finishRestartGroup() {
        Group g = current;
        closeGroup();
        if (g.scope == null) {
            g.scope = new RestartScope();
        }
        return g.scope;
    }

    /** Everything recomposes from the root, so a body always runs. */
    public boolean shouldCompose(int forced, boolean changed) {
        return true;
    }

    public boolean shouldRun(int forced, boolean changed) {
        return shouldCompose(forced, changed);
    }

    public void skipGroup() {
    }

    // ---- remembered slots ----
    public Object rememberedValue() {
        Group g = current;
        if (g.fresh) {
            return RememberSentinel.EMPTY;
        }
        Object v = g.slot < g.slots.size() ? g.slots.get(g.slot) : RememberSentinel.EMPTY;
        g.slot++;
        return v;
    }

    /** Stores v in the slot rememberedValue just read (appends while the group is new). */
    public void remember(Object v) {
        Group g = current;
        if (g.fresh) {
            g.slots.add(v);
            g.slot = g.slots.size();
            return;
        }
        int i = Math.max(g.slot - 1, 0);
        while (g.slots.size() <= i) {
            g.slots.add(RememberSentinel.EMPTY);
        }
        Object old = g.slots.set(i, v);
        if (old != v && old instanceof Forgettable) {
            ((Forgettable) old).forget();
        }
        g.slot = i + 1;
    }

    public void updateRemembered(Object v) {
        remember(v);
    }

    // ---- change checks: kept apart from the remembered slots; a first look reports no change ----
    private boolean memo(Object v, boolean identity) {
        Group g = current;
        if (g.fresh || g.memo >= g.memos.size()) {
            boolean known = !g.fresh;
            g.memos.add(v);
            g.memo = g.memos.size();
            return known;
        }
        Object old = g.memos.set(g.memo++, v);
        return identity ? old != v : !Objects.equals(old, v);
    }

    public boolean changed(Object v) {
        return memo(v, false);
    }

    public boolean changed(boolean v) {
        return memo(v, false);
    }

    public boolean changed(int v) {
        return memo(v, false);
    }

    public boolean changed(long v) {
        return memo(v, false);
    }

    public boolean changed(float v) {
        return memo(v, false);
    }

    public boolean changed(double v) {
        return memo(v, false);
    }

    public boolean changedInstance(Object v) {
        return memo(v, true);
    }

    public boolean changedFlag(boolean v) {
        return changed(v);
    }

    // ---- nodes ----
    public void beginNode() {
        openGroup(125);
    }

    public void startNode() {
        beginNode();
    }

    public void createNode(NodeFactory factory) {
        current.factory = factory;
        push(factory.create());
    }

    public void useNode() {
        push(current.factory != null ? current.factory.create() : new UiNode());
    }

    private void push(UiNode node) {
        nodes.peek().children.add(node);
        nodes.push(node);
    }

    public void closeNode() {
        nodes.pop();
        closeGroup();
    }

    /** The node being configured, for setters. */
    public UiNode currentNode() {
        return nodes.peek();
    }

    /** Adds a leaf (text, button, canvas) to the node being built. */
    public UiNode emit(UiNode leaf) {
        nodes.peek().children.add(leaf);
        return leaf;
    }

    /** Opens a layout node with its policy and modifier; close it with closeNode(). */
    public UiNode beginLayout(LayoutPolicy policy, UiModifier modifier) {
        beginNode();
        if (inserting) {
            createNode(UiNodes.create);
        } else {
            useNode();
        }
        UiNode node = currentNode();
        node.policy = policy;
        node.modifier = modifier;
        node.locals = locals;
        node.keyHash = (int) keyHash;
        return node;
    }

    public boolean isInserting() {
        return inserting;
    }

    // ---- locals ----
    public LocalValues currentLocals() {
        return locals;
    }

    public LocalValues localsMap() {
        return currentLocals();
    }

    public Object consume(LocalProvider local) {
        return locals.get(local);
    }

    /** Runs content with the given locals provided on top of the current ones. */
    public void provide(ProvidedValue[] values, Callback2 content, int changed) {
        LocalValues saved = locals;
        openGroup(201);
        locals = saved.plus(values);
        content.invoke(this, changed);
        closeGroup();
        locals = saved;
    }

    // ---- effects, dialogs, back ----
    /** Launched and disposable effects: start after the pass, restart when keys change, stop when dropped. */
    public void effect(Object key, Object block, boolean launched) {
        boolean keyChanged = changed(key);
        Object h = rememberedValue();
        if (keyChanged || h == RememberSentinel.EMPTY) {
            Effects.Handle handle = new Effects.Handle(block, launched, effectScope);
            remember(handle);
            afterPass.add(handle::start);
        }
    }

    public void backHandler(boolean enabled, Callback0 onBack) {
        if (enabled) {
            backHandlers.add(onBack);
        }
    }

    /** A dialog (sheet false) or bottom sheet (true) window holding the composed content. */
    public void dialog(Callback0 onDismiss, boolean sheet, long containerColor, Callback2 content) {
        openGroup(-1);
        UiNode window = new UiNode();
        window.kind = sheet ? UiNode.SHEET : UiNode.DIALOG;
        window.onClick = onDismiss;
        window.color = containerColor;
        window.identity = current;
        window.policy = ColumnLayout.measurePolicy(Arrangements.top, LayoutConstants.alignStart, this, 0);
        dialogs.add(window);
        nodes.push(window);
        content.invoke(this, 0);
        nodes.pop();
        closeGroup();
    }
}
