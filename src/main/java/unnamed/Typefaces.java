/* The app's font families: a condensed display face for big numbers, the plain face for body text. */
package unnamed;

public final class Typefaces {
    public static final Typeface display = new Typeface("sans-serif-condensed");
    public static final Typeface body = new Typeface("sans-serif");
}
