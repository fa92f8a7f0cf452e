/*
 * Models a course listing that Gson fills from JSON, along with nested value types for purchase
 * limits, customer-support settings, discounts and per-lecture viewing stats. @SerializedName maps
 * the JSON keys price, canBuy, hasAudition, schoolKeFuConfig and robotName onto fields with
 * different names. Most methods simply return or set a field. Only a few derive a value: isOffline
 * and isSupportInvitationCode each test one field, getPlayStatus, getStartTime and getEndTime read
 * the nested lectureStat, getTeacherStr joins teacher names, and parseDescUrls scans the rich-text
 * desc. Each nested type implements Parcelable, and its Parcel constructor reads fields in exactly
 * the order writeToParcel writes them.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Lecture extends BaseData {
    /**
     * Listing type codes numbered 0 to 4; TYPE_NORMAL is 0, which is also what an int field holds
     * when the JSON leaves it out.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TRAIN = 1;
    public static final int TYPE_STUDY_GROUP = 2;
    public static final int TYPE_TEST = 3;
    public static final int TYPE_HOT_SALE = 4;

    // 线上教学
    public static final int TEACH_CHANNEL_ONLINE = 1;
    // 线下教学
    public static final int TEACH_CHANNEL_OFFLINE = -1;

    public static final int STATUS_EDITING = 0;
    public static final int STATUS_PUBLISHED = 1;
    public static final int STATUS_OFFLINE = -1;

    public static final int LECTURE_TYPE_WRITTEN_EXAM = 1; // 面授笔试课程
    public static final int LECTURE_TYPE_INTERVIEW = 2; // 面试面授课程
    public static final int LECTURE_TYPE_WRITTEN_SMALL_CLASS = 3; //面授笔试小班课程

    /**
     * Playback states numbered 0 to 3; getPlayStatus falls back to PLAY_STATUS_PLAYING, not
     * PLAY_STATUS_NOT_READY, when no lectureStat is attached.
     */
    public static final int PLAY_STATUS_NOT_READY = 0;
    public static final int PLAY_STATUS_PLAYING = 1;
    public static final int PLAY_STATUS_FINISHED = 2;
    public static final int PLAY_STATUS_EXPIRED = 3;

    /**
     * SALE_STATUS_AVAILABLE is 0, the same as the int default, so a saleStatus that was never set
     * compares equal to it.
     */
    public static final int SALE_STATUS_EXPIRED = -1;
    public static final int SALE_STATUS_AVAILABLE = 0;
    public static final int SALE_STATUS_END = 1;
    public static final int SALE_STATUS_PREPARED = 2;

    /**
     * TYPE_EXAM_UNKNOWN is 0, which matches an examType left unset.
     */
    public static final int TYPE_EXAM_UNKNOWN = 0;
    public static final int TYPE_EXAM_WRITTEN = 1;
    public static final int TYPE_EXAM_INTERVIEW = 2;

    public static final int TYPE_FILL_FORM_BEFORE_ORDER = 1;
    public static final int TYPE_FILL_FORM_AFTER_ORDER = 2;

    public boolean hidden;

    public long id;
    /**
     * Compared against TEACH_CHANNEL_OFFLINE by isOffline; an unset value of 0 is neither online
     * (1) nor offline (-1), so it counts as not offline.
     */
    public int teachChannel;
    public String title;
    public String brief;
    /**
     * Gson fills originPrice from the JSON key price; payPrice has no annotation and is read under
     * its own name.
     */
    @SerializedName("price")
    public float originPrice;
    public float payPrice;
    public String status;
    public int type;
    /**
     * isSupportInvitationCode treats any value above 0 as present.
     */
    public int dealPlanId;  // dealPlan id
    public boolean needAgreement;
    public int playStatus;
    public int saleStatus;
    public long startSaleTime;
    public long stopSaleTime;
    public int studentLimit;  // 预约人数限制
    public int studentCount;  // 浏览用户数量
    public LectureOfflineInfo offline;
    public List<Discount> discounts;  //优惠信息
    public boolean pinned;
    public boolean paid;
    /**
     * Gson fills this from the JSON key canBuy and stores that value as it is, without negation;
     * isBuyLimitDisable returns it unchanged.
     */
    @SerializedName("canBuy")
    public boolean buyLimitDisable;    // 购买控制
    public BuyLimit buyLimit;
    public ArrayList<Teacher> teachers;  //支持多老师
    public String desc;   //富文本
    public String explanation; // 指数说明

    public int classHours;     // 课时数
    public int contentType;
    public int courseId;

    /**
     * Read from the JSON key hasAudition.
     */
    @SerializedName("hasAudition")
    public boolean canAudition;  // 是否支持试听功能

    public ArrayList<Episode> episodes;

    public Discount bestDiscount; // 最优惠的活动
    public boolean hasRedirectInstructor;     //是否需要跳转个性化提醒

    public IndividualInfo individualInfo;
    public boolean hasUserFormBeforeOrder;
    public boolean hasUserFormAfterOrder;
    public boolean hasAddress;
    public boolean hasQQGroup;

    public int examType;
    public String customerSupportTelephone;
    public boolean hasCustomerSupport;
    public boolean hasExercise;
    public boolean hasLiveEpisodes;

    public LectureHighlight highlights;

    public ExamSeason examSeason;
    public KefuConfig keFuConfig;

    public GrouponRule grouponRule;

    /**
     * Nested viewing stats; getPlayStatus handles a null here, but getStartTime and getEndTime
     * dereference it directly.
     */
    public LectureStat lectureStat;

    public final Pattern urlPattern = Pattern.compile("src=\"(http[^\\\"]+)\"");

    public boolean isBuyLimitDisable() {
        return buyLimitDisable;
    }

    public BuyLimit getBuyLimit() {
        return buyLimit;
    }

    /**
     * Purchase restriction details, parceled as id, tag and hint in that order.
     */
    public static class BuyLimit extends BaseData implements Parcelable {
        public int id;
        public String tag;
        public String hint;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads these three values back in the same order, so a new
            // field must go in at the same position in both methods.
            dest.writeInt(this.id);
            dest.writeString(this.tag);
            dest.writeString(this.hint);
        }

        public BuyLimit() {
        }

        public BuyLimit(Parcel in) {
            this.id = in.readInt();
            this.tag = in.readString();
            this.hint = in.readString();
        }

        /**
         * Android uses this to rebuild a BuyLimit from a Parcel through the Parcel constructor,
         * and to size arrays when reading typed arrays.
         */
        public static final Parcelable.Creator<BuyLimit> CREATOR = new Parcelable.Creator<BuyLimit>() {
            @Override
            public BuyLimit createFromParcel(Parcel source) {
                return new BuyLimit(source);
            }

            @Override
            public BuyLimit[] newArray(int size) {
                return new BuyLimit[size];
            }
        };
    }

    public boolean isHasQQGroup() {
        return hasQQGroup;
    }

    public boolean isHasUserFormBeforeOrder() {
        return hasUserFormBeforeOrder;
    }

    public boolean isHasUserFormAfterOrder() {
        return hasUserFormAfterOrder;
    }

    public boolean isHasAddress() {
        return hasAddress;
    }

    public IndividualInfo getIndividualInfo() {
        return individualInfo;
    }

    public Discount getBestDiscount() {
        return bestDiscount;
    }

    public boolean isHasRedirectInstructor() {
        return hasRedirectInstructor;
    }

    public void setHasRedirectInstructor(boolean hasRedirectInstructor) {
        this.hasRedirectInstructor = hasRedirectInstructor;
    }

    public ArrayList<Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(ArrayList<Episode> episodes) {
        this.episodes = episodes;
    }

    public boolean isCanAudition() {
        return canAudition;
    }

    public GrouponRule getGrouponRule() {
        return grouponRule;
    }

    public void setGrouponRule(GrouponRule grouponRule) {
        this.grouponRule = grouponRule;
    }

    /**
     * Customer-support switches plus the nested KefuInfo, which Gson reads from the JSON key
     * schoolKeFuConfig.
     */
    public static class KefuConfig extends BaseData implements Parcelable {
        public boolean hasOnlineChat;
        public boolean hasPhoneSupport;
        public boolean hasWechatInstructor;
        @SerializedName("schoolKeFuConfig")
        public KefuInfo kefuInfo;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean goes out as one byte, 1 for true and 0 for false; the constructor turns
            // any non-zero byte back into true.
            dest.writeByte(this.hasOnlineChat ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasPhoneSupport ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasWechatInstructor ? (byte) 1 : (byte) 0);
            // writeParcelable records the class name ahead of the data, which is why the reading
            // side supplies a ClassLoader; a null kefuInfo is written as a null marker.
            dest.writeParcelable(this.kefuInfo, flags);
        }

        public KefuConfig() {
        }

        /**
         * Read order must mirror writeToParcel: the three flag bytes, then the nested KefuInfo,
         * which may come back null if null was written.
         */
        public KefuConfig(Parcel in) {
            this.hasOnlineChat = in.readByte() != 0;
            this.hasPhoneSupport = in.readByte() != 0;
            this.hasWechatInstructor = in.readByte() != 0;
            this.kefuInfo = in.readParcelable(KefuInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<KefuConfig> CREATOR = new Parcelable.Creator<KefuConfig>() {
            @Override
            public KefuConfig createFromParcel(Parcel source) {
                return new KefuConfig(source);
            }

            @Override
            public KefuConfig[] newArray(int size) {
                return new KefuConfig[size];
            }
        };
    }

    /**
     * imAccount is filled from the JSON key robotName.
     */
    public static class KefuInfo extends BaseData implements Parcelable {
        @SerializedName("robotName")
        public String imAccount;
        public String phone;
        public String skillGroup;
        public String wechatInstructorUrl;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes three strings, which the Parcel constructor reads back in the same order.
            dest.writeString(this.imAccount);
            dest.writeString(this.phone);
            dest.writeString(this.skillGroup);
        }

        public KefuInfo() {
        }

        public KefuInfo(Parcel in) {
            this.imAccount = in.readString();
            this.phone = in.readString();
            this.skillGroup = in.readString();
        }

        public static final Parcelable.Creator<KefuInfo> CREATOR = new Parcelable.Creator<KefuInfo>() {
            @Override
            public KefuInfo createFromParcel(Parcel source) {
                return new KefuInfo(source);
            }

            @Override
            public KefuInfo[] newArray(int size) {
                return new KefuInfo[size];
            }
        };
    }

    /**
     * Per-lecture viewing stats; Lecture takes its play status and its class start and stop times
     * from here.
     */
    public static class LectureStat extends BaseData implements Parcelable {
        public long lectureId;
        public int playStatus;
        public int classMinutes;            // lecture课程总时长（分钟）
        public long classStartTime;         // 课程开课时间
        public long classStopTime;          // 课程结束时间
        public double playProgress;           // 观看进度
        public long updateTime;             // 更新时间

        public long getLectureId() {
            return lectureId;
        }

        public void setLectureId(long lectureId) {
            this.lectureId = lectureId;
        }

        public int getPlayStatus() {
            return playStatus;
        }

        public void setPlayStatus(int playStatus) {
            this.playStatus = playStatus;
        }

        public int getClassMinutes() {
            return classMinutes;
        }

        public void setClassMinutes(int classMinutes) {
            this.classMinutes = classMinutes;
        }

        public long getClassStartTime() {
            return classStartTime;
        }

        public void setClassStartTime(long classStartTime) {
            this.classStartTime = classStartTime;
        }

        public long getClassStopTime() {
            return classStopTime;
        }

        public void setClassStopTime(long classStopTime) {
            this.classStopTime = classStopTime;
        }

        public double getPlayProgress() {
            return playProgress;
        }

        public void setPlayProgress(double playProgress) {
            this.playProgress = playProgress;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The layout is long, int, int, long, long, double, long. The Parcel constructor must
            // read the same types in the same order, because a Parcel carries no field names and
            // any mismatch shifts every later value.
            dest.writeLong(this.lectureId);
            dest.writeInt(this.playStatus);
            dest.writeInt(this.classMinutes);
            dest.writeLong(this.classStartTime);
            dest.writeLong(this.classStopTime);
            dest.writeDouble(this.playProgress);
            dest.writeLong(this.updateTime);
        }

        public LectureStat() {
        }

        public LectureStat(Parcel in) {
            this.lectureId = in.readLong();
            this.playStatus = in.readInt();
            this.classMinutes = in.readInt();
            this.classStartTime = in.readLong();
            this.classStopTime = in.readLong();
            this.playProgress = in.readDouble();
            this.updateTime = in.readLong();
        }

        public static final Creator<LectureStat> CREATOR = new Creator<LectureStat>() {
            @Override
            public LectureStat createFromParcel(Parcel source) {
                return new LectureStat(source);
            }

            @Override
            public LectureStat[] newArray(int size) {
                return new LectureStat[size];
            }
        };
    }

    /**
     * The SHOW_TYPE constants name showType values 0 and 1; a showType that was never set is 0,
     * the normal type.
     */
    public static class Discount extends BaseData implements Parcelable {
        public static final int SHOW_TYPE_NORMAL = 0;
        public static final int SHOW_TYPE_MEMBER = 1;

        public int id;
        public String title;
        public String tag;
        public float discountedPrice;
        public String desc;
        public boolean userAvailable;
        public int showType;
        public String saleSlogan;
        public String icon;
        public String jumpPath;
        public String jumpSlogan;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public float getDiscountedPrice() {
            return discountedPrice;
        }

        public void setDiscountedPrice(float discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isUserAvailable() {
            return userAvailable;
        }

        public void setUserAvailable(boolean userAvailable) {
            this.userAvailable = userAvailable;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getSaleSlogan() {
            return saleSlogan;
        }

        public void setSaleSlogan(String saleSlogan) {
            this.saleSlogan = saleSlogan;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getJumpPath() {
            return jumpPath;
        }

        public void setJumpPath(String jumpPath) {
            this.jumpPath = jumpPath;
        }

        public String getJumpSlogan() {
            return jumpSlogan;
        }

        public void setJumpSlogan(String jumpSlogan) {
            this.jumpSlogan = jumpSlogan;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eleven fields go out in declaration order, with userAvailable as a single byte; the
            // Parcel constructor repeats this sequence field by field.
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.tag);
            dest.writeFloat(this.discountedPrice);
            dest.writeString(this.desc);
            dest.writeByte(this.userAvailable ? (byte) 1 : (byte) 0);
            dest.writeInt(this.showType);
            dest.writeString(this.saleSlogan);
            dest.writeString(this.icon);
            dest.writeString(this.jumpPath);
            dest.writeString(this.jumpSlogan);
        }

        public Discount() {
        }

        public Discount(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.tag = in.readString();
            this.discountedPrice = in.readFloat();
            this.desc = in.readString();
            // Any non-zero byte reads back as true.
            this.userAvailable = in.readByte() != 0;
            this.showType = in.readInt();
            this.saleSlogan = in.readString();
            this.icon = in.readString();
            this.jumpPath = in.readString();
            this.jumpSlogan = in.readString();
        }

        public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
            @Override
            public Discount createFromParcel(Parcel source) {
                return new Discount(source);
            }

            @Override
            public Discount[] newArray(int size) {
                return new Discount[size];
            }
        };
    }

    public long getId() {
        return id;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public int getType() {
        return type;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public int getStudentLimit() {
        return studentLimit;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    /**
     * True only when dealPlanId is positive: 12 gives true, while 0 (also the value when the JSON
     * omits it) or -1 give false.
     */
    public boolean isSupportInvitationCode() {
        return dealPlanId > 0;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getStatus() {
        return status;
    }

    /**
     * 课程是否为线下教学
     */
    public boolean isOffline() {
        // Only -1 counts as offline; online (1) and an unset 0 both return false.
        return teachChannel == TEACH_CHANNEL_OFFLINE;
    }

    public String getExplanation() {
        return explanation;
    }

    public int getClassHours() {
        return classHours;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTeachChannel() {
        return teachChannel;
    }

    public boolean isNeedAgreement() {
        return needAgreement;
    }

    public LectureOfflineInfo getOffline() {
        return offline;
    }

    /**
     * 课程是否被置顶
     *
     * @return true:  课程被置顶
     * false: 课程未被置顶
     */
    public boolean isPinned() {
        return pinned;
    }

    public ArrayList<Teacher> getTeachers() {
        return teachers;
    }

    public long getStartTime() {
        // Reads lectureStat without a null check, so lectureStat must be present; getPlayStatus,
        // by contrast, falls back when it is missing.
        return lectureStat.getClassStartTime();
    }

    public long getEndTime() {
        // Same source and precondition as getStartTime, using lectureStat's classStopTime.
        return lectureStat.getClassStopTime();
    }

    /**
     * 是否已经购买了此课程
     *
     * true: 购买了
     * false: 未购买
     */
    public boolean isPaid() {
        return paid;
    }

    public int getExamType() {
        return examType;
    }

    public String getDesc() {
        return desc;
    }

    public void setTeachers(ArrayList<Teacher> teachers) {
        this.teachers = teachers;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getPlayStatus() {
        // Without stats the lecture is reported as playing rather than not ready. With stats the
        // value comes from lectureStat, and the top-level playStatus field is not read.
        if (lectureStat == null) {
            return PLAY_STATUS_PLAYING;
        }
        return lectureStat.getPlayStatus();
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public LectureHighlight getHighlights() {
        return highlights;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public long getStopSaleTime() {
        return stopSaleTime;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public String getTeacherStr() {
        // teachers must be non-null; an empty list produces an empty array and therefore an empty
        // string.
        String[] strings = new String[teachers.size()];
        for (int i = 0; i < teachers.size(); i++) {
            strings[i] = teachers.get(i).getName();
        }
        // Joins names with a full-width comma and no space, so names A and B give A，B;
        // StringUtils.join writes a null name as an empty string, so A, null, B give A，，B.
        return StringUtils.join(strings, "，");
    }

    public ExamSeason getExamSeason() {
        return examSeason;
    }

    public boolean isHidden() {
        return hidden;
    }

    public LectureStat getLectureStat() {
        return lectureStat;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ArrayList<String> parseDescUrls() {
        ArrayList<String> urls = new ArrayList<>();
        // desc goes straight to the matcher, so it must be non-null; a desc with no matching src
        // attribute yields an empty list, not null.
        Matcher m = urlPattern.matcher(desc);
        while (m.find()) {
            // group(1) returns only the URL, without the src=" prefix and the closing quote.
            urls.add(m.group(1));
        }
        // URLs come back in the order they appear, and a URL that appears twice is listed twice.
        return urls;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNeedAgreement(boolean needAgreement) {
        this.needAgreement = needAgreement;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public boolean isHasExercise() {
        return hasExercise;
    }

    public boolean isHasLiveEpisodes() {
        return hasLiveEpisodes;
    }

    public int getCourseId() {
        return this.courseId;
    }
}
