/*
 * Declares the Retrofit endpoints of the vocabulary recitation feature: word books and study
 * plans, staged daily learning, challenges, learned-word lists, calendar sign-in and word tests.
 * Every method returns an ApiCall of a BaseRsp. Every parameter travels in the query string,
 * including on POST calls, which carry no body. Staged calls are keyed by wordbook_id plus stage,
 * and test calls by wordbook_id plus type.
 */
package com.vallenix.android.module.kaoyan.reciteword.api;

import com.vallenix.android.module.kaoyan.reciteword.data.AllWords;
import com.vallenix.android.module.kaoyan.reciteword.data.DayRecord;
import com.vallenix.android.module.kaoyan.reciteword.data.HintConfigData;
import com.vallenix.android.module.kaoyan.reciteword.data.SignInfo;
import com.vallenix.android.module.kaoyan.reciteword.data.SignResult;
import com.vallenix.android.module.kaoyan.reciteword.data.StudyPlanOption;
import com.vallenix.android.module.kaoyan.reciteword.data.UserReciteStatus;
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

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiCall;

public interface KaoyanReciteWordApis {

    /**
     * bookList and testBooks use different paths and types: WordBooksSummary for recitation,
     * WordBook for tests.
     */
    @GET("recitation/v2/wordbook/list")
    ApiCall<BaseRsp<List<WordBooksSummary>>> bookList();

    @GET("recitation/test/books")
    ApiCall<BaseRsp<List<WordBook>>> testBooks();

    @GET("recitation/v2/sign")
    ApiCall<BaseRsp<SignInfo>> signInfo();

    @POST("recitation/v2/wordbook/select")
    ApiCall<BaseRsp<Boolean>> bookSelect(@Query("wordbook_id") int wordbookId);

    @GET("recitation/v2/wordbook/plan_options")
    ApiCall<BaseRsp<List<StudyPlanOption>>> planOptions(@Query("wordbook_id") int wordbookId);

    /**
     * Sets both the daily new-word count and the daily review-word count for one book in a single
     * call.
     */
    @POST("recitation/v2/wordbook/change_plan")
    ApiCall<BaseRsp<Boolean>> changePlan(@Query("wordbook_id") int wordbookId,
                                         @Query("each_day_word_cnt") int eachDayWordCnt,
                                         @Query("each_day_review_word_cnt") int eachDayReviewWordCnt);

    /**
     * Takes the same parameters and returns the same type as stageWords. Only the path differs:
     * current_stage_words here, review_stage_words there.
     */
    @GET("recitation/v3/current_stage_words")
    ApiCall<BaseRsp<AllWords>> todayWords(@Query("wordbook_id") int wordbookId,
                                          @Query("stage") int stage);

    @GET("recitation/v3/review_stage_words")
    ApiCall<BaseRsp<AllWords>> stageWords(@Query("wordbook_id") int wordbookId,
                                          @Query("stage") int stage);

    /**
     * Reports one word for one stage. All five values are ints sent as query text.
     */
    @POST("recitation/v3/word_learned")
    ApiCall<BaseRsp<Boolean>> wordLearned(@Query("wordbook_id") int wordbookId,
                                          @Query("stage") int stage,
                                          @Query("word_id") int wordId,
                                          @Query("time") int time,
                                          @Query("learned") int learned);

    /**
     * cancelDeleteWords takes the same three keys on another path.
     */
    @POST("recitation/v3/deleteWords")
    ApiCall<BaseRsp<Boolean>> deleteWords(@Query("wordbook_id") int wordbookId,
                                          @Query("stage") int stage,
                                          @Query("word_id") int wordId);

    /**
     * Unlike deleteWords, this call takes many words at once. The caller must build the JSON text
     * of the list, and Retrofit URL-encodes that text into the query.
     */
    @POST("recitation/v3/delete_today_words")
    ApiCall<BaseRsp<Boolean>> deleteTodayWords(@Query("wordbook_id") int wordbookId,
                                          @Query("stage") int stage,
                                          @Query("word_list_json") String wordIds);


    /**
     * beginChallenge, answerChallenge and skipChallenge all return a ChallengeQuestion.
     * getChallengeResult returns the result for the same book and stage.
     */
    @GET("recitation/v3/begin_challenge")
    ApiCall<BaseRsp<ChallengeQuestion>> beginChallenge(@Query("wordbook_id") int wordbookId, @Query("stage") int stage);

    @POST("recitation/v3/answer")
    ApiCall<BaseRsp<ChallengeQuestion>> answerChallenge(@Query("wordbook_id") int wordbookId,
                                                        @Query("stage") int stage,
                                                        @Query("answer") String answer);

    /**
     * The question id uses the camelCase key questionId, unlike the snake_case keys used
     * elsewhere.
     */
    @POST("recitation/v3/skip")
    ApiCall<BaseRsp<ChallengeQuestion>> skipChallenge(@Query("wordbook_id") int wordbookId,
                                                       @Query("stage") int stage,
                                                       @Query("questionId") int questionId);

