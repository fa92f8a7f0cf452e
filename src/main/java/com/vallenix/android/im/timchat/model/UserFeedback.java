/*
 * Carries one classroom feedback record, either a leave request or an advice, with the sender's
 * identity, the lecture and hotel room, the leave period and an optional picture URL. Values are
 * exposed through getters only; in the shown code they enter an instance only through the Parcel
 * constructor, which is how the handle dialogs receive it from their fragment arguments.
 * writeToParcel and the Parcel constructor together define one fixed layout of seventeen fields,
 * so the two must stay in lockstep.
 */
package com.vallenix.android.im.timchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * 课堂用户反馈实体
 */
public class UserFeedback extends BaseData implements Parcelable {

    /**反馈类型: 用户请假 */
    public static final int TYPE_USER_ACTION_LEAVE = 0;
    /**反馈类型: 用户建议 */
    public static final int TYPE_USER_ACTION_ADVICE = 1;

    public String getContent() {
        return content;
    }

    private String content;


    /**
     * Read as milliseconds by the leave dialog, which divides the span from startDate to this
     * value by 86,400,000 to count days.
     */
    public long getEndDate() {
        return endDate;
    }

    private long endDate;


    public long getId() {
        return id;
    }

    private long id;


    public long getLectureId() {
        return lectureId;
    }

    private long lectureId;


    public String getLectureTitle() {
        return lectureTitle;
    }

    private String lectureTitle;


    /**
     * Empty or null means no screenshot; the dialogs append the tappable [截图] marker only when
     * this is non-empty.
     */
    public String getPicUrl() {
        return picUrl;
    }

    private String picUrl;


    public String getRoomNumber() {
        return roomNumber;
    }

    private String roomNumber;


    public long getStartDate() {
        return startDate;
    }

    private long startDate;


    /**
     * Shown as the dialog's timestamp through TimeUtils.formatDateTime.
     */
    public long getUserFeedbackCreatedTime() {
        return userFeedbackCreatedTime;
    }

    private long userFeedbackCreatedTime;


    public long getUserFeedbackUpdatedTime() {
        return userFeedbackUpdatedTime;
    }

    private long userFeedbackUpdatedTime;


    public String getUserName() {
        return userName;
    }

    private String userName;


    public String getUserNickName() {
        return userNickName;
    }

    private String userNickName;


    public String getUserPhone() {
        return userPhone;
    }

    private String userPhone;


    public int getCourseId() {
        return courseId;
    }

    private int courseId;


    public long getUserId() {
        return userId;
    }

    private long userId;


    public int getType() {
        return type;
    }

    /** 反馈类型: {@link #TYPE_USER_ACTION_LEAVE} 或 {@link #TYPE_USER_ACTION_ADVICE} */
    private int type;


    public int getStatus() {
        return status;
    }

    private int status;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the Parcel layout: strings, longs and ints interleave, so courseId goes
     * as an int between userPhone and userId while userId goes as a long; reading with a different
     * width or order shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeLong(this.endDate);
        dest.writeLong(this.id);
        dest.writeLong(this.lectureId);
        dest.writeString(this.lectureTitle);
        dest.writeString(this.picUrl);
        dest.writeString(this.roomNumber);
        dest.writeLong(this.startDate);
        dest.writeLong(this.userFeedbackCreatedTime);
        dest.writeLong(this.userFeedbackUpdatedTime);
        dest.writeString(this.userName);
        dest.writeString(this.userNickName);
        dest.writeString(this.userPhone);
        dest.writeInt(this.courseId);
        dest.writeLong(this.userId);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
    }

    public UserFeedback() {
    }

    /**
     * Must read the exact sequence writeToParcel writes, with matching types, or each later field
     * comes back wrong.
     */
    protected UserFeedback(Parcel in) {
        this.content = in.readString();
        this.endDate = in.readLong();
        this.id = in.readLong();
        this.lectureId = in.readLong();
        this.lectureTitle = in.readString();
        this.picUrl = in.readString();
        this.roomNumber = in.readString();
        this.startDate = in.readLong();
        this.userFeedbackCreatedTime = in.readLong();
        this.userFeedbackUpdatedTime = in.readLong();
        this.userName = in.readString();
        this.userNickName = in.readString();
        this.userPhone = in.readString();
        this.courseId = in.readInt();
        this.userId = in.readLong();
        this.type = in.readInt();
        this.status = in.readInt();
    }

    public static final Creator<UserFeedback> CREATOR = new Creator<UserFeedback>() {
        @Override
        public UserFeedback createFromParcel(Parcel source) {
            return new UserFeedback(source);
        }

        @Override
        public UserFeedback[] newArray(int size) {
            return new UserFeedback[size];
        }
    };
}
