/*
 * Stand-in for Compose's ComposeView: composes its content, recomposes (coalesced on the main
 * looper) after any state write, and renders each pass as Android views: column/row as
 * LinearLayout, box as FrameLayout, text as TextView, buttons as Button, canvas as a drawing View,
 * dialogs and bottom sheets as Dialog windows. Effects run on its main-dispatcher scope.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public class ComposeHostView extends FrameLayout {
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT, MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private final UiComposer composer = UiComposer.create();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicBoolean pending = new AtomicBoolean();
    private final Runnable onWrite = this::requestRecompose;
    private final float density;
    private Map<Object, Dialog> windows = new LinkedHashMap<>();
    private List<Callback0> backHandlers = new ArrayList<>();
    private CoroutineScope scope;
    private Callback2 content;
    private UiNode tree;
    private boolean listening;

    public ComposeHostView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The parent is ignored here; ComposeView composes under the parent context it is given.
     */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(Callback2 content) {
        this.content = content;
        // Composes at once, attached or not; ComposeView waits until it is attached to a window.
        listen();
        recompose();
    }

    /** The node tree of the last pass. */
    public UiNode getTree() {
        return tree;
    }

    /** The dialog windows showing now, in composition order. */
    public List<Dialog> getWindows() {
        return new ArrayList<>(windows.values());
    }

    /** Runs the innermost back handler the composition registered; false when there is none. */
    public boolean handleBackPress() {
        if (backHandlers.isEmpty()) {
            return false;
        }
        backHandlers.get(backHandlers.size() - 1).invoke();
        return true;
    }

    private void listen() {
        if (!listening) {
            listening = true;
            MutableValue.addWriteListener(onWrite);
        }
    }

    private void requestRecompose() {
        if (pending.compareAndSet(false, true)) {
            // A state write recomposes on the next main-looper message, not on the next display
            // frame as Compose's recomposer does.
            main.post(this::recompose);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content != null && !listening) {
            listen();
            recompose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MutableValue.removeWriteListener(onWrite);
        listening = false;
        composer.dispose();
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
            scope = null;
        }
        syncWindows(new ArrayList<>());
        backHandlers = new ArrayList<>();
    }

    public void recompose() {
        pending.set(false);
        if (content == null) {
            return;
        }
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        }
        composer.effectScope = scope;
        LocalValues base = LocalValues.EMPTY.plus(AndroidLocals.context.provides(getContext()), AndroidLocals.view.provides(this));
        tree = composer.compose(content, base);
        // Every pass rebuilds the whole view tree from scratch; Compose instead updates its
        // existing layout nodes where the composition changed.
        removeAllViews();
        for (UiNode child : tree.children) {
            addView(build(child, null));
        }
        syncWindows(composer.dialogs);
        backHandlers = new ArrayList<>(composer.backHandlers);
        List<Runnable> effects = new ArrayList<>(composer.afterPass);
        composer.afterPass.clear();
        for (Runnable effect : effects) {
            effect.run();
        }
    }

    private void syncWindows(List<UiNode> nodes) {
        Map<Object, Dialog> next = new LinkedHashMap<>();
        for (UiNode node : nodes) {
            Dialog dialog = windows.remove(node.identity);
            if (dialog == null) {
                dialog = new Dialog(getContext());
            }
            Callback0 dismiss = node.onClick;
            dialog.setOnCancelListener(d -> {
                if (dismiss != null) {
                    dismiss.invoke();
                }
            });
            View body = build(node, null);
            if (node.color != 0) {
                body.setBackgroundColor((int) node.color);
            }
            dialog.setContentView(body);
            if (node.kind == UiNode.SHEET && dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(MATCH, WRAP);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
            next.put(node.identity, dialog);
        }
        for (Dialog old : windows.values()) {
            old.setOnCancelListener(null);
            old.dismiss();
        }
        windows = next;
    }

    private int px(float dp) {
        return Math.round(dp * density);
    }

    /** A node and its modifier chain as a view with layout params for its parent's policy (null: a frame). */
    private View build(UiNode node, LayoutPolicy parent) {
        View view;
        switch (node.kind) {
            case UiNode.TEXT:
                view = text(new TextView(getContext()), node);
                break;
            case UiNode.BUTTON:
                Button button = new Button(getContext());
                text(button, node);
                button.setEnabled(node.enabled);
                if (node.color != 0) {
                    button.setBackgroundTintList(ColorStateList.valueOf((int) node.color));
                }
                if (node.onClick != null) {
                    button.setOnClickListener(v -> node.onClick.invoke());
                }
                view = button;
                break;
            case UiNode.CANVAS:
                view = new View(getContext()) {
                    @Override
                    protected void onDraw(Canvas canvas) {
                        node.draw.invoke(new DrawArea(canvas, getWidth(), getHeight(), density));
                    }
                };
                view.setWillNotDraw(false);
                break;
            default:
                view = layout(node);
        }
        return decorate(view, node.modifier.elements(), parent);
    }

    private ViewGroup layout(UiNode node) {
        LayoutPolicy policy = node.policy != null ? node.policy : new BoxPolicy(null, Alignment.topStart, false);
        ViewGroup group;
        boolean row = policy.kind == LayoutPolicy.ROW;
        if (policy.kind == LayoutPolicy.BOX) {
            group = new FrameLayout(getContext());
        } else {
            LinearLayout linear = new LinearLayout(getContext());
            linear.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            Spacing arrangement = policy.arrangement;
            int main = arrangement == null ? -1 : arrangement.gravity();
            float cross = policy.alignment == null ? -1 : row ? policy.alignment.vertical : policy.alignment.horizontal;
            linear.setGravity(gravity(main, row) | gravity(cross, !row));
            if (arrangement != null && arrangement.gap() > 0) {
                GradientDrawable gap = new GradientDrawable();
                gap.setSize(px(arrangement.gap()), px(arrangement.gap()));
                linear.setDividerDrawable(gap);
                linear.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
            group = linear;
        }
        for (UiNode child : node.children) {
            group.addView(build(child, policy));
        }
        if (policy.kind != LayoutPolicy.BOX && policy.arrangement != null && policy.arrangement.gravity() == 2 && !fills(group, row)) {
            // Space between: equal spacers between the children take what the children leave.
            for (int i = group.getChildCount() - 1; i > 0; i--) {
                group.addView(new Space(getContext()), i, new LinearLayout.LayoutParams(0, 0, 1));
            }
        }
        return group;
    }

    /** Whether a child fills the group along the axis (fillMax, or a weight along a row's or column's main axis): as in Compose, the group then takes what it was offered. */
    private static boolean fills(View view, boolean horizontal) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        boolean main = group instanceof LinearLayout && ((LinearLayout) group).getOrientation() == (horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (!(child instanceof Space) && ((horizontal ? lp.width : lp.height) == MATCH || main && ((LinearLayout.LayoutParams) lp).weight > 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only three positions: a bias strictly between 0 and 1 gives end, and any negative one gives
     * start, where Compose places the child proportionally along the free space.
     */
    private static int gravity(float bias, boolean horizontal) {
        if (Float.isNaN(bias) || bias < 0 || bias > 1) {
            return horizontal ? Gravity.START : Gravity.TOP;
        }
        if (bias == 0) {
            return horizontal ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;
        }
        return horizontal ? Gravity.END : Gravity.BOTTOM;
    }

    private TextView text(TextView view, UiNode node) {
        TextStyleSpec style = node.style != null ? node.style : new TextStyleSpec(0, 0, null, null, 0, 0, 0, 0);
        view.setText(node.text);
        long color = node.kind == UiNode.TEXT && node.color != 0 ? node.color : style.color;
        if (color == 0 && node.locals != null && node.kind == UiNode.TEXT) {
            color = ((HashConstants) node.locals.get(ContentColors.local)).value;
        }
        if (color != 0) {
            view.setTextColor((int) color);
        }
        float size = style.fontSize != 0 && !Units.isEm(style.fontSize) ? Units.value(style.fontSize) : 14;
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        if (style.letterSpacing != 0) {
            view.setLetterSpacing(Units.isEm(style.letterSpacing) ? Units.value(style.letterSpacing) : Units.value(style.letterSpacing) / size);
        }
        // An em line height is ignored here; in Compose it is a multiple of the font size.
        if (style.lineHeight != 0 && !Units.isEm(style.lineHeight)) {
            view.setLineHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Units.value(style.lineHeight), getResources().getDisplayMetrics())));
        }
        Typeface face = style.family != null ? Typeface.create(style.family.toString(), Typeface.NORMAL) : Typeface.DEFAULT;
        view.setTypeface(Typeface.create(face, style.weight != null ? style.weight.value : 400, false));
        if (node.maxLines > 0) {
            view.setMaxLines(node.maxLines);
        }
        return view;
    }

    /** Applies the chain outermost first: padding before a background, border or click is margin, after it padding; a scroll wraps what follows in a ScrollView. */
    private View decorate(View view, List<ModifierElement> chain, LayoutPolicy parent) {
        for (int i = 0; i < chain.size(); i++) {
            if (chain.get(i).kind == ModifierElement.SCROLL) {
                View inner = decorate(view, chain.subList(i + 1, chain.size()), new BoxPolicy(null, Alignment.topStart, false));
                ViewGroup.LayoutParams lp = inner.getLayoutParams();
                lp.width = MATCH;
                ScrollView scroll = new ScrollView(getContext());
                scroll.addView(inner);
                ScrollPosition position = (ScrollPosition) chain.get(i).target;
                scroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> position.value = y);
                scroll.post(() -> scroll.scrollTo(0, position.value));
                return decorate(scroll, chain.subList(0, i), parent);
            }
        }
        int width = WRAP, height = WRAP, minWidth = 0, minHeight = 0;
        boolean widthSet = false, heightSet = false, decorated = false, insets = false;
        int insetTypes = 0;
        float weight = 0, corner = 0, share = 1;
        int[] margin = new int[4], padding = new int[4];
        GradientDrawable background = null;
        List<Callback1> lambdas = new ArrayList<>();
        for (ModifierElement e : chain) {
            switch (e.kind) {
                case ModifierElement.PADDING:
                    for (int k = 0; k < 4; k++) {
                        (decorated ? padding : margin)[k] += px(e.values[k]);
                    }
                    break;
                case ModifierElement.SIZE:
                    float[] v = e.values;
                    if (!widthSet && !Float.isNaN(v[0]) && v[0] == v[1]) {
                        width = px(v[0]);
                        widthSet = true;
                    } else if (!Float.isNaN(v[0])) {
                        minWidth = px(v[0]);
                    }
                    if (!heightSet && !Float.isNaN(v[2]) && v[2] == v[3]) {
                        height = px(v[2]);
                        heightSet = true;
                    } else if (!Float.isNaN(v[2])) {
                        minHeight = px(v[2]);
                    }
                    break;
                case ModifierElement.FILL:
                    if ((e.flags & 1) != 0 && !widthSet) {
                        width = MATCH;
                        widthSet = true;
                        share = e.values[0];
                    }
                    // A height fraction is not kept: any fillMaxHeight takes the whole height,
                    // unlike Compose, which takes that share.
                    if ((e.flags & 2) != 0 && !heightSet) {
                        height = MATCH;
                        heightSet = true;
                    }
                    break;
                case ModifierElement.WEIGHT:
                    weight = e.values[0];
                    break;
                case ModifierElement.BACKGROUND:
                case ModifierElement.BORDER:
                    decorated = true;
                    if (background == null) {
                        background = new GradientDrawable();
                        background.setColor(0);
                    }
                    if (e.target instanceof CornerShape) {
                        corner = ((CornerShape) e.target).radius;
                    }
                    if (e.kind == ModifierElement.BACKGROUND) {
                        background.setColor((int) e.color);
                    } else {
                        background.setStroke(Math.max(1, px(e.values[0])), (int) e.color);
                    }
                    break;
                case ModifierElement.CLIP:
                    corner = e.target instanceof CornerShape ? ((CornerShape) e.target).radius : corner;
                    // The clip follows the view's outline, which comes from its background
                    // drawable, so a clip with no background or border in the chain clips to the
                    // plain rectangle without the shape's corners, unlike Compose's clip.
                    view.setClipToOutline(true);
                    break;
                case ModifierElement.CLICK:
                    decorated = true;
                    Callback0 onClick = (Callback0) e.target;
                    if ((e.flags & 1) != 0 && onClick != null) {
                        view.setOnClickListener(x -> onClick.invoke());
                    }
                    break;
                case ModifierElement.INSETS:
                    insets = true;
                    insetTypes |= e.flags != 0 ? e.flags : WindowInsets.Type.systemBars();
                    decorated = true;
                    break;
                case ModifierElement.VIEW:
                    lambdas.add((Callback1) e.target);
                    break;
                default:
                    break;
            }
        }
        if (background != null) {
            background.setCornerRadius(px(corner));
            view.setBackground(background);
        }
        if (padding[0] + padding[1] + padding[2] + padding[3] > 0 || insets) {
            int[] base = padding;
            view.setPadding(base[0], base[1], base[2], base[3]);
            if (insets) {
                int types = insetTypes;
                view.setOnApplyWindowInsetsListener((v, in) -> {
                    Insets bars = in.getInsets(types);
                    v.setPadding(base[0] + bars.left, base[1] + bars.top, base[2] + bars.right, base[3] + bars.bottom);
                    return in;
                });
            }
        }
        width = widthSet || !fills(view, true) ? width : MATCH;
        height = heightSet || !fills(view, false) ? height : MATCH;
        view.setMinimumWidth(minWidth);
        view.setMinimumHeight(minHeight);
        ViewGroup.MarginLayoutParams params;
        if (parent != null && parent.kind != LayoutPolicy.BOX) {
            boolean row = parent.kind == LayoutPolicy.ROW;
            params = new LinearLayout.LayoutParams(row && weight > 0 ? 0 : width, !row && weight > 0 ? 0 : height, weight);
        } else {
            FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(width, height);
            Alignment align = parent != null ? parent.alignment : null;
            if (align != null) {
                frame.gravity = gravity(align.horizontal, true) | gravity(align.vertical, false);
            }
            params = frame;
        }
        params.setMargins(margin[0], margin[1], margin[2], margin[3]);
        view.setLayoutParams(params);
        for (Callback1 lambda : lambdas) {
            lambda.invoke(view);
        }
        if (share < 1) {
            // A fraction of the width: the view takes that weight of a full-width row.
            LinearLayout part = new LinearLayout(getContext());
            part.setWeightSum(1);
            part.addView(view, new LinearLayout.LayoutParams(0, height, share));
            part.setLayoutParams(params);
            return part;
        }
        return view;
    }
}
