/*
 * Stand-in for Kotlin's null-safe equality and Material's AlertDialog: a dialog window holding the
 * icon, title and text slots above a row of the dismiss and confirm buttons.
 */
package unnamed;

import java.util.Objects;

public class SharedFunctions {
    public static boolean areSame(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void showAlertDialog(Callback0 onDismiss, Callback2 confirmButton, UiModifier modifier, Callback2 dismissButton,
                                       Callback2 icon, Callback2 title, Callback2 text, long containerColor,
                                       long iconColor, long titleColor, long textColor, Object properties, UiComposer composer, int changed) {
        composer.dialog(onDismiss, false, containerColor, (c, f) -> {
            UiComposer ui = (UiComposer) c;
            ui.beginLayout(new ColumnPolicy(new SpacedArrangement(12.0F, new SpacingAlign((byte) 0)), LayoutConstants.alignStart, false),
                    // At least 280 dp wide with its padding, as Material's, so the buttons' labels fit on their row.
                    SizeModifiers.sizeIn(Modifiers.paddingAll(modifier == null ? BaseModifier.INSTANCE : modifier, 24.0F), 232.0F, Float.NaN, Float.NaN, Float.NaN, 0));
            for (Callback2 slot : new Callback2[]{icon, title, text}) {
                if (slot != null) {
                    slot.invoke(ui, 0);
                }
            }
            ui.beginLayout(new RowPolicy(new SpacedArrangement(8.0F, new SpacingAlign((byte) 2)), LayoutConstants.alignCenterVertically, false),
                    FillModifiers.fillWidth(BaseModifier.INSTANCE));
            if (dismissButton != null) {
                dismissButton.invoke(ui, 0);
            }
            confirmButton.invoke(ui, 0);
            ui.closeNode();
            ui.closeNode();
            return UnitValue.INSTANCE;
        });
    }
}
