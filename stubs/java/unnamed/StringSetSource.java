/* Stand-in for the holder a NegatedMembershipPredicate asks for its current strings. */
package unnamed;

import java.util.Collection;

public interface StringSetSource {
    Collection<String> items();
}
