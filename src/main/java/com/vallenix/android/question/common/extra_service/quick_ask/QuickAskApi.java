/*
 * Retrofit declarations for the quick-ask endpoints: list the teachers available for a question,
 * submit a question, fetch one asked question, and fetch the offline-ask entry for a tiku prefix.
 * Each call returns an RxJava Observable of a BaseRsp wrapper, so nothing is sent until it is
 * subscribed. OfflineAskEntry and OfflineAskSubject are the response shapes for the offline entry.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.JsonElement;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface QuickAskApi {

    @GET("/primelecture/android/user_quick_questions/get_qa_teachers")
    Observable<BaseRsp<List<JpbTeacher>>> getQaTeachers(@Query("tiku_prefix") String tikuPrefix,
                                                  @Query("tiku_id") long tikuId,
                                                  @Query("tiku_id_type") int tikuIdType,
                                                  @Query("question_id") long questionId);

    /**
     * The QuickAskData object is serialized as the request body; the dialog fills askContent
     * before making this call.
     */
    @POST("/primelecture/android/user_quick_questions/ask")
    Observable<BaseRsp<JsonElement>> askQuestion(@Body QuickAskData quickAskData);

    /**
     * askId fills the path segment, and the format query is fixed in the path string.
     */
    @GET("/primelecture/android/user_quick_questions/{askId}?format=ubb")
    Observable<BaseRsp<QuickAskQuestion>> getQuickQuestion(@Path("askId") long askId);

    @GET("/primelecture/android/user_ask_questions/entry_by_tiku")
    Observable<BaseRsp<OfflineAskEntry>> getOfflineAskEntry(@Query("tiku_prefix") String tikuPrefix);

    class OfflineAskEntry extends BaseData {
        public boolean inService;
        public long userPrimeLectureId;
        public int remainAskQuestionCount;
        public int totalAskQuestionCount;
        public List<OfflineAskSubject> supportSubjects;

        public int getRemainAskQuestionCount() {
            return remainAskQuestionCount;
        }

        public List<OfflineAskSubject> getSupportSubjects() {
            return supportSubjects;
        }

        public int getTotalAskQuestionCount() {
            return totalAskQuestionCount;
        }

        public long getUserPrimeLectureId() {
            return userPrimeLectureId;
        }

        public boolean isInService() {
            return inService;
        }

        /**
         * The only setter here; every other field is read through getters but is still public.
         */
        public void setRemainAskQuestionCount(int remainAskQuestionCount) {
            this.remainAskQuestionCount = remainAskQuestionCount;
        }
    }

    class OfflineAskSubject extends BaseData {
        public long id;
        public String title;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

}
