/* Stand-in for a pending request as a RequestQueue of kind 1 types its array. */
package unnamed;

public interface Request {
}
