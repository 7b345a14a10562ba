/*
 * A finished test's outcome, made from the loaded test and one submission per section: counts,
 * scores (the right answers' marks minus the negative marks of wrong ones), per-section stats,
 * per-topic [right, wrong] counts and every question's response.
 */
package unnamed

/** One section's outcome as the result screen reads it (QuizResult.sections). */
open class SectionResult(
    @JvmField val name: String,
    @JvmField val right: Int,
    @JvmField val wrong: Int,
    @JvmField val skipped: Int,
    @JvmField val score: Double,
    @JvmField val maxScore: Double,
)

/** The same outcome under the view model's names (QuizResult.sectionStats): correct is right, incorrect is wrong. */
class SectionStats(
    name: String,
    @JvmField val total: Int,
    @JvmField val correct: Int,
    @JvmField val incorrect: Int,
    score: Double,
    maxScore: Double,
    @JvmField val seconds: Int,
) : SectionResult(name, correct, incorrect, total - correct - incorrect, score, maxScore) {
    @JvmField val attempted = correct + incorrect
}

class QuizResult(data: TestData, submissions: List<SectionSubmission>) {
    @JvmField val sectionStats = ArrayList<SectionStats>()
    @JvmField val sections: ArrayList<SectionStats> = sectionStats
    @JvmField val responses = ArrayList<QuestionResponse>()
    @JvmField val topicStats = LinkedHashMap<String, MutableList<Int>>()
    @JvmField val correct: Int
    @JvmField val wrong: Int
    @JvmField val skipped: Int
    @JvmField val totalScore: Double
    @JvmField val score: Double
    @JvmField val maxScore: Double
    @JvmField val timeTaken: Int
    private val negative = data.marking?.negative ?: 0.0

    init {
        val marks = data.marking?.correct ?: 1.0
        submissions.forEachIndexed { i, submission ->
            val section = data.sections[i]
            var right = 0
            var wrongs = 0
            section.questions.forEachIndexed { j, question ->
                val selected = submission.answers[j]
                responses.add(QuestionResponse(question, selected, section.name))
                if (selected >= 0) {
                    val isRight = selected == question.answerIndex
                    if (isRight) right++ else wrongs++
                    question.topic?.let { topicStats.getOrPut(it) { mutableListOf(0, 0) }[if (isRight) 0 else 1]++ }
                }
            }
            val count = section.questions.size
            sectionStats.add(SectionStats(section.name, count, right, wrongs, right * marks - wrongs * negative, count * marks, submission.seconds))
        }
        correct = sectionStats.sumOf { it.right }
        wrong = sectionStats.sumOf { it.wrong }
        skipped = sectionStats.sumOf { it.skipped }
        totalScore = sectionStats.sumOf { it.score }
        score = totalScore
        maxScore = sectionStats.sumOf { it.maxScore }
        timeTaken = sectionStats.sumOf { it.seconds }
    }

    fun attempted(): Int = correct + wrong

    fun hasNegativeMarking(): Boolean = negative > 0

    companion object {
        /** The changed mask ResultScreenKt passes to ScoreCircle: nothing known, so it compares. */
        const val changedFlags = 0
    }
}