    @GET("recitation/v3/get_challenge_result")
    ApiCall<BaseRsp<ChallengeResult>> getChallengeResult(@Query("wordbook_id") int wordbookId, @Query("stage") int stage);

    @GET("recitation/v3/get_finish_result")
    ApiCall<BaseRsp<StudyReport>> getFinishResult(@Query("wordbook_id") int wordbookId,
                                                  @Query("stage") int stage);

    /**
     * Takes no parameters and returns the user's overall recitation status.
     */
    @GET("recitation/v3/home")
    ApiCall<BaseRsp<UserReciteStatus>> home();

    /**
     * Overloaded with the next method on the same path. Java picks this one for an int next_id and
     * the other for a long, and both send the number as decimal text.
     */
    @GET("recitation/v3/learned_words")
    ApiCall<BaseRsp<UserRecitedWords>> learnedWords(@Query("wordbook_id") int wordbookId,
                                                    @Query("next_id") int nextId);

    @GET("recitation/v3/learned_words")
    ApiCall<BaseRsp<UserRecitedWords>> learnedWords(@Query("wordbook_id") int wordbookId,
                                                    @Query("next_id") long nextId);

    /**
     * Uses the same result type and next_id key as learnedWords, but on the book's all_words path.
     */
    @GET("recitation/v3/wordbook/all_words")
    ApiCall<BaseRsp<UserRecitedWords>> allWords(@Query("wordbook_id") int wordbookId,
                                                @Query("next_id") int nextId);

    /**
     * The whole batch of words travels in the single words string, so the caller formats the list.
     */
    @GET("englishword/batch_search_word")
    ApiCall<BaseRsp<List<Word>>> wordDetail(@Query("wordbook_id") int wordbookId,
                                             @Query("words") String words);


    @POST("recitation/v3/cancleDeleteWords")
    ApiCall<BaseRsp<Boolean>> cancelDeleteWords(@Query("wordbook_id") int wordbookId,
                                                @Query("stage") int stage,
                                                @Query("word_id") int wordId);

    @GET("recitation/v3/clear")
    ApiCall<BaseRsp<Boolean>> clearBookStatus(@Query("wordbook_id") int wordbookId);

    /**
     * Takes no parameters and returns HintConfigData.
     */
    @GET("recitation/v3/pop_switch")
    ApiCall<BaseRsp<HintConfigData>> popSwitch();

    // 日历
    @GET("calendar/record")
    ApiCall<BaseRsp<List<DayRecord>>> record(@Query("yearMonth") String yearMonth);

    /**
     * Takes no month, unlike record, which needs the yearMonth string.
     */
    @GET("calendar/currentWeekRecord")
    ApiCall<BaseRsp<List<DayRecord>>> currentWeekRecord();

    /**
     * Signs in on the calendar with no parameters and returns a SignResult.
     */
    @POST("calendar/sign")
    ApiCall<BaseRsp<SignResult>> sign();

    // 简单学 & 单词测试
    @GET("recitation/test/home")
    ApiCall<BaseRsp<EasyLearnData>> easyLearnData();

    /**
     * Starts a test for one book and test type. answerTest, testResult and testReset take the same
     * pair.
     */
    @POST("recitation/test/start")
    ApiCall<BaseRsp<TestQuestion>> beginTest(@Query("wordbook_id") int wordbookId,
                                             @Query("type") int type);

    @POST("recitation/test/answer")
    ApiCall<BaseRsp<TestQuestion>> answerTest(@Query("wordbook_id") int wordbookId,
                                                        @Query("type") int type,
                                                        @Query("answer") String answer);

    @GET("recitation/test/result")
    ApiCall<BaseRsp<TestWordResult>> testResult(@Query("wordbook_id") int wordbookId,
                                                @Query("type") int type);

    /**
     * Unlike the other test calls, testReview takes no book or type.
     */
    @GET("recitation/test/review")
    ApiCall<BaseRsp<ReviewData>> testReview();

    @GET("recitation/test/setting")
    ApiCall<BaseRsp<TestSetting>> testSetting();

    /**
     * Shares its path with testSetting and differs only by verb: GET reads the TestSetting, POST
     * stores a type.
     */
    @POST("recitation/test/setting")
    ApiCall<BaseRsp<Boolean>> postTestSetting(@Query("type") int type);

    @POST("recitation/test/reset")
    ApiCall<BaseRsp<Boolean>> testReset(@Query("wordbook_id") int wordbookId, @Query("type") int type);

    /**
     * Lists test words for a book and type, filtered by form. next_id is a long here, while
     * allWords takes an int.
     */
    @GET("recitation/test/words")
    ApiCall<BaseRsp<TestWordData>> testWords(@Query("wordbook_id") int wordbookId,
                                             @Query("type") int type,
                                             @Query("form") int form,
                                             @Query("next_id") long nextId);
}
