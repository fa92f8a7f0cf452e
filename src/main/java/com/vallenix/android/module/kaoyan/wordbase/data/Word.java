/*
 * Models a vocabulary word as delivered in JSON: its spelling, audio and video, frequency, flags,
 * example sentences, other forms and meanings. Nested types describe meanings, forms, sentences
 * and highlight ranges. Transient local fields keep list and display state that is not serialized.
 * getParaphraseStr is the only method with logic: it flattens the meanings into display text.
 */
package com.vallenix.android.module.kaoyan.wordbase.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils;

public class Word extends BaseData implements Serializable {
    /**
     * These view-type values fit the int localViewType, but nothing in this class reads or sets
     * them.
     */
    public static final int VT_ITEM = 0;
    public static final int VT_HEADER = 1;
    public static final int VT_TITLE = 2;
    public static final int VT_FOOTER = 3;

    /**
     * Nothing in this class compares any field against these ST_ values.
     */
    public static final int ST_RECITE_WORD = 0;//背单词
    public static final int ST_PRACTICE = 1;//练习

    /**
     * The tags start at 1, so a tag left at the int default of 0 matches none of them.
     */
    public static final int TAG_READ = 1;//标签:读
    public static final int TAG_LISTEN = 2;//标签:听
    public static final int TAG_WRITE = 3;//标签:写

    /**
     * Fields without annotations use their own names as JSON keys when read by Gson.
     */
    public String audioUrl;
    public long createTime;
    public String examForm;
    public String filmContent;
    public int frequency;
    public String frequencyDesc;
    public int id;
    public long learnedTime;
    public String phonetic;
    public String showWord;
    public int sourceType;
    public int tag;
    public String tips;
    public int usOrUk;
    public String videoUrl;
    public String word;
    /**
     * These flags default to false when a value is absent.
     */
    public boolean hasCollected;
    public boolean hasLearn;
    public boolean visible;

    //本地数据结构
    public transient int localItemPosition;//item在列表里位置
    public transient String localTimeFormat;//例句耗时显示(小于60秒，展示实际如：15″；大于60秒且小于1小时，展示为分钟数，如：2′；大于一小时，展示为小时数，如：1h);
    public transient String localTimeFormatCompact;//例句耗时显示(小于60秒，展示实际如：15″；大于60秒且小于1小时，展示如2′30″；大于一小时，展示如1h01′12″);
    /**
     * Like the other local fields, this one is transient: Java serialization skips it, and Gson
     * ignores transient fields by default. After such a round trip these fields hold 0, null or
     * false and must be filled in again.
     */
    public transient int localViewType;
    public transient boolean localShowTranslate;//二轮带着翻译快速过滤
    public transient int localVideoPosition;//视频播放实际位置

    /**
     * Gson writes this field as "sentences" and also accepts "sentenceList" when reading, so both
     * payload shapes fill the same list.
     */
    @SerializedName(alternate = {"sentenceList"}, value = "sentences")
    public List<WordSentence> sentences;//例句列表

    public List<WordOtherForms> otherForms;//其他属性
    /**
     * getParaphraseStr uses this single meaning only when paraphrases fails
     * CollectionUtils.isNotEmpty.
     */
    public WordParaphrases paraphrase;//总释义
    public List<WordParaphrases> paraphrases;//释义列表

