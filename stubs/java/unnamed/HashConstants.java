/* Stand-in for library constants that the decompiled code reads through one holder. */
package unnamed;

public final class HashConstants {
    // Compose's $stable flag: 0 marks a class whose instances never change.
    public static final int stable = 0;
}
