/*
 * Holds the state of a timed, multi-section quiz: the active test and section, the answer chosen
 * for each question, the visited questions, a countdown and the final result. startTopic resets
 * everything for a new test, and startSection loads one section, clears its answers and starts its
 * timer. selectQuestion moves between questions and schedules an autosave job. submitSection turns
 * the answers into a per-section submission and either moves on to the next section or, after the
 * last one, builds a QuizResult, a history record and mistake entries, then launches their upload.
 */
package unnamed;

import android.app.Application;
import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.StringsKt;

public final class QuizViewModel extends ApplicationViewModel {
    /**
     * One SectionSubmission per submitted section, in submission order; it goes into the
     * QuizResult and into each saved snapshot.
     */
    public final ArrayList submittedTests;
    public final SessionStorage storage;
    /**
     * At most one countdown job is tracked; cancelTimer cancels it and clears the field.
     */
    public LaunchedJob timerJob;
    /**
     * Latest autosave job; scheduleAutoSave cancels the previous one before launching another, and
     * submitSection also cancels it.
     */
    public LaunchedJob saveJob;
    public final ObservableValue test;
    public final ObservableValue sectionData;
    public final ObservableValue progress;
    public final ObservableValue topic;
    public final ObservableValue isLoading;
    public final ObservableValue isSubmitting;
    public final ObservableValue pendingError;
    public final IntState currentIndex;
    public final IntState selectedIndex;

    /**
     * Maps a question index to the answer string chosen for it in the current section; cleared
     * whenever a section starts.
     */
    public final StateMap answers;
    public final StateList correctMap;
    /** The question indices marked for review: the quiz screen's name for correctMap. */
    public final StateList markedForReview;
    /**
     * Question indices seen in the current section; startSection seeds it with 0 to match the
     * selection it resets to question 0.
     */
    public final StateList visited;

    /**
     * elapsedRealtime in milliseconds when the current timer started; elapsed seconds are measured
     * from it.
     */
    public long startTime;
    /**
     * Seconds added to the measured elapsed time; startSection resets it to 0.
     */
    public int elapsedOffset;

    public final ObservableValue timeLimit;

    /**
     * Absolute elapsedRealtime deadline in milliseconds, set only for timed sections.
     */
    public long timerEnd;

    public final ObservableValue message;
    public final ObservableValue resultState;
    public final ObservableValue isReviewing;
    public final ObservableValue statusMessage;
    public final ObservableValue isTimerRunning;

    /**
     * Passed to storage.save as the session's name; set by startTopic.
     */
    public String sessionTitle = "";

    public QuizViewModel(Application application) {
        super(application);
        test = States.of(null);
        sectionData = States.of(null);
        progress = States.of(null);
        topic = States.of(null);
        isLoading = States.of(false);
        isSubmitting = States.of(false);
        pendingError = States.of(null);
        currentIndex = new IntState(0);
        selectedIndex = new IntState(0);
        answers = new StateMap();
        correctMap = new StateList();
        markedForReview = correctMap;
        visited = new StateList();
        timeLimit = States.of(null);
        message = States.of(null);
        resultState = States.of(null);
        statusMessage = States.of(null);
        isReviewing = States.of(false);
        submittedTests = new ArrayList();
        isTimerRunning = States.of(false);
        this.storage = new SessionStorage(application);
    }

    /**
     * Resets all per-section state, then starts the section's timer from its duration.
     */
    public final void startSection(final TestData testData, final int index) {
        final SectionProgress section = TestMapper.sectionAt(testData, index);
        this.currentIndex.setInt(index);
        this.progress.setValue(section);
        this.selectedIndex.setInt(0);
        this.answers.clear();
        this.correctMap.clear();
        this.visited.clear();
        this.visited.add(0);
        this.elapsedOffset = 0;
        final Integer minutes = section.durationMinutes;
        Integer value;
        if (minutes != null) {
            // Minutes become seconds, so 20 gives 1200; a null duration leaves the section
            // untimed.
            value = minutes * 60;
        } else {
            value = null;
        }
        this.startTimer(value);
    }

    public final SectionProgress getProgress() {
        return (SectionProgress) this.progress.getValue();
    }

    public final QuizResult getResultState() {
        return (QuizResult) this.resultState.getValue();
    }

