/*
 * Draws the quiz screen and three smaller reusable pieces: a colour legend entry, an answer option
 * card and a numbered question badge. Each function takes a composer (bf0) and a changed bitmask.
 * It folds per-argument comparisons into a dirty mask, runs its body only when composer.R allows,
 * and otherwise calls composer.U. On exit it stores a restart object that captures its own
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

public abstract class QuizUiComponents {

    /**
     * Shared with QuestionNumberBadge: answeredColor fills status ordinal 2 and the corner dot of
     * AnsweredMarked badges, markedColor fills ordinal 1, and skippedColor fills ordinals 3 and 4.
     */
    public static final long answeredColor = fy.e(4279673674L);
    public static final long markedColor = fy.e(4293557266L);
    public static final long skippedColor = fy.e(4286331629L);

    // Small coloured square followed by a caption
    public static final void LegendItem(long color, String label, b41 modifier, bf0 composer, int changed) {
        // The integer given to composer.a0 is fixed for this function; the restart object stored
        // at the end re-enters through the same path with the original changed value.
        composer.a0(-1026396777);
        // Each argument owns a three-bit slot in dirty: color uses bits 1-2, label bits 4-6 and
        // modifier bits 7-8. Color is compared only when changed carries nothing in its slot, that
        // is (changed & 6) == 0. Label is never compared here, so its slot comes from changed
        // alone. Example: changed 16, color compares false (2) and modifier false (128) gives
        // dirty 146.
        int dirty = ((changed & 6) == 0 ? changed | (composer.e(color) ? 4 : 2) : changed)
                | (composer.f(modifier) ? 256 : 128);
        // The mask 0x93 keeps bit 0 and the low bit of each slot. The second argument is false
        // only when dirty has exactly 146 in those bits: all three slots hold their 'compared, not
        // different' value and bit 0 is clear. With dirty 146 the body may therefore be skipped;
        // any other mix forces it to run.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            qh centerVertically = a3.q;
            ks1 rowPolicy = js1.a(j2.e, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            ih1 localMap = composer.l();
            b41 materialized = vr.O(composer, modifier);
            // The same node setup repeats for every layout in this file. composer.S picks between
            // k(vr0.U) and l0(), then the policy, local map, boxed key hash, apply step and
            // materialized modifier are handed over in this fixed order.
            composer.c0();
            if (composer.S) {
                composer.k(vr0.U);
            } else {
                composer.l0();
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
            b41 swatch = q11.R(ln0.s(o12.i(y31.f, 14.0F), gs1.a(4.0F)), color, rm2.w);
            long background = Palette.background;
            int colorMarker = ho.h;
            // A swatch in the background colour gets the outline colour as border
            si.a(ln0.q(swatch, 1.5F, gf2.a(color, background) ? Palette.outline : color, gs1.a(4.0F)), composer, 0);
            hx1.a(composer, o12.m(7.0F));
            qb2 bodySmall = Typography.bodySmall;
            long fontSize = oy1.f(12.5);
            // The caption style is bodySmall copied with textSecondary and size 12.5; every other
            // field of the style is left as it was.
            wa2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    qb2.a(bodySmall, Palette.textSecondary, fontSize, null, null, 0L, 0L, null, 16777212), composer, 6,
                    131070);
            // composer.p(true) pairs with the composer.c0 of the row above and ends its children,
            // after the swatch, spacer and caption.
            composer.p(true);
        } else {
            composer.U();
        }
        // The restart object QuizLegendItemRestarter captures the original changed, not dirty, so a re-entry
        // recomputes the comparisons from scratch. Nothing is stored when composer.t returns null.
        po1 scope = composer.t();
        if (scope != null) {
            scope.d = new QuizLegendItemRestarter(color, label, modifier, changed);
        }
    }

    /**
     * correctWhenRevealed is three-valued. Null means no reveal yet. TRUE marks the option that
     * holds the right answer. FALSE marks any other option, which is highlighted only when it is
     * also selected.
     */
    public static final void OptionItem(String optionKey, String text, boolean selected, Boolean correctWhenRevealed,
            ud0 onClick, bf0 composer, int changed) {
        composer.a0(463617978);
        // Slots: optionKey bits 1-2, text 4-5, selected 7-8, correctWhenRevealed 10-11, onClick
        // 13-14. Unlike LegendItem, every comparison always runs and is ORed over changed with no
        // check that the slot is already filled.
        int dirty = changed | (composer.f(optionKey) ? 4 : 2) | (composer.f(text) ? 32 : 16)
                | (composer.g(selected) ? 256 : 128) | (composer.f(correctWhenRevealed) ? 2048 : 1024)
                | (composer.h(onClick) ? 16384 : 8192);
        // 0x2493 is 9363, bit 0 plus the low bit of all five slots. The comparison with 9362 is
        // false only when every argument compared as unchanged (2, 16, 128, 1024, 8192) and bit 0
        // is clear.
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            fs1 shape = gs1.a(10.0F);
            // Once answers are revealed, the correct option and a wrongly chosen one get a highlight colour
            ho revealColor;
            // Examples: correct TRUE gives success whether selected or not; FALSE and selected
            // gives error; FALSE and not selected, or null, gives no reveal colour and falls back
            // to the selection styling below.
            if (tm2.o(correctWhenRevealed, Boolean.TRUE)) {
                long success = Palette.success;
                revealColor = new ho(success);
            } else if (tm2.o(correctWhenRevealed, Boolean.FALSE) && selected) {
                long error = Palette.error;
                revealColor = new ho(error);
            } else {
                revealColor = null;
            }
            y31 companion = y31.f;
            b41 card = ln0.s(o12.c(ce2.H(companion, 0.0F, 0.0F, 0.0F, 10.0F, 7), 1.0F), shape);
            long success = Palette.success;
            long cardColor;
            // revealColor is only ever built from success or error, so comparing its value back
            // against those two picks the matching container colour. Example: an unrevealed,
            // selected option gets primaryContainer; an unrevealed, unselected one gets surface.
            if (revealColor == null ? false : gf2.a(revealColor.a, success)) {
                cardColor = Palette.successContainer;
            } else {
                long error = Palette.error;
                cardColor = (revealColor == null ? false : gf2.a(revealColor.a, error)) ? Palette.errorContainer
                        : selected ? Palette.primaryContainer : Palette.surface;
            }
            oi0 rectangle = rm2.w;
            // The border is 1.0 wide only when the option is neither selected nor revealed, and
            // 1.5 otherwise. Its colour is revealColor first, then primary if selected, else
            // outline. The boolean passed beside onClick is true only while correctWhenRevealed is
            // null.
            b41 rowModifier = ce2.E(ce2.r(ln0.q(q11.R(card, cardColor, rectangle),
                    !selected && revealColor == null ? 1.0F : 1.5F,
                    revealColor != null ? revealColor.a : selected ? Palette.primary : Palette.outline, shape),
                    correctWhenRevealed == null, null, onClick, 14), 14.0F, 12.0F);
            qh centerVertically = a3.q;
            ks1 rowPolicy = js1.a(j2.e, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            ih1 localMap = composer.l();
            b41 materialized = vr.O(composer, rowModifier);
            composer.c0();
            boolean inserting = composer.S;
            tl0 factory = vr0.U;
            if (inserting) {
                composer.k(factory);
            } else {
                composer.l0();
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
            b41 keyBadge = ln0.q(q11.R(ln0.s(o12.i(companion, 28.0F), gs1.a(7.0F)),
                    revealColor != null ? revealColor.a : selected ? Palette.accent : Palette.background, rectangle),
                    1.0F, revealColor != null ? revealColor.a : selected ? Palette.accent : Palette.outline,
                    gs1.a(7.0F));
            // The badge is a box nested inside the row. It reuses the factory and setters taken
            // above, so the child must be finished with composer.p(true) before the spacer and
            // option text are added.
            d21 boxPolicy = si.c(a3.k, false);
            int keyHash1 = Long.hashCode(composer.T);
            ih1 localMap1 = composer.l();
            b41 materialized1 = vr.O(composer, keyBadge);
            composer.c0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            ty1.v(setMeasurePolicy, composer, boxPolicy);
            ty1.v(setLocalMap, composer, localMap1);
            // ql1.r takes the same key hash, setter and apply step that LegendItem passes through
            // separate ty1.v and ty1.s calls.
            ql1.r(keyHash1, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized1);
            qb0 fontFamily = vb2.a;
            nc0 keyWeight = nc0.l;
            long keyFontSize = oy1.g(13);
            // The key letter uses textSecondary on the plain background of an idle badge, and ho.c
            // whenever the badge is filled with a selection or reveal colour.
            long keyColor = !selected && revealColor == null ? Palette.textSecondary : ho.c;
            // dirty & 0xe forwards optionKey's own slot as the changed value for the text call,
            // since the key is that call's first argument.
            wa2.b(optionKey, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    new qb2(keyColor, keyFontSize, keyWeight, fontFamily, 0L, 0, 0L, 16777176), composer, dirty & 0xe,
                    131070);
            composer.p(true);
            hx1.a(composer, o12.m(12.0F));
            long textFontSize = oy1.g(15);
            long lineHeight = oy1.g(21);
            long textColor = Palette.textPrimary;
            qb2 textStyle = new qb2(textColor, textFontSize, null, fontFamily, 0L, 0, lineHeight, 16646108);
            // dirty >> 3 & 0xe moves text's slot (bits 4-6) down to bits 1-3, the first-argument
            // slot of the text call. Example: a changed text sets 32 in dirty, which arrives here
            // as 4.
            wa2.b(text, new ls0(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    dirty >> 3 & 0xe, 131068);
            // This composer.p(true) ends the outer row; the earlier one ended only the key badge.
            composer.p(true);
        } else {
            composer.U();
        }
        po1 scope = composer.t();
        if (scope != null) {
            // OptionItemRestarter captures all five arguments plus the original changed.
            scope.d = new OptionItemRestarter(optionKey, text, selected, correctWhenRevealed, onClick, changed);
        }
    }

    public static final void QuestionNumberBadge(int number, QuestionStatus status, boolean current, ud0 onClick,
            bf0 composer, int changed) {
        composer.a0(-1498108207);
        // status is compared through its ordinal, so its slot depends only on the enum position.
        int dirty = changed | (composer.d(number) ? 4 : 2) | (composer.d(status.ordinal()) ? 32 : 16)
                | (composer.g(current) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024);
        // 0x493 is 1171; the body may be skipped only when the number, status, current and onClick
        // slots read 2, 16, 128 and 1024 and bit 0 is clear, which together make 1170.
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            int ordinal = status.ordinal();
            long answered = answeredColor;
            // Fill colour per question status
            long color;
            // Ordinal 0 shows the plain background, 1 markedColor, 2 answeredColor, and both 3 and
            // 4 skippedColor. Any other ordinal calls md.k() and returns before any layout or
            // restart object is created.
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
                    md.k();
                    return;
            }
            fs1 shape = gs1.a(8.0F);
            b41 clipped = ln0.s(ln0.o(), shape);
            oi0 rectangle = rm2.w;
            b41 filled = q11.R(clipped, color, rectangle);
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
            b41 badge = ce2.r(ln0.q(filled, borderWidth, color, shape), false, null, onClick, 15);
            d21 boxPolicy = si.c(a3.k, false);
            int keyHash = Long.hashCode(composer.T);
            ih1 localMap = composer.l();
            b41 materialized = vr.O(composer, badge);
            composer.c0();
            if (composer.S) {
                composer.k(vr0.U);
            } else {
                composer.l0();
            }
            ty1.v(a3.C, composer, boxPolicy);
            ty1.v(a3.B, composer, localMap);
            Integer boxedKeyHash = keyHash;
            ty1.v(a3.D, composer, boxedKeyHash);
            ty1.s(composer, a3.E);
            ty1.v(a3.A, composer, materialized);
            String label = String.valueOf(number);
            qb0 fontFamily = vb2.a;
            nc0 weight = nc0.m;
            long fontSize = oy1.g(13);
            // Only NotVisited badges, which sit on the plain background, use textPrimary for the
            // number; every filled badge uses ho.c.
            long textColor = status == notVisited ? Palette.textPrimary : ho.c;
            wa2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    new qb2(textColor, fontSize, weight, fontFamily, 0L, 0, 0L, 16777176), composer, 0, 131070);
            // Each branch opens its own distinct integer with composer.Z and ends with
            // composer.p(false), so the two arms never share an id.
            if (status == QuestionStatus.AnsweredMarked) {
                composer.Z(-2090627582);
                // Small dot in the corner for answered questions that are also marked
                rh corner = a3.n;
                // The 5-unit dot is aligned with a3.n inside the badge and filled with
                // answeredColor, read through the local answered.
                si.a(q11.R(o12.e(o12.c(a3.j(y31.f, corner), 1.0F), 5.0F), answered, rectangle), composer, 0);
                composer.p(false);
            } else {
                composer.Z(-2090515145);
                composer.p(false);
            }
            // This composer.p(true) ends the badge box that holds the number and the optional dot.
            composer.p(true);
        } else {
            composer.U();
        }
        po1 scope = composer.t();
        if (scope != null) {
            // QuestionNumberBadgeRestarter captures the number, status, current flag and click handler together with the
            // original changed.
            scope.d = new QuestionNumberBadgeRestarter(number, status, current, onClick, changed);
        }
    }

    public static final void QuizScreen(QuizViewModel viewModel, ud0 onBack, ud0 onFinish, bf0 composer,
            int changed) {
        bp setModifier = a3.A;
        r0 applyKeyHash = a3.E;
        bp setKeyHash = a3.D;
        bp setLocalMap = a3.B;
        bp setMeasurePolicy = a3.C;
        qh centerVertically = a3.q;
        ph start = a3.r;
        od top = j2.f;
        // message, selectedIndex and answers are read from the view model once, before
        // composer.a0, and every later use goes through these locals.
        sf1 message = viewModel.message;
        pf1 selectedIndex = viewModel.selectedIndex;
        v22 answers = viewModel.answers;
        composer.a0(-692487080);
        // Slots: viewModel bits 1-3, onBack bits 4-6, onFinish bits 7-9; unlike LegendItem, all
        // three comparisons always run.
        int dirty0 = changed | (composer.h(viewModel) ? 4 : 2);
        int dirty = dirty0 | (composer.h(onBack) ? 32 : 16) | (composer.h(onFinish) ? 256 : 128);
        boolean shouldRun = (dirty & 0x93) != 146;
        po1 scope;
        QuizScreenRestarter restart;
        if (composer.R(dirty & 1, shouldRun)) {
            n72 resultState = viewModel.getResultState();
            int viewModelBits = dirty & 0xe;
            // The effect object is rebuilt when viewModel changed, meaning its slot is 4 or a
            // fresh composer.h check says so, or when onBack's slot is exactly 32. Example: dirty
            // 146 has viewModel bits 2 and onBack bits 16, so the stored LeaveOnResultJob is reused unless
            // composer.h(viewModel) reports a change.
            int invalid = (viewModelBits != 4 && !composer.h(viewModel) ? 0 : 1) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object cached = composer.O();
            gk1 empty = wr.a;
            // wr.a marks an empty slot. The first run always builds LeaveOnResultJob; later runs reuse the
            // stored one unless invalid is set.
            if (invalid != 0 || cached == empty) {
                cached = new LeaveOnResultJob(viewModel, onBack, null);
                composer.i0(cached);
            }
            je0 resultEffect = (je0) cached;
            byte stateTag = n72.l;
            // The LeaveOnResultJob object, built from viewModel and onBack, is passed to ln0.h together with
            // resultState.
            ln0.h(resultEffect, composer, resultState);
            SectionData sectionData = viewModel.getProgress();
            // Without progress data nothing is laid out. A restart object tagged 2 is stored so a
            // later pass can try again, then the function returns.
            if (sectionData == null) {
                scope = composer.t();
                if (scope != null) {
                    restart = new QuizScreenRestarter(viewModel, onBack, onFinish, changed, (byte) 2);
                    scope.e(restart);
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
                scope = composer.t();
                if (scope != null) {
                    restart = new QuizScreenRestarter(viewModel, onBack, onFinish, changed, (byte) 0);
                    scope.e(restart);
                    return;
                }
                return;
            }
            // selectedIndex.h() must be a valid index into this section's questions and into
            // answers; nothing here checks the range.
            int sectionCount = questions.size();
            Question currentQuestion = (Question) questions.get(selectedIndex.h());
            int answeredCount = answers.size();
            // A null entry for the current index means the question is unanswered. The feedback,
            // clear button and correction reveal all depend on this.
            String currentAnswer = (String) answers.get(selectedIndex.h());
            // The three flags showQuestionSheet, resultConfirm and exitConfirm each start as
            // false. They are created only when their slot is empty and have no invalidation, so
            // they persist across passes.
            Object value1 = composer.O();
            if (value1 == empty) {
                value1 = dy1.l(Boolean.FALSE);
                composer.i0(value1);
            }
            n61 showQuestionSheet = (n61) value1;
            Object value2 = composer.O();
            if (value2 == empty) {
                value2 = dy1.l(Boolean.FALSE);
                composer.i0(value2);
            }
            n61 resultConfirm = (n61) value2;
            Object value3 = composer.O();
            if (value3 == empty) {
                value3 = dy1.l(Boolean.FALSE);
                composer.i0(value3);
            }
            n61 exitConfirm = (n61) value3;
            View view = (View) composer.j(l5.f);
            boolean viewChanged = composer.h(view);
            Object value4 = composer.O();
            // KeepScreenOnEffect is rebuilt only when the view read through composer.j(l5.f) differs from the
            // last pass, then passed to ln0.c together with that view.
            if (viewChanged || value4 == empty) {
                value4 = new KeepScreenOnEffect(view, (byte) 16);
                composer.i0(value4);
            }
            ln0.c(view, (fe0) value4, composer);
            // SectionStartSaveJob is rebuilt only when viewModel changes and is passed to ln0.h with the timer's
            // running flag.
            Boolean running = (Boolean) viewModel.isTimerRunning.getValue();
            int invalidTimer = viewModelBits != 4 && !composer.h(viewModel) ? 0 : 1;
            Object value5 = composer.O();
            if (invalidTimer != 0 || value5 == empty) {
                value5 = new SectionStartSaveJob(viewModel, null, (byte) 3);
                composer.i0(value5);
            }
            ln0.h((je0) value5, composer, running);
            // MessageTimeoutJob follows the same rule as SectionStartSaveJob and is passed to ln0.h with the current message
            // value.
            String messageKey = (String) message.getValue();
            int invalidMessage = viewModelBits != 4 && !composer.h(viewModel) ? 0 : 1;
            Object value6 = composer.O();
            if (invalidMessage != 0 || value6 == empty) {
                value6 = new MessageTimeoutJob(viewModel, null, (byte) 0);
                composer.i0(value6);
            }
            ln0.h((je0) value6, composer, messageKey);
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
            Object value7 = composer.O();
            if (value7 == empty) {
                value7 = new FlagAction(exitConfirm, (byte) 11);
                composer.i0(value7);
            }
            // The exitConfirm-based handler with tag 11 is created once and passed to fy.a with
            // false.
            fy.a(false, (ud0) value7, composer, 48);
            y31 companion = y31.f;
            b41 fillSize = o12.b(companion);
            long background = Palette.background;
            // The root column fills the screen on the background colour; every later layout until
            // the final pair of composer.r() calls is nested in it.
            b41 screenModifier = q11.S(background, fillSize);
            wo screenPolicy = uo.a(top, start, composer, 0);
            int keyHash = Long.hashCode(sq.B(composer));
            ih1 localMap = composer.y();
            b41 materialized = vr.O(composer, screenModifier);
            composer.c0();
            boolean inserting = composer.C();
            tl0 factory = vr0.U;
            if (inserting) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            ty1.v(setMeasurePolicy, composer, screenPolicy);
            ty1.v(setLocalMap, composer, localMap);
            ql1.r(keyHash, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized);
            // The header column groups the top bar, the progress line and the optional message
            // banner.
            b41 headerModifier = k5.H(q11.S(background, companion));
            wo headerPolicy = uo.a(top, start, composer, 0);
            int keyHash1 = Long.hashCode(sq.B(composer));
            ih1 localMap1 = composer.y();
            b41 materialized1 = vr.O(composer, headerModifier);
            composer.c0();
            if (composer.C()) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            ty1.v(setMeasurePolicy, composer, headerPolicy);
            ty1.v(setLocalMap, composer, localMap1);
            ql1.r(keyHash1, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized1);
            // Top bar: pause, remaining time and the question list
            b41 topBarModifier = ce2.E(o12.d(companion), 16.0F, 10.0F);
            nd spaceBetween = j2.e;
            ks1 topBarPolicy = js1.a(spaceBetween, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(sq.B(composer));
            ih1 localMap2 = composer.y();
            b41 materialized2 = vr.O(composer, topBarModifier);
            composer.c0();
            if (composer.C()) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            ty1.v(setMeasurePolicy, composer, topBarPolicy);
            ty1.v(setLocalMap, composer, localMap2);
            ql1.r(keyHash2, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized2);
            qb2 bodyMedium = Typography.bodyMedium;
            // The Pause text's handler, tag 12, holds the same exitConfirm flag as the one passed
            // to fy.a, and that flag decides whether the exit confirmation appears at the end.
            Object value8 = composer.O();
            if (value8 == empty) {
                value8 = new FlagAction(exitConfirm, (byte) 12);
                composer.i0(value8);
            }
            wa2.b("Pause", ce2.F(ce2.r(companion, false, null, (ud0) value8, 15), 0.0F, 6.0F, 1), 0L, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 6, 131068);
            hx1.a(composer, new ls0(1.0F, true));
            // With no time limit, only an empty Z/s pair is emitted and the timer box is absent;
            // the spacers on both sides remain.
            Integer numTimeLimit = (Integer) viewModel.timeLimit.getValue();
            if (numTimeLimit == null) {
                composer.Z(-924601210);
                composer.s();
            } else {
                composer.Z(-924601209);
                int time = numTimeLimit.intValue();
                // The timer is highlighted once 300 or fewer remain
                boolean warning = time <= 300;
                // Examples: 301 remaining keeps surfaceVariant and textPrimary; 300 switches to
                // errorContainer with error-coloured text.
                String label = ln0.B(time);
                b41 clipped = ln0.s(companion, gs1.a(8.0F));
                b41 timerModifier = ce2.E(q11.S(warning ? Palette.errorContainer : Palette.surfaceVariant, clipped),
                        12.0F, 6.0F);
                qb0 fontFamily = vb2.a;
                nc0 weight = nc0.m;
                long fontSize = oy1.g(15);
                long textColor = warning ? Palette.error : Palette.textPrimary;
                wa2.b(label, timerModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        new qb2(textColor, fontSize, weight, fontFamily, 0L, 0, 0L, 16777176), composer, 0, 131068);
                composer.s();
            }
            hx1.a(composer, new ls0(1.0F, true));
            Object value10 = composer.O();
            if (value10 == empty) {
                // The Questions text's handler, tag 13, is built from showQuestionSheet, the flag
                // that later controls the sheet.
                value10 = new FlagAction(showQuestionSheet, (byte) 13);
                composer.i0(value10);
            }
            wa2.b("Questions", ce2.F(ce2.r(companion, false, null, (ud0) value10, 15), 0.0F, 6.0F, 1), 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 6, 131068);
            // The first composer.r() ends the top bar row; the one after the progress line ends
            // the header column.
            composer.r();
            b41 progressModifier = o12.e(o12.d(companion), 3.0F);
            long primary = Palette.primary;
            long outline = Palette.outline;
            // The plain | makes both composer.d calls run every pass, so neither count's
            // comparison is skipped. AnsweredFraction is rebuilt when either the answers size or the question
            // count changes.
            boolean countsChanged = composer.d(answeredCount) | composer.d(sectionCount);
            Object value11 = composer.O();
            if (countsChanged || value11 == empty) {
                value11 = new AnsweredFraction(answeredCount, sectionCount);
                composer.i0(value11);
            }
            ud0 progress = (ud0) value11;
            Object value12 = composer.O();
            if (value12 == empty) {
                value12 = new NoStopIndicator((byte) 12);
                composer.i0(value12);
            }
            gn1.b(progress, progressModifier, primary, outline, 0, 0.0F, (fe0) value12, composer, 1769520);
            composer.r();
            String shownMessage = (String) message.getValue();
            // The banner appears only while message holds a non-null value, drawn on
            // primaryContainer in the primary colour.
            if (shownMessage == null) {
                composer.Z(542590010);
                composer.s();
            } else {
                composer.Z(542590011);
                b41 fillWidth = o12.d(companion);
                wa2.b(shownMessage, ce2.E(q11.S(Palette.primaryContainer, fillWidth), 16.0F, 9.0F), 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        qb2.a(Typography.bodySmall, primary, 0L, nc0.l, null, 0L, 0L, null, 16777210), composer, 0,
                        131068);
                composer.s();
            }
            // The content column holds the section label, question, options and either feedback or
            // review actions, with 20 units of padding.
            b41 contentModifier = ce2.D(ce2.U(new ls0(1.0F, true), ce2.I(composer)), 20.0F);
            wo contentPolicy = uo.a(top, start, composer, 0);
            int keyHash3 = Long.hashCode(sq.B(composer));
            ih1 localMap3 = composer.y();
            b41 materialized3 = vr.O(composer, contentModifier);
            composer.c0();
            if (composer.C()) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            ty1.v(setMeasurePolicy, composer, contentPolicy);
            ty1.v(setLocalMap, composer, localMap3);
            ql1.r(keyHash3, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized3);
            // Shown only with more than one section. Example: section 2 of 3 named "Algebra"
            // produces "SECTION 2 OF 3", the middle dot separator and "ALGEBRA". Locale.ROOT keeps
            // the uppercasing the same on every device locale.
            if (totalSections > 1) {
                composer.Z(-1558514416);
                String strUpperCase = sectionData.sectionName.toUpperCase(Locale.ROOT);
                String sectionLabel = ql1.k(new StringBuilder("SECTION ").append(currentSection).append(" OF ")
                        .append(totalSections), " \u00b7 ", strUpperCase);
                qb2 labelStyle = qb2.a(bodyMedium, 0L, oy1.f(11.5), null, null, oy1.f(0.5), 0L, null, 16777085);
                wa2.b(sectionLabel, ce2.H(companion, 0.0F, 0.0F, 0.0F, 6.0F, 7), 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, labelStyle, composer, 48, 131068);
                composer.s();
            } else {
                composer.Z(-1558226643);
                composer.s();
            }
            ks1 questionRowPolicy = js1.a(spaceBetween, centerVertically, composer, 48);
            int keyHash4 = Long.hashCode(sq.B(composer));
            ih1 localMap4 = composer.y();
            b41 materialized4 = vr.O(composer, companion);
            composer.c0();
            if (composer.C()) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            ty1.v(setMeasurePolicy, composer, questionRowPolicy);
            ty1.v(setLocalMap, composer, localMap4);
            ql1.r(keyHash4, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized4);
            // The label is one-based. Example: index 2 of 10 with tag "Geometry" reads "Question 3
            // of 10 · Geometry", and without a tag it is just "Question 3 of 10".
            int questionNumber = selectedIndex.h() + 1;
            String tag = currentQuestion.tag;
            String correctKey = currentQuestion.answer;
            String noSuffix = "";
            String questionLabel = ql1.h("Question ", questionNumber, " of ", sectionCount,
                    tag != null ? " \u00b7 ".concat(tag) : "");
            qb2 bodySmall = Typography.bodySmall;
            wa2.b(questionLabel, new ls0(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall,
                    composer, 0, 131068);
            if (sectionData.marking != null) {
                composer.Z(1888354591);
                // The marks label appears only in marking mode. The part after the slash, " / −"
                // and the wrong-answer marks, is added only when marksWrong is above 0; otherwise
                // the empty noSuffix is used.
                double negativeMarks = sectionData.marksWrong;
                wa2.b(ql1.i("+", dy1.v(sectionData.marksCorrect),
                        negativeMarks > 0.0 ? ju1.f(" / \u2212", dy1.v(negativeMarks)) : noSuffix), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0,
                        qb2.a(bodySmall, primary, 0L, nc0.m, null, 0L, 0L, null, 16777210), composer, 0, 131070);
                composer.s();
            } else {
                composer.Z(1888648657);
                composer.s();
            }
            composer.r();
            String questionText = currentQuestion.text;
            b41 questionModifier = ce2.H(companion, 0.0F, 10.0F, 0.0F, 16.0F, 5);
            qb0 questionFont = vb2.b;
            long questionFontSize = oy1.g(20);
            long questionLineHeight = oy1.g(27);
            long textPrimary = Palette.textPrimary;
            wa2.b(questionText, questionModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    new qb2(textPrimary, questionFontSize, null, questionFont, 0L, 0, questionLineHeight, 16646108),
                    composer, 48, 131068);
            composer.Z(642501829);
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
                boolean selected = tm2.o(optionKey, currentAnswer);
                Boolean correct;
                if (showCorrection) {
                    correct = tm2.o(answerOption.key, correctKey);
                } else {
                    correct = null;
                }
                // The handler is rebuilt when either the view model or this option changes. The
                // viewModelBits == 4 test can skip composer.h(viewModel), but the | still runs
                // composer.h(answerOption).
                boolean invalidOption = (viewModelBits == 4 || composer.h(viewModel)) | composer.h(answerOption);
                Object value13 = composer.O();
                if (invalidOption || value13 == empty) {
                    value13 = new OptionClick(viewModel, answerOption, (byte) 28);
                    composer.i0(value13);
                }
                // OptionItem receives changed 0, so all of its slots come from its own
                // comparisons.
                OptionItem(optionKey, optionText, selected, correct, (ud0) value13, composer, 0);
            }
            composer.s();
            if (showCorrection) {
                composer.Z(-1556935090);
                // The feedback box uses successContainer or errorContainer depending on whether
                // the stored answer matches the question's answer key.
                boolean isCorrect = tm2.o(currentAnswer, correctKey);
                b41 clipped = ln0.s(o12.d(ce2.H(companion, 0.0F, 4.0F, 0.0F, 0.0F, 13)), Palette.cardShape);
                b41 feedbackModifier = ce2.D(q11.S(isCorrect ? Palette.successContainer : Palette.errorContainer,
                        clipped), 14.0F);
                wo feedbackPolicy = uo.a(top, start, composer, 0);
                int keyHash5 = Long.hashCode(sq.B(composer));
                ih1 localMap5 = composer.y();
                b41 materialized5 = vr.O(composer, feedbackModifier);
                composer.c0();
                if (composer.C()) {
                    composer.k(factory);
                } else {
                    composer.l0();
                }
                ty1.v(setMeasurePolicy, composer, feedbackPolicy);
                ty1.v(setLocalMap, composer, localMap5);
                ql1.r(keyHash5, composer, setKeyHash, composer, applyKeyHash);
                ty1.v(setModifier, composer, materialized5);
                // A wrong answer names the right one. Example: correctKey "C" shows "Not quite.
                // The answer is C."
                wa2.b(isCorrect ? "Correct" : ql1.i("Not quite. The answer is ", correctKey, "."), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        qb2.a(Typography.titleSmall, isCorrect ? Palette.success : Palette.error, 0L, null, null, 0L,
                                0L, null, 16777214), composer, 0, 131070);
                String explanation = currentQuestion.explanation;
                // The explanation paragraph is skipped when the question has none; both arms still
                // close with the composer.s() below.
                if (explanation == null) {
                    composer.Z(-698456867);
                } else {
                    composer.Z(-698456866);
                    qb2 explanationStyle = qb2.a(Typography.bodyLarge, 0L, oy1.g(14), null, null, 0L, oy1.g(21),
                            null, 16646141);
                    wa2.b(explanation, ce2.H(companion, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, explanationStyle, composer, 48, 131068);
                }
                // The closing calls run innermost first: the explanation arm, the feedback column,
                // then the showCorrection arm.
                composer.s();
                composer.r();
                composer.s();
            } else if (!practiceMode) {
                composer.Z(-1556104786);
                b41 actionsModifier = ce2.H(companion, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                ks1 actionsPolicy = js1.a(new qd(10.0F, new md((byte) 0)), a3.p, composer, 6);
                int keyHash5 = Long.hashCode(sq.B(composer));
                ih1 localMap5 = composer.y();
                b41 materialized5 = vr.O(composer, actionsModifier);
                composer.c0();
                if (composer.C()) {
                    composer.k(factory);
                } else {
                    composer.l0();
                }
                ty1.v(setMeasurePolicy, composer, actionsPolicy);
                ty1.v(setLocalMap, composer, localMap5);
                ql1.r(keyHash5, composer, setKeyHash, composer, applyKeyHash);
                ty1.v(setModifier, composer, materialized5);
                // The label flips on whether markedForReview holds the current index. Example:
                // index 4 in the set shows "Unmark review".
                String markText = viewModel.markedForReview.contains(Integer.valueOf(selectedIndex.h()))
                        ? "Unmark review" : "Mark for review";
                int invalidMark = viewModelBits != 4 && !composer.h(viewModel) ? 0 : 1;
                Object value14 = composer.O();
                if (invalidMark != 0 || value14 == empty) {
                    value14 = new QuestionAction(viewModel, (byte) 1);
                    composer.i0(value14);
                }
                q11.M(markText, (ud0) value14, null, composer, 0, 4);
                // "Clear answer" appears only once an answer exists for this question.
                if (currentAnswer != null) {
                    composer.Z(1132277525);
                    int invalidClear = viewModelBits != 4 && !composer.h(viewModel) ? 0 : 1;
                    Object value15 = composer.O();
                    if (invalidClear != 0 || value15 == empty) {
                        value15 = new QuestionAction(viewModel, (byte) 2);
                        composer.i0(value15);
                    }
                    q11.M("Clear answer", (ud0) value15, null, composer, 6, 4);
                } else {
                    composer.Z(740925452);
                }
                composer.s();
                composer.r();
                composer.s();
            } else {
                // Practice mode with no answer yet shows neither feedback nor actions, only an
                // empty Z/s pair.
                composer.Z(-1555736723);
                composer.s();
            }
            composer.r();
            ls.c(null, 0.0F, Palette.outline, composer, 0);
            // Bottom bar: previous and next / submit
            b41 bottomModifier = ce2.E(k5.x(o12.d(companion)), 16.0F, 12.0F);
            ks1 bottomPolicy = js1.a(new qd(12.0F, new md((byte) 0)), centerVertically, composer, 54);
            int keyHash6 = Long.hashCode(sq.B(composer));
            ih1 localMap6 = composer.y();
            b41 materialized6 = vr.O(composer, bottomModifier);
            composer.c0();
            if (composer.C()) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            ty1.v(setMeasurePolicy, composer, bottomPolicy);
            ty1.v(setLocalMap, composer, localMap6);
            ql1.r(keyHash6, composer, setKeyHash, composer, applyKeyHash);
            ty1.v(setModifier, composer, materialized6);
            // "Previous" is always present. Its QuestionAction handler, tag 3, is rebuilt only when viewModel
            // changes, like tags 1, 2 and 4.
            int invalidPrevious = viewModelBits != 4 && !composer.h(viewModel) ? 0 : 1;
            Object value16 = composer.O();
            if (invalidPrevious != 0 || value16 == empty) {
                value16 = new QuestionAction(viewModel, (byte) 3);
                composer.i0(value16);
            }
            q11.M("Previous", (ud0) value16, o12.e(new ls0(1.0F, true), 48.0F), composer, 6, 0);
            // The last index swaps "Next" for the submit button. Example: with 10 questions, index
            // 9 shows submitText and indices 0 to 8 show "Next".
            if (selectedIndex.h() == sectionCount - 1) {
                composer.Z(-2005484729);
                Object value17 = composer.O();
                if (value17 == empty) {
                    value17 = new FlagAction(resultConfirm, (byte) 16);
                    composer.i0(value17);
                }
                // The submit button's handler, tag 16, is built once from resultConfirm, the flag
                // that controls the confirmation shown further down.
                q11.N(submitText, (ud0) value17, new ls0(1.0F, true), false, false, composer, 48, 24);
                composer.s();
            } else {
                composer.Z(-2005354746);
                int invalidNext = viewModelBits != 4 && !composer.h(viewModel) ? 0 : 1;
                Object value18 = composer.O();
                if (invalidNext != 0 || value18 == empty) {
                    value18 = new QuestionAction(viewModel, (byte) 4);
                    composer.i0(value18);
                }
                q11.N("Next", (ud0) value18, new ls0(1.0F, true), false, false, composer, 6, 24);
                composer.s();
            }
            // These two composer.r() calls end the bottom row and then the root column.
            composer.r();
            composer.r();
            // The sheet's dismiss handler, tag 17, uses the same showQuestionSheet flag. Its
            // content QuestionSheetContent receives both counts, the view model, submitText and both flags.
            if ((Boolean) showQuestionSheet.getValue()) {
                composer.Z(-1146855391);
                Object value19 = composer.O();
                if (value19 == empty) {
                    value19 = new FlagAction(showQuestionSheet, (byte) 17);
                    composer.i0(value19);
                }
                r31.a((ud0) value19, null, r31.f(composer, 6, 2), 0.0F, false, null, Palette.background, 0L, 0L,
                        null, null, null, kq.V(813900799,
                                new QuestionSheetContent(answeredCount, sectionCount, viewModel, submitText, showQuestionSheet,
                                        resultConfirm), composer), composer, 6);
                composer.s();
            } else {
                composer.Z(-1145216886);
                composer.s();
            }
            if ((Boolean) resultConfirm.getValue()) {
                composer.Z(-1145153894);
                // Example: 10 questions with 7 entries in answers gives 3 unanswered, passed to
                // SubmitConfirmText with isFinalSection for the confirmation text.
                int unansweredCount = sectionCount - answeredCount;
                long containerColor = Palette.background;
                Object value20 = composer.O();
                if (value20 == empty) {
                    value20 = new FlagAction(resultConfirm, (byte) 18);
                    composer.i0(value20);
                }
                tm2.a((ud0) value20, kq.V(-2001871218, new SubmitConfirmButton(viewModel, resultConfirm, (byte) 19), composer), null,
                        kq.V(505226256, new ConfirmDismissButton(resultConfirm, (byte) 1), composer),
                        kq.V(-1282643566, new SubmitConfirmTitle(sectionData, isFinalSection), composer),
                        kq.V(2118388819, new SubmitConfirmText(answeredCount, sectionCount, unansweredCount, sectionData,
                                isFinalSection), composer),
                        null, containerColor, 0L, 0L, 0L, null, composer, 1772598);
                composer.s();
            } else {
                composer.Z(-1143969942);
                composer.s();
            }
            if ((Boolean) exitConfirm.getValue()) {
                composer.Z(-1143908190);
                long containerColor = Palette.background;
                Object value22 = composer.O();
                if (value22 == empty) {
                    value22 = new FlagAction(exitConfirm, (byte) 10);
                    composer.i0(value22);
                }
                // Only this confirmation receives onFinish, through ExitConfirmButton; onBack reaches the screen
                // only through the LeaveOnResultJob object built at the start.
                tm2.a((ud0) value22, kq.V(-920062931, new ExitConfirmButton(viewModel, onFinish, exitConfirm), composer), null,
                        kq.V(1587034543, new ConfirmDismissButton(exitConfirm, (byte) 2), composer), rm2.h,
                        kq.V(-1094770190, new ExitConfirmText(test, (byte) 20), composer), null, containerColor, 0L, 0L, 0L, null,
                        composer, 1772598);
                composer.s();
            } else {
                composer.Z(-1143033494);
                composer.s();
            }
        } else {
            composer.U();
        }
        // On a normal pass the restart object carries tag 1. The early returns store tags 2 and 0
        // instead, and all three capture the caller's original changed.
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new QuizScreenRestarter(viewModel, onBack, onFinish, changed, (byte) 1);
        scope.e(restart);
    }
}
