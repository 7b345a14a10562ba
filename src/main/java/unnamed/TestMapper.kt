/* Turns a test's content from the backend into TestData, and one of its sections into the section in progress. */
package unnamed

object TestMapper {
    @JvmStatic
    fun toTestData(content: ContentResponse): TestData = TestData(content.id, content.title, content.marking, content.sections.map { section ->
        SectionInfo(section.name, section.durationMinutes, section.questions.map { q ->
            val options = q.options.mapIndexedTo(ArrayList()) { i, text -> AnswerOption("ABCDEFGH"[i].toString(), text) }
            Question(q.text, options, q.answer, q.explanation, q.topic, q.tag)
        })
    })

    /** Section index (from 0) of the test, numbered from 1 with the test's marking (1 a right answer, none off without it). */
    @JvmStatic
    fun sectionAt(data: TestData, index: Int): SectionProgress {
        val section = data.sections[index]
        return SectionProgress(section.name, index + 1, data.sections.size, ArrayList(section.questions), section.durationMinutes,
            data.marking, data.marking?.correct ?: 1.0, data.marking?.negative ?: 0.0)
    }
}
