/* Stand-in for Kotlin's EmptyMap singleton. */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class EmptyMapHolder {
    public static final Map INSTANCE = Collections.emptyMap();
}
