/*
 * Models one goods entry as a plain data holder: an int contentType, an id, an ordinal and a
 * promotion slogan, plus four summary references, one for each kind of content. The nested summary
 * classes are records with public fields and getters. LectureSPUSummary and LectureSetSummary
 * declare the same fields; they differ only in the type of id and in a setter for saleStatus.
 * Nothing here decides which summary is filled or compares contentType with the code constants, so
 * any summary may be null unless it was set. The one derived value is
 * GuideContentSummary.getMockTeachers, which turns each label into a Teacher.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.LinkedList;
import java.util.List;

import unnamed.StringUtils;

/**
 * Fields are public as well as exposed through getters, so they can be written directly; only
 * contentType, id and lectureSummary also have setters.
 */
public class Goods extends BaseData {
    /**
     * Integer content-type codes with gaps between them (several values between 0 and 17 are
     * unused) and UNKNOWN at -1, so they cannot serve as array indexes.
     */
    public static final int UNKNOWN = -1;
    public static final int KE = 0;
    public static final int BOOK = 1;
    public static final int SHENLUN = 2;
    public static final int KE_SET = 3;
    public static final int INTERVIEW = 6;
    public static final int NAV_CONTENT = 13;
    public static final int KE_LECTURE_SPU = 14;
    public static final int ONE2ONE = 17;

    /**
     * Price-display codes named for a single price (0) and a range (1); the priceDisplayType
     * fields below share the prefix, but nothing in this file compares them.
     */
    public static final int TYPE_PRICE_DISPLAY_SINGLE = 0;
    public static final int TYPE_PRICE_DISPLAY_RANGE = 1;

    /**
     * Stored as given with no validation; setContentType accepts values outside the constants
     * above.
     */
    public int contentType;
    public long id;
    public int ordinal;
    public String promotionSlogan;
    /**
     * Four independent references: each stays null until filled in, and nothing keeps exactly one
     * of them set, so null-check the one you read.
     */
    public LectureSummary lectureSummary;
    public LectureSetSummary lectureSetSummary;
    public GuideContentSummary guideContentSummary;
    public LectureSPUSummary lectureSPUSummary;

    public int getContentType() {
        return contentType;
    }

    public GuideContentSummary getGuideContentSummary() {
        return guideContentSummary;
    }

    public long getId() {
        return id;
    }

    public LectureSPUSummary getLectureSPUSummary() {
        return lectureSPUSummary;
    }

    public LectureSetSummary getLectureSetSummary() {
        return lectureSetSummary;
    }

