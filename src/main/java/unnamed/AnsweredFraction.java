/* The progress line's fraction: answered questions over the section's questions. */
package unnamed;

public final class AnsweredFraction implements Callback0 {
    private final int answered, total;

    public AnsweredFraction(int answered, int total) {
        this.answered = answered;
        this.total = total;
    }

    @Override
    public Object invoke() {
        return total == 0 ? 0F : (float) answered / total;
    }
}
