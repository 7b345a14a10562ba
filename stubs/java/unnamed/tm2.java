/* Null-safe equality and the alert dialog under QuizUiComponents' names (SharedFunctions). */
package unnamed;

public final class tm2 {
    public static boolean o(Object first, Object second) {
        return SharedFunctions.areSame(first, second);
    }

    public static void a(ud0 onDismiss, Callback2 confirmButton, b41 modifier, Callback2 dismissButton, Callback2 icon, Callback2 title,
                         Callback2 text, long containerColor, long iconColor, long titleColor, long textColor, Object properties,
                         bf0 composer, int changed) {
        SharedFunctions.showAlertDialog(onDismiss, confirmButton, (UiModifier) modifier, dismissButton, icon, title, text, containerColor,
                iconColor, titleColor, textColor, properties, composer, changed);
    }
}