    public final TestInfo getTest() {
        return (TestInfo) this.test.getValue();
    }

    public final void selectQuestion(final int index) {
        final SectionProgress progress = this.getProgress();
        if (progress != null) {
            // Out-of-range indices are clamped: with 10 questions, 12 selects 9 and -1 selects 0.
            this.selectedIndex.setInt(Ranges.clamp(index, 0, progress.questions.size() - 1));
            // Each index is kept in visited only once.
            if (!this.visited.contains(this.selectedIndex.getInt())) {
                this.visited.add(this.selectedIndex.getInt());
            }
            // Every selection, even one that leaves the index unchanged, replaces the pending
            // autosave.
            this.scheduleAutoSave();
        }
    }

    public final void retryLoad() {
        final TestInfo test = this.getTest();
        if (test == null) {
            return;
        }
        // Clears the loaded topic and both busy flags, then relaunches the load job for the same
        // test; nothing happens when no test is set.
        this.topic.setValue(null);
        this.isLoading.setValue(false);
        this.isSubmitting.setValue(false);
        CoroutinesKt.launch(Strings.scopeOf(this), null, new TestJob(test, this, null, (byte) 3), 3);
    }

    public final void startTopic(final TestInfo value, final String sessionTitle) {
        // Stops any running countdown before the test changes; answers, indices and time values
        // are left for startSection to reset.
        this.cancelTimer();
        this.sessionTitle = sessionTitle;
        this.test.setValue(value);
        this.sectionData.setValue(null);
        this.progress.setValue(null);
        this.topic.setValue(null);
        this.isLoading.setValue(false);
        this.isSubmitting.setValue(false);
        this.pendingError.setValue(null);
        this.resultState.setValue(null);
        this.statusMessage.setValue(null);
        this.isReviewing.setValue(false);
        this.message.setValue(null);
        this.submittedTests.clear();
    }

    public final void startTimer(final Integer seconds) {
        // The previous countdown is cancelled first, so at most one timer job runs.
        this.cancelTimer();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        this.startTime = elapsedRealtime;
        this.timeLimit.setValue(seconds);
        if (seconds != null) {
            // Example: 1200 seconds started at elapsedRealtime 50,000 ms gives timerEnd 1,250,000
            // ms. A null limit still records the start time and the null limit, but no job is
            // launched.
            this.timerEnd = elapsedRealtime + seconds * 1000L;
            this.timerJob = CoroutinesKt.launch(Strings.scopeOf(this), null, new TimerJob(this, null), 3);
        }
    }