    public LectureSummary getLectureSummary() {
        return lectureSummary;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public String getPromotionSlogan() {
        return promotionSlogan;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Replaces only lectureSummary; a summary of another kind that was set earlier stays in place.
     */
    public void setLectureSummary(LectureSummary lectureSummary) {
        this.lectureSummary = lectureSummary;
    }

    /**
     * Its id is an int, while LectureSetSummary uses a long, so copying an id from a set summary
     * into this one needs a narrowing cast.
     */
    public static class LectureSPUSummary extends BaseData {
        public List<Lecture.Discount> discounts;
        public int id;
        public String tag;
        public List<Highlight> contentHighlights;
        public String title;
        /**
         * Sale and class windows are plain longs; this class neither checks that each start
         * precedes its stop nor compares them with the clock.
         */
        public long startSaleTime;
        public long stopSaleTime;
        public long classStartTime;
        public long classStopTime;
        /**
         * Stored separately; nothing keeps studentCount at or below studentLimit.
         */
        public int studentCount;
        public int studentLimit;
        public String explanation;
        public List<Teacher> teachers;
        public List<SpecialIdentity> specialIdentities;
        public int saleStatus;
        /**
         * Float bounds of a price range with no check that floorPrice is not above topPrice; float
         * values round in binary, so 0.1 is not held exactly.
         */
        public float floorPrice;
        public float topPrice;
        public String promotionSlogan;
        /**
         * Set independently of promotionSlogan, so hasPromotion can be true while the slogan is
         * null.
         */
        public boolean hasPromotion;
        public boolean hasAudition;

        public long getClassStartTime() {
            return classStartTime;
        }

        public long getClassStopTime() {
            return classStopTime;
        }

        /**
         * List getters here and below return the stored list itself, so changes made through the
         * result change this object.
         */
        public List<Highlight> getContentHighlights() {
            return contentHighlights;
        }

        public List<Lecture.Discount> getDiscounts() {
            return discounts;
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

        public String getPromotionSlogan() {
            return promotionSlogan;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public List<SpecialIdentity> getSpecialIdentities() {
            return specialIdentities;
        }

        public long getStartSaleTime() {
            return startSaleTime;
        }

        public long getStopSaleTime() {
            return stopSaleTime;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public int getStudentLimit() {
            return studentLimit;
        }

        public String getTag() {
            return tag;
        }

        public List<Teacher> getTeachers() {
            return teachers;
        }

        public String getTitle() {
            return title;
        }

        public float getTopPrice() {
            return topPrice;
        }

        public boolean isHasAudition() {
            return hasAudition;
        }

        public boolean isHasPromotion() {
            return hasPromotion;
        }
    }

    public static class LectureSetSummary extends BaseData {
        public List<Lecture.Discount> discounts;
        /**
         * A long here, unlike the int id of LectureSPUSummary.
         */
        public long id;
        public String tag;
        public List<Highlight> contentHighlights;
        public String title;
        public long startSaleTime;
        public long stopSaleTime;
        public long classStartTime;
        public long classStopTime;
        public int studentCount;
        public int studentLimit;
        public String explanation;
        public List<Teacher> teachers;
        public List<SpecialIdentity> specialIdentities;
        public int saleStatus;
        public float floorPrice;
        public float topPrice;
        public String promotionSlogan;
        public boolean hasPromotion;
        public boolean hasAudition;

        public long getClassStartTime() {
            return classStartTime;
        }

        public long getClassStopTime() {
            return classStopTime;
        }

        public List<Highlight> getContentHighlights() {
            return contentHighlights;
        }

        public List<Lecture.Discount> getDiscounts() {
            return discounts;
        }

        public String getExplanation() {
            return explanation;
        }

        public float getFloorPrice() {
            return floorPrice;
        }

        public long getId() {
            return id;
        }

        public String getPromotionSlogan() {
            return promotionSlogan;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public List<SpecialIdentity> getSpecialIdentities() {
            return specialIdentities;
        }

        public long getStartSaleTime() {
            return startSaleTime;
        }

        public long getStopSaleTime() {
            return stopSaleTime;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public int getStudentLimit() {
            return studentLimit;
        }

        public String getTag() {
            return tag;
        }

        public List<Teacher> getTeachers() {
            return teachers;
        }

        public String getTitle() {
            return title;
        }

        public float getTopPrice() {
            return topPrice;
        }

        public boolean isHasAudition() {
            return hasAudition;
        }

        public boolean isHasPromotion() {
            return hasPromotion;
        }

        /**
         * The only setter on this class; stores the code as given, with no check against the sale
         * window.
         */
        public void setSaleStatus(int saleStatus) {
            this.saleStatus = saleStatus;
        }
    }

    /**
     * Flatter than the lecture summaries: it carries its own price, payPrice and promotionPrice
     * beside the top and floor bounds, a target id and type, a jump path, and labels instead of
     * teachers.
     */
    public static class GuideContentSummary extends BaseData {
        public static final int TARGET_TYPE_GUIDE = 1;

        /**
         * Returns the literal 1 instead of reading TARGET_TYPE_GUIDE; both are 1 now, so changing
         * one means changing the other.
         */
        public static int getTargetTypeGuide() {
            return 1;
        }

        /**
         * getMockTeachers reads both fields of each label to build a Teacher.
         */
        public static class Label extends BaseData {
            public String name;
            public String labelImg;
        }

        /**
         * Three separate prices; no relation is enforced among them or with topPrice and
         * floorPrice.
         */
        public float price;
        public float payPrice;
        public float promotionPrice;
        public int targetId;
        /**
         * A plain int; compare it with TARGET_TYPE_GUIDE yourself, as nothing in this class does.
         */
        public int targetType;
        public String title;
        public String brief;
        public int navType;
        public int priceDisplayType;

        public int id;
        public String jumpPath;
        public int studentCount;
        public int studentLimit;
        public String explanation;
        public List<Label> labels;
        public List<SpecialIdentity> specialIdentities;
        public List<Highlight> contentHighlights;
        public List<Lecture.Discount> discounts;
        public Lecture.BuyLimit buyLimit;
        public String promotionDesc;

        public float topPrice;
        public float floorPrice;

        public int saleStatus;
        public long startSaleTime;
        public long stopSaleTime;

        public String getBrief() {
            return brief;
        }

        public Lecture.BuyLimit getBuyLimit() {
            return buyLimit;
        }

        public List<Highlight> getContentHighlights() {
            return contentHighlights;
        }

        public List<Lecture.Discount> getDiscounts() {
            return discounts;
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

        public String getJumpPath() {
            return jumpPath;
        }

        public List<Label> getLabels() {
            return labels;
        }

        public List<Teacher> getMockTeachers() {
            // Built fresh on each call, so callers may change it without touching labels, and two
            // calls give distinct lists and Teacher objects.
            List<Teacher> teachers = new LinkedList<Teacher>();
            // Labels that StringUtils.isEmpty reports empty give this empty list, never null.
            if (StringUtils.isEmpty(labels)) {
                return teachers;
            }
            // Order follows labels: for labels A then B the result is two Teachers named A then B,
            // each with its label's labelImg as avatar.
            for (Label label : labels) {
                Teacher teacher = new Teacher();
                teacher.setName(label.name);
                teacher.setAvatar(label.labelImg);
                // Label has no description, so desc is always the empty string.
                teacher.setDesc("");
                teachers.add(teacher);
            }
            return teachers;
        }

        public int getNavType() {
            return navType;
        }

        public float getPayPrice() {
            return payPrice;
        }

        public float getPrice() {
            return price;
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

        public int getSaleStatus() {
            return saleStatus;
        }

        public List<SpecialIdentity> getSpecialIdentities() {
            return specialIdentities;
        }

        public long getStartSaleTime() {
            return startSaleTime;
        }

        public long getStopSaleTime() {
            return stopSaleTime;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public int getStudentLimit() {
            return studentLimit;
        }

        public int getTargetId() {
            return targetId;
        }

        public int getTargetType() {
            return targetType;
        }

        public String getTitle() {
            return title;
        }

        public float getTopPrice() {
            return topPrice;
        }
    }

    /**
     * Adds highlight, special-identity and price-range fields on top of what Lecture holds; Goods
     * stores it through setLectureSummary.
     */
    public static class LectureSummary extends Lecture {
        public List<Highlight> contentHighlights;
        /**
         * A plain int, not checked against the TYPE_PRICE_DISPLAY_ codes.
         */
        public int priceDisplayType;
        public List<SpecialIdentity> specialIdentities;
        public float topPrice;
        public float floorPrice;
        public String promotionDesc;
        public float promotionPrice;

        public List<Highlight> getContentHighlights() {
            return contentHighlights;
        }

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
    }

}
