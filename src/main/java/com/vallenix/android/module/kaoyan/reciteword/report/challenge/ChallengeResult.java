/*
 * Carries the outcome of a word challenge as a plain data object: scores, counts, share and page
 * links, star and sign figures, and two lists of word entries. The @SerializedName annotation
 * shows that Gson maps JSON onto these public fields, and callers can also read them through the
 * matching getters. Nested WrongWord entries hold per-word data plus a local view-type code that
 * Gson skips. AwardPopupVO holds one award amount. The class is Serializable, so Java
 * serialization can write the whole result.
 */
package com.vallenix.android.module.kaoyan.reciteword.report.challenge;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 挑战结果
 */
public class ChallengeResult extends BaseData implements Serializable {

    /**
     * Every field is public and most have only a getter. Setters exist for a few, so any other
     * change must be a direct write to the field.
     */
    public double finishedPercent;
    public int fullScore;
    public int learnedWordCount;
    public int score;
    public String shareUrl;
    public String shareUrl1;
    public int studyTime;
    public int totalWordCnt;
    public int signContinuCnt;

    /**
     * Gson leaves a list null when its key is missing from the JSON, so either list may be null.
     * Both lists hold the same WrongWord type.
     */
    public List<WrongWord> wrongWords;
    public List<WrongWord> allWords;

    public boolean canContinue;
    public boolean beginNewRound;
    public int scoreDiff;
    public AwardPopupVO awardPopupVO;
    public int challengedWordCnt;
    public int nextStage;
    public int starCnt;
    public String starTips;
    public int signTotalCnt;
    public String tips;
    public String h5Url;

    /**
     * 单词
     */
    public static class WrongWord extends BaseData {

        /**
         * These are codes for localViewType only, and they are never read from JSON because that
         * field is transient.
         */
        public static final int VT_ITEM = 0;
        public static final int VT_HEADER = 1;
        public static final int VT_TITLE = 2;
        public static final int VT_EMPTY = 3;

        /**
         * Gson fills id from the JSON key wordId, not from a key named id, and getId returns it.
         */
        @SerializedName("wordId")
        public int id;
        public String word;
        public int wrongTimes;
        public boolean collected;
        public int tag;

        /**
         * Transient, so both Gson and Java serialization skip it. An entry built through the
         * no-arg constructor starts at VT_ITEM and keeps it until setLocalViewType changes it.
         * After Java deserialization the field reads 0, which also equals VT_ITEM.
         */
        public transient int localViewType = VT_ITEM;

        public int getId() {
            return id;
        }

        public String getWord() {
            return word;
        }

        public int getWrongTimes() {
            return wrongTimes;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public int getLocalViewType() {
            return localViewType;
        }

        public void setLocalViewType(int localViewType) {
            this.localViewType = localViewType;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }

    /**
     * Holds a single award amount. getAwardPopupVO returns null when the JSON had no such object.
     */
    public static class AwardPopupVO extends BaseData {

        public int awardAmount;

        public int getAwardAmount() {
            return awardAmount;
        }
    }

    public double getFinishedPercent() {
        return finishedPercent;
    }

    public void setFinishedPercent(double finishedPercent) {
        this.finishedPercent = finishedPercent;
    }

    public int getFullScore() {
        return fullScore;
    }

    public void setFullScore(int fullScore) {
        this.fullScore = fullScore;
    }

    public int getLearnedWordCount() {
        return learnedWordCount;
    }

    public void setLearnedWordCount(int learnedWordCount) {
        this.learnedWordCount = learnedWordCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getSignContinuCnt() {
        return signContinuCnt;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public int getTotalWordCnt() {
        return totalWordCnt;
    }

    public boolean isBeginNewRound() {
        return beginNewRound;
    }

    public List<WrongWord> getWrongWords() {
        return wrongWords;
    }

    public List<WrongWord> getAllWords() {
        return allWords;
    }

    /**
     * Stores the list reference itself, so later edits made through getAllWords or through the
     * caller's list show up in both.
     */
    public void setAllWords(List<WrongWord> allWords) {
        this.allWords = allWords;
    }

    public boolean isCanContinue() {
        return canContinue;
    }

    public int getScoreDiff() {
        return scoreDiff;
    }

    public void setScoreDiff(int scoreDiff) {
        this.scoreDiff = scoreDiff;
    }

    public AwardPopupVO getAwardPopupVO() {
        return awardPopupVO;
    }

    public int getChallengedWordCnt() {
        return challengedWordCnt;
    }

    public int getNextStage() {
        return nextStage;
    }

    public int getStarCnt() {
        return starCnt;
    }

    public String getStarTips() {
        return starTips;
    }

    public int getSignTotalCnt() {
        return signTotalCnt;
    }

    public String getTips() {
        return tips;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getShareUrl1() {
        return shareUrl1;
    }

    public void setShareUrl1(String shareUrl1) {
        this.shareUrl1 = shareUrl1;
    }
}
