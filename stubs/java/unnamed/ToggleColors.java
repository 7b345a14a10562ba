/* Stand-in for Material's IconToggleButtonColors: the content colour when disabled, checked and unchecked. */
package unnamed;

public class ToggleColors {
    public final long disabled, checked, unchecked;

    public ToggleColors(long disabled, long checked, long unchecked) {
        this.disabled = disabled;
        this.checked = checked;
        this.unchecked = unchecked;
    }
}
