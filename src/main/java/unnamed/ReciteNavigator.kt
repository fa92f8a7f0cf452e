package unnamed

import android.content.Context
import com.vallenix.android.module.kaoyan.reciteword.data.UserState
import com.vallenix.android.module.kaoyan.reciteword.data.WordBooksSummary
import com.vallenix.android.module.kaoyan.wordbase.data.Word

/**
 * Opens the recite-word screens by their routes (/{tiCourse}/reciteword/...). A state is the one
 * UserState resolves: -1 means the user has no plan yet.
 */
object ReciteNavigator {

    private fun open(context: Context, uri: String, vararg params: Pair<String, Any?>): Boolean {
        return open(context, uri, -1, *params)
    }

    private fun open(context: Context, uri: String, requestCode: Int, vararg params: Pair<String, Any?>): Boolean {
        val builder = RouteRequest.RouteBuilder().uri(uri)
        params.forEach { (key, value) -> if (value != null) builder.param(key, value) }
        if (requestCode > 0) {
            builder.requestCode(requestCode)
        }
        return Router.getInstance().open(context, builder.build())
    }

    /** The recite home itself, for a user whose state is known. */
    @JvmStatic
    fun openHome(tiCourse: String) {
        open(AppContext.get(), "/$tiCourse/reciteword/home/internal")
    }

    /** The entry of reciting words: it resolves the state and opens the home or the plan. */
    @JvmStatic
    fun openReciteHome(tiCourse: String) {
        open(AppContext.get(), "/$tiCourse/reciteword/home")
    }

    /** The book list where a user without a plan picks a book. */
    @JvmStatic
    fun openPlan(context: Context, tiCourse: String, state: Int) {
        open(context, "/$tiCourse/reciteword/plan/book_list", "state" to state)
    }

    @JvmStatic
    fun openPlanSetting(context: Context, tiCourse: String, state: Int) {
        open(context, "/$tiCourse/reciteword/plan/book_list", "state" to state)
    }

    /** extraFrom is the state of the screen that asks for another book. */
    @JvmStatic
    fun openChangeBook(context: Context, tiCourse: String, extraFrom: Int) {
        open(context, "/$tiCourse/reciteword/plan/book_list", "state" to extraFrom)
    }

    @JvmStatic
    fun toSelectBook(context: Context, tiCourse: String, state: Int) {
        open(context, "/$tiCourse/reciteword/plan/book_list", "state" to state)
    }

    /** A user with a plan adjusts it for the book; a user without one sets up the first plan. */
    @JvmStatic
    fun routeByState(context: Context, tiCourse: String, state: Int, book: WordBooksSummary) {
        if (UserState.isValidState(state)) {
            openAdjustPlan(context, tiCourse, state, book)
        } else {
            open(context, "/$tiCourse/reciteword/plan/no_plan", "book" to book)
        }
    }

    @JvmStatic
    fun openStudyPlan(context: Context, tiCourse: String, state: Int, book: WordBooksSummary) {
        routeByState(context, tiCourse, state, book)
    }

    @JvmStatic
    fun openAdjustPlan(context: Context, tiCourse: String, state: Int, book: WordBooksSummary) {
        open(context, "/$tiCourse/reciteword/plan/edit", "book" to book, "state" to state)
    }

    @JvmStatic
    fun openCalendar(context: Context, tiCourse: String, state: Int) {
        open(context, "/$tiCourse/reciteword/calendar", "state" to state)
    }

    /** A finished book: its cover, title and totals go to the finish screen. */
    @JvmStatic
    fun openChallengeHome(context: Context, tiCourse: String, bookCover: String?, bookName: String?,
                          bookId: Int, wordCnt: Int, learnDayCnt: Int, challengeCnt: Int) {
        open(context, "/$tiCourse/reciteword/finish",
            "bookCover" to bookCover, "bookName" to bookName, "bookId" to bookId,
            "wordCnt" to wordCnt, "learnDayCnt" to learnDayCnt, "challengeCnt" to challengeCnt)
    }

