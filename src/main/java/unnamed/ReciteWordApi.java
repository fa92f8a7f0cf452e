/*
 * Declares the Retrofit HTTP calls behind word recitation, word books, tests, challenges,
 * reminders and the sign-in calendar. Each method returns an ApiObservable of a BaseRsp that wraps
 * the payload type, and each path is relative to the Retrofit base URL. Parameters go in the query
 * string even on POST requests; only setRemindTime sends a form body. Most calls name a word book
 * by wordbook_id and, within it, a stage or a test type.
 */
package unnamed;

import com.vallenix.android.module.kaoyan.reciteword.data.AllWords;
import com.vallenix.android.module.kaoyan.reciteword.data.HintConfigData;
import com.vallenix.android.module.kaoyan.reciteword.data.PlanOption;
import com.vallenix.android.module.kaoyan.reciteword.data.SignCalendar;
import com.vallenix.android.module.kaoyan.reciteword.data.SignResult;
import com.vallenix.android.module.kaoyan.reciteword.data.StudyStat;
import com.vallenix.android.module.kaoyan.reciteword.data.UserRecitedStatus;
import com.vallenix.android.module.kaoyan.reciteword.data.UserRecitedWords;
import com.vallenix.android.module.kaoyan.reciteword.data.WordBooksSummary;
import com.vallenix.android.module.kaoyan.reciteword.home.easylearn.EasyLearnData;
import com.vallenix.android.module.kaoyan.reciteword.question.challenge.ChallengeQuestion;
import com.vallenix.android.module.kaoyan.reciteword.question.test.TestQuestion;
import com.vallenix.android.module.kaoyan.reciteword.report.challenge.ChallengeResult;
import com.vallenix.android.module.kaoyan.reciteword.report.test.TestWordResult;
import com.vallenix.android.module.kaoyan.reciteword.study.StudyReport;
import com.vallenix.android.module.kaoyan.reciteword.test.book.WordBook;
import com.vallenix.android.module.kaoyan.reciteword.test.review.ReviewData;
import com.vallenix.android.module.kaoyan.reciteword.test.setting.TestSetting;
import com.vallenix.android.module.kaoyan.reciteword.test.word.TestWordData;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReciteWordApi {

    @GET("recitation/v3/home")
    ApiObservable<BaseRsp<UserRecitedStatus>> getReciteHome();

    /**
     * The same wordbook_id and stage pair identifies the stage in the challenge, report,
     * word-learned and review calls below.
     */
    @GET("recitation/v3/current_stage_words")
    ApiObservable<BaseRsp<AllWords>> getCurrentStageWords(@Query("wordbook_id") int wordbookId,
                                                          @Query("stage") int stage);

    /**
     * The Java parameter lastId goes out under the query name next_id.
     */
    @GET("recitation/v3/learned_words")
    ApiObservable<BaseRsp<UserRecitedWords>> getLearnedWords(@Query("wordbook_id") int wordbookId,
                                                             @Query("next_id") long lastId);
    /** Every word of the book, a page at a time (next_id as in getLearnedWords). */
    @GET("recitation/v3/wordbook/all_words")
    ApiObservable<BaseRsp<UserRecitedWords>> getAllWords(@Query("wordbook_id") int wordbookId,
                                                         @Query("next_id") long lastId);

    @GET("recitation/v3/begin_challenge")
    ApiObservable<BaseRsp<ChallengeQuestion>> beginChallenge(@Query("wordbook_id") int wordbookId,
                                                             @Query("stage") int stage);

    /**
     * Although this is a POST, the answer string travels as a query parameter, not in the body,
     * and the reply is a ChallengeQuestion like the one beginChallenge returns.
     */
    @POST("recitation/v3/answer")
    ApiObservable<BaseRsp<ChallengeQuestion>> submitChallengeAnswer(@Query("wordbook_id") int wordbookId,
                                                                    @Query("stage") int stage,
                                                                    @Query("answer") String answer);

    @GET("recitation/v3/get_challenge_result")
    ApiObservable<BaseRsp<ChallengeResult>> getChallengeResult(@Query("wordbook_id") int wordbookId,
                                                               @Query("stage") int stage);

    @GET("recitation/v3/get_finish_result")
    ApiObservable<BaseRsp<StudyReport>> getStudyReport(@Query("wordbook_id") int wordbookId,
                                                       @Query("stage") int stage);

    /**
     * All five values are sent as integer query parameters; learned is an int rather than a
     * boolean, so the caller supplies the numeric value.
     */
    @POST("recitation/v3/word_learned")
    ApiObservable<BaseRsp<Boolean>> markWordLearned(@Query("wordbook_id") int wordbookId,
                                                    @Query("stage") int stage,
                                                    @Query("word_id") int wordId,
                                                    @Query("time") int time,
                                                    @Query("learned") int learned);

    @GET("recitation/v3/review_stage_words")
    ApiObservable<BaseRsp<AllWords>> getReviewStageWords(@Query("wordbook_id") int wordbookId,
                                                         @Query("stage") int stage);

    @GET("recitation/v3/has_plan")
    ApiObservable<BaseRsp<Boolean>> hasPlan();

    /**
     * The remind time comes back as a plain String, the same type setRemindTime takes.
     */
    @GET("recitation/v3/get_remind")
    ApiObservable<BaseRsp<String>> getRemindTime();

    @GET("recitation/test/books")
    ApiObservable<BaseRsp<List<WordBook>>> getTestBooks();

    @GET("recitation/test/home")
    ApiObservable<BaseRsp<EasyLearnData>> getEasyLearnHome();

    /**
     * Pages the test word list with next_id like getLearnedWords, narrowed by type and form.
     */
    @GET("recitation/test/words")
    ApiObservable<BaseRsp<TestWordData>> getTestWords(@Query("wordbook_id") int wordbookId,
                                                      @Query("type") int type,
                                                      @Query("form") int form,
                                                      @Query("next_id") long lastId);

    /**
     * Requests the path exactly as spelled here, which differs from the method name; it takes the
     * same three ids as deleteWords.
     */
    @POST("recitation/v3/cancleDeleteWords")
    ApiObservable<BaseRsp<Boolean>> cancelDeleteWords(@Query("wordbook_id") int wordbookId,
                                                      @Query("stage") int stage,
                                                      @Query("word_id") int wordId);

    @POST("recitation/v3/deleteWords")
    ApiObservable<BaseRsp<Boolean>> deleteWords(@Query("wordbook_id") int wordbookId,
                                                @Query("stage") int stage,
                                                @Query("word_id") int wordId);

    @FormUrlEncoded
    @POST("recitation/v3/set_remind")
    ApiObservable<BaseRsp<Boolean>> setRemindTime(@Field("remind_time") String time);

    @GET("sign/calendar/record/week")
    ApiObservable<BaseRsp<SignCalendar>> getWeekSignCalendar();

    /**
     * Unlike the week view, the month view needs a yearMonth string naming the month to return.
     */
    @GET("sign/calendar/record/month")
    ApiObservable<BaseRsp<SignCalendar>> getMonthSignCalendar(@Query("yearMonth") String yearMonth);

    @POST("calendar/sign")
    ApiObservable<BaseRsp<SignResult>> signIn();

    @GET("recitation/v2/wordbook/plan_options")
    ApiObservable<BaseRsp<List<PlanOption>>> getPlanOptions(@Query("wordbook_id") int wordbookId);

    /**
     * Word-book selection and plans use v2 paths while recitation uses v3, so the version segment
     * differs from call to call.
     */
    @POST("recitation/v2/wordbook/select")
    ApiObservable<BaseRsp<Boolean>> selectWordBook(@Query("wordbook_id") int wordbookId);

    /**
     * Sends the new daily counts for new words and for review words as query integers, keyed by
     * wordbook_id.
     */
    @POST("recitation/v2/wordbook/change_plan")
    ApiObservable<BaseRsp<Boolean>> changePlan(@Query("wordbook_id") int wordbookId,
                                               @Query("each_day_word_cnt") int eachDayWordCnt,
                                               @Query("each_day_review_word_cnt") int eachDayReviewWordCnt);

    @GET("recitation/test/result")
    ApiObservable<BaseRsp<TestWordResult>> getTestResult(@Query("wordbook_id") int wordbookId,
                                                         @Query("type") int type);

    /**
     * The test flow mirrors the challenge one but is keyed by type instead of stage: startTest,
     * submitTestAnswer, getTestResult and resetTest.
     */
    @POST("recitation/test/start")
    ApiObservable<BaseRsp<TestQuestion>> startTest(@Query("wordbook_id") int wordbookId,
                                                   @Query("type") int type);

    @POST("recitation/test/answer")
    ApiObservable<BaseRsp<TestQuestion>> submitTestAnswer(@Query("wordbook_id") int wordbookId,
                                                          @Query("type") int type,
                                                          @Query("answer") String answer);

    @POST("recitation/test/reset")
    ApiObservable<BaseRsp<Boolean>> resetTest(@Query("wordbook_id") int wordbookId,
                                              @Query("type") int type);

    /**
     * Shares its path with getTestSetting; Retrofit tells the two apart by HTTP method, POST
     * sending a type and GET returning a TestSetting.
     */
    @POST("recitation/test/setting")
    ApiObservable<BaseRsp<Boolean>> updateTestSetting(@Query("type") int type);

    @GET("recitation/test/setting")
    ApiObservable<BaseRsp<TestSetting>> getTestSetting();

    @GET("recitation/test/review")
    ApiObservable<BaseRsp<ReviewData>> getTestReview();

    /**
     * All words go in one words query string, and the separator is left to the caller.
     */
    @GET("englishword/batch_search_word")
    ApiObservable<BaseRsp<List<Word>>> batchSearchWords(@Query("wordbook_id") int wordbookId,
                                                        @Query("words") String words);

    @GET("recitation/stat/study_stat")
    ApiObservable<BaseRsp<StudyStat>> getStudyStat();

    /**
     * The payload type ReciteUsers is not imported, so it comes from this package.
     */
    @GET("recitation/v3/reciting_users")
    ApiObservable<BaseRsp<ReciteUsers>> getRecitingUsers();

    /**
     * Takes only the word book id, with no stage, unlike most other recitation calls.
     */
    @GET("recitation/v3/clear")
    ApiObservable<BaseRsp<Boolean>> clearWords(@Query("wordbook_id") int wordbookId);

    @GET("recitation/v3/pop_switch")
    ApiObservable<BaseRsp<HintConfigData>> getHintConfig();

    @GET("recitation/v2/wordbook/list")
    ApiObservable<BaseRsp<List<WordBooksSummary>>> getWordBookList();


}
