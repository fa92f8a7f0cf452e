/*
 * Holds the data for a lecture product page read through Gson, with three fields renamed from
 * their JSON keys, plus the currently chosen LectureForSale. A second path, the constructor and
 * mockFromLecture, builds a detail around a single lecture with both chosen flags already set.
 * getContentHighlights picks between the lecture's and the product's highlights; the other getters
 * return fields as stored.
 */
package com.vallenix.android.ke.detail;

import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.SpecialIdentity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.ke.detail.banner.Banner;
import com.vallenix.android.ke.detail.spec.Spec;
import com.vallenix.android.ke.detail.spec.SpecItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CollectionUtils;

public class LectureSPUDetail extends BaseData {

    public int id;
    public float topPrice;
    public float floorPrice;
    public int teachChannel;
    public String title;

    @SerializedName("chosenLectureLabels")
    public List<SpecItem> chosenLabels;
    /**
     * LectureDetailView's markChosenLabels sets it so that the spec callback fires once; the
     * single-lecture constructor starts it as true.
     */
    public boolean hasUserChosenLabels;
    /**
     * Read by getContentHighlights: only while it is true are the chosen lecture's highlights
     * preferred.
     */
    @SerializedName("hasUserChosenLecture")
    public boolean hasChosenLecture;
    public List<Spec> labels;

    /**
     * Source of getErrorMessage; a null prompt gives a null message.
     */
    public Prompt prompt;

    @SerializedName("promotionMedias")
    public List<Banner> banners;
    public List<Highlight> contentHighlights;
    public String explanation;

    public LectureForSale chosenLecture;

    public List<SpecialIdentity> specialIdentities;

    /**
     * Wraps a single lecture: floor and top price both take its pay price, so a pay price of 99
     * gives the range 99 to 99. With a null lecture only the two flags are set and every other
     * field keeps its default.
     */
    public LectureSPUDetail(LectureForSale lecture) {
        this.chosenLecture = lecture;
        hasChosenLecture = true;
        this.setHasUserChosenLabels(true);
        if (lecture != null) {
            this.floorPrice = lecture.getPayPrice();
            this.topPrice = lecture.getPayPrice();
            this.title = lecture.getTitle();

            this.teachChannel = lecture.getTeachChannel();
            this.banners = lecture.banners;
            this.contentHighlights = lecture.contentHighlights;
            this.explanation = lecture.getExplanation();
            this.specialIdentities = lecture.specialIdentities;
        }
    }


    public static LectureSPUDetail mockFromLecture(LectureForSale lecture) {
        return new LectureSPUDetail(lecture);
    }


    public List<Banner> getBanners() {
        return banners;
    }

    public List<SpecItem> getChosenLabels() {
        return chosenLabels;
    }

    public LectureForSale getChosenLecture() {
        return chosenLecture;
    }

    /**
     * With hasChosenLecture true and a chosen lecture holding two highlights, those two are
     * returned; if its list is null or empty, the product-level list is returned, which may itself
     * be null.
     */
    public List<Highlight> getContentHighlights() {
        return hasChosenLecture && chosenLecture != null
                      && CollectionUtils.isNotEmpty(chosenLecture.contentHighlights)
               ? chosenLecture.contentHighlights
               : contentHighlights;
    }

    public String getErrorMessage() {
        return prompt != null ? prompt.getMsg() : null;
    }

    public String getExplanation() {
        return explanation;
    }

    public float getFloorPrice() {
        return floorPrice;
    }

    public int getId() {
        return id;
    }

    public List<Spec> getLabels() {
        return labels;
    }

    public List<SpecialIdentity> getSpecialIdentities() {
        return specialIdentities;
    }

    public int getTeachChannel() {
        return teachChannel;
    }

    public String getTitle() {
        return title;
    }

    public float getTopPrice() {
        return topPrice;
    }

    public boolean isHasChosenLecture() {
        return hasChosenLecture;
    }

    public boolean isHasUserChosenLabels() {
        return hasUserChosenLabels;
    }

    public void setHasUserChosenLabels(boolean hasUserChosenLabels) {
        this.hasUserChosenLabels = hasUserChosenLabels;
    }

    public static class LectureForSale extends Lecture {
        public static final int TYPE_PRICE_DISPLAY_SINGLE = 0;
        public static final int TYPE_PRICE_DISPLAY_RANGE = 1;
        public boolean hasComments;
        public float floorPrice;
        public float topPrice;
        public String promotionDesc;
        public float promotionPrice;
        public int priceDisplayType;

        /**
         * Read from the same JSON key as the product-level banners; the single-lecture constructor
         * copies this list into the detail.
         */
        @SerializedName("promotionMedias")
        public List<Banner> banners;
        public List<Highlight> contentHighlights;
        public List<SpecialIdentity> specialIdentities;

        public float getFloorPrice() {
            return floorPrice;
        }

        public int getPriceDisplayType() {
            return priceDisplayType;
        }

        public String getPromotionDesc() {
            return promotionDesc;
        }

        public float getPromotionPrice() {
            return promotionPrice;
        }

        public List<SpecialIdentity> getSpecialIdentities() {
            return specialIdentities;
        }

        public float getTopPrice() {
            return topPrice;
        }

        public boolean isHasComments() {
            return hasComments;
        }
    }

    public static class Prompt extends BaseData {
        public String msg;

        public String getMsg() {
            return msg;
        }
    }
}
