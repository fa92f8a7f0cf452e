/*
 * Describes an assistant entrance shown at a placement: a link with its type, several image urls,
 * a show flag and coloured text, passed between components as a Parcelable. Placement codes are
 * string constants. writeToParcel and the Parcel constructor must keep the same field order, and
 * CREATOR rebuilds instances through that constructor. The nested ColoredText follows the same
 * pattern for its content and colour, and EMPTY_ENTRANCE_INFO is one response object created with
 * no data set.
 */
package com.vallenix.android.business.advert.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

public class AssistantEntranceInfo extends BaseData implements Parcelable {
    /**
     * 首页展示位置
     */
    public static final String ENTRANCE_HOME = "14";

    /**
     * 模考报告页展示位置
     */
    public static final String MODEL_TEST_REPORT = "15";

    /**
     * 考前固粉页展示位置
     */
    public static final String GUFEN_REPORT = "16";

    /**
     * 报班页展示位置
     */
    public static final String ENTRANCE_REGISTER = "18";

    public String link;
    public int linkType;
    public String picUrl;
    public boolean show;
    public ColoredText text;
    public String startUrl;
    public String loopUrl;
    public String staticPicUrl;

    /**
     * Created once for the class, so every reference gets the same object.
     */
    public static final BaseRsp<AssistantEntranceInfo> EMPTY_ENTRANCE_INFO = new BaseRsp<AssistantEntranceInfo>();

    public String getLink() {
        return link;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLoopUrl() {
        return loopUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public String getStaticPicUrl() {
        return staticPicUrl;
    }

    public ColoredText getText() {
        return text;
    }

    public boolean isShow() {
        return show;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLoopUrl(String loopUrl) {
        this.loopUrl = loopUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }

    public void setStaticPicUrl(String staticPicUrl) {
        this.staticPicUrl = staticPicUrl;
    }

    public void setText(ColoredText text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        // Zero: none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: link, linkType, picUrl, show, text, startUrl, loopUrl,
        // staticPicUrl; a new field must be written and read at the same position in both methods.
        dest.writeString(this.link);
        dest.writeInt(this.linkType);
        dest.writeString(this.picUrl);
        // The boolean is stored as a byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        // A null text is written as a null marker and read back as null.
        dest.writeParcelable(this.text, flags);
        dest.writeString(this.startUrl);
        dest.writeString(this.loopUrl);
        dest.writeString(this.staticPicUrl);
    }

    /**
     * No-arg constructor for building instances directly; fields keep Java defaults of null, 0 and
     * false.
     */
    public AssistantEntranceInfo() {
    }

    public AssistantEntranceInfo(Parcel in) {
        this.link = in.readString();
        this.linkType = in.readInt();
        this.picUrl = in.readString();
        this.show = in.readByte() != 0;
        // Passing ColoredText's class loader lets readParcelable find that class and its CREATOR.
        this.text = in.readParcelable(ColoredText.class.getClassLoader());
        this.startUrl = in.readString();
        this.loopUrl = in.readString();
        this.staticPicUrl = in.readString();
    }

    public static final Parcelable.Creator<AssistantEntranceInfo> CREATOR = new Parcelable.Creator<AssistantEntranceInfo>() {
        @Override
        public AssistantEntranceInfo createFromParcel(Parcel source) {
            return new AssistantEntranceInfo(source);
        }

        @Override
        public AssistantEntranceInfo[] newArray(int size) {
            // Returns an array of nulls of the requested length for the platform to fill.
            return new AssistantEntranceInfo[size];
        }
    };

    public static class ColoredText extends BaseData implements Parcelable {
        public String color;
        public String content;

        public ColoredText() {
        }

        public String getColor() {
            return color;
        }

        public String getContent() {
            return content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Content is written before colour, the reverse of field declaration order, and the
            // Parcel constructor reads them in that same order.
            dest.writeString(this.content);
            dest.writeString(this.color);
        }

        public ColoredText(Parcel in) {
            this.content = in.readString();
            this.color = in.readString();
        }

        public static final Parcelable.Creator<ColoredText> CREATOR = new Parcelable.Creator<ColoredText>() {
            @Override
            public ColoredText createFromParcel(Parcel source) {
                return new ColoredText(source);
            }

            @Override
            public ColoredText[] newArray(int size) {
                return new ColoredText[size];
            }
        };
    }

}
