/*
 * Where a question of the section stands, in the order of the badge colours: not visited yet,
 * visited and not answered, answered, marked for review, answered and marked for review.
 */
package unnamed;

public enum QuestionStatus {
    NotVisited, NotAnswered, Answered, Marked, AnsweredMarked;

    public static QuestionStatus of(QuizViewModel viewModel, int index) {
        boolean answered = viewModel.answers.containsKey(index), marked = viewModel.markedForReview.contains(index);
        return answered && marked ? AnsweredMarked : marked ? Marked : answered ? Answered
                : viewModel.visited.contains(index) ? NotAnswered : NotVisited;
    }
}
