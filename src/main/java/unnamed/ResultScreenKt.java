/*
 * Builds a quiz result screen as a tree of layout nodes emitted through a Composer. The screen is
 * a scrolling column holding the test label and title, a score circle with a colour legend,
 * optional marking, rank and save-warning notes, advice chosen from attempt and accuracy ratios,
 * per-section bars, up to four topics with misses, and three buttons. ResultScreen reads its data
 * from QuizViewModel and hands parts to ScoreCircle, LegendItem and SectionRow. Each of these
 * opens a restart group, compares its arguments with the previous pass, and then either emits its
 * nodes or skips to the group's end. Every node is opened with startNode, then created or reused
 * depending on whether the composer is inserting, then configured with policy, locals, hash and
 * modifier in that order, and must be closed by a matching end(true). Each restart group finishes
 * by storing a restarter so the function can be run again with the same arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class ResultScreenKt {
    /**
     * Computed once when the class loads; ResultScreen passes it as the dot colour of the
     * "correct" legend row.
     */
    public static final long accentColor = ComposeHelpers.color(4279599165L);

    /**
     * Emits only a restart registration when the view model has no result or no test; otherwise it
     * emits the whole screen. The three callbacks are only passed on: onReview and onRetake go to
     * buttons, and onDone goes both to the Done button and to ComposeHelpers.backHandler. The
     * changed argument carries bits the caller already knows.
     */
    public static final void ResultScreen(QuizViewModel quizViewModel, Function0 onReview, Function0 onRetake, Function0 onDone, Composer composer, int changed) {
        // Node setters are read into locals once and reused for every node this method opens: the
        // root column, summary row, legend column, rank row and its details column, and each topic
        // row.
        NodeUpdate setModifier = UiConstants.setModifier;
        NodeAction hashApplier = UiConstants.hashApplier;
        NodeUpdate setHash = UiConstants.setHash;
        NodeUpdate setLocals = UiConstants.setLocals;
        NodeUpdate setPolicy = UiConstants.setPolicy;
        HorizontalArrangement start = Arrangements.start;
        // Calling getClass on a null argument throws NullPointerException, so a null argument
        // fails before the restart group is opened and no half-open group is left behind.
        quizViewModel.getClass();
        onReview.getClass();
        onRetake.getClass();
        onDone.getClass();
        composer.startRestartGroup(1009778468);
        // Each parameter gets a two-bit slot: 4/2 for quizViewModel, 32/16 for onReview, 256/128
        // for onRetake and 2048/1024 for onDone. The higher bit means changedInstance reported a
        // change. The caller's bits in changed are ORed in as well.
        int flags = changed | (composer.changedInstance(quizViewModel) ? 4 : 2) | (composer.changedInstance(onReview) ? 32 : 16) | (composer.changedInstance(onRetake) ? 256 : 128) | (composer.changedInstance(onDone) ? 2048 : 1024);
        RestartScope scope;
        ResultScreenRestarter restarter;
        // 0x493 masks bit 0 plus the lower "unchanged" bit of each of the four slots. When all
        // four arguments are unchanged and bit 0 is clear, the masked value is 2+16+128+1024 =
        // 1170, so the second argument is false and the body may be skipped. Any changed argument
        // makes it true.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            QuizResult resultState = quizViewModel.getResultState();
            // With no result yet, the group is closed without emitting any nodes and a restarter
            // tagged 0 is stored, so a later recomposition can call ResultScreen again with the
            // same arguments.
            if (resultState == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new ResultScreenRestarter(quizViewModel, onReview, onRetake, onDone, changed, (byte) 0);
                    scope.updateBlock = restarter;
                    return;
                }
                return;
            }
            int skipped = resultState.skipped;
            int wrong = resultState.wrong;
            int correct = resultState.correct;
            ArrayList sections = resultState.sections;
            TestInfo test = quizViewModel.getTest();
            // Same early exit as for a missing result, tagged 1. It happens before any node is
            // opened, so endRestartGroup is the only thing left to close.
            if (test == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new ResultScreenRestarter(quizViewModel, onReview, onRetake, onDone, changed, (byte) 1);
                    scope.updateBlock = restarter;
                    return;
                }
                return;
            }
            // Shifts onDone's bits (2048/1024) down six places to 32/16, the slot of a second
            // parameter, because onDone is the second argument of both backHandler and the Done
            // button. For example, flags with 2048 set gives 32.
            int doneFlags = flags >> 6 & 0x70;
            ComposeHelpers.backHandler(false, onDone, composer, doneFlags);
            // The modifier chain is built inside-out: fill the size, paint the background, pad for
            // system bars, scroll vertically with the state from rememberScrollState, then pad the
            // content by 20.
            UiModifier screenModifier = LayoutModifiers.padding(LayoutModifiers.verticalScroll(InsetsModifiers.systemBarsPadding(UiKit.background(SizeModifiers.fillMaxSizeModifier, Palette.background, ShapeDefaults.rectangle)), LayoutModifiers.rememberScrollState(composer)), 20.0F);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment alignStart = UiConstants.start;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, alignStart, composer, 0);
            // Folds the 64-bit compound key to an int, which setHash stores on the node opened
            // below.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, screenModifier);
            UiNodeFactory.companion.getClass();
            // The root column node stays open until the final end(true) after the buttons, and
            // every node emitted below sits inside it.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.uiNode;
            // On the first pass a new node is built from the uiNode constructor. On later passes
            // the existing node at this position is reused, and only the setters below update it.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The same four setters run in the same order for every node opened in this class:
            // layout policy, composition locals, compound hash, then the materialized modifier.
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, locals);
            Outlines.setHash(hashCode, composer, setHash, composer, hashApplier);
            NodeUpdater.set(setModifier, composer, materialized);
            // Upper-casing with Locale.ROOT keeps the label independent of the device language;
            // for example, Turkish rules would turn a lowercase i into a dotted capital I.
            String label = test.label.toUpperCase(Locale.ROOT);
            label.getClass();
            TextKit.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copy(TypeScale.overline, 0L, TextUnits.sp(12), null, null, TextUnits.em(0.6), 0L, null, 16777085), composer, 0, 131070);
            String title = test.title;
            TextStyleSpec titleStyle = TypeScale.title;
            EmptyModifier base = EmptyModifier.INSTANCE;
            TextKit.text(title, LayoutModifiers.paddingEach(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    48, 131068);
            // Summary card: 16 top spacing, full width, card surface, then 18 inner padding. It
            // holds a row with the score circle and a legend column, spaced 18 apart.
            UiModifier summaryModifier = LayoutModifiers.padding(UiKit.surfaceCard(SizeModifiers.fillMaxWidth(LayoutModifiers.paddingEach(base, 0.0F, 16.0F, 0.0F, 0.0F, 13), 1.0F), null, 3), 18.0F);
            VerticalAlignment centerVertically = UiConstants.centerVertically;
            RowPolicy summaryPolicy = RowPolicies.rowPolicy(new SpacedArrangement(18.0F, new SpacingAlignment((byte) 0)), centerVertically, composer, 54);
            int summaryHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap summaryLocals = composer.currentLocals();
            UiModifier summaryMaterialized = ModifierMaterializer.materialize(composer, summaryModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, summaryPolicy);
            NodeUpdater.set(setLocals, composer, summaryLocals);
            Outlines.setHash(summaryHash, composer, setHash, composer, hashApplier);
            NodeUpdater.set(setModifier, composer, summaryMaterialized);
            // QuizResult.changedFlags is passed as ScoreCircle's changed argument. ScoreCircle
            // uses bit 8 of it to choose between comparing by changed or by changedInstance.
            ScoreCircle(resultState, composer, QuizResult.changedFlags);
            // Weight 1 with fill true lets the legend column take all the width the row leaves
            // after the 112-wide score circle.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy legendPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(5.0F, new SpacingAlignment((byte) 0)), alignStart, composer, 6);
            int legendHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap legendLocals = composer.currentLocals();
            UiModifier legendMaterialized = ModifierMaterializer.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, legendPolicy);
            NodeUpdater.set(setLocals, composer, legendLocals);
            Outlines.setHash(legendHash, composer, setHash, composer, hashApplier);
            NodeUpdater.set(setModifier, composer, legendMaterialized);
            // Legend rows appear in the order correct, wrong, skipped. Only the first call passes
            // 6, which sets LegendItem's colour bits so it skips comparing that constant colour.
            // The other two calls pass 0 and let LegendItem compare the colour itself.
            String correctText = correct + " correct";
            LegendItem(ResultScreenKt.accentColor, correctText, composer, 6);
            // Kept in a local because the save-failure warning further down reuses it as its text
            // colour.
            long wrongColor = Palette.wrongRed;
            LegendItem(wrongColor, wrong + " wrong", composer, 0);
            LegendItem(Palette.mutedGray, skipped + " skipped", composer, 0);
            int accuracy;
            // attempted() is checked first so that a result with nothing attempted shows 0%
            // instead of dividing by zero. For example, 7 correct of 9 attempted gives 700 / 9 =
            // 77.8 before roundToInt.
            if (resultState.attempted() > 0) {
                accuracy = UiKit.roundToInt(correct * 100.0 / resultState.attempted());
            } else {
                accuracy = 0;
            }
            // Joins the accuracy with the duration text from UiUtils.formatDuration, for example
            // "Accuracy 78% · " followed by the formatted time and " taken".
            String accuracyText = "Accuracy " + accuracy + "% · " + UiUtils.formatDuration(resultState.timeTaken) + " taken";
            TextStyleSpec caption = TypeScale.caption;
            TextKit.text(accuracyText, LayoutModifiers.paddingEach(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, caption, composer,
                    48, 131068);
            // The first end closes the legend column and the second closes the summary row; the
            // root column stays open.
            composer.end(true);
            composer.end(true);
            // Every optional block below opens a replace group with its own key in both branches,
            // even when a branch emits nothing. This way, flipping the condition swaps one keyed
            // group for another instead of shifting the groups that follow.
            if (resultState.hasNegativeMarking()) {
                composer.startReplaceGroup(-579471329);
                TextKit.text("Marks are the right answers' marks minus a quarter of each wrong answer's marks.",
                        LayoutModifiers.paddingEach(base, 0.0F, 10.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, caption,
                        composer, 54, 131068);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-579256716);
                composer.end(false);
            }
            // statusMessage is read as a RankInfo, and a null value leaves out the whole rank
            // card.
            RankInfo rankInfo = (RankInfo) quizViewModel.statusMessage.getValue();
            if (rankInfo == null) {
                composer.startReplaceGroup(-579204358);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-579204357);
                // Rank card: an outlined full-width card with 14 top spacing and 14 inner padding.
                // It holds the rank number and a details column.
                UiModifier rankModifier = LayoutModifiers.padding(UiKit.outlinedCard(SizeModifiers.fillMaxWidth(LayoutModifiers.paddingEach(base, 0.0F, 14.0F, 0.0F, 0.0F, 13), 1.0F), true, Palette.cardSurface), 14.0F);
                RowPolicy rankPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48);
                int rankHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap rankLocals = composer.currentLocals();
                UiModifier rankMaterialized = ModifierMaterializer.materialize(composer, rankModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setPolicy, composer, rankPolicy);
                NodeUpdater.set(setLocals, composer, rankLocals);
                Outlines.setHash(rankHash, composer, setHash, composer, hashApplier);
                NodeUpdater.set(setModifier, composer, rankMaterialized);
                // The rank text is built from rankInfo.rank and "#" through Outlines.combine and
                // drawn large, extra-bold and in the primary colour.
                String rankText = Outlines.combine(rankInfo.rank, "#");
                Typeface display = Typefaces.display;
                Weight extraBold = Weight.extraBold;
                long rankSize = TextUnits.sp(26);
                long primary = Palette.primary;
                TextKit.text(rankText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        new TextStyleSpec(primary, rankSize, extraBold, display, 0L, 0, 0L, 16777176), composer, 0, 131070);
                // The details column starts 14 to the right of the rank number.
                UiModifier detailsModifier = LayoutModifiers.paddingEach(base, 14.0F, 0.0F, 0.0F, 0.0F, 14);
                ColumnPolicy detailsPolicy = ColumnPolicies.columnPolicy(top, alignStart, composer, 0);
                int detailsHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap detailsLocals = composer.currentLocals();
                UiModifier detailsMaterialized = ModifierMaterializer.materialize(composer, detailsModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setPolicy, composer, detailsPolicy);
                NodeUpdater.set(setLocals, composer, detailsLocals);
                Outlines.setHash(detailsHash, composer, setHash, composer, hashApplier);
                NodeUpdater.set(setModifier, composer, detailsMaterialized);
                // A positive otherCount shows the rank among takerCount people, plus a percentile
                // line only when percentile is non-null. An otherCount of zero or less shows the
                // two first-taker lines instead; for example, otherCount 0 gives "You are the
                // first on this test".
                if (rankInfo.otherCount > 0) {
                    composer.startReplaceGroup(-1623748064);
                    TextKit.text(Outlines.surround("Your rank among ", rankInfo.takerCount, " test takers"), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, TextStyleSpec.copy(TypeScale.bodyStrong, 0L, TextUnits.sp(14), null, null, 0L, 0L, null, 16777213), composer, 0, 131070);
                    // percentile is a boxed Number, so null means no percentile line. For a
                    // Double, intValue drops the fraction, so 83.9 shows as 83.
                    Number percentile = rankInfo.percentile;
                    if (percentile == null) {
                        composer.startReplaceGroup(-1623594987);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1623594986);
                        TextKit.text(Outlines.surround("Better than ", percentile.intValue(), "% of the others"), null, 0L, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, caption, composer, 0, 131070);
                        composer.end(false);
                    }
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1623496592);
                    TextKit.text("You are the first on this test", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(TypeScale.bodyStrong, 0L, TextUnits.sp(14), null, null, 0L, 0L, null, 16777213), composer, 6, 131070);
                    TextKit.text("Your rank and percentile update as others take it.", null, 0L, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, caption, composer, 6, 131070);
                    composer.end(false);
                }
                // Closes in reverse order of opening: the details column, the rank row, then the
                // non-null replace group.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            }
            // When the isReviewing state holds true, a caption in the red from above reports that
            // the result could not be saved. False emits an empty group.
            if ((Boolean) quizViewModel.isReviewing.getValue()) {
                composer.startReplaceGroup(-578176025);
                TextStyleSpec warningStyle = TextStyleSpec.copy(caption, wrongColor, 0L, null, null, 0L, 0L, null, 16777214);
                TextKit.text("We couldn't save this result to your history. Check your connection next time.",
                        LayoutModifiers.paddingEach(base, 0.0F, 12.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, warningStyle,
                        composer, 54, 131068);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-577938348);
                composer.end(false);
            }
            // total counts every question, attempted or not, and is the denominator of the attempt
            // ratio below.
            int total = correct + wrong + skipped;
            // Headline and advice picked from how much was attempted and how accurate it was
            TextPair feedback;
            // An empty result gets no feedback at all, which also keeps the attempt ratio from
            // dividing by zero.
            if (total == 0) {
                feedback = null;
            } else {
                // Accuracy is correct over attempted, or 0 when nothing was attempted. It is
                // consulted only after the attempt check passes.
                double accuracyRatio;
                if (resultState.attempted() > 0) {
                    accuracyRatio = (double) correct / resultState.attempted();
                } else {
                    accuracyRatio = 0.0;
                }
                // The attempt ratio is tested first, so a low share attempted wins even with
                // perfect accuracy. For example, 11 of 20 attempted gives 0.55, below 0.6, so this
                // branch is chosen whatever the accuracy.
                if ((double) resultState.attempted() / total < 0.6) {
                    String advice = Outlines.interleave("You attempted ", resultState.attempted(), " of ", total,
                            ". Speed comes first: aim to reach every question, then come back to the hard ones.");
                    feedback = new TextPair("Attempt more questions next time.", advice);
                } else if (accuracyRatio < 0.6) {
                    int attempted = resultState.attempted();
                    String penaltyNote = resultState.hasNegativeMarking() ? " Wrong answers cost marks here, so skip a question rather than guess blindly."
                            : "";
                    String advice = Outlines.interleaveBuilder("You got ", correct, " of ", attempted,
                            " attempted right. Slow down on the questions you are unsure about, and learn from each explanation.")
                            .append(penaltyNote).toString();
                    feedback = new TextPair("Accuracy is what to fix now.", advice);
                } else if (accuracyRatio < 0.85) {
                    String advice = correct + " of " + resultState.attempted() + " attempted were right. Review the " + wrong
                            + " you missed and repeat the topics behind them.";
                    feedback = new TextPair("Good base. Tighten the weak spots.", advice);
                } else {
                    String advice = correct + " of " + resultState.attempted()
                            + " attempted were right. Keep this up on harder papers and watch the clock.";
                    feedback = new TextPair("Strong result.", advice);
                }
            }
            // A null feedback emits an empty group. Otherwise the headline is spaced 24 below the
            // preceding content and the advice 4 below the headline.
            if (feedback == null) {
                composer.startReplaceGroup(-577906078);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-577906077);
                String headline = (String) feedback.first;
                String advice = (String) feedback.second;
                TextStyleSpec headlineStyle = TypeScale.headline;
                TextKit.text(headline, LayoutModifiers.paddingEach(base, 0.0F, 24.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle,
                        composer, 48, 131068);
                TextStyleSpec adviceStyle = TextStyleSpec.copy(TypeScale.body, 0L, TextUnits.sp(14), null, null, 0L, TextUnits.sp(21), null, 16646141);
                TextKit.text(advice, LayoutModifiers.paddingEach(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, adviceStyle,
                        composer, 48, 131068);
                composer.end(false);
            }
            // A result with zero or one section shows no heading and no section rows.
            if (sections.size() > 1) {
                composer.startReplaceGroup(-577629464);
                TextKit.text("By section", LayoutModifiers.paddingEach(base, 0.0F, 26.0F, 0.0F, 10.0F, 5), 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, titleStyle, composer, 54, 131068);
                int size = sections.size();
                // Reads the sections by position. Each SectionRow is its own restart group, so
                // each section is compared and possibly skipped on its own.
                int index = 0;
                while (index < size) {
                    Object section = sections.get(index);
                    index++;
                    SectionRow((SectionResult) section, composer, 0);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-577464172);
                composer.end(false);
            }
            // Each topicStats value is a list of counts. Only entries whose element at index 1 is
            // above zero are kept, and that element is what this screen shows as the wrong count.
            Iterable topicEntries = (Iterable) resultState.topicStats.entrySet();
            ArrayList missedTopics = new ArrayList<>();
            for (Object entry : topicEntries) {
                if (((Number) ((List) ((Map.Entry) entry).getValue()).get(1)).intValue() > 0) {
                    missedTopics.add(entry);
                }
            }
            // The kept entries are sorted with the Comparators instance tagged 11, and only the
            // first four are shown. When none are kept, the heading and the list are left out.
            List topTopics = CollectionUtils.take(CollectionUtils.sortedWith(missedTopics, new Comparators((byte) 11)), 4);
            if (!topTopics.isEmpty()) {
                composer.startReplaceGroup(-577228851);
                TextStyleSpec sectionTitleStyle = TypeScale.title;
                TextKit.text("Topics to revise", LayoutModifiers.paddingEach(base, 0.0F, 26.0F, 0.0F, 10.0F, 5), 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, sectionTitleStyle, composer, 54, 131068);
                // Each topic gets a full-width card row with 8 bottom spacing and 14 horizontal by
                // 11 vertical padding. Its name takes the remaining width through weight 1.
                for (Map.Entry entry : (List<Map.Entry>) topTopics) {
                    String topic = (String) entry.getKey();
                    List counts = (List) entry.getValue();
                    UiModifier topicModifier = LayoutModifiers.paddingSymmetric(UiKit.surfaceCard(SizeModifiers.fillMaxWidth(LayoutModifiers.paddingEach(base, 0.0F, 0.0F, 0.0F, 8.0F, 7), 1.0F), Palette.cardSurface, 1), 14.0F, 11.0F);
                    RowPolicy topicPolicy = RowPolicies.rowPolicy(start, UiConstants.top, composer, 0);
                    int topicHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap topicLocals = composer.currentLocals();
                    UiModifier topicMaterialized = ModifierMaterializer.materialize(composer, topicModifier);
                    UiNodeFactory.companion.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, topicPolicy);
                    NodeUpdater.set(setLocals, composer, topicLocals);
                    Outlines.setHash(topicHash, composer, setHash, composer, hashApplier);
                    NodeUpdater.set(setModifier, composer, topicMaterialized);
                    TextStyleSpec topicStyle = TextStyleSpec.copy(TypeScale.bodyStrong, 0L, TextUnits.sp(14), null, null, 0L, 0L, null, 16777213);
                    TextKit.text(topic, new WeightModifier(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, topicStyle, composer, 0, 131068);
                    // Element 1 is shown as the wrong count, and elements 0 and 1 are added for
                    // the total. For example, counts [3, 2] give "2 wrong of 5".
                    Object wrongInTopic = counts.get(1);
                    int rightInTopic = ((Number) counts.get(0)).intValue();
                    int topicTotal = ((Number) counts.get(1)).intValue() + rightInTopic;
                    String topicCounts = wrongInTopic + " wrong of " + topicTotal;
                    TextStyleSpec countsCaption = TypeScale.caption;
                    Weight semiBold = Weight.semiBold;
                    TextKit.text(topicCounts, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(countsCaption, Palette.wrongRed, 0L, semiBold, null, 0L, 0L, null, 16777210), composer, 0, 131070);
                    // Closes this topic's row node. It must run once per iteration to match the
                    // startNode above.
                    composer.end(true);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-576668588);
                composer.end(false);
            }
            // onReview's bits already sit in the 32/16 slot of a second parameter, so flags & 0x70
            // passes them through unchanged, ORed with the fixed bits 0x186.
            UiKit.SecondaryButton("Review solutions", onReview, LayoutModifiers.paddingEach(base, 0.0F, 22.0F, 0.0F, 0.0F, 13), false, false, composer, flags & 0x70 | 0x186,
                    24);
            // onRetake's bits 256/128 shifted right by 3 land at 32/16, matching its position as
            // the second argument. Both primary buttons are full width and 48 high, with 10 top
            // spacing.
            UiKit.PrimaryButton("Take this test again", onRetake, SizeModifiers.height(SizeModifiers.fillMaxWidth(LayoutModifiers.paddingEach(base, 0.0F, 10.0F, 0.0F, 0.0F, 13), 1.0F), 48.0F), composer,
                    flags >> 3 & 0x70 | 0x186, 0);
            UiKit.PrimaryButton("Done", onDone, SizeModifiers.height(SizeModifiers.fillMaxWidth(LayoutModifiers.paddingEach(base, 0.0F, 10.0F, 0.0F, 0.0F, 13), 1.0F), 48.0F), composer, doneFlags | 0x186, 0);
            // Closes the root column opened at the start of the body.
            composer.end(true);
        } else {
            // Reached when no argument changed and bit 0 is clear. The composer then passes over
            // the group's recorded content without re-emitting it.
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Tag 2 marks the normal path. As on the early exits, the restarter stores the caller's
        // changed value, not the computed flags.
        restarter = new ResultScreenRestarter(quizViewModel, onReview, onRetake, onDone, changed, (byte) 2);
        scope.updateBlock = restarter;
    }

    /**
     * Draws a 112-square box with a canvas filling it and a centred column showing the score above
     * "of" and the maximum score. The result is compared with changed unless the caller set bit 8,
     * in which case changedInstance is used.
     */
    public static final void ScoreCircle(QuizResult result, Composer composer, int changed) {
        composer.startRestartGroup(-356637502);
        int flags = changed | (((changed & 8) == 0 ? composer.changed(result) : composer.changedInstance(result)) ? 4 : 2);
        // An unchanged result sets the value 2, so with bit 0 clear flags & 3 equals 2 and the
        // body may be skipped. A change sets 4 instead, leaving flags & 3 at 0.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier circleModifier = SizeModifiers.size(base, 112.0F);
            BoxPolicy boxPolicy = BoxLayout.boxPolicy(UiConstants.center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, circleModifier);
            UiNodeFactory.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.uiNode;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdate setPolicy = UiConstants.setPolicy;
            NodeUpdater.set(setPolicy, composer, boxPolicy);
            NodeUpdate setLocals = UiConstants.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer hash = hashCode;
            NodeUpdate setHash = UiConstants.setHash;
            NodeUpdater.set(setHash, composer, hash);
            NodeAction hashApplier = UiConstants.hashApplier;
            NodeUpdater.apply(composer, hashApplier);
            NodeUpdate setModifier = UiConstants.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSizeModifier;
            // Marks the draw block stale when the slot equals 4 (changed, with bit 8 clear), or
            // when bit 8 is set and changedInstance reports a different result.
            int invalid = (flags & 0xe) == 4 || (flags & 8) != 0 && composer.changedInstance(result) ? 1 : 0;
            // Reuse the remembered draw block unless the result changed
            Object drawBlock = composer.rememberedValue();
            // Otherwise the stored DrawLambda is reused. The EMPTY sentinel means nothing has been
            // remembered at this slot yet, as on the first pass.
            if (invalid != 0 || drawBlock == ComposerConstants.EMPTY) {
                drawBlock = new DrawLambda(result, (byte) 21);
                composer.updateRememberedValue(drawBlock);
            }
            // The canvas fills the 112 box and is emitted before the column, so the text is placed
            // over the drawing.
            CanvasKit.Canvas(fillMaxSize, (DrawBlock) drawBlock, composer, 6);
            HorizontalAlignment centerHorizontally = UiConstants.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer, 48);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            Outlines.setHash(columnHash, composer, setHash, composer, hashApplier);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            // Score and maximum are both formatted with NumberFormats.format; the score uses the
            // display face at 28 sp.
            String scoreText = NumberFormats.format(result.score);
            Typeface display = Typefaces.display;
            long scoreSize = TextUnits.sp(28);
            long textPrimary = Palette.textPrimary;
            TextStyleSpec scoreStyle;
            scoreStyle = new TextStyleSpec(textPrimary, scoreSize, null, display, 0L, 0, 0L, 16777180);
            TextKit.text(scoreText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, scoreStyle, composer, 0, 131070);
            TextKit.text(StringJoin.concat("of ", NumberFormats.format(result.maxScore)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copy(TypeScale.caption, 0L, TextUnits.sp(12), null, null, 0L, 0L, null, 16777213), composer, 0, 131070);
            // The first end closes the text column and the second closes the box.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Tag 3 marks the ScoreCircle restarter, which keeps the caller's original changed
            // bits.
            scope.updateBlock = new ScoreRestarter(result, changed, (byte) 3);
        }
    }

    /**
     * Emits one section inside a column with 14 bottom spacing. The column holds a header row with
     * the name and "score / max", a 6-high pill track with a filled bar, and a caption with the
     * right, wrong and skipped counts.
     */
    public static final void SectionRow(SectionResult section, Composer composer, int changed) {
        composer.startRestartGroup(1092165073);
        int flags = changed | (composer.changed(section) ? 4 : 2);
        // The same skip rule as ScoreCircle: an unchanged section with bit 0 clear gives flags & 3
        // equal to 2, which lets the row be skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier rowModifier = LayoutModifiers.paddingEach(base, 0.0F, 0.0F, 0.0F, 14.0F, 7);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, UiConstants.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNodeFactory.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.uiNode;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdate setPolicy = UiConstants.setPolicy;
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdate setLocals = UiConstants.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer hash = hashCode;
            NodeUpdate setHash = UiConstants.setHash;
            NodeUpdater.set(setHash, composer, hash);
            NodeAction hashApplier = UiConstants.hashApplier;
            NodeUpdater.apply(composer, hashApplier);
            NodeUpdate setModifier = UiConstants.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, UiConstants.top, composer, 0);
            int headerHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap headerLocals = composer.currentLocals();
            UiModifier headerMaterialized = ModifierMaterializer.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, headerLocals);
            Outlines.setHash(headerHash, composer, setHash, composer, hashApplier);
            NodeUpdater.set(setModifier, composer, headerMaterialized);
            String name = section.name;
            double maxScore = section.maxScore;
            double score = section.score;
            TextStyleSpec nameStyle = TextStyleSpec.copy(TypeScale.bodyStrong, 0L, TextUnits.sp(14), null, null, 0L, 0L, null, 16777213);
            TextKit.text(name, new WeightModifier(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 131068);
            String scoreText = NumberFormats.format(score) + " / " + NumberFormats.format(maxScore);
            TextStyleSpec caption = TypeScale.caption;
            Weight semiBold = Weight.semiBold;
            TextKit.text(scoreText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copy(caption, Palette.textPrimary, 0L, semiBold, null, 0L, 0L, null, 16777210), composer, 0, 131070);
            // Closes the header row; the outer column stays open for the bar and the caption.
            composer.end(true);
            float emptyFraction = 0.0F;
            // The track is full width with 5 vertical padding, 6 high, clipped to the pill shape
            // and filled with the muted colour.
            UiModifier trackSize = SizeModifiers.height(SizeModifiers.fillMaxWidth(LayoutModifiers.paddingSymmetricDefaults(base, 0.0F, 5.0F, 1), 1.0F), 6.0F);
            CornerShape pill = Palette.pillShape;
            UiModifier track = UiKit.background(UiUtils.clip(trackSize, pill), Palette.mutedGray, ShapeDefaults.rectangle);
            BoxPolicy boxPolicy = BoxLayout.boxPolicy(UiConstants.topStart, false);
            int trackHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap trackLocals = composer.currentLocals();
            UiModifier trackMaterialized = ModifierMaterializer.materialize(composer, track);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, boxPolicy);
            NodeUpdater.set(setLocals, composer, trackLocals);
            Outlines.setHash(trackHash, composer, setHash, composer, hashApplier);
            NodeUpdater.set(setModifier, composer, trackMaterialized);
            // Filled part of the bar is the section's share of its maximum score
            BoxLayout.Box(UiKit.backgroundColor(UiUtils.clip(SizeModifiers.fillMaxWidth(SizeModifiers.fillHeightModifier, maxScore > 0.0 ? (float) (Math.max(0.0, score) / maxScore) : emptyFraction), pill), Palette.progressFill), composer, 0);
            // Closes the track box that holds the filled bar.
            composer.end(true);
            TextKit.text(section.right + " right · " + section.wrong + " wrong · " + section.skipped + " skipped", null, 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, TextStyleSpec.copy(caption, 0L, TextUnits.sp(12), null, null, 0L, 0L, null, 16777213), composer, 0,
                    131070);
            // Closes the section's outer column after the counts caption.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SectionRestarter(section, changed, (byte) 23);
        }
    }

    /**
     * Draws a 10-square dot in the given colour, clipped to the pill shape, followed by the label
     * 8 to its right, in a vertically centred row. The colour bits occupy slot 4/2 and the label
     * bits slot 32/16.
     */
    public static final void LegendItem(long color, String label, Composer composer, int changed) {
        composer.startRestartGroup(1590643075);
        // When the caller already put bits in changed & 6, the colour comparison is skipped and
        // those bits are used as given. The label is always compared.
        int flags = ((changed & 6) == 0 ? changed | (composer.changed(color) ? 4 : 2) : changed) | (composer.changed(label) ? 32 : 16);
        // 0x13 covers bit 0 and the two "unchanged" bits. With both arguments unchanged the masked
        // value is 16 + 2 = 18, which allows skipping.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            VerticalAlignment centerVertically = UiConstants.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier materialized = ModifierMaterializer.materialize(composer, base);
            UiNodeFactory.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.uiNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.setPolicy, composer, rowPolicy);
            NodeUpdater.set(UiConstants.setLocals, composer, locals);
            Integer hash = hashCode;
            NodeUpdater.set(UiConstants.setHash, composer, hash);
            NodeUpdater.apply(composer, UiConstants.hashApplier);
            NodeUpdater.set(UiConstants.setModifier, composer, materialized);
            BoxLayout.Box(UiKit.background(UiUtils.clip(SizeModifiers.size(base, 10.0F), Palette.pillShape), color, ShapeDefaults.rectangle), composer, 0);
            UiModifier labelModifier = LayoutModifiers.paddingEach(base, 8.0F, 0.0F, 0.0F, 0.0F, 14);
            Typeface bodyFace = Typefaces.body;
            Weight medium = Weight.medium;
            long textSize = TextUnits.sp(14);
            long textPrimary = Palette.textPrimary;
            TextStyleSpec labelStyle;
            labelStyle = new TextStyleSpec(textPrimary, textSize, medium, bodyFace, 0L, 0, 0L, 16777176);
            // The label bits 32/16 shifted right by 3 become 4/2, the slot of the first parameter
            // of text, since the label is passed first; 0x30 is ORed in alongside.
            TextKit.text(label, labelModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, flags >> 3 & 0xe | 0x30, 131068);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the caller's changed value, the colour and the label, so this
            // row can be re-run on its own.
            scope.updateBlock = new LegendItemRestarter(changed, color, label);
        }
    }
}
