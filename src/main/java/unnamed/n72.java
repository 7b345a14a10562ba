/* The quiz result under the quiz screen's name (QuizResult); l is its stability tag, as ResultScreenKt's changedFlags. */
package unnamed;

public interface n72 {
    byte l = 0;
}
