/* Arrangement.spacedBy under QuizUiComponents' name (SpacedArrangement). */
package unnamed;

public class qd extends SpacedArrangement implements nd, od {
    public qd(float space, md align) {
        super(space, align);
    }
}
