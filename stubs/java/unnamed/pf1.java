/* The int state under the quiz screen's name (IntState); h reads the int. */
package unnamed;

public interface pf1 {
    int h();
}
