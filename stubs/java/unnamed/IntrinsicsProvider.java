/* Stand-in for Compose's intrinsic measurement contract: the smallest and largest natural sizes. */
package unnamed;

public interface IntrinsicsProvider {
    int minIntrinsicWidth(MeasureContext context);

    int maxIntrinsicWidth(MeasureContext context);

    int minIntrinsicHeight(MeasureContext context, MeasureDirection direction);

    int maxIntrinsicHeight(MeasureContext context, MeasureDirection direction);
}
