/*
 * A one-argument predicate that answers TRUE when a string is absent from the source's items and
 * FALSE when it is present.
 */
package unnamed;

public final class NegatedMembershipPredicate implements UnaryFunction {
    public final byte mode;
    public final StringSetSource source;

    public NegatedMembershipPredicate(final StringSetSource source, final byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(final Object o) {
        final boolean absent = true;
        final byte mode = this.mode;
        boolean result = true;
        final StringSetSource source = this.source;
        // Every mode value runs the same test, so mode does not change the answer.
        switch (mode) {
            default: {
                final String s = (String) o;
                // A null argument throws a NullPointerException here rather than counting as
                // absent.
                s.getClass();
                result = absent;
                // items() is asked again on each call.
                if (!source.items().contains(s)) {
                    return result ? Boolean.TRUE : Boolean.FALSE;
                }
                break;
            }
            case 0: {
                final String s2 = (String) o;
                s2.getClass();
                result = absent;
                if (!source.items().contains(s2)) {
                    return result ? Boolean.TRUE : Boolean.FALSE;
                }
                break;
            }
        }
        result = false;
        return result ? Boolean.TRUE : Boolean.FALSE;
    }
}
