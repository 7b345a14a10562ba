/*
 * Wraps a progress indicator's ContentSource as the value lambda the indicator reads (tag 0: sized row,
 * 1: direct); made for MainActivity, it is the app's root composable (RootContent).
 */
package unnamed;

import com.fenlelio.app.MainActivity;

public final class ContentLambda implements NoArgFunction, Callback2 {
    public final Object owner;
    public final byte tag;

    public ContentLambda(ContentSource content, byte tag) {
        this.owner = content;
        this.tag = tag;
    }

    public ContentLambda(MainActivity activity, byte tag) {
        this.owner = new RootContent(activity);
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return ((ContentSource) owner).invoke();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((RootContent) owner).invoke(composer, changed);
    }
}
