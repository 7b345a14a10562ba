/* Wraps a progress indicator's ContentSource as the value lambda the indicator reads (tag 0: sized row, 1: direct). */
package unnamed;

public final class ContentLambda implements NoArgFunction {
    public final Object owner;
    public final byte tag;

    public ContentLambda(ContentSource content, byte tag) {
        this.owner = content;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return ((ContentSource) owner).invoke();
    }
}