    @JvmStatic
    fun openWordBookList(context: Context, tiCourse: String, bookId: Int, isFinished: Boolean, stageId: Int) {
        open(context, "/$tiCourse/reciteword/word/list",
            "bookId" to bookId, "isFinished" to isFinished, "stageId" to stageId)
    }

    @JvmStatic
    fun toWordList(context: Context, tiCourse: String, words: List<Word>, index: Int, bookId: Int,
                   stageId: Int, requestCode: Int) {
        open(context, "/$tiCourse/reciteword/word/detail", requestCode,
            "words" to words, "index" to index, "bookId" to bookId, "stageId" to stageId)
    }

    /** The words of a stage, one by one. */
    @JvmStatic
    fun openRecitePlan(context: Context, tiCourse: String, bookId: Int, stageId: Int) {
        open(context, "/$tiCourse/reciteword/study/detail/$bookId/$stageId")
    }

    @JvmStatic
    fun toWordStudy(context: Context, tiCourse: String, bookId: Int, stageId: Int) {
        openRecitePlan(context, tiCourse, bookId, stageId)
    }

    @JvmStatic
    fun openStudyReport(context: Context, tiCourse: String, bookId: Int, stageId: Int) {
        open(context, "/$tiCourse/reciteword/study/report/$bookId/$stageId")
    }

    /** The challenge (test) of a learned stage. */
    @JvmStatic
    fun openTest(context: Context, tiCourse: String, bookId: Int, stageId: Int) {
        open(context, "/$tiCourse/reciteword/challenge/$bookId/$stageId")
    }

    @JvmStatic
    fun toWordTest(context: Context, tiCourse: String, bookId: Int, stageId: Int) {
        openTest(context, tiCourse, bookId, stageId)
    }

    /** The result of a stage's challenge, once taken. */
    @JvmStatic
    fun openReview(context: Context, tiCourse: String, bookId: Int, stageId: Int) {
        toChallengeResult(context, tiCourse, bookId, stageId)
    }

    @JvmStatic
    fun toChallengeResult(context: Context, tiCourse: String, bookId: Int, stageId: Int) {
        open(context, "/$tiCourse/reciteword/report/$bookId/$stageId")
    }

    /** One more group of a book's word test of the given type. */
    @JvmStatic
    fun toTest(context: Context, tiCourse: String, bookId: Int, type: Int) {
        open(context, "/$tiCourse/reciteword/test/$bookId/$type")
    }

    /** The report of the group just tested. */
    @JvmStatic
    fun toTestReport(context: Context, tiCourse: String, bookId: Int, type: Int) {
        open(context, "/$tiCourse/reciteword/test/report/$bookId/$type")
    }

    /** The words of a book's test. */
    @JvmStatic
    fun openTestWordList(context: Context, tiCourse: String, bookId: Int, type: Int) {
        open(context, "/$tiCourse/reciteword/word/list", "bookId" to bookId, "testType" to type)
    }

    @JvmStatic
    fun openTestCard(context: Context, tiCourse: String) {
        open(context, "/$tiCourse/reciteword/test/home")
    }

    @JvmStatic
    fun openPkCard(context: Context, tiCourse: String) {
        open(context, "/$tiCourse/reciteword/test/home")
    }

    /** The collected (new) words. */
    @JvmStatic
    fun openCollectCard(context: Context, tiCourse: String) {
        open(context, "/$tiCourse/reciteword/word/list", "isCollect" to true)
    }

    @JvmStatic
    fun openRemindSetting(context: Context, tiCourse: String) {
        open(context, "/$tiCourse/reciteword/notification")
    }

    @JvmStatic
    fun toRemindSetting(context: Context, tiCourse: String) {
        openRemindSetting(context, tiCourse)
    }
}
