/* rememberComposableLambda under QuizUiComponents' name (Lambdas.composable). */
package unnamed;

public final class kq {
    public static ComposableContent V(int key, Object block, bf0 composer) {
        return Lambdas.composable(key, block, composer);
    }
}
