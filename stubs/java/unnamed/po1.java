/* The restart scope under QuizUiComponents' names (RestartScope): d holds the restarter, e(..) updates it. */
package unnamed;

public class po1 extends RestartScope {
    public je0 d;

    public void e(Object block) {
        update(block);
    }
}
