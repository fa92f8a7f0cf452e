/*
 * The response to a question search: a result code, the matched SearchQuestion list, the search
 * text or picture URL, subscription state, request ID, year and ID, held in public fields with
 * getters and setters.
 */
package com.vallenix.android.module.souti.base.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class SearchQuestionRsp extends BaseData {
    /**
     * Subscription status values from -1 to 2; nothing in this class checks isSubscribed against
     * them, so any int is accepted.
     */
    public static final int SUBSCRIBE_NO_NEED_STATUS = -1;
    public static final int SUBSCRIBE_NO_STATUS = 0;
    public static final int SUBSCRIBE_NO_RESULT_STATUS = 1;
    public static final int SUBSCRIBE_HAS_RESULT_STATUS = 2;

    /**
     * Result code values; resultCode is a plain int and is not checked against these.
     */
    public static final int RESULT_RECOGNIZE_FAILED = -2;
    public static final int RESULT_NO_QUESTION = 2;

    public int resultCode;
    /**
     * Null until set; no default list is created.
     */
    public List<SearchQuestion> questionList;
    public String searchText;
    public String searchPicUrl;
    public int isSubscribed;
    public String requestId;
    public String year;
    public int id;

    public int getId() {
        return id;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public List<SearchQuestion> getQuestionList() {
        return questionList;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getSearchPicUrl() {
        return searchPicUrl;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getYear() {
        return year;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setQuestionList(List<SearchQuestion> questionList) {
        this.questionList = questionList;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSearchPicUrl(String searchPicUrl) {
        this.searchPicUrl = searchPicUrl;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Unlike the other setters, this one returns the instance so calls can be chained, for example
     * rsp.setYear(y).getId().
     */
    public SearchQuestionRsp setYear(String year) {
        this.year = year;
        return this;
    }
}
