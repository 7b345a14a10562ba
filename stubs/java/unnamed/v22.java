/* The state map under the quiz screen's name (StateMap). */
package unnamed;

public interface v22 extends java.util.Map<Object, Object> {
}
