/* Stand-in for kotlinx.coroutines' scheduler limits: the most threads the shared pool may run. */
package unnamed;

public final class SchedulerLimits {
    public static final int maxPoolSize = (1 << 21) - 2;
}
