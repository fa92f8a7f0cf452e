/*
 * Describes one practice sheet as a plain data object: its id, name, paper, difficulty, question
 * count, time, type code, question ids, chapters and a nested Feature block of switches. A long
 * run of public int constants names type codes, and nothing in this class reads them, so callers
 * compare them against type themselves. Chapter access goes through getChapters, so getChapter and
 * getChapterCount both need chapters to be non-null. clone returns a copy with its own questionIds
 * and chapters arrays, while Feature, filled by Gson through its @SerializedName keys, turns raw
 * integer flags into boolean checks.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class Sheet extends BaseData implements Cloneable {

    /**
     * Codes here are not all distinct: PAPER_SHEET and SHEET_TYPE_SHENLUN_PAPER are both 1,
     * KEYPOINT_SHEET and SHEET_TYPE_SHENLUN_PIAN_DUAN are both 3, and MINI_MKDS_SHEET and
     * SHEET_TYPE_SHENLUN_MINI_JAM are both 25. A type value alone cannot tell the two members of
     * such a pair apart, and a switch on type cannot use both of a pair as case labels.
     */
    public static final int PAPER_SHEET = 1;
    public static final int TEMPLATE_SHEET = 2;
    public static final int KEYPOINT_SHEET = 3;
    public static final int ERROR_SHEET = 4;
    public static final int MINI_MKDS_SHEET = 25;
    public static final int ERROR_EXPORT_SHEET = 31;
    public static final int COLLECT_EXPORT_SHEET = 32;
    public static final int NOTE_EXPORT_SHEET = 33;
    public static final int PK_SHEET = 23;
    public static final int SPRINT_PAPER_SHEET = 51;
    public static final int SPRINT_KEYPOINT_SHEET = 52;
    public static final int SPRINT_PAPER_PRACTICE_SHEET = 53;
    public static final int SECRET_PAPER_SHEET = 21;

    /**
     * Declaration order in these groups does not follow numeric order (165 comes after 168, and
     * 169 after 170), so check the value itself, not its neighbours, before adding a new code, to
     * avoid a clash.
     */
    public static final int SHEET_TYPE_JAM_ANALYSIS_QUESTION = 117;
    public static final int SHEET_TYPE_PRIME_TRAIN = 139;
    public static final int SHEET_TYPE_JAM_RESIT_PAPER_EXERCISE = 163;
    public static final int SHEET_TYPE_MKJX_JAM_SINGLE_QUESTION_EXERCISE = 164;
    public static final int SHEET_TYPE_MKJX_JAM_PAPER_EXERCISE = 166;
    public static final int SHEET_TYPE_MKJX_JAM_PIANDUAN_EXERCISE = 168;
    public static final int SHEET_TYPE_MKJX_NORMAL_SINGLE_QUESTION_EXERCISE = 165;
    public static final int SHEET_TYPE_MKJX_NORMAL_PAPER_EXERCISE = 167;
    public static final int SHEET_TYPE_SKETCH_EXERCISE = 170;
    public static final int SHEET_TYPE_MKJX_NORMAL_PIANDUAN_EXERCISE = 169;
    public static final int SHEET_TYPE_KEY_WORD_WRITING_EXERCISE = 172;
    public static final int SHEET_TYPE_TIKU_KEY_WORD_WRITING_EXERCISE = 176;
    public static final int SHEET_TYPE_LINKUP_EXERCISE = 173;
    public static final int SHEET_TYPE_HOME_NEW_USER_GUIDE = 150;

    /**
     * These ten codes run from 140 to 149 in declaration order. 150 is taken by
     * SHEET_TYPE_HOME_NEW_USER_GUIDE above, and 151 by SHEET_TYPE_RECITE_MODE below.
     */
    public static final int SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_SINGLE = 140;
    public static final int SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PAPER = 141;
    public static final int SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PIANDUAN = 142;
    public static final int SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_SINGLE_TIME_LIMIT = 143;
    public static final int SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PAPER_TIME_LIMIT = 144;
    public static final int SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PIANDUAN_TIME_LIMIT = 145;
    public static final int SHEET_TYPE_LECTURE_EXERCISE_XINGCE_EXERCISE = 146;
    public static final int SHEET_TYPE_LECTURE_EXERCISE_XINGCE_PAPER = 147;
    public static final int SHEET_TYPE_LECTURE_EXERCISE_XINGCE_EXERCISE_TIME_LIMIT = 148;
    public static final int SHEET_TYPE_LECTURE_EXERCISE_XINGCE_PAPER_TIME_LIMIT = 149;
    public static final int SHEET_TYPE_RECITE_MODE = 151;

    public static final int SHEET_TYPE_POLITIC_PUNCH_CLOCK_EXERCISE = 152;

    /**
     * Here 127 sits between 124 and 125. The eight codes of this group cover every value from 122
     * to 129, with none repeated.
     */
    public static final int SHEET_TYPE_SYSTEM_PUSH_LIMIT_TIME_EXERCISE = 122;
    public static final int SHEET_TYPE_SYSTEM_PUSH_EXERCISE = 123;
    public static final int SHEET_TYPE_SYSTEM_PDPG_EXERCISE = 124;
    public static final int SHEET_TYPE_SYSTEM_PDPG_LIMIT_TIME_EXERCISE = 127;
    public static final int SHEET_TYPE_SYSTEM_SHENLUN_MULTIPLE_QUESTION_EXERCISE = 125;
    public static final int SHEET_TYPE_SYSTEM_SHENLUN_PAPER_EXERCISE = 126;
    public static final int SHEET_TYPE_SYSTEM_SHENLUN_MULTIPLE_QUESTION_LIMIT_TIME_EXERCISE = 128;
    public static final int SHEET_TYPE_SYSTEM_SHENLUN_PAPER_LIMIT_TIME_EXERCISE = 129;

    //申论主观智能批改
    public static final int SHEET_TYPE_SHENLUN_PRIME_MANUAL_SINGLE_QUESTION = 130;
    public static final int SHEET_TYPE_SHENLUN_PRIME_MANUAL_DAZUOWEN = 137;
    public static final int SHEET_TYPE_SHENLUN_PRIME_SMART_HOMEWORK_SINGLE_QUESTION = 131;
    public static final int SHEET_TYPE_SHENLUN_PRIME_SMART_HOMEWORK_PAPER = 132;
    public static final int SHEET_TYPE_SHENLUN_PRIME_SMART_HOMEWORK_PIAN_DUAN = 133;
    public static final int SHEET_TYPE_SHENLUN_PRIME_SMART_LIMIT_TIME_HOMEWORK_SINGLE_QUESTION = 134;
    public static final int SHEET_TYPE_SHENLUN_PRIME_SMART_LIMIT_TIME_HOMEWORK_PAPER = 135;
    public static final int SHEET_TYPE_SHENLUN_PRIME_SMART_LIMIT_TIME_HOMEWORK_PIAN_DUAN = 136;
    public static final int SHEET_TYPE_SHENLUN_PRIME_MANUAL_PAPER = 138;

    public static final int SHEET_TYPE_SHENLUN_MINI_JAM = 25;
    public static final int SHEET_TYPE_SHENLUN_CAMP_SINGLE_QUESTION = 30;
    // 批改题以及手动批改
    public static final int SHEET_TYPE_SHENLUN_SINGLE_QUESTION = 26;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_SINGLE_QUESTION = 95;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_PIAN_DUAN_SINGLE = 96;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_PIAN_DUAN = 97;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_PAPER = 98;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_SINGLE_QUESTION = 102;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PIAN_DUAN_SINGLE = 103;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PIAN_DUAN = 104;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PAPER = 105;

    // 智能批改
    public static final int SHEET_TYPE_SHENLUN_SMART_SINGLE_QUESTION = 106;
    public static final int SHEET_TYPE_SHENLUN_SMART_PIAN_DUAN_SINGLE = 107;
    public static final int SHEET_TYPE_SHENLUN_SMART_PIAN_DUAN = 108;
    public static final int SHEET_TYPE_SHENLUN_SMART_PAPER = 109;
    public static final int SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_SINGLE_QUESTION = 110;
    public static final int SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_PIAN_DUAN_SINGLE = 111;
    public static final int SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_PIAN_DUAN = 112;
    public static final int SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_PAPER = 113;

    // 申论作文
    public static final int SHEET_TYPE_SHENLUN_ARTICLE_TRAINING_SMART = 202;

    // 申论一对一
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_PAPER = 69;
    /**
     * With the line above, this group takes every code from 69 to 80, and the last two carry
     * XINGCE names rather than SHENLUN.
     */
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_PIAN_DUAN_BEFORE = 70;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_PIAN_DUAN_AFTER = 71;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_QUESTION_BEFORE = 72;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_QUESTION_AFTER = 73;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_PIAN_DUAN_BEFORE_SINGLE = 74;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_PIAN_DUAN_AFTER_SINGLE = 75;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_LECTURE_SINGLE_QUESTION = 76;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_LECTURE_PIAN_DUAN = 77;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_LECTURE_PIAN_DUAN_SINGLE = 78;
    public static final int SHEET_TYPE_XINGCE_ONE2ONE_EVALUATION_EXERCISE = 79;
    public static final int SHEET_TYPE_XINGCE_ONE2ONE_BASIC_EXERCISE = 80;

    // 打包申论
    public static final int SHEET_TYPE_SHENLUN_PAPER = 1;
    public static final int SHEET_TYPE_SHENLUN_PIAN_DUAN = 3;
    public static final int SHEET_TYPE_SHENLUN_OBJECTIVE = 201;

    // 线下考试申论试卷练习
    public static final int SHEET_TYPE_SHENLUN_OFFLINE = 210;

    // 言语刷题
    public static final int SHEET_TYPE_SHUATIBAN = 116;

    // 行测直播答疑
    public static final int SHEET_TYPE_ZIXI = 115;

    // 职业 直播
    public static final int SHEET_TYPE_ZJBARRIER = 204;

    /**
     * The manual review group above uses 95 to 98 and starts its limit-time codes at 102, so these
     * four codes sit at 93, 94, 100 and 101.
     */
    public static final int SHEET_TYPE_XINGCE_VIP_LECTURE_QUICK = 93;
    public static final int SHEET_TYPE_XINGCE_VIP_LECTURE_PAPER = 94;
    public static final int SHEET_TYPE_XINGCE_VIP_LECTURE_LIMIT_TIME_QUICK = 100;
    public static final int SHEET_TYPE_XINGCE_VIP_LECTURE_LIMIT_TIME_PAPER = 101;

    /**
     * These share the 20 to 23 range with SECRET_PAPER_SHEET (21) and PK_SHEET (23), though they
     * use a TYPE_ prefix.
     */
    public static final int TYPE_HOMEWORK = 20;
    public static final int TYPE_SMALL_CLASS = 22;

    // 知识点练习掌练模式和多知识点练习
    public static final int TYPE_MEMBER_EXERCISE_KEYPOINT = 91;
    public static final int TYPE_MEMBER_EXERCISE_MULTI_KEYPOINT = 92;

    //推荐练习根据错误原因生成sheet
    public static final int RECOMMEND_BY_ERROR = 63;

    /**
     * Fields are public and also have getters and setters, so code may reach them either way.
     * Apart from getPaperId, the accessors add no conversion or checks.
     */
    public long id;
    public String name;
    /**
     * Stored as a long, but getPaperId narrows it to int. An id above Integer.MAX_VALUE therefore
     * comes back with only its low 32 bits, possibly negative, while setPaperId takes the full
     * long.
     */
    public long paperId;
    public double difficulty;
    public int questionCount;
    public int time;
    public int type;
    public long keypointId;
    /**
     * May be null: cloneLongArr and clone both pass null through rather than creating an empty
     * array.
     */
    public long[] questionIds;
    /**
     * May be null for clone, which then leaves it null. getChapter and getChapterCount dereference
     * it, though, and throw NullPointerException when it is null.
     */
    public Chapter[] chapters;
    public int requestType;
    public int requestNum;
    /**
     * clone does not replace this reference, so the copy keeps whatever super.clone gave it.
     */
    public Feature features;

    /**
     * Copies src element by element into a new array of the same length. Null gives null, an empty
     * array gives a new empty array, and later writes to either array do not show in the other.
     */
    public static long[] cloneLongArr(long[] src) {
        if (src == null) {
            return null;
        }
        long[] dst = new long[src.length];
        for (int i = 0; i < src.length; i++) {
            dst[i] = src[i];
        }
        return dst;
    }

    /**
     * Indexes straight into getChapters(), so index must lie in 0..getChapterCount()-1; outside
     * that range an ArrayIndexOutOfBoundsException is thrown.
     */
    public Chapter getChapter(int index) {
        return getChapters()[index];
    }

    public int getChapterCount() {
        return getChapters().length;
    }

    public Chapter[] getChapters() {
        return chapters;
    }

    public double getDifficulty() {
        return difficulty;
    }

    public long getId() {
        return id;
    }

    public long getKeypointId() {
        return keypointId;
    }

    public String getName() {
        return name;
    }

    public int getPaperId() {
        return (int) paperId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public long[] getQuestionIds() {
        return questionIds;
    }

    public int getRequestNum() {
        return requestNum;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setChapters(Chapter[] chapters) {
        this.chapters = chapters;
    }

    public void setDifficulty(double difficulty) {
        this.difficulty = difficulty;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKeypointId(long keypointId) {
        this.keypointId = keypointId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionIds(long[] questionIds) {
        this.questionIds = questionIds;
    }

    public void setRequestNum(int requestNum) {
        this.requestNum = requestNum;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Starts from super.clone(), then swaps in a fresh questionIds array and, when chapters is
     * non-null, a new chapters array holding each element's own clone(). Changing these arrays on
     * the copy therefore does not touch the original. A null entry inside chapters makes
     * chapters[i].clone() throw NullPointerException. name is a String and needs no copy.
     */
    @Override
    public Sheet clone() throws CloneNotSupportedException {
        Sheet sheet = (Sheet) super.clone();
        sheet.setQuestionIds(cloneLongArr(sheet.getQuestionIds()));
        Chapter[] chapters = sheet.getChapters();
        if (chapters != null) {
            Chapter[] newChapters = new Chapter[chapters.length];
            for (int i = 0; i < newChapters.length; i++) {
                newChapters[i] = chapters[i].clone();
            }
            sheet.setChapters(newChapters);
        }
        return sheet;
    }

    public static class Feature extends BaseData {

        @SerializedName("supportSmartPen")
        public int exerciseSmartPen;
        /**
         * Read from the smartPenBookId key; no method in this class reads it.
         */
        @SerializedName("smartPenBookId")
        public long isSmartpenPreviewExercise;
        @SerializedName("smartPenAnswered")
        public int sheetSmartpen;

        @SerializedName("subjectQuestionStatus")
        public int campSubject;

        /**
         * 0 文字批改
         * 1 拍照批改
         */
        public int reviewType;

        @SerializedName("manualReviewUseXingCeUI")
        public int manualReviewUseObjectUI;

        /**
         * Any positive value counts; 0 and negatives give false.
         */
        public boolean isCamp() {
            return campSubject > 0;
        }

        /**
         * True only for exactly 1, so a value such as 2 reads as false, just like 0.
         */
        public boolean isManualReviewAndAnswerWithImage() {
            return reviewType == 1;
        }

        public boolean isManualReviewUseObjectUI() {
            return manualReviewUseObjectUI == 1;
        }

        /**
         * Either source counts. With exerciseSmartPen 1 and sheetSmartpen 0 this returns true
         * while isSupportSmartpenAnswerCard returns false; with sheetSmartpen 1, both return true.
         */
        public boolean isSupportSmartPen() {
            return exerciseSmartPen > 0 || sheetSmartpen > 0;
        }

        public boolean isSupportSmartpenAnswerCard() {
            return sheetSmartpen > 0;
        }
    }
}