    public String getAudioUrl() {
        return audioUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExamForm() {
        return examForm;
    }

    public String getFilmContent() {
        return filmContent;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getFrequencyDesc() {
        return frequencyDesc;
    }

    public int getId() {
        return id;
    }

    public long getLearnedTime() {
        return learnedTime;
    }

    public int getLocalItemPosition() {
        return localItemPosition;
    }

    public String getLocalTimeFormat() {
        return localTimeFormat;
    }

    public String getLocalTimeFormatCompact() {
        return localTimeFormatCompact;
    }

    public int getLocalVideoPosition() {
        return localVideoPosition;
    }

    public int getLocalViewType() {
        return localViewType;
    }

    public List<WordOtherForms> getOtherForms() {
        return otherForms;
    }

    public WordParaphrases getParaphrase() {
        return paraphrase;
    }

    /**
     * Builds one display string from the meanings. When the list passes
     * CollectionUtils.isNotEmpty, each entry becomes its part of speech followed directly by its
     * meaning, and entries are joined by newlines. Otherwise the single paraphrase is used. If
     * neither exists, the result is "". Example: [("n.", "A"), ("v.", "B")] gives "n.A\nv.B". The
     * primary flag plays no part, so all entries appear in list order.
     */
    public String getParaphraseStr() {
        StringBuilder sb = new StringBuilder();
        if (CollectionUtils.isNotEmpty(getParaphrases())) {
            for (WordParaphrases para : getParaphrases()) {
                // A newline goes before every entry except the first, so the text never starts or
                // ends with a separator.
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                // No space is inserted between the two parts. StringBuilder appends a null part as
                // the text "null".
                sb.append(para.getEnSex()).append(para.getParaphrase());
            }
        } else if (getParaphrase() != null) {
            sb.append(getParaphrase().getEnSex()).append(getParaphrase().getParaphrase());
        }
        // The result is never null; with no meanings the caller gets an empty string.
        return sb.toString();
    }

    public List<WordParaphrases> getParaphrases() {
        return paraphrases;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public List<WordSentence> getSentences() {
        return sentences;
    }

    public String getShowWord() {
        return showWord;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getTag() {
        return tag;
    }

    public String getTips() {
        return tips;
    }

    public int getUsOrUk() {
        return usOrUk;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWord() {
        return word;
    }

    public boolean isHasCollected() {
        return hasCollected;
    }

    public boolean isHasLearn() {
        return hasLearn;
    }

    public boolean isLocalShowTranslate() {
        return localShowTranslate;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExamForm(String examForm) {
        this.examForm = examForm;
    }

    public void setFilmContent(String filmContent) {
        this.filmContent = filmContent;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyDesc(String frequencyDesc) {
        this.frequencyDesc = frequencyDesc;
    }

    public void setHasCollected(boolean hasCollected) {
        this.hasCollected = hasCollected;
    }

    public void setHasLearn(boolean hasLearn) {
        this.hasLearn = hasLearn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLearnedTime(long learnedTime) {
        this.learnedTime = learnedTime;
    }

    public void setLocalItemPosition(int localItemPosition) {
        this.localItemPosition = localItemPosition;
    }

    public void setLocalShowTranslate(boolean localShowTranslate) {
        this.localShowTranslate = localShowTranslate;
    }

    public void setLocalTimeFormat(String localTimeFormat) {
        this.localTimeFormat = localTimeFormat;
    }

    public void setLocalTimeFormatCompact(String localTimeFormatCompact) {
        this.localTimeFormatCompact = localTimeFormatCompact;
    }

    public void setLocalVideoPosition(int localVideoPosition) {
        this.localVideoPosition = localVideoPosition;
    }

    public void setLocalViewType(int localViewType) {
        this.localViewType = localViewType;
    }

    public void setOtherForms(List<WordOtherForms> otherForms) {
        this.otherForms = otherForms;
    }

    public void setParaphrase(WordParaphrases paraphrase) {
        this.paraphrase = paraphrase;
    }

    public void setParaphrases(List<WordParaphrases> paraphrases) {
        this.paraphrases = paraphrases;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setSentences(List<WordSentence> sentences) {
        this.sentences = sentences;
    }

    public void setShowWord(String showWord) {
        this.showWord = showWord;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUsOrUk(int usOrUk) {
        this.usOrUk = usOrUk;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * A range inside a sentence to highlight. Gson writes it with the short keys "s" and "e", and
     * reads either those or "start" and "end".
     */
    public static class Highlight extends BaseData implements Serializable {
        @SerializedName(alternate = {"start"}, value = "s")
        public int start;//高亮单词开始索引
        @SerializedName(alternate = {"end"}, value = "e")
        public int end;//高亮单词结束索引

        /**
         * This no-argument constructor is declared explicitly because adding the two-argument
         * constructor removes the default one.
         */
        public Highlight() {
        }

        public Highlight(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

    /**
     * Each nested data type implements Serializable itself. Word being Serializable does not carry
     * over to its nested classes, and Java serialization of a Word needs every object in its lists
     * to be serializable.
     */
    public static class WordParaphrases extends BaseData implements Serializable {
        public String enSex;//词性
        public String paraphrase;//词义，中文
        /**
         * getParaphraseStr does not read this flag.
         */
        public boolean primary;//是否首选，主要词义

        public String getEnSex() {
            return enSex;
        }

        public String getParaphrase() {
            return paraphrase;
        }

        public boolean isPrimary() {
            return primary;
        }
    }

    /**
     * Holds a form's name and value. It is read-only here, with only getters and no setters.
     */
    public static class WordOtherForms extends BaseData implements Serializable {
        public String formName;//名称
        public String formValue;//编码

        public String getFormName() {
            return formName;
        }

        public String getFormValue() {
            return formValue;
        }
    }

    public static class WordSentence extends BaseData implements Serializable {
        public String cn;//翻译，中文
        public String en;//句子,英文
        /**
         * Each entry is a Word.Highlight; an empty or null list means nothing in the sentence is
         * marked.
         */
        public List<Highlight> highlightRanges;//高亮索引
        public String source;//来源
        public String word;//待讲解单词

        public String getCn() {
            return cn;
        }

        public String getEn() {
            return en;
        }

        public List<Highlight> getHighlightRanges() {
            return highlightRanges;
        }

        public String getSource() {
            return source;
        }

        public String getWord() {
            return word;
        }
    }
}
