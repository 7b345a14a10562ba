/*
 * The quiz engine's data: the test chosen and its loaded content (TestInfo, TestData, SectionInfo,
 * Question, AnswerOption), the section in progress (SectionData / SectionProgress), what is
 * submitted and saved (SectionSubmission, SessionSnapshot) and what a finished test records
 * (QuestionResponse, SectionStatsRecord, MistakeEntry, HistoryRec). Java readers see @JvmField fields.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** A test to take: id is "group/name", its content's address; type "mistakes" and "topic" name special tests. */
@Serializable
class TestInfo(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val label: String = "",
    @JvmField val type: String = "mock",
) : Topic

/** One option of a question: key "A".."H" and its text. */
@Serializable data class AnswerOption(@JvmField val key: String, @JvmField val text: String)

/** answer is the right option's key, answerIndex its position in options. */
class Question(
    @JvmField val text: String,
    @JvmField val options: ArrayList<AnswerOption>,
    @JvmField val answer: String,
    @JvmField val explanation: String?,
    @JvmField val topic: String?,
    @JvmField val tag: String?,
) {
    @JvmField val answerIndex = options.indexOfFirst { it.key == answer }
}

class SectionInfo(@JvmField val name: String, @JvmField val durationMinutes: Int?, @JvmField val questions: List<Question>)

/** A loaded test; marking is null for practice tests (no marks, the answer shown at once). */
class TestData(@JvmField val id: String, @JvmField val title: String, @JvmField val marking: Marking?, @JvmField val sections: List<SectionInfo>)

/**
 * The section in progress (QuizViewModel.progress), under the quiz screen's name; sectionNumber
 * counts from 1. SectionProgress is the name the view model reads it by.
 */
open class SectionData(
    @JvmField val sectionName: String,
    @JvmField val sectionNumber: Int,
    @JvmField val sectionCount: Int,
    @JvmField val questions: ArrayList<Question>,
    @JvmField val durationMinutes: Int?,
    @JvmField val marking: Marking?,
    @JvmField val marksCorrect: Double,
    @JvmField val marksWrong: Double,
)

class SectionProgress(
    name: String, number: Int, count: Int, questions: ArrayList<Question>, durationMinutes: Int?, marking: Marking?,
    marksCorrect: Double, marksWrong: Double,
) : SectionData(name, number, count, questions, durationMinutes, marking, marksCorrect, marksWrong) {
    @JvmField val name = sectionName
}

/** One submitted section: seconds spent and the chosen option index per question (-1 unanswered). */
@Serializable data class SectionSubmission(@JvmField val seconds: Int, @JvmField val answers: List<Int>)

class QuestionResponse(@JvmField val question: Question, @JvmField val selected: Int, @JvmField val sectionName: String)

@Serializable
data class SectionStatsRecord(
    @JvmField val name: String,
    @JvmField val total: Int,
    @JvmField val attempted: Int,
    @JvmField val correct: Int,
    @JvmField val incorrect: Int,
    @JvmField val score: Double,
    @JvmField val seconds: Int,
)

/** A wrongly answered question kept for revision, under its key (q + djb2 of the text, base 36). */
@Serializable
data class MistakeEntry(
    @JvmField val text: String,
    @JvmField val options: List<AnswerOption>,
    @JvmField val answerIndex: Int,
    @JvmField val explanation: String?,
    @JvmField val topic: String?,
    @JvmField val section: String,
    @JvmField val test: String,
    @JvmField val ts: Long,
)

/**
 * An autosaved test in progress: answers by question index ("3" -> "B"), the marked and visited
 * indices, the remaining seconds, the sections already submitted and the seconds spent in this one.
 */
@Serializable
data class SessionSnapshot(
    @JvmField val test: TestInfo,
    @JvmField val sectionIndex: Int,
    @JvmField val questionIndex: Int,
    @JvmField val answers: Map<String, String>,
    @JvmField val marked: List<Int>,
    @JvmField val visited: List<Int>,
    @JvmField val timeLimit: Int?,
    @JvmField val submitted: List<SectionSubmission>,
    @JvmField val elapsed: Int,
    @JvmField val savedAt: Long,
)

/**
 * One finished test in the history; HistoryRecSerializer writes it and leaves out fields that hold
 * their defaults. url is the test's id; topics maps a topic to its [right, wrong] counts.
 */
data class HistoryRec(
    @JvmField val date: String = "",
    @JvmField val ts: Long,
    @JvmField val score: Double,
    @JvmField val max: Double,
    @JvmField val url: String = "",
    @JvmField val title: String = "",
    @JvmField val kind: String = "full",
    @JvmField val sections: List<SectionStatsRecord> = emptyList(),
    @JvmField val topics: Map<String, List<Int>> = emptyMap(),
) {
    /** The decoder's constructor: bit i of seen is set when element i was read, else it takes its default. */
    constructor(
        seen: Int, date: String?, ts: Long, score: Double, max: Double, title: String?, url: String?, kind: String?,
        sections: List<SectionStatsRecord>?, topics: Map<String, List<Int>>?,
    ) : this(
        pick(seen, 1, date, ""), ts, score, max, pick(seen, 0x20, url, ""), pick(seen, 0x10, title, ""),
        pick(seen, 0x40, kind, "full"), pick(seen, 0x80, sections, emptyList()), pick(seen, 0x100, topics, emptyMap()),
    )

    companion object {
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null, null, null, null, null,
            lazy<KSerializer<*>> { ListSerializer(SectionStatsRecord.serializer()) },
            lazy<KSerializer<*>> { MapSerializer(String.serializer(), ListSerializer(Int.serializer())) },
        )

        private fun <T> pick(seen: Int, bit: Int, value: T?, default: T): T = if ((seen and bit) != 0) value!! else default
    }
}
