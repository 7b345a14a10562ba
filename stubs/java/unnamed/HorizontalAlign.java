/* A horizontal alignment under PaymentScreen's name (HorizontalAlignment). */
package unnamed;

public class HorizontalAlign extends HorizontalAlignment {
    public HorizontalAlign(float bias) {
        super(bias);
    }
}
