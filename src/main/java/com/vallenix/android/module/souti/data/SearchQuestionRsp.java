/*
 * The result of an image search or a solution lookup: the search id, the searched picture URL, the
 * subscription state, the matched questions and a result code. Setters let callers adjust the
 * picture URL, subscription state, question list and result code after the response arrives.
 */
package com.vallenix.android.module.souti.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class SearchQuestionRsp extends BaseData {
    /**
     * Values for isSubscribed: -1 no subscription needed, 0 not subscribed, 1 subscribed without a
     * result, 2 subscribed with a result.
     */
    public static int SUBSCRIBE_NO_STATUS = 0;
    public static int SUBSCRIBE_NO_NEED_STATUS = -1;
    public static int SUBSCRIBE_NO_RESULT_STATUS = 1;
    public static int SUBSCRIBE_HAS_RESULT_STATUS = 2;

    /**
     * Values for resultCode: -2 when the picture could not be recognized, 2 when no question was
     * found.
     */
    public static final int RESULT_RECOGNIZE_FAILED = -2;
    public static final int RESULT_NO_QUESTION = 2;

    private int id;
    private String searchPicUrl;
    private int isSubscribed;

    private List<SearchQuestion> questionList;
    private int resultCode;

    public int getId() {
        return id;
    }

    public String getSearchPicUrl() {
        return searchPicUrl;
    }

    public void setSearchPicUrl(String searchPicUrl) {
        this.searchPicUrl = searchPicUrl;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public List<SearchQuestion> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<SearchQuestion> questionList) {
        this.questionList = questionList;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
