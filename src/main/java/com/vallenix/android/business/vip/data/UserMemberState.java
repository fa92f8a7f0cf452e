/*
 * Holds one membership state: a type code, whether the user is a member, whether they have been
 * one, and an expiry time. It implements Parcelable. The four fields are written in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.vallenix.android.business.vip.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class UserMemberState extends BaseData implements Parcelable {
    /**
     * These are codes for memberType; they are not listed in numeric order, and no code here
     * checks that memberType holds one of them.
     */
    public static final int MEMBER_TYPE_XINGCE = 2;
    public static final int MEMBER_TYPE_ESSAY = 1;
    public static final int MEMBER_TYPE_GONGJI = 4;
    public static final int MEMBER_TYPE_INTERVIEW = 5;
    public static final int MEMBER_TYPE_OFFICE = 6;
    public static final int MEMBER_TYPE_JSZG = 7;
    public static final int MEMBER_TYPE_JSZP = 8;
    public static final int MEMBER_TYPE_ACCOUNTANT = 9;
    public static final int MEMBER_TYPE_FAKAO = 10;
    public static final int MEMBER_TYPE_ZHICE = 11;
    public static final int MEMBER_TYPE_LINXUAN = 12;
    public static final int MEMBER_TYPE_ZONGYING = 13;
    public static final int MEMBER_TYPE_GAZJ = 14;
    public static final int MEMBER_TYPE_YILIAO = 15;
    // 公务员系统班
    public static final int MEMBER_TYPE_GWY_SYSTEM_CLASS = 50;

    public boolean hasBeenMember;
    public int memberType;
    public boolean member;
    public long expireTime;

    public UserMemberState() {
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getMemberType() {
        return memberType;
    }

    public boolean isHasBeenMember() {
        return hasBeenMember;
    }

    public boolean isMember() {
        return member;
    }

    public void setHasBeenMember(boolean hasBeenMember) {
        this.hasBeenMember = hasBeenMember;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(memberType);
        // Each boolean is written as a byte of 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte((byte) (member ? 1 : 0));
        parcel.writeLong(expireTime);
        parcel.writeByte((byte) (hasBeenMember ? 1 : 0));
    }

    public UserMemberState(Parcel in) {
        // Reads must follow writeToParcel's order exactly: int, byte, long, byte. A mismatch would
        // read the long expiry from the wrong bytes.
        memberType = in.readInt();
        member = in.readByte() != 0;
        expireTime = in.readLong();
        hasBeenMember = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserMemberState> CREATOR = new Parcelable.Creator<UserMemberState>() {
        @Override
        public UserMemberState createFromParcel(Parcel source) {
            return new UserMemberState(source);
        }

        @Override
        public UserMemberState[] newArray(int size) {
            return new UserMemberState[size];
        }
    };
}