    public final Object saveSession(final SuspendCallback continuation) {
        // Nothing is saved without an active section or test, once a result exists, or for
        // "mistakes" tests.
        if (this.getProgress() == null) {
            return UnitValue.INSTANCE;
        }
        final TestInfo test = this.getTest();
        if (test == null) {
            return UnitValue.INSTANCE;
        }
        if (this.getResultState() != null) {
            return UnitValue.INSTANCE;
        }
        if (Strings.areEqual(test.type, "mistakes")) {
            return UnitValue.INSTANCE;
        }
        final String sessionTitle = this.sessionTitle;
        final int sectionIndex = this.currentIndex.getInt();
        final int questionIndex = this.selectedIndex.getInt();
        final StateMap answers = this.answers;
        final LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(answers.size()));
        for (final Map.Entry entry : (Iterable<Map.Entry>) answers.entries) {
            // Integer keys are stored as strings, so question 3 is saved under "3".
            linkedHashMap.put(String.valueOf(((Number) entry.getKey()).intValue()), entry.getValue());
        }
        final StateList correctMap = this.correctMap;
        correctMap.getClass();
        final ListSnapshot correctSnapshot = CollectionUtils.snapshotOf(correctMap).list;
        final StateList visited = this.visited;
        visited.getClass();
        final ListSnapshot visitedSnapshot = CollectionUtils.snapshotOf(visited).list;
        final Integer limit = (Integer) this.timeLimit.getValue();
        final List submitted = ListUtils.toList(this.submittedTests);
        final int offset = this.elapsedOffset;
        final long startTime = this.startTime;
        // Elapsed seconds are truncated and include the offset: 95,400 ms since startTime with an
        // offset of 30 stores 125.
        final SessionSnapshot snapshot = new SessionSnapshot(test, sectionIndex, questionIndex, linkedHashMap, correctSnapshot, visitedSnapshot, limit, submitted, ((int) ((SystemClock.elapsedRealtime() - startTime) / 1000L)) + offset, System.currentTimeMillis());
        final Object result = this.storage.save(sessionTitle, snapshot, continuation);
        // A suspended save hands the marker back, so the caller suspends until storage finishes.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public final void scheduleAutoSave() {
        final JobHandle saveJob = this.saveJob;
        if (saveJob != null) {
            saveJob.cancel(null);
        }
        this.saveJob = CoroutinesKt.launch(Strings.scopeOf(this), null, new ScopedJob(this, null, (byte) 3), 3);
    }

    /**
     * Restarts the whole test from its first section and drops earlier submissions; it needs both
     * loaded section data and a test.
     */
    public final void restartSection() {
        final TestData testData = (TestData) this.sectionData.getValue();
        if (testData != null) {
            final TestInfo test = this.getTest();
            if (test != null) {
                this.pendingError.setValue(null);
                // The earlier result goes too, so the restarted sections can be submitted again.
                this.resultState.setValue(null);
                // Launched before the section restarts, with mode 1, unlike the mode 0 launch
                // after a final submission.
                CoroutinesKt.launch(Strings.scopeOf(this), null, new ProgressJob(this, test, null, (byte) 1), 3);
                this.submittedTests.clear();
                this.startSection(testData, 0);
            }
        }
    }

    public final void cancelTimer() {
        final JobHandle timerJob = this.timerJob;
        if (timerJob != null) {
            timerJob.cancel(null);
        }
        this.timerJob = null;
        this.isTimerRunning.setValue(false);
    }

    /**
     * Submits the current section only once: calls made after a result exists do nothing.
     */
    public final void submitSection() {
        final TestData testData = (TestData) this.sectionData.getValue();
        if (testData != null) {
            final List sections = testData.sections;
            final SectionProgress progress = this.getProgress();
            if (progress != null) {
                if (this.getResultState() != null) {
                    return;
                }
                // The pending autosave is cancelled before the section state is replaced or
                // finished.
                final JobHandle saveJob = this.saveJob;
                if (saveJob != null) {
                    saveJob.cancel(null);
                }
                // For example, an offset of 0 and 61,900 ms since startTime give 61 seconds.
                final int elapsed = this.elapsedOffset + (int) ((SystemClock.elapsedRealtime() - this.startTime) / 1000L);
                this.cancelTimer();
                final ArrayList questions = progress.questions;
                // Covers every question index, so unanswered questions still get an entry.
                final IndexProgression range = new IndexRange(0, questions.size() - 1, 1);
                final ArrayList list = new ArrayList(SizeUtils.sizeOrDefault(range, 10));
                final Iterator iterator = range.iterator();
                while (((RangeIterator) iterator).hasMore) {
                    final int questionIndex = ((IndexIterator) iterator).nextInt();
                    final String s = (String) this.answers.get(questionIndex);
                    int optionIndex;
                    if (s != null) {
                        // The stored answer is looked up in "ABCDEFGH"; an unanswered question
                        // records -1.
                        optionIndex = StringsKt.indexOf("ABCDEFGH", s, 0, false);
                    } else {
                        optionIndex = -1;
                    }
                    list.add(Integer.valueOf(optionIndex));
                }
                final SectionSubmission submission = new SectionSubmission(elapsed, list);
                this.submittedTests.add(submission);
                // Any section but the last moves on. The submission is already recorded, because
                // startSection clears the answers it was built from.
                if (this.currentIndex.getInt() < CollectionUtils.lastIndex(sections)) {
                    final String nextName = ((SectionInfo) sections.get(this.currentIndex.getInt() + 1)).name;
                    this.message.setValue(progress.name + " submitted. " + nextName + " has started.");
                    this.startSection(testData, this.currentIndex.getInt() + 1);
                    CoroutinesKt.launch(Strings.scopeOf(this), null, new MessageJob(this, null, (byte) 1), 3);
                    return;
                }
                final TestInfo test = this.getTest();
                if (test != null) {
                    final String type = test.type;
                    final QuizResult resultState = new QuizResult(testData, ListUtils.toList(this.submittedTests));
                    // Once set, the result makes later submitSection and saveSession calls return
                    // early.
                    this.resultState.setValue(resultState);
                    this.progress.setValue(null);
                    CoroutinesKt.launch(Strings.scopeOf(this), null, new ProgressJob(this, test, null, (byte) 0), 3);
                    String s2;
                    // Record type: "mistakes" and "topic" keep their name; any other test is
                    // "full" when it has several sections and "sectional" when it has one or none.
                    if (Strings.areEqual(type, "mistakes")) {
                        s2 = "mistakes";
                    } else if (Strings.areEqual(type, "topic")) {
                        s2 = "topic";
                    } else {
                        s2 = "full";
                        if (sections.size() <= 1) {
                            s2 = "sectional";
                        }
                    }
                    final long currentTimeMillis = System.currentTimeMillis();
                    // The history date is formatted as dd/MM/yyyy in the en-IN locale, from the
                    // same timestamp that is stored alongside it.
                    String format = new SimpleDateFormat("dd/MM/yyyy", new Locale("en", "IN")).format(new Date(currentTimeMillis));
                    format.getClass();
                    final String id = test.id;
                    final String title = test.title;
                    final ArrayList stats = resultState.sectionStats;
                    final ArrayList list2 = new ArrayList(SizeUtils.sizeOrDefault(stats, 10));
                    int next;
                    // Copies each section's statistics into a record, keeping the same order.
                    for (int size = stats.size(), i = 0; i < size; i = next) {
                        final SectionStats sectionStats = (SectionStats) stats.get(i);
                        next = i + 1;
                        list2.add(new SectionStatsRecord(sectionStats.name, sectionStats.total, sectionStats.attempted, sectionStats.correct, sectionStats.incorrect, sectionStats.score, sectionStats.seconds));
                    }
                    final HistoryRec historyRec = new HistoryRec(format, currentTimeMillis, resultState.totalScore, resultState.maxScore, id, title, s2, list2, resultState.topicStats);
                    final LinkedHashMap linkedHashMap = new LinkedHashMap();
                    final ArrayList list3 = new ArrayList();
                    final ArrayList responses = resultState.responses;
                    for (int size2 = responses.size(), j = 0; j < size2; ++j) {
                        final Object value = responses.get(j);
                        final int selected = ((QuestionResponse) value).selected;
                        final Question question = ((QuestionResponse) value).question;
                        // Only answered questions (selected is 0 or more) go into the correct list
                        // or the mistakes map.
                        if (selected >= 0) {
                            final String text = question.text;
                            text.getClass();
                            // djb2 hash of the question text, used as its key
                            int hash = 5381;
                            // Each step computes hash * 33 + char in int arithmetic, wrapping on
                            // overflow; for the text "A" this gives 5381 * 33 + 65 = 177638.
                            for (int length = text.length(), k = 0; k < length; ++k) {
                                hash = (hash << 5) + hash + text.charAt(k);
                            }
                            CollectionUtils.checkRadix(36);
                            // The mask reads the hash as unsigned before the base-36 conversion,
                            // so 177638 becomes the key "q3t2e" and a negative int never produces
                            // a minus sign.
                            final String s3 = "q".concat(Long.toString(hash & 0xFFFFFFFFL, 36));
                            // A correct answer adds its key to the list; a wrong one maps the key
                            // to a MistakeEntry, and a later question with the same key replaces
                            // the earlier entry.
                            if (((QuestionResponse) value).selected == question.answerIndex) {
                                list3.add(s3);
                            }
                            else {
                                linkedHashMap.put(s3, new MistakeEntry(question.text, question.options, question.answerIndex, question.explanation, question.topic, ((QuestionResponse) value).sectionName, testData.title, currentTimeMillis));
                            }
                        }
                    }
                    // The upload job gets the history record, the mistakes map, the keys of
                    // correct answers and the record type.
                    CoroutinesKt.launch(Strings.scopeOf(this), null, new ResultUploadJob(testData, currentTimeMillis, historyRec, linkedHashMap, list3, this, s2, null), 3);
                }
            }
        }
    }
}
