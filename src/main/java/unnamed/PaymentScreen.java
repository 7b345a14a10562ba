/*
 * Builds the pass purchase screen as one composable function over the app view model. It reads
 * purchase state, the user's pass expiries and the priced pass products, then emits a scrolling
 * column of text, plan cards with buy buttons, and status and error lines, and it opens a checkout
 * dialog when a purchase is pending. PLANS fixes which plan ids are shown and in what order.
 * findPassByKey looks up each plan's three-month and six-month products by key, and formatRupees
 * turns their paise prices into labels. Every remembered callback and group must be emitted in the
 * same order on each pass, because the composer matches them by position.
 */
package unnamed;

import android.content.Context;

import com.fenlelio.app.AppViewModel;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class PaymentScreen {
    /**
     * Fixed display order of the plans. Each id gets a -3m or -6m suffix to find its products, and
     * only the plan whose last flag is true gets the BEST VALUE badge, the savings line and
     * primary buttons.
     */
    public static final List PLANS = ListSupport.listOfArray(new PassPlan[]{
            new PassPlan("ba", "Banking Associate", "All 30 Banking Associate mocks, plus every sectional and topic set.", false),
            new PassPlan("po", "PO Prelims and Mains", "All 30 PO mocks, the PO Mains mocks and every sectional and topic set.", false),
            new PassPlan("both", "Both exams", "Everything in the two plans, at a lower price.", true)
    });

    /**
     * Callers pass in changed as the parameter change bits they already know, and the method ORs
     * in its own checks for the three parameters. When nothing changed, the whole body may be
     * skipped. onNavigate serves both the back link and the start practising button, and
     * onPurchase is handed to every buy action.
     */
    public static final void PaymentContent(AppViewModel appViewModel, Callback0 onNavigate, Callback2 onPurchase, UiComposer composer, int changed) {
        NodeSetter setModifier = LayoutConstants.setModifier;
        NodeUpdate keyHashApplier = LayoutConstants.keyHashApplier;
        NodeSetter setKeyHash = LayoutConstants.setKeyHash;
        NodeSetter setLocals = LayoutConstants.setLocals;
        NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
        MutableValue purchaseDone = appViewModel.purchaseDone;
        MutableValue checkoutUnavailable = appViewModel.checkoutUnavailable;
        MutableValue errorMessage = appViewModel.errorMessage;
        HorizontalAlign alignStart = LayoutConstants.alignStart;
        VerticalArrangement top = Arrangements.top;
        composer.beginRestartGroup(2070454114);
        // Two bits per parameter record whether it changed since the last composition
        int flags = changed | (composer.changed(appViewModel) ? 4 : 2) | (composer.changed(onNavigate) ? 32 : 16) | (composer.changed(onPurchase) ? 256 : 128);
        // Worked case: with changed of 0 and no parameter changed, flags is 2|16|128 = 146. The
        // masked value then equals 146, so shouldCompose gets false as its second argument and the
        // body can be skipped through skipGroup below.
        if (composer.shouldCompose(flags & 1, (flags & 0x93) != 146)) {
            // modelFlags is 4 only when the view model was reported changed. Otherwise the
            // composer is asked again, and the answer decides whether remembered objects tied to
            // the model must be rebuilt.
            int modelFlags = flags & 0xe;
            int modelChanged = modelFlags != 4 && !composer.changed(appViewModel) ? 0 : 1;
            Object effect = composer.rememberedValue();
            EmptyMarker empty = RememberSentinel.EMPTY;
            // The effect object is rebuilt only for a new view model or on first composition.
            // launchEffect is keyed on the constant unit value, so the effect is started under a
            // key that never changes.
            if (modelChanged != 0 || effect == empty) {
                effect = new ModelEffect(appViewModel, null, (byte) 1);
                composer.remember(effect);
            }
            Effects.launchEffect((Callback2) effect, composer, UnitValue.INSTANCE);
            // A payment mode of "none" closes purchases; any other value leaves them open.
            boolean purchasesClosed = SharedFunctions.areSame((String) appViewModel.paymentMode.getValue(), "none");
            boolean purchasesOpen = !purchasesClosed;
            // hasError disables the best-value buttons and is passed into the guarded buy actions
            // of the other plans.
            boolean hasError = (String) errorMessage.getValue() != null;
            UserProfile user = appViewModel.currentUser();
            AccessInfo access = user != null ? user.access : null;
            // The formatter is created on every composition and used only for the access expiry
            // lines below.
            DateFormat format = new SimpleDateFormat("d MMM yyyy", new Locale("en", "IN"));
            Context context = (Context) composer.consume(AndroidLocals.context);
            // The root modifier nests a full-size surface background, then safe padding, then
            // vertical scrolling, then 20 of outer padding, in that order.
            UiModifier screenModifier = Modifiers.paddingAll(Modifiers.scrollable(ListSupport.safePadding(AppWidgets.background(FillModifiers.fillAll, Palette.surface, AppShapes.rectangle)), Modifiers.rememberScroll(composer)), 20.0F);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, alignStart, composer, 0);
            // The node steps that follow repeat for every layout node in this method. They create
            // a node on first insert or reuse the existing one, then set the measure policy,
            // locals, key hash and modifier before emitting children.
            int keyHash = Long.hashCode(composer.keyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier materialized = Internals.materialize(composer, screenModifier);
            composer.beginNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = UiNodes.create;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, locals);
            StringAndNodeUtils.applyKeyHash(keyHash, composer, setKeyHash, composer, keyHashApplier);
            NodeUpdater.set(setModifier, composer, materialized);
            TextLook backStyle = TypeScale.back;
            BaseModifier base = BaseModifier.INSTANCE;
            TextBlocks.show("\u2190 Back", Modifiers.paddingSymmetric(Modifiers.clickableArea(base, false, null, onNavigate, 15), 0.0F, 6.0F, 1), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, backStyle, composer, 6, 131068);
            TextLook titleStyle = TypeScale.title;
            TextBlocks.show("Passes", Modifiers.paddingEdges(base, 0.0F, 12.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 54, 131068);
            TextLook introStyle = TypeScale.intro;
            TextBlocks.show("A pass opens every premium test for the exam and period you choose. Pay with UPI, card or net banking through Razorpay. There is no automatic renewal, and we never see your card details.", Modifiers.paddingEdges(base, 0.0F, 6.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, introStyle, composer, 48, 131068);
            Map expiries;
            if (access != null) {
                expiries = access.passExpiry;
            } else {
                expiries = null;
            }
            // A missing user or access record falls back to an empty map, so the access card is
            // not shown.
            Map passes = expiries == null ? EmptyMapHolder.INSTANCE : expiries;
            // Only passes that have not expired yet
            LinkedHashMap activePasses = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) passes.entrySet()) {
                // Expiries are epoch milliseconds compared with the current clock, so one equal to
                // now already counts as expired. The LinkedHashMap keeps the source map's
                // iteration order.
                if (((Number) entry.getValue()).longValue() > System.currentTimeMillis()) {
                    activePasses.put(entry.getKey(), entry.getValue());
                }
            }
            // Both branches open a group with their own key, even the empty one, so that slots
            // emitted later keep the same positions whichever branch runs.
            if (!activePasses.isEmpty()) {
                composer.openGroup(97249112);
                UiModifier accessBox = Modifiers.paddingAll(AppWidgets.card(FillModifiers.fillWidthFraction(Modifiers.paddingEdges(base, 0.0F, 16.0F, 0.0F, 0.0F, 13), 1.0F), true, Palette.outline), 16.0F);
                ColumnPolicy accessPolicy = ColumnLayout.measurePolicy(top, alignStart, composer, 0);
                int accessHash = Long.hashCode(composer.keyHash);
                LocalValues accessLocals = composer.currentLocals();
                UiModifier accessMaterialized = Internals.materialize(composer, accessBox);
                composer.beginNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, accessPolicy);
                NodeUpdater.set(setLocals, composer, accessLocals);
                StringAndNodeUtils.applyKeyHash(accessHash, composer, setKeyHash, composer, keyHashApplier);
                NodeUpdater.set(setModifier, composer, accessMaterialized);
                TextBlocks.show("Your access", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TypeScale.label, composer, 6, 131070);
                // The loop sits in its own group so that a varying number of expiry lines does not
                // shift slots outside it.
                composer.openGroup(-703858653);
                for (Map.Entry entry : (Set<Map.Entry>) activePasses.entrySet()) {
                    String passKey = (String) entry.getKey();
                    long expiry = ((Number) entry.getValue()).longValue();
                    // Any key other than "ba" is labelled PO. For example, a "ba" entry gives
                    // "Banking Associate until " followed by the expiry formatted as day, short
                    // month and year.
                    String line = StringAndNodeUtils.concat3(SharedFunctions.areSame(passKey, "ba") ? "Banking Associate" : "PO", " until ", format.format(new Date(expiry)));
                    TextLook lineStyle = TextLook.copy(TypeScale.small, Palette.muted, 0L, null, null, 0L, 0L, null, 16777214);
                    TextBlocks.show(line, Modifiers.paddingEdges(base, 0.0F, 2.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, lineStyle, composer, 48, 131068);
                }
                composer.end(false);
                TextLook smallStyle = TypeScale.small;
                TextBlocks.show("Buying again adds the new period after the current one ends.", Modifiers.paddingEdges(base, 0.0F, 6.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 54, 131068);
                // end(true) closes the access card node, and the following end(false) closes its
                // group.
                composer.end(true);
                composer.end(false);
            } else {
                composer.openGroup(97942954);
                composer.end(false);
            }
            String status = (String) appViewModel.statusMessage.getValue();
            if (status == null) {
                composer.openGroup(97985423);
                composer.end(false);
            } else {
                composer.openGroup(97985424);
                // When checkout is unavailable, the status is shown as a notice with a button to
                // the website. Otherwise it sits in an outlined card, coloured as success only
                // once purchaseDone is true.
                if ((Boolean) checkoutUnavailable.getValue()) {
                    composer.openGroup(2145618171);
                    AppWidgets.notice(status, composer, 0);
                    boolean contextChanged = composer.changed(context);
                    Object openSite = composer.rememberedValue();
                    // The website action is rebuilt only when the context changes, so the button
                    // keeps the same callback across recompositions.
                    if (contextChanged || openSite == empty) {
                        openSite = new OpenWebsiteAction(context, (byte) 0);
                        composer.remember(openSite);
                    }
                    AppWidgets.primaryButton("Pay on the website instead", (Callback0) (CallbackBase) openSite, Modifiers.paddingEdges(base, 0.0F, 10.0F, 0.0F, 0.0F, 13), false, false, composer, 390, 24);
                    composer.end(false);
                } else {
                    composer.openGroup(2145800854);
                    UiModifier statusBox = Modifiers.paddingAll(AppWidgets.card(FillModifiers.fillWidthFraction(Modifiers.paddingEdges(base, 0.0F, 14.0F, 0.0F, 0.0F, 13), 1.0F), true, Palette.outline), 14.0F);
                    TextLook labelStyle = TypeScale.label;
                    long statusSize = Units.spInt(14);
                    TextBlocks.show(status, statusBox, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextLook.copy(labelStyle, ((Boolean) purchaseDone.getValue()).booleanValue() ? Palette.success : Palette.muted, statusSize, null, null, 0L, 0L, null, 16777212), composer, 0, 131068);
                    composer.closeGroup();
                }
                composer.closeGroup();
            }
            String error = (String) errorMessage.getValue();
            if (error == null) {
                composer.openGroup(98559140);
            } else {
                composer.openGroup(98559141);
                TextLook smallStyle = TypeScale.small;
                Weight strong = Weight.strong;
                TextLook errorStyle = TextLook.copy(smallStyle, Palette.error, 0L, strong, null, 0L, 0L, null, 16777210);
                TextBlocks.show(error, Modifiers.paddingEdges(base, 0.0F, 14.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 48, 131068);
            }
            composer.closeGroup();
            // Start practising reuses onNavigate, and its change bits are taken from flags so the
            // button can skip when the callback is unchanged.
            if ((Boolean) purchaseDone.getValue()) {
                composer.openGroup(98746133);
                AppWidgets.primaryButton("Start practising", onNavigate, Modifiers.paddingEdges(base, 0.0F, 14.0F, 0.0F, 0.0F, 13), false, false, composer, flags & 0x70 | 0x186, 24);
                composer.closeGroup();
            } else {
                composer.openGroup(98858570);
                composer.closeGroup();
            }
            if (purchasesClosed) {
                composer.openGroup(98901474);
                // An empty product list is read as still loading. Once products exist, the
                // closed-purchases message is shown instead.
                String notice = ((List) appViewModel.passes.getValue()).isEmpty() ? "Loading passes\u2026" : "Premium purchases are not open yet. Free tests are open to everyone with an account.";
                TextLook smallStyle = TypeScale.small;
                TextBlocks.show(notice, Modifiers.paddingEdges(base, 0.0F, 18.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 48, 131068);
                composer.closeGroup();
            } else {
                composer.openGroup(99165098);
                composer.closeGroup();
            }
            composer.openGroup(2081413587);
            for (PassPlan plan : (List<PassPlan>) PaymentScreen.PLANS) {
                String planId = plan.id;
                boolean bestValue = plan.bestValue;
                PassProduct threeMonths = findPassByKey(appViewModel, planId + "-3m");
                PassProduct sixMonths = findPassByKey(appViewModel, plan.id + "-6m");
                // A plan card is drawn only when both its three-month and six-month products are
                // present. A plan missing either is left out without any message.
                if (threeMonths != null) {
                    long threePrice = threeMonths.price;
                    if (sixMonths != null) {
                        long sixPrice = sixMonths.price;
                        UiModifier cardModifier = Modifiers.paddingAll(AppWidgets.card(FillModifiers.fillWidth(Modifiers.paddingEdges(base, 0.0F, 18.0F, 0.0F, 0.0F, 13)), bestValue, Palette.outline), 16.0F);
                        ColumnPolicy cardPolicy = ColumnLayout.measurePolicy(top, alignStart, composer, 0);
                        int cardHash = Long.hashCode(ComposerKeys.keyHash(composer));
                        LocalValues cardLocals = composer.localsMap();
                        UiModifier cardMaterialized = Internals.materialize(composer, cardModifier);
                        composer.beginNode();
                        if (composer.isInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, cardPolicy);
                        NodeUpdater.set(setLocals, composer, cardLocals);
                        StringAndNodeUtils.applyKeyHash(cardHash, composer, setKeyHash, composer, keyHashApplier);
                        NodeUpdater.set(setModifier, composer, cardMaterialized);
                        if (bestValue) {
                            composer.openGroup(1137127116);
                            TextBlocks.show("BEST VALUE", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextLook.copy(TypeScale.back, 0L, Units.spDouble(11.5), null, null, Units.spDouble(0.5), 0L, null, 16777085), composer, 6, 131070);
                        } else {
                            composer.openGroup(891284876);
                        }
                        composer.closeGroup();
                        String planTitle = plan.title;
                        TextLook headingStyle = TypeScale.heading;
                        TextBlocks.show(planTitle, Modifiers.paddingEdges(base, 0.0F, 2.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 48, 131068);
                        String planDescription = plan.description;
                        TextLook smallStyle = TypeScale.small;
                        TextBlocks.show(planDescription, Modifiers.paddingEdges(base, 0.0F, 2.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 48, 131068);
                        if (bestValue) {
                            composer.openGroup(891506185);
                            // Savings against buying the two single-exam passes of the same period
                            PassProduct baThree = findPassByKey(appViewModel, "ba-3m");
                            long baThreePrice = baThree != null ? baThree.price : 0L;
                            PassProduct poThree = findPassByKey(appViewModel, "po-3m");
                            long threeSaving = baThreePrice + (poThree != null ? poThree.price : 0L) - threePrice;
                            PassProduct baSix = findPassByKey(appViewModel, "ba-6m");
                            long baSixPrice = baSix != null ? baSix.price : 0L;
                            PassProduct poSix = findPassByKey(appViewModel, "po-6m");
                            long sixSaving = baSixPrice + (poSix != null ? poSix.price : 0L) - sixPrice;
                            // The line appears when either saving is positive, and it then quotes
                            // both figures, even if one of them is zero or below.
                            if (threeSaving <= 0L && sixSaving <= 0L) {
                                composer.openGroup(891952492);
                                composer.closeGroup();
                            } else {
                                composer.openGroup(891766337);
                                TextBlocks.show(StringAndNodeUtils.concat5("You save ", formatRupees(threeSaving), " on 3 months and ", formatRupees(sixSaving), " on 6 months compared with buying both separately."), Modifiers.paddingEdges(base, 0.0F, 6.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 48, 131068);
                                composer.closeGroup();
                            }
                            composer.closeGroup();
                        } else {
                            composer.openGroup(891970348);
                            composer.closeGroup();
                        }
                        UiModifier rowModifier = Modifiers.paddingEdges(base, 0.0F, 12.0F, 0.0F, 0.0F, 13);
                        // The buttons sit in a row spaced by 10 and centred vertically. Each gets
                        // weight 1, so the two share the width equally.
                        RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(10.0F, new SpacingAlign((byte) 0)), LayoutConstants.alignCenterVertically, composer, 54);
                        int rowHash = Long.hashCode(ComposerKeys.keyHash(composer));
                        LocalValues rowLocals = composer.localsMap();
                        UiModifier rowMaterialized = Internals.materialize(composer, rowModifier);
                        composer.beginNode();
                        if (composer.isInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdater.set(setLocals, composer, rowLocals);
                        StringAndNodeUtils.applyKeyHash(rowHash, composer, setKeyHash, composer, keyHashApplier);
                        NodeUpdater.set(setModifier, composer, rowMaterialized);
                        if (bestValue) {
                            composer.openGroup(-822396117);
                            String threeLabel = "3 months \u00b7 ".concat(formatRupees(threePrice));
                            // Best-value buttons are disabled while purchases are closed or an
                            // error is shown. The other plans keep enabled buttons and pass these
                            // two conditions into GuardedBuyAction instead.
                            boolean threeEnabled = !purchasesClosed && !hasError;
                            WeightModifier threeWeight = new WeightModifier(1.0F, true);
                            // The click action is rebuilt when the view model or this product
                            // changes, or when onPurchase was reported changed. The mask 0x380
                            // isolates onPurchase's bit pair in flags, and that pair reads 256
                            // when it changed.
                            boolean threeChanged = (modelFlags == 4 || composer.changed(appViewModel)) | composer.changed(threeMonths);
                            int purchaseFlags = flags & 0x380;
                            boolean threeStale = threeChanged | purchaseFlags == 256;
                            Object threeClick = composer.rememberedValue();
                            if (threeStale || threeClick == empty) {
                                threeClick = new BuyAction(appViewModel, threeMonths, onPurchase, (byte) 0);
                                composer.remember(threeClick);
                            }
                            AppWidgets.primaryButton(threeLabel, (Callback0) threeClick, threeWeight, threeEnabled, false, composer, 0, 16);
                            String sixLabel = "6 months \u00b7 ".concat(formatRupees(sixPrice));
                            boolean sixEnabled = !purchasesClosed && !hasError;
                            WeightModifier sixWeight = new WeightModifier(1.0F, true);
                            boolean sixStale = (modelFlags == 4 || composer.changed(appViewModel)) | composer.changed(sixMonths) | purchaseFlags == 256;
                            Object sixClick = composer.rememberedValue();
                            if (sixStale || sixClick == empty) {
                                sixClick = new BuyAction(appViewModel, sixMonths, onPurchase, (byte) 1);
                                composer.remember(sixClick);
                            }
                            AppWidgets.primaryButton(sixLabel, (Callback0) sixClick, sixWeight, sixEnabled, false, composer, 0, 16);
                            composer.closeGroup();
                        } else {
                            composer.openGroup(-822044329);
                            String threeLabel = "3 months \u00b7 ".concat(formatRupees(threePrice));
                            // Here the remembered action also captures purchasesOpen and hasError,
                            // so it is rebuilt whenever either differs from the last composition.
                            boolean threeChanged = composer.changedFlag(purchasesOpen) | composer.changedFlag(hasError) | (modelFlags == 4 || composer.changed(appViewModel)) | composer.changed(threeMonths);
                            int purchaseFlags = flags & 0x380;
                            boolean threeStale = threeChanged | purchaseFlags == 256;
                            Object threeClick = composer.rememberedValue();
                            if (threeStale || threeClick == empty) {
                                threeClick = new GuardedBuyAction(purchasesOpen, hasError, appViewModel, threeMonths, onPurchase, (byte) 0);
                                composer.remember(threeClick);
                            }
                            AppWidgets.secondaryButton(threeLabel, (Callback0) threeClick, new WeightModifier(1.0F, true), composer, 0, 0);
                            String sixLabel = "6 months \u00b7 ".concat(formatRupees(sixPrice));
                            boolean sixStale = composer.changedFlag(purchasesOpen) | composer.changedFlag(hasError) | (modelFlags == 4 || composer.changed(appViewModel)) | composer.changed(sixMonths) | purchaseFlags == 256;
                            Object sixClick = composer.rememberedValue();
                            if (sixStale || sixClick == empty) {
                                GuardedBuyAction sixAction = new GuardedBuyAction(purchasesOpen, hasError, appViewModel, sixMonths, onPurchase, (byte) 1);
                                composer.remember(sixAction);
                                sixClick = sixAction;
                            }
                            AppWidgets.secondaryButton(sixLabel, (Callback0) sixClick, new WeightModifier(1.0F, true), composer, 0, 0);
                            composer.closeGroup();
                        }
                        // The first closeNode ends the button row, and the second ends the plan
                        // card.
                        composer.closeNode();
                        composer.closeNode();
                    }
                }
            }
            composer.closeGroup();
            // This website option is shown only while in-app checkout is available. The
            // unavailable case already shows its own website button next to the status.
            if (!(Boolean) checkoutUnavailable.getValue()) {
                composer.openGroup(101284661);
                TextLook smallStyle = TypeScale.small;
                TextBlocks.show("Prefer to pay on the website? It has the same plans and your pass works in the app too.", Modifiers.paddingEdges(base, 0.0F, 20.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 54, 131068);
                boolean contextChanged = composer.changed(context);
                Object openSite = composer.rememberedValue();
                if (contextChanged || openSite == empty) {
                    openSite = new OpenWebsiteAction(context, (byte) 1);
                    composer.remember(openSite);
                }
                AppWidgets.secondaryButton("Pay on the website", (Callback0) (CallbackBase) openSite, FillModifiers.fillWidth(Modifiers.paddingEdges(base, 0.0F, 8.0F, 0.0F, 0.0F, 13)), composer, 390, 0);
                composer.closeGroup();
            } else {
                composer.openGroup(101643114);
                composer.closeGroup();
            }
            TextLook footerStyle = TypeScale.small;
            TextBlocks.show("Refunds: see the refund policy on examprep.example. Questions about a payment: support@examprep.example.", Modifiers.paddingEdges(base, 0.0F, 20.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, footerStyle, composer, 54, 131068);
            // Ends the scrolling column, so the checkout dialog below is emitted outside it.
            composer.closeNode();
            ValuePair pending = (ValuePair) appViewModel.pendingPurchase.getValue();
            if (pending == null) {
                composer.openGroup(879457724);
                composer.closeGroup();
            } else {
                composer.openGroup(879457725);
                // pendingPurchase holds the order first and the product second. Both go into the
                // dialog body, while the dismiss action and both dialog buttons are built from the
                // view model.
                CheckoutOrder order = (CheckoutOrder) pending.first;
                PassProduct product = (PassProduct) pending.second;
                long containerColor = Palette.surface;
                int dismissChanged = modelFlags != 4 && !composer.changed(appViewModel) ? 0 : 1;
                Object dismiss = composer.rememberedValue();
                // As with the effect above, dismiss is rebuilt only for a new view model or on
                // first composition.
                if (dismissChanged != 0 || dismiss == empty) {
                    dismiss = new ModelActions(appViewModel, (byte) 2);
                    composer.remember(dismiss);
                }
                SharedFunctions.showAlertDialog((Callback0) dismiss, Lambdas.composable(117243509, new DialogButtons(appViewModel, (byte) 0), composer), null, Lambdas.composable(1716392567, new DialogButtons(appViewModel, (byte) 1), composer), Modifiers.dialogIcon, Lambdas.composable(-179851142, new ScreenLambdas(order, product, (byte) 18), composer), null, containerColor, 0L, 0L, 0L, null, composer, 1772592);
                composer.closeGroup();
            }
        } else {
            composer.skipGroup();
        }
        // When the group can restart, the scope stores the original arguments and the caller's
        // change bits so the composer can rerun this function alone.
        RestartScope scope = composer.finishRestartGroup();
        if (scope != null) {
            scope.update(new PaymentRestart(appViewModel, onNavigate, onPurchase, changed));
        }
    }

    public static final PassProduct findPassByKey(AppViewModel appViewModel, String key) {
        Object next;
        // Scans the current product list in order and returns the first product whose key matches.
        // It returns null when none matches or the list is empty.
        Iterator iterator = ((List) appViewModel.passes.getValue()).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            if (SharedFunctions.areSame(((PassProduct) next).key, key)) {
                break;
            }
        }
        return (PassProduct) next;
    }

    // Prices are held in paise
    public static final String formatRupees(long amount) {
        // Integer division drops the paise, so 49950 becomes Rs 499; the en-IN integer format then
        // adds the grouping separators.
        return StringJoin.join("Rs ", NumberFormat.getIntegerInstance(new Locale("en", "IN")).format(amount / 100L));
    }
}
