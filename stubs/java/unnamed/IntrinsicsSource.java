/* Stand-in for the measure policy a LazyIntrinsicsDelegate starts from: an IntrinsicsProvider. */
package unnamed;

public interface IntrinsicsSource extends IntrinsicsProvider {
}
