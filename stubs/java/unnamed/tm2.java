/* Null-safe equality and the alert dialog (without an icon) under QuizUiComponents' names (SharedFunctions). */
package unnamed;

public final class tm2 {
    public static boolean o(Object first, Object second) {
        return SharedFunctions.areSame(first, second);
    }

    public static void a(ud0 onDismiss, Callback2 confirmButton, b41 modifier, Callback2 dismissButton, Callback2 title, Callback2 text,
                         Object shape, long containerColor, long titleColor, long textColor, long tonalElevation, Object properties,
                         bf0 composer, int changed) {
        SharedFunctions.showAlertDialog(onDismiss, confirmButton, (UiModifier) modifier, dismissButton, null, title, text, shape,
                containerColor, 0L, titleColor, textColor, properties, composer, changed);
    }
}
