/* The test being taken under the quiz screen's name (TestInfo). */
package unnamed;

public interface Topic {
}
