/* The suspended marker under the name QuizViewModel uses (CoroutineSignal). */
package unnamed;

public final class SuspendState extends CoroutineSignal {
}
