/*
 * A choice between two fitting methods, Lsq2 and Impulse, carrying no extra data.
 */
package unnamed;

public enum FittingMethod {
    Lsq2,
    Impulse;
}
