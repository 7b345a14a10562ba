/* The composition locals map under ResultScreenKt's name (LocalValues). */
package unnamed;

public interface LocalsMap {
}
