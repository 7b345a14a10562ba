/* A font family under QuizUiComponents' name; toString is the Android family name the host view uses. */
package unnamed;

public class qb0 {
    public final String name;

    public qb0(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
