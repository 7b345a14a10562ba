/* The composition locals map under another name (LocalValues). */
package unnamed;

public interface LocalMap {
}
