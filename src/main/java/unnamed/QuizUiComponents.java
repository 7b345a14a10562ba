/*
 * Draws the quiz screen and three smaller reusable pieces: a colour legend entry, an answer option
 * card and a numbered question badge. Each function takes a Composer and a changed bitmask.
 * It folds per-argument comparisons into a dirty mask, runs its body only when composer.shouldExecute allows,
 * and otherwise calls composer.skipToGroupEnd. On exit it stores a restart object that captures its own
 * arguments. QuizScreen reads everything from QuizViewModel: progress, test, answers,
 * selectedIndex, message, timeLimit, the timer flag and the marked set. It builds the top bar,
 * progress line, question, options (through OptionItem), feedback or review actions, and the
 * bottom navigation. Three boolean holders, created once per screen, decide whether the question
 * sheet, the submit confirmation and the exit confirmation appear.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public abstract class QuizUiComponents {

    /**
     * Shared with QuestionNumberBadge: answeredColor fills status ordinal 2 and the corner dot of
     * AnsweredMarked badges, markedColor fills ordinal 1, and skippedColor fills ordinals 3 and 4.
     */
    public static final long answeredColor = ComposeHelpers.color(4279673674L);
    public static final long markedColor = ComposeHelpers.color(4293557266L);
    public static final long skippedColor = ComposeHelpers.color(4286331629L);

    // Small coloured square followed by a caption
    public static final void LegendItem(long color, String label, UiModifier modifier, Composer composer, int changed) {
        // The integer given to composer.startRestartGroup is fixed for this function; the restart object stored
        // at the end re-enters through the same path with the original changed value.
        composer.startRestartGroup(-1026396777);
        // Each argument owns a three-bit slot in dirty: color uses bits 1-2, label bits 4-6 and
        // modifier bits 7-8. Color is compared only when changed carries nothing in its slot, that
        // is (changed & 6) == 0. Label is never compared here, so its slot comes from changed
        // alone. Example: changed 16, color compares false (2) and modifier false (128) gives
        // dirty 146.
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(color) ? 4 : 2) : changed)
                | (composer.changed(modifier) ? 256 : 128);
        // The mask 0x93 keeps bit 0 and the low bit of each slot. The second argument is false
        // only when dirty has exactly 146 in those bits: all three slots hold their 'compared, not
        // different' value and bit 0 is clear. With dirty 146 the body may therefore be skipped;
        // any other mix forces it to run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            VerticalAlignment centerVertically = a3.q;
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localMap = composer.currentLocals();
            UiModifier materialized = Internals.materialize(composer, modifier);
            // The same node setup repeats for every layout in this file. composer.inserting picks between
            // createNode(UiNodes.create) and useNode(), then the policy, local map, boxed key hash, apply step and
            // materialized modifier are handed over in this fixed order.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(UiNodes.create);
            } else {
                composer.useNode();
            }
            ty1.v(a3.C, composer, rowPolicy);
            ty1.v(a3.B, composer, localMap);
            Integer boxedKeyHash = keyHash;
            ty1.v(a3.D, composer, boxedKeyHash);
            ty1.s(composer, a3.E);
            ty1.v(a3.A, composer, materialized);
            // The swatch is a 14-unit square clipped to a 4-unit rounded shape and filled with
            // color. The border added next uses the same 4-unit shape, so fill and outline line
            // up.
            UiModifier swatch = AppWidgets.background(Modifiers.clip(SizeModifiers.size(BaseModifier.INSTANCE, 14.0F), new CornerShape(4.0F)), color, AppShapes.rectangle);
            long background = Palette.background;
            int colorMarker = HashConstants.stable;
            // A swatch in the background colour gets the outline colour as border
            BoxLayout.Box(Modifiers.border(swatch, 1.5F, color == background ? Palette.outline : color, new CornerShape(4.0F)), composer, 0);
            BoxLayout.Spacer(composer, SizeModifiers.width(7.0F));
            TextStyleSpec bodySmall = Typography.bodySmall;
            long fontSize = Units.spDouble(12.5);
            // The caption style is bodySmall copied with textSecondary and size 12.5; every other
            // field of the style is left as it was.
            TextBlocks.show(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copy(bodySmall, Palette.textSecondary, fontSize, null, null, 0L, 0L, null, 16777212), composer, 6,
                    131070);
            // composer.end(true) pairs with the composer.startNode of the row above and ends its children,
            // after the swatch, spacer and caption.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart object QuizLegendItemRestarter captures the original changed, not dirty, so a re-entry
        // recomputes the comparisons from scratch. Nothing is stored when composer.endRestartGroup returns null.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new QuizLegendItemRestarter(color, label, modifier, changed);
        }
    }

    /**
     * correctWhenRevealed is three-valued. Null means no reveal yet. TRUE marks the option that
     * holds the right answer. FALSE marks any other option, which is highlighted only when it is
     * also selected.
     */
    public static final void OptionItem(String optionKey, String text, boolean selected, Boolean correctWhenRevealed,
            Callback0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(463617978);
        // Slots: optionKey bits 1-2, text 4-5, selected 7-8, correctWhenRevealed 10-11, onClick
        // 13-14. Unlike LegendItem, every comparison always runs and is ORed over changed with no
        // check that the slot is already filled.
        int dirty = changed | (composer.changed(optionKey) ? 4 : 2) | (composer.changed(text) ? 32 : 16)
                | (composer.changed(selected) ? 256 : 128) | (composer.changed(correctWhenRevealed) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        // 0x2493 is 9363, bit 0 plus the low bit of all five slots. The comparison with 9362 is
        // false only when every argument compared as unchanged (2, 16, 128, 1024, 8192) and bit 0
        // is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            CornerShape shape = new CornerShape(10.0F);
            // Once answers are revealed, the correct option and a wrongly chosen one get a highlight colour
            HashConstants revealColor;
            // Examples: correct TRUE gives success whether selected or not; FALSE and selected
            // gives error; FALSE and not selected, or null, gives no reveal colour and falls back
            // to the selection styling below.
            if (SharedFunctions.areSame(correctWhenRevealed, Boolean.TRUE)) {
                long success = Palette.success;
                revealColor = new HashConstants(success);
            } else if (SharedFunctions.areSame(correctWhenRevealed, Boolean.FALSE) && selected) {
                long error = Palette.error;
                revealColor = new HashConstants(error);
            } else {
                revealColor = null;
            }
            BaseModifier companion = BaseModifier.INSTANCE;
            UiModifier card = Modifiers.clip(SizeModifiers.fillMaxWidth(Modifiers.paddingEdges(companion, 0.0F, 0.0F, 0.0F, 10.0F, 7), 1.0F), shape);
            long success = Palette.success;
            long cardColor;
            // revealColor is only ever built from success or error, so comparing its value back
            // against those two picks the matching container colour. Example: an unrevealed,
            // selected option gets primaryContainer; an unrevealed, unselected one gets surface.
            if (revealColor == null ? false : revealColor.value == success) {
                cardColor = Palette.successContainer;
            } else {
                long error = Palette.error;
                cardColor = (revealColor == null ? false : revealColor.value == error) ? Palette.errorContainer
                        : selected ? Palette.primaryContainer : Palette.surface;
            }
            CornerShape rectangle = AppShapes.rectangle;
            // The border is 1.0 wide only when the option is neither selected nor revealed, and
            // 1.5 otherwise. Its colour is revealColor first, then primary if selected, else
            // outline. The boolean passed beside onClick is true only while correctWhenRevealed is
            // null.
            UiModifier rowModifier = Modifiers.paddingSymmetric(Modifiers.clickableArea(Modifiers.border(AppWidgets.background(card, cardColor, rectangle),
                    !selected && revealColor == null ? 1.0F : 1.5F,
                    revealColor != null ? revealColor.value : selected ? Palette.primary : Palette.outline, shape),
                    correctWhenRevealed == null, null, onClick, 14), 14.0F, 12.0F, 0);
            VerticalAlignment centerVertically = a3.q;
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localMap = composer.currentLocals();
            UiModifier materialized = Internals.materialize(composer, rowModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = UiNodes.create;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            bp setMeasurePolicy = a3.C;
            ty1.v(setMeasurePolicy, composer, rowPolicy);
            bp setLocalMap = a3.B;
            ty1.v(setLocalMap, composer, localMap);
            Integer boxedKeyHash = keyHash;
            bp setKeyHash = a3.D;
            ty1.v(setKeyHash, composer, boxedKeyHash);
            r0 applyKeyHash = a3.E;
            ty1.s(composer, applyKeyHash);
            bp setModifier = a3.A;
            ty1.v(setModifier, composer, materialized);
            // The 28-unit key badge follows the same precedence as the card: reveal colour, then
            // accent when selected, else background fill with an outline border. Example: a
            // selected, unrevealed option shows an accent badge with an accent border.
            UiModifier keyBadge = Modifiers.border(AppWidgets.background(Modifiers.clip(SizeModifiers.size(companion, 28.0F), new CornerShape(7.0F)),
                    revealColor != null ? revealColor.value : selected ? Palette.accent : Palette.background, rectangle),
                    1.0F, revealColor != null ? revealColor.value : selected ? Palette.accent : Palette.outline,
                    new CornerShape(7.0F));
            // The badge is a box nested inside the row. It reuses the factory and setters taken
            // above, so the child must be finished with composer.end(true) before the spacer and
            // option text are added.
            BoxPolicy boxPolicy = BoxPolicies.create(a3.k, false);
            int keyHash1 = Long.hashCode(composer.compoundKeyHash);
            LocalValues localMap1 = composer.currentLocals();
            UiModifier materialized1 = Internals.materialize(composer, keyBadge);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ty1.v(setMeasurePolicy, composer, boxPolicy);
            ty1.v(setLocalMap, composer, localMap1);
            // StringAndNodeUtils.applyKeyHash takes the same key hash, setter and apply step that LegendItem passes through
            // separate ty1.v and ty1.s calls.
            StringAndNodeUtils.applyKeyHash(keyHash1, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized1);
            Typeface fontFamily = Typeface.sansSerif;
            Weight keyWeight = Weight.semiBold;
            long keyFontSize = Units.spInt(13);
            // The key letter uses textSecondary on the plain background of an idle badge, and ComposeHelpers.white
            // whenever the badge is filled with a selection or reveal colour.
            long keyColor = !selected && revealColor == null ? Palette.textSecondary : ComposeHelpers.white;
            // dirty & 0xe forwards optionKey's own slot as the changed value for the text call,
            // since the key is that call's first argument.
            TextBlocks.show(optionKey, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    new TextStyleSpec(keyColor, keyFontSize, keyWeight, fontFamily, 0L, 0, 0L, 16777176), composer, dirty & 0xe,
                    131070);
            composer.end(true);
            BoxLayout.Spacer(composer, SizeModifiers.width(12.0F));
            long textFontSize = Units.spInt(15);
            long lineHeight = Units.spInt(21);
            long textColor = Palette.textPrimary;
            TextStyleSpec textStyle = new TextStyleSpec(textColor, textFontSize, null, fontFamily, 0L, 0, lineHeight, 16646108);
            // dirty >> 3 & 0xe moves text's slot (bits 4-6) down to bits 1-3, the first-argument
            // slot of the text call. Example: a changed text sets 32 in dirty, which arrives here
            // as 4.
            TextBlocks.show(text, new WeightModifier(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    dirty >> 3 & 0xe, 131068);
            // This composer.end(true) ends the outer row; the earlier one ended only the key badge.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // OptionItemRestarter captures all five arguments plus the original changed.
            scope.updateBlock = new OptionItemRestarter(optionKey, text, selected, correctWhenRevealed, onClick, changed);
        }
    }

    public static final void QuestionNumberBadge(int number, QuestionStatus status, boolean current, Callback0 onClick,
            Composer composer, int changed) {
        composer.startRestartGroup(-1498108207);
        // status is compared through its ordinal, so its slot depends only on the enum position.
        int dirty = changed | (composer.changed(number) ? 4 : 2) | (composer.changed(status.ordinal()) ? 32 : 16)
                | (composer.changed(current) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        // 0x493 is 1171; the body may be skipped only when the number, status, current and onClick
        // slots read 2, 16, 128 and 1024 and bit 0 is clear, which together make 1170.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            int ordinal = status.ordinal();
            long answered = answeredColor;
            // Fill colour per question status
            long color;
            // Ordinal 0 shows the plain background, 1 markedColor, 2 answeredColor, and both 3 and
            // 4 skippedColor. Any other ordinal throws NoWhenBranchMatchedException before any layout
            // or restart object is created.
            switch (ordinal) {
                case 0:
                    color = Palette.background;
                    break;
                case 1:
                    color = markedColor;
                    break;
                case 2:
                    color = answered;
                    break;
                case 3:
                case 4:
                    color = skippedColor;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            CornerShape shape = new CornerShape(8.0F);
            UiModifier clipped = Modifiers.clip(SizeModifiers.size(BaseModifier.INSTANCE, 40.0F), shape);
            CornerShape rectangle = AppShapes.rectangle;
            UiModifier filled = AppWidgets.background(clipped, color, rectangle);
            // The variable color is reused for the border after the fill is applied. The current
            // badge gets a textPrimary border of width 2.5. A non-current NotVisited badge gets
            // outline at 1.5. Every other badge gets a 1.5 border in its own fill colour, so the
            // border blends into the fill.
            float borderWidth = current ? 2.5F : 1.5F;
            QuestionStatus notVisited = QuestionStatus.NotVisited;
            if (current) {
                color = Palette.textPrimary;
            } else if (status == notVisited) {
                color = Palette.outline;
            }
            // The click handler is attached after the border, so the clickable area covers the
            // bordered, clipped badge.
            UiModifier badge = Modifiers.clickableArea(Modifiers.border(filled, borderWidth, color, shape), false, null, onClick, 15);
            BoxPolicy boxPolicy = BoxPolicies.create(a3.k, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localMap = composer.currentLocals();
            UiModifier materialized = Internals.materialize(composer, badge);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(UiNodes.create);
            } else {
                composer.useNode();
            }
            ty1.v(a3.C, composer, boxPolicy);
            ty1.v(a3.B, composer, localMap);
            Integer boxedKeyHash = keyHash;
            ty1.v(a3.D, composer, boxedKeyHash);
            ty1.s(composer, a3.E);
            ty1.v(a3.A, composer, materialized);
            String label = String.valueOf(number);
            Typeface fontFamily = Typeface.sansSerif;
            Weight weight = Weight.strong;
            long fontSize = Units.spInt(13);
            // Only NotVisited badges, which sit on the plain background, use textPrimary for the
            // number; every filled badge uses ComposeHelpers.white.
            long textColor = status == notVisited ? Palette.textPrimary : ComposeHelpers.white;
            TextBlocks.show(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    new TextStyleSpec(textColor, fontSize, weight, fontFamily, 0L, 0, 0L, 16777176), composer, 0, 131070);
            // Each branch opens its own distinct integer with composer.startReplaceGroup and ends with
            // composer.end(false), so the two arms never share an id.
            if (status == QuestionStatus.AnsweredMarked) {
                composer.startReplaceGroup(-2090627582);
                // Small dot in the corner for answered questions that are also marked
                Alignment corner = a3.n;
                // The 5-unit dot is aligned with a3.n inside the badge and filled with
                // answeredColor, read through the local answered.
                BoxLayout.Box(AppWidgets.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(a3.j(BaseModifier.INSTANCE, corner), 1.0F), 5.0F), answered, rectangle), composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2090515145);
                composer.end(false);
            }
            // This composer.end(true) ends the badge box that holds the number and the optional dot.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // QuestionNumberBadgeRestarter captures the number, status, current flag and click handler together with the
            // original changed.
            scope.updateBlock = new QuestionNumberBadgeRestarter(number, status, current, onClick, changed);
        }
    }

    public static final void QuizScreen(QuizViewModel viewModel, Callback0 onBack, Callback0 onFinish, Composer composer,
            int changed) {
        bp setModifier = a3.A;
        r0 applyKeyHash = a3.E;
        bp setKeyHash = a3.D;
        bp setLocalMap = a3.B;
        bp setMeasurePolicy = a3.C;
        VerticalAlignment centerVertically = a3.q;
        HorizontalAlignment start = a3.r;
        VerticalArrangement top = Arrangements.top;
        // message, selectedIndex and answers are read from the view model once, before
        // composer.startRestartGroup, and every later use goes through these locals.
        MutableValue message = viewModel.message;
        IntState selectedIndex = viewModel.selectedIndex;
        StateMap answers = viewModel.answers;
        composer.startRestartGroup(-692487080);
        // Slots: viewModel bits 1-3, onBack bits 4-6, onFinish bits 7-9; unlike LegendItem, all
        // three comparisons always run.
        int dirty0 = changed | (composer.changedInstance(viewModel) ? 4 : 2);
        int dirty = dirty0 | (composer.changedInstance(onBack) ? 32 : 16) | (composer.changedInstance(onFinish) ? 256 : 128);
        boolean shouldRun = (dirty & 0x93) != 146;
        RestartScope scope;
        QuizScreenRestarter restart;
        if (composer.shouldExecute(dirty & 1, shouldRun)) {
            QuizResult resultState = viewModel.getResultState();
            int viewModelBits = dirty & 0xe;
            // The effect object is rebuilt when viewModel changed, meaning its slot is 4 or a
            // fresh composer.changedInstance check says so, or when onBack's slot is exactly 32. Example: dirty
            // 146 has viewModel bits 2 and onBack bits 16, so the stored LeaveOnResultJob is reused unless
            // composer.changedInstance(viewModel) reports a change.
            int invalid = (viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object cached = composer.rememberedValue();
            EmptyMarker empty = RememberSentinel.EMPTY;
            // RememberSentinel.EMPTY marks an empty slot. The first run always builds LeaveOnResultJob; later runs reuse the
            // stored one unless invalid is set.
            if (invalid != 0 || cached == empty) {
                cached = new LeaveOnResultJob(viewModel, onBack, null);
                composer.updateRememberedValue(cached);
            }
            Callback2 resultEffect = (Callback2) cached;
            byte stateTag = QuizResult.changedFlags;
            // The LeaveOnResultJob object, built from viewModel and onBack, is passed to Effects.launchEffect together with
            // resultState.
            Effects.launchEffect(resultEffect, composer, resultState);
            SectionData sectionData = viewModel.getProgress();
            // Without progress data nothing is laid out. A restart object tagged 2 is stored so a
            // later pass can try again, then the function returns.
            if (sectionData == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new QuizScreenRestarter(viewModel, onBack, onFinish, changed, (byte) 2);
                    scope.update(restart);
                    return;
                }
                return;
            }
            int currentSection = sectionData.sectionNumber;
            ArrayList questions = sectionData.questions;
            int totalSections = sectionData.sectionCount;
            Topic test = viewModel.getTest();
            // A missing test ends the pass the same way, with restart tag 0.
            if (test == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new QuizScreenRestarter(viewModel, onBack, onFinish, changed, (byte) 0);
                    scope.update(restart);
                    return;
                }
                return;
            }
            // selectedIndex.getInt() must be a valid index into this section's questions and into
            // answers; nothing here checks the range.
            int sectionCount = questions.size();
            Question currentQuestion = (Question) questions.get(selectedIndex.getInt());
            int answeredCount = answers.size();
            // A null entry for the current index means the question is unanswered. The feedback,
            // clear button and correction reveal all depend on this.
            String currentAnswer = (String) answers.get(selectedIndex.getInt());
            // The three flags showQuestionSheet, resultConfirm and exitConfirm each start as
            // false. They are created only when their slot is empty and have no invalidation, so
            // they persist across passes.
            Object value1 = composer.rememberedValue();
            if (value1 == empty) {
                value1 = States.of(Boolean.FALSE);
                composer.updateRememberedValue(value1);
            }
            MutableValue showQuestionSheet = (MutableValue) value1;
            Object value2 = composer.rememberedValue();
            if (value2 == empty) {
                value2 = States.of(Boolean.FALSE);
                composer.updateRememberedValue(value2);
            }
            MutableValue resultConfirm = (MutableValue) value2;
            Object value3 = composer.rememberedValue();
            if (value3 == empty) {
                value3 = States.of(Boolean.FALSE);
                composer.updateRememberedValue(value3);
            }
            MutableValue exitConfirm = (MutableValue) value3;
            View view = (View) composer.consume(AndroidLocals.view);
            boolean viewChanged = composer.changedInstance(view);
            Object value4 = composer.rememberedValue();
            // KeepScreenOnEffect is rebuilt only when the view read through composer.consume(AndroidLocals.view) differs from the
            // last pass, then passed to Effects.disposableEffect together with that view.
            if (viewChanged || value4 == empty) {
                value4 = new KeepScreenOnEffect(view, (byte) 16);
                composer.updateRememberedValue(value4);
            }
            Effects.disposableEffect(view, (Callback1) value4, composer);
            // SectionStartSaveJob is rebuilt only when viewModel changes and is passed to Effects.launchEffect with the timer's
            // running flag.
            Boolean running = (Boolean) viewModel.isTimerRunning.getValue();
            int invalidTimer = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object value5 = composer.rememberedValue();
            if (invalidTimer != 0 || value5 == empty) {
                value5 = new SectionStartSaveJob(viewModel, null, (byte) 3);
                composer.updateRememberedValue(value5);
            }
            Effects.launchEffect((Callback2) value5, composer, running);
            // MessageTimeoutJob follows the same rule as SectionStartSaveJob and is passed to Effects.launchEffect with the current message
            // value.
            String messageKey = (String) message.getValue();
            int invalidMessage = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object value6 = composer.rememberedValue();
            if (invalidMessage != 0 || value6 == empty) {
                value6 = new MessageTimeoutJob(viewModel, null, (byte) 0);
                composer.updateRememberedValue(value6);
            }
            Effects.launchEffect((Callback2) value6, composer, messageKey);
            // Sections without marking reveal the correct answer once one is chosen
            boolean practiceMode = sectionData.marking == null;
            // showCorrection implies practiceMode, which makes the three-way branch below
            // exclusive. Correction appears only in practice mode and only after an answer exists
            // for this question.
            boolean showCorrection = practiceMode && currentAnswer != null;
            boolean isFinalSection = currentSection == totalSections;
            // Examples: 3 sections on section 2 gives "Submit section"; on section 3, or with a
            // single section, it gives "Finish" in practice mode and "Submit test" otherwise.
            String submitText = (totalSections <= 1 || isFinalSection) ? practiceMode ? "Finish" : "Submit test"
                    : "Submit section";
            Object value7 = composer.rememberedValue();
            if (value7 == empty) {
                value7 = new FlagAction(exitConfirm, (byte) 11);
                composer.updateRememberedValue(value7);
            }
            // The exitConfirm-based handler with tag 11 is created once and passed to ComposeHelpers.backHandler with
            // false.
            ComposeHelpers.backHandler(false, (Callback0) value7, composer, 48);
            BaseModifier companion = BaseModifier.INSTANCE;
            UiModifier fillSize = SizeModifiers.fill(companion, 1.0F, true, true);
            long background = Palette.background;
            // The root column fills the screen on the background colour; every later layout until
            // the final pair of composer.end(true) calls is nested in it.
            UiModifier screenModifier = AppWidgets.background(fillSize, background, AppShapes.rectangle);
            ColumnPolicy screenPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(ComposerKeys.keyHash(composer));
            LocalValues localMap = composer.currentLocals();
            UiModifier materialized = Internals.materialize(composer, screenModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = UiNodes.create;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ty1.v(setMeasurePolicy, composer, screenPolicy);
            ty1.v(setLocalMap, composer, localMap);
            StringAndNodeUtils.applyKeyHash(keyHash, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized);
            // The header column groups the top bar, the progress line and the optional message
            // banner.
            UiModifier headerModifier = InsetsModifiers.statusBarsPadding(AppWidgets.background(companion, background, AppShapes.rectangle));
            ColumnPolicy headerPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int keyHash1 = Long.hashCode(ComposerKeys.keyHash(composer));
            LocalValues localMap1 = composer.currentLocals();
            UiModifier materialized1 = Internals.materialize(composer, headerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ty1.v(setMeasurePolicy, composer, headerPolicy);
            ty1.v(setLocalMap, composer, localMap1);
            StringAndNodeUtils.applyKeyHash(keyHash1, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized1);
            // Top bar: pause, remaining time and the question list
            UiModifier topBarModifier = Modifiers.paddingSymmetric(FillModifiers.fillWidth(companion), 16.0F, 10.0F, 0);
            HorizontalArrangement spaceBetween = Arrangements.spaceBetween;
            RowPolicy topBarPolicy = RowLayout.measurePolicy(spaceBetween, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(ComposerKeys.keyHash(composer));
            LocalValues localMap2 = composer.currentLocals();
            UiModifier materialized2 = Internals.materialize(composer, topBarModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ty1.v(setMeasurePolicy, composer, topBarPolicy);
            ty1.v(setLocalMap, composer, localMap2);
            StringAndNodeUtils.applyKeyHash(keyHash2, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized2);
            TextStyleSpec bodyMedium = Typography.bodyMedium;
            // The Pause text's handler, tag 12, holds the same exitConfirm flag as the one passed
            // to ComposeHelpers.backHandler, and that flag decides whether the exit confirmation appears at the end.
            Object value8 = composer.rememberedValue();
            if (value8 == empty) {
                value8 = new FlagAction(exitConfirm, (byte) 12);
                composer.updateRememberedValue(value8);
            }
            TextBlocks.show("Pause", Modifiers.paddingSymmetric(Modifiers.clickableArea(companion, false, null, (Callback0) value8, 15), 0.0F, 6.0F, 1), 0L, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 6, 131068);
            BoxLayout.Spacer(composer, new WeightModifier(1.0F, true));
            // With no time limit, only an empty Z/s pair is emitted and the timer box is absent;
            // the spacers on both sides remain.
            Integer numTimeLimit = (Integer) viewModel.timeLimit.getValue();
            if (numTimeLimit == null) {
                composer.startReplaceGroup(-924601210);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-924601209);
                int time = numTimeLimit.intValue();
                // The timer is highlighted once 300 or fewer remain
                boolean warning = time <= 300;
                // Examples: 301 remaining keeps surfaceVariant and textPrimary; 300 switches to
                // errorContainer with error-coloured text.
                String label = UiUtils.timerText(time);
                UiModifier clipped = Modifiers.clip(companion, new CornerShape(8.0F));
                UiModifier timerModifier = Modifiers.paddingSymmetric(AppWidgets.background(clipped, warning ? Palette.errorContainer : Palette.surfaceVariant, AppShapes.rectangle),
                        12.0F, 6.0F, 0);
                Typeface fontFamily = Typeface.sansSerif;
                Weight weight = Weight.strong;
                long fontSize = Units.spInt(15);
                long textColor = warning ? Palette.error : Palette.textPrimary;
                TextBlocks.show(label, timerModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        new TextStyleSpec(textColor, fontSize, weight, fontFamily, 0L, 0, 0L, 16777176), composer, 0, 131068);
                composer.end(false);
            }
            BoxLayout.Spacer(composer, new WeightModifier(1.0F, true));
            Object value10 = composer.rememberedValue();
            if (value10 == empty) {
                // The Questions text's handler, tag 13, is built from showQuestionSheet, the flag
                // that later controls the sheet.
                value10 = new FlagAction(showQuestionSheet, (byte) 13);
                composer.updateRememberedValue(value10);
            }
            TextBlocks.show("Questions", Modifiers.paddingSymmetric(Modifiers.clickableArea(companion, false, null, (Callback0) value10, 15), 0.0F, 6.0F, 1), 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 6, 131068);
            // The first composer.end(true) ends the top bar row; the one after the progress line ends
            // the header column.
            composer.end(true);
            UiModifier progressModifier = SizeModifiers.height(FillModifiers.fillWidth(companion), 3.0F);
            long primary = Palette.primary;
            long outline = Palette.outline;
            // The plain | makes both composer.changed calls run every pass, so neither count's
            // comparison is skipped. AnsweredFraction is rebuilt when either the answers size or the question
            // count changes.
            boolean countsChanged = composer.changed(answeredCount) | composer.changed(sectionCount);
            Object value11 = composer.rememberedValue();
            if (countsChanged || value11 == empty) {
                value11 = new AnsweredFraction(answeredCount, sectionCount);
                composer.updateRememberedValue(value11);
            }
            Callback0 progress = (Callback0) value11;
            Object value12 = composer.rememberedValue();
            if (value12 == empty) {
                value12 = new NoStopIndicator((byte) 12);
                composer.updateRememberedValue(value12);
            }
            Material.LinearProgressIndicator(progress, progressModifier, primary, outline, 0, 0.0F, (Callback1) value12, composer, 1769520);
            composer.end(true);
            String shownMessage = (String) message.getValue();
            // The banner appears only while message holds a non-null value, drawn on
            // primaryContainer in the primary colour.
            if (shownMessage == null) {
                composer.startReplaceGroup(542590010);
                composer.end(false);
            } else {
                composer.startReplaceGroup(542590011);
                UiModifier fillWidth = FillModifiers.fillWidth(companion);
                TextBlocks.show(shownMessage, Modifiers.paddingSymmetric(AppWidgets.background(fillWidth, Palette.primaryContainer, AppShapes.rectangle), 16.0F, 9.0F, 0), 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleSpec.copy(Typography.bodySmall, primary, 0L, Weight.semiBold, null, 0L, 0L, null, 16777210), composer, 0,
                        131068);
                composer.end(false);
            }
            // The content column holds the section label, question, options and either feedback or
            // review actions, with 20 units of padding.
            UiModifier contentModifier = Modifiers.paddingAll(Modifiers.scrollable(new WeightModifier(1.0F, true), Modifiers.rememberScroll(composer)), 20.0F);
            ColumnPolicy contentPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int keyHash3 = Long.hashCode(ComposerKeys.keyHash(composer));
            LocalValues localMap3 = composer.currentLocals();
            UiModifier materialized3 = Internals.materialize(composer, contentModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ty1.v(setMeasurePolicy, composer, contentPolicy);
            ty1.v(setLocalMap, composer, localMap3);
            StringAndNodeUtils.applyKeyHash(keyHash3, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized3);
            // Shown only with more than one section. Example: section 2 of 3 named "Algebra"
            // produces "SECTION 2 OF 3", the middle dot separator and "ALGEBRA". Locale.ROOT keeps
            // the uppercasing the same on every device locale.
            if (totalSections > 1) {
                composer.startReplaceGroup(-1558514416);
                String strUpperCase = sectionData.sectionName.toUpperCase(Locale.ROOT);
                String sectionLabel = new StringBuilder("SECTION ").append(currentSection).append(" OF ")
                        .append(totalSections).append(" \u00b7 ").append(strUpperCase).toString();
                TextStyleSpec labelStyle = TextStyleSpec.copy(bodyMedium, 0L, Units.spDouble(11.5), null, null, Units.spDouble(0.5), 0L, null, 16777085);
                TextBlocks.show(sectionLabel, Modifiers.paddingEdges(companion, 0.0F, 0.0F, 0.0F, 6.0F, 7), 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, labelStyle, composer, 48, 131068);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1558226643);
                composer.end(false);
            }
            RowPolicy questionRowPolicy = RowLayout.measurePolicy(spaceBetween, centerVertically, composer, 48);
            int keyHash4 = Long.hashCode(ComposerKeys.keyHash(composer));
            LocalValues localMap4 = composer.currentLocals();
            UiModifier materialized4 = Internals.materialize(composer, companion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ty1.v(setMeasurePolicy, composer, questionRowPolicy);
            ty1.v(setLocalMap, composer, localMap4);
            StringAndNodeUtils.applyKeyHash(keyHash4, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized4);
            // The label is one-based. Example: index 2 of 10 with tag "Geometry" reads "Question 3
            // of 10 · Geometry", and without a tag it is just "Question 3 of 10".
            int questionNumber = selectedIndex.getInt() + 1;
            String tag = currentQuestion.tag;
            String correctKey = currentQuestion.answer;
            String noSuffix = "";
            String questionLabel = "Question " + questionNumber + " of " + sectionCount + (tag != null ? " \u00b7 ".concat(tag) : "");
            TextStyleSpec bodySmall = Typography.bodySmall;
            TextBlocks.show(questionLabel, new WeightModifier(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall,
                    composer, 0, 131068);
            if (sectionData.marking != null) {
                composer.startReplaceGroup(1888354591);
                // The marks label appears only in marking mode. The part after the slash, " / −"
                // and the wrong-answer marks, is added only when marksWrong is above 0; otherwise
                // the empty noSuffix is used.
                double negativeMarks = sectionData.marksWrong;
                TextBlocks.show(StringAndNodeUtils.concat3("+", NumberFormats.format(sectionData.marksCorrect),
                        negativeMarks > 0.0 ? StringJoin.join(" / \u2212", NumberFormats.format(negativeMarks)) : noSuffix), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleSpec.copy(bodySmall, primary, 0L, Weight.strong, null, 0L, 0L, null, 16777210), composer, 0, 131070);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1888648657);
                composer.end(false);
            }
            composer.end(true);
            String questionText = currentQuestion.text;
            UiModifier questionModifier = Modifiers.paddingEdges(companion, 0.0F, 10.0F, 0.0F, 16.0F, 5);
            Typeface questionFont = Typeface.serif;
            long questionFontSize = Units.spInt(20);
            long questionLineHeight = Units.spInt(27);
            long textPrimary = Palette.textPrimary;
            TextBlocks.show(questionText, questionModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    new TextStyleSpec(textPrimary, questionFontSize, null, questionFont, 0L, 0, questionLineHeight, 16646108),
                    composer, 48, 131068);
            composer.startReplaceGroup(642501829);
            ArrayList options = currentQuestion.options;
            int optionCount = options.size();
            int optionIndex = 0;
            // The index is advanced before the item is used, so every option is visited once in
            // list order.
            while (optionIndex < optionCount) {
                Object item = options.get(optionIndex);
                optionIndex++;
                AnswerOption answerOption = (AnswerOption) item;
                String optionKey = answerOption.key;
                String optionText = answerOption.text;
                // An option is selected when its key equals the stored answer. correct stays null
                // until showCorrection, which puts every OptionItem into its unrevealed styling.
                boolean selected = SharedFunctions.areSame(optionKey, currentAnswer);
                Boolean correct;
                if (showCorrection) {
                    correct = SharedFunctions.areSame(answerOption.key, correctKey);
                } else {
                    correct = null;
                }
                // The handler is rebuilt when either the view model or this option changes. The
                // viewModelBits == 4 test can skip composer.changedInstance(viewModel), but the | still runs
                // composer.changedInstance(answerOption).
                boolean invalidOption = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(answerOption);
                Object value13 = composer.rememberedValue();
                if (invalidOption || value13 == empty) {
                    value13 = new OptionClick(viewModel, answerOption, (byte) 28);
                    composer.updateRememberedValue(value13);
                }
                // OptionItem receives changed 0, so all of its slots come from its own
                // comparisons.
                OptionItem(optionKey, optionText, selected, correct, (Callback0) value13, composer, 0);
            }
            composer.end(false);
            if (showCorrection) {
                composer.startReplaceGroup(-1556935090);
                // The feedback box uses successContainer or errorContainer depending on whether
                // the stored answer matches the question's answer key.
                boolean isCorrect = SharedFunctions.areSame(currentAnswer, correctKey);
                UiModifier clipped = Modifiers.clip(FillModifiers.fillWidth(Modifiers.paddingEdges(companion, 0.0F, 4.0F, 0.0F, 0.0F, 13)), Palette.cardShape);
                UiModifier feedbackModifier = Modifiers.paddingAll(AppWidgets.background(clipped, isCorrect ? Palette.successContainer : Palette.errorContainer, AppShapes.rectangle), 14.0F);
                ColumnPolicy feedbackPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                int keyHash5 = Long.hashCode(ComposerKeys.keyHash(composer));
                LocalValues localMap5 = composer.currentLocals();
                UiModifier materialized5 = Internals.materialize(composer, feedbackModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ty1.v(setMeasurePolicy, composer, feedbackPolicy);
                ty1.v(setLocalMap, composer, localMap5);
                StringAndNodeUtils.applyKeyHash(keyHash5, composer, setKeyHash, composer, applyKeyHash);
                ty1.v(setModifier, composer, materialized5);
                // A wrong answer names the right one. Example: correctKey "C" shows "Not quite.
                // The answer is C."
                TextBlocks.show(isCorrect ? "Correct" : StringAndNodeUtils.concat3("Not quite. The answer is ", correctKey, "."), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleSpec.copy(Typography.titleSmall, isCorrect ? Palette.success : Palette.error, 0L, null, null, 0L,
                                0L, null, 16777214), composer, 0, 131070);
                String explanation = currentQuestion.explanation;
                // The explanation paragraph is skipped when the question has none; both arms still
                // close with the composer.end(false) below.
                if (explanation == null) {
                    composer.startReplaceGroup(-698456867);
                } else {
                    composer.startReplaceGroup(-698456866);
                    TextStyleSpec explanationStyle = TextStyleSpec.copy(Typography.bodyLarge, 0L, Units.spInt(14), null, null, 0L, Units.spInt(21),
                            null, 16646141);
                    TextBlocks.show(explanation, Modifiers.paddingEdges(companion, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, explanationStyle, composer, 48, 131068);
                }
                // The closing calls run innermost first: the explanation arm, the feedback column,
                // then the showCorrection arm.
                composer.end(false);
                composer.end(true);
                composer.end(false);
            } else if (!practiceMode) {
                composer.startReplaceGroup(-1556104786);
                UiModifier actionsModifier = Modifiers.paddingEdges(companion, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                RowPolicy actionsPolicy = RowLayout.measurePolicy(new SpacedArrangement(10.0F, new SpacingAlign((byte) 0)), a3.p, composer, 6);
                int keyHash5 = Long.hashCode(ComposerKeys.keyHash(composer));
                LocalValues localMap5 = composer.currentLocals();
                UiModifier materialized5 = Internals.materialize(composer, actionsModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ty1.v(setMeasurePolicy, composer, actionsPolicy);
                ty1.v(setLocalMap, composer, localMap5);
                StringAndNodeUtils.applyKeyHash(keyHash5, composer, setKeyHash, composer, applyKeyHash);
                ty1.v(setModifier, composer, materialized5);
                // The label flips on whether markedForReview holds the current index. Example:
                // index 4 in the set shows "Unmark review".
                String markText = viewModel.markedForReview.contains(Integer.valueOf(selectedIndex.getInt()))
                        ? "Unmark review" : "Mark for review";
                int invalidMark = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
                Object value14 = composer.rememberedValue();
                if (invalidMark != 0 || value14 == empty) {
                    value14 = new QuestionAction(viewModel, (byte) 1);
                    composer.updateRememberedValue(value14);
                }
                AppWidgets.secondaryButton(markText, (Callback0) value14, null, composer, 0, 4);
                // "Clear answer" appears only once an answer exists for this question.
                if (currentAnswer != null) {
                    composer.startReplaceGroup(1132277525);
                    int invalidClear = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
                    Object value15 = composer.rememberedValue();
                    if (invalidClear != 0 || value15 == empty) {
                        value15 = new QuestionAction(viewModel, (byte) 2);
                        composer.updateRememberedValue(value15);
                    }
                    AppWidgets.secondaryButton("Clear answer", (Callback0) value15, null, composer, 6, 4);
                } else {
                    composer.startReplaceGroup(740925452);
                }
                composer.end(false);
                composer.end(true);
                composer.end(false);
            } else {
                // Practice mode with no answer yet shows neither feedback nor actions, only an
                // empty Z/s pair.
                composer.startReplaceGroup(-1555736723);
                composer.end(false);
            }
            composer.end(true);
            Material.HorizontalDivider(null, 0.0F, Palette.outline, composer, 0);
            // Bottom bar: previous and next / submit
            UiModifier bottomModifier = Modifiers.paddingSymmetric(InsetsModifiers.navigationBarsPadding(FillModifiers.fillWidth(companion)), 16.0F, 12.0F, 0);
            RowPolicy bottomPolicy = RowLayout.measurePolicy(new SpacedArrangement(12.0F, new SpacingAlign((byte) 0)), centerVertically, composer, 54);
            int keyHash6 = Long.hashCode(ComposerKeys.keyHash(composer));
            LocalValues localMap6 = composer.currentLocals();
            UiModifier materialized6 = Internals.materialize(composer, bottomModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ty1.v(setMeasurePolicy, composer, bottomPolicy);
            ty1.v(setLocalMap, composer, localMap6);
            StringAndNodeUtils.applyKeyHash(keyHash6, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized6);
            // "Previous" is always present. Its QuestionAction handler, tag 3, is rebuilt only when viewModel
            // changes, like tags 1, 2 and 4.
            int invalidPrevious = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object value16 = composer.rememberedValue();
            if (invalidPrevious != 0 || value16 == empty) {
                value16 = new QuestionAction(viewModel, (byte) 3);
                composer.updateRememberedValue(value16);
            }
            AppWidgets.secondaryButton("Previous", (Callback0) value16, SizeModifiers.height(new WeightModifier(1.0F, true), 48.0F), composer, 6, 0);
            // The last index swaps "Next" for the submit button. Example: with 10 questions, index
            // 9 shows submitText and indices 0 to 8 show "Next".
            if (selectedIndex.getInt() == sectionCount - 1) {
                composer.startReplaceGroup(-2005484729);
                Object value17 = composer.rememberedValue();
                if (value17 == empty) {
                    value17 = new FlagAction(resultConfirm, (byte) 16);
                    composer.updateRememberedValue(value17);
                }
                // The submit button's handler, tag 16, is built once from resultConfirm, the flag
                // that controls the confirmation shown further down.
                AppWidgets.primaryButton(submitText, (Callback0) value17, new WeightModifier(1.0F, true), false, false, composer, 48, 24);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2005354746);
                int invalidNext = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
                Object value18 = composer.rememberedValue();
                if (invalidNext != 0 || value18 == empty) {
                    value18 = new QuestionAction(viewModel, (byte) 4);
                    composer.updateRememberedValue(value18);
                }
                AppWidgets.primaryButton("Next", (Callback0) value18, new WeightModifier(1.0F, true), false, false, composer, 6, 24);
                composer.end(false);
            }
            // These two composer.end(true) calls end the bottom row and then the root column.
            composer.end(true);
            composer.end(true);
            // The sheet's dismiss handler, tag 17, uses the same showQuestionSheet flag. Its
            // content QuestionSheetContent receives both counts, the view model, submitText and both flags.
            if ((Boolean) showQuestionSheet.getValue()) {
                composer.startReplaceGroup(-1146855391);
                Object value19 = composer.rememberedValue();
                if (value19 == empty) {
                    value19 = new FlagAction(showQuestionSheet, (byte) 17);
                    composer.updateRememberedValue(value19);
                }
                Material.ModalBottomSheet((Callback0) value19, null, Material.rememberModalBottomSheetState(composer, 6, 2), 0.0F, false, null, Palette.background, 0L, 0L,
                        null, null, null, Lambdas.composable(813900799,
                                new QuestionSheetContent(answeredCount, sectionCount, viewModel, submitText, showQuestionSheet,
                                        resultConfirm), composer), composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1145216886);
                composer.end(false);
            }
            if ((Boolean) resultConfirm.getValue()) {
                composer.startReplaceGroup(-1145153894);
                // Example: 10 questions with 7 entries in answers gives 3 unanswered, passed to
                // SubmitConfirmText with isFinalSection for the confirmation text.
                int unansweredCount = sectionCount - answeredCount;
                long containerColor = Palette.background;
                Object value20 = composer.rememberedValue();
                if (value20 == empty) {
                    value20 = new FlagAction(resultConfirm, (byte) 18);
                    composer.updateRememberedValue(value20);
                }
                SharedFunctions.showAlertDialog((Callback0) value20, Lambdas.composable(-2001871218, new SubmitConfirmButton(viewModel, resultConfirm, (byte) 19), composer), null,
                        Lambdas.composable(505226256, new ConfirmDismissButton(resultConfirm, (byte) 1), composer),
                        Lambdas.composable(-1282643566, new SubmitConfirmTitle(sectionData, isFinalSection), composer),
                        Lambdas.composable(2118388819, new SubmitConfirmText(answeredCount, sectionCount, unansweredCount, sectionData,
                                isFinalSection), composer),
                        null, containerColor, 0L, 0L, 0L, null, composer, 1772598);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1143969942);
                composer.end(false);
            }
            if ((Boolean) exitConfirm.getValue()) {
                composer.startReplaceGroup(-1143908190);
                long containerColor = Palette.background;
                Object value22 = composer.rememberedValue();
                if (value22 == empty) {
                    value22 = new FlagAction(exitConfirm, (byte) 10);
                    composer.updateRememberedValue(value22);
                }
                // Only this confirmation receives onFinish, through ExitConfirmButton; onBack reaches the screen
                // only through the LeaveOnResultJob object built at the start.
                SharedFunctions.showAlertDialog((Callback0) value22, Lambdas.composable(-920062931, new ExitConfirmButton(viewModel, onFinish, exitConfirm), composer), null,
                        Lambdas.composable(1587034543, new ConfirmDismissButton(exitConfirm, (byte) 2), composer), new ExitConfirmTitle(),
                        Lambdas.composable(-1094770190, new ExitConfirmText(test, (byte) 20), composer), null, containerColor, 0L, 0L, 0L, null,
                        composer, 1772598);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1143033494);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // On a normal pass the restart object carries tag 1. The early returns store tags 2 and 0
        // instead, and all three capture the caller's original changed.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new QuizScreenRestarter(viewModel, onBack, onFinish, changed, (byte) 1);
        scope.update(restart);
    }
}
