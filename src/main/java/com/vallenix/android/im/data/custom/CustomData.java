/*
 * Models a custom message payload. The int type selects which content applies, with a raw Gson
 * JsonElement for type-specific data, a CalledMember, a GroupInform broadcast, a compatibleMsg
 * string and forwarding Flags. The nested CalledMember, GroupInform, GroupInform.Extra and
 * SimpleRichTextElem implement Parcelable. Each one writes and reads its fields in one fixed
 * order. GroupInform nests an Extra and an array of SimpleRichTextElem, so the whole tree goes
 * into a Parcel through one writeToParcel call.
 */
package com.vallenix.android.im.data.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;

public class CustomData extends BaseData {

    /**
     * Type codes 0 to 4 and 21 to 27 are defined here, and 5 to 20 have no constant. data is kept
     * as a JsonElement rather than a typed object, so this one class can carry any of these
     * payload shapes.
     */
    public static final int TYPE_CALL_GROUP_MEMBER = 0;
    public static final int TYPE_SYSTEM_TIPS = 1;
    public static final int TYPE_SIMULATE_INTERVIEW_NOTIFICATION = 2;
    public static final int TYPE_CAMP_RANK = 3;
    public static final int TYPE_ONE2ONE_PROMPT = 4;

    public static final int TYPE_STYLE_1 = 21;
    public static final int TYPE_STYLE_2 = 22;
    public static final int TYPE_STYLE_3 = 23;
    public static final int TYPE_STYLE_4 = 24;
    public static final int TYPE_STYLE_5 = 25;

    public static final int TYPE_CALL_LOG = 26;
    public static final int TYPE_EMOTICON = 27;

    /**
     * A plain int, so an object whose type is never set reads 0, the same value as
     * TYPE_CALL_GROUP_MEMBER.
     */
    public int type;
    public JsonElement data;
    public CalledMember calledMember;
    public GroupInform broadcastData;
    public String compatibleMsg;
    /**
     * May be null. isSupportForward treats a null flags as not forwardable.
     */
    public Flags flags;

    /**
     * Sets only type and calledMember. data, broadcastData, compatibleMsg and flags stay null, so
     * isSupportForward returns false for objects built here.
     */
    public CustomData(int type, CalledMember calledMember) {
        this.type = type;
        this.calledMember = calledMember;
    }

    /**
     * Sets every field except calledMember and broadcastData, which stay null.
     */
    public CustomData(int type, JsonElement data, String compatibleMsg, Flags flags) {
        this.type = type;
        this.data = data;
        this.compatibleMsg = compatibleMsg;
        this.flags = flags;
    }

    public GroupInform getBroadcastData() {
        return broadcastData;
    }

    public CalledMember getCalledMember() {
        return calledMember;
    }

    public String getCompatibleMsg() {
        return compatibleMsg;
    }

    public JsonElement getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    /**
     * True only when flags exists and messageForward is exactly 1. For example, messageForward 0
     * or 2, or a null flags, all give false.
     */
    public boolean isSupportForward() {
        return flags != null && flags.getMessageForward() == 1;
    }

    public static class Flags extends BaseData {

        public int messageForward; // 1 允许转发

        /**
         * The field is public as well, so the value passed here can later be overwritten directly.
         */
        public Flags(int messageForward) {
            this.messageForward = messageForward;
        }

        public int getMessageForward() {
            return messageForward;
        }
    }

    /**
     * type == 0，自定义点名。该类中的data为空
     */
    public static class CalledMember extends BaseData implements Parcelable {

        /**
         * Both strings may be null. Parcel.writeString and readString carry a null through
         * unchanged.
         */
        public String name;
        public String id;

        public CalledMember(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /********* Parcelable implements ********/

        public CalledMember(Parcel in) {
            // Reads name and then id, the order writeToParcel writes them. Swapping either side
            // would put the id into name and the name into id.
            name = in.readString();
            id = in.readString();
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcelled contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(id);
        }

        /**
         * Android looks up this static CREATOR field to rebuild CalledMember objects from a
         * Parcel. newArray allocates a typed array of the given size.
         */
        public static final Parcelable.Creator<CalledMember> CREATOR =
                new Parcelable.Creator<CalledMember>() {
                    public CalledMember createFromParcel(Parcel in) {
                        return new CalledMember(in);
                    }

                    public CalledMember[] newArray(int size) {
                        return new CalledMember[size];
                    }
                };
    }

    public static class GroupInform extends BaseData implements Parcelable {

        /**
         * Holds a typed item with a numeric id, an array of rich-text elements and an Extra
         * status, and all four travel through a Parcel together.
         */
        public int type;
        public long id;
        /**
         * May be null. writeTypedArray records a null array and createTypedArray gives null back,
         * so null survives the round trip.
         */
        public SimpleRichTextElem[] content;
        /**
         * Written with writeParcelable, which records the class name, so reading it back needs
         * Extra's class loader.
         */
        public Extra data;

        public SimpleRichTextElem[] getContent() {
            return content;
        }

        public Extra getData() {
            return data;
        }

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public static class Extra implements Parcelable {

            public static final int STATUS_USER_ADD_FEEDBACK = 0; // 学员添加反馈
            public static final int STATUS_ACADEMIC_HANDLE_FEED_BACK = 1; // 教务处理反馈
            public static final int STATUS_ACADEMIC_HANDLE_FEED_BACK_FINISH = 2; // 教务处理完毕反馈
            public static final int STATUS_ACADEMIC_HANDLE_FEED_BACK_AGAIN = 3; // 教务需再次处理反馈

            /**
             * As an int, an Extra whose status is never set reads 0, the value of
             * STATUS_USER_ADD_FEEDBACK.
             */
            public int status; // 0: 学员添加反馈, 1: 教务处理反馈，2:教务处理反馈完毕，3:教务需再次处理反馈

            public Extra() {
            }

            public int getStatus() {
                return status;
            }

            /****** Parcelable ********/

            public Extra(Parcel in) {
                // One int read, matching the single writeInt in writeToParcel.
                status = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(status);
            }

            public static final Creator<Extra> CREATOR = new Creator<Extra>() {
                public Extra createFromParcel(Parcel in) {
                    return new Extra(in);
                }

                public Extra[] newArray(int size) {
                    return new Extra[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Leaves content and data null and type and id at 0.
         */
        public GroupInform() {
        }

        /****** Parcelable ********/

        public GroupInform(Parcel in) {
            // The read order type, id, content, data must mirror writeToParcel. content needs
            // SimpleRichTextElem.CREATOR because it was written as a typed array. data needs
            // Extra's class loader because writeParcelable stored its class name.
            type = in.readInt();
            id = in.readLong();
            content = in.createTypedArray(SimpleRichTextElem.CREATOR);
            data = in.readParcelable(Extra.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeLong(id);
            // writeTypedArray writes the length and then each element without class names, which
            // is why the reader has to be handed SimpleRichTextElem.CREATOR.
            dest.writeTypedArray(content, flags);
            dest.writeParcelable(data, flags);
        }

        public static final Parcelable.Creator<GroupInform> CREATOR =
                new Parcelable.Creator<GroupInform>() {
                    public GroupInform createFromParcel(Parcel in) {
                        return new GroupInform(in);
                    }

                    public GroupInform[] newArray(int size) {
                        return new GroupInform[size];
                    }
                };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class SimpleRichTextElem extends BaseData implements Parcelable {

        /**
         * TXT_TYPE and IMG_TYPE hold the two type strings. They are instance constants, not
         * static, so code reads them through an element object.
         */
        public final String TXT_TYPE = "txt";
        public final String IMG_TYPE = "img";

        public String getColor() {
            return color;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String type;
        public String color; // 内容文字颜色，type == txt时有效
        public String content; // 文字内容或者图片url

        public SimpleRichTextElem() {
        }

        /****** Parcelable ********/

        public SimpleRichTextElem(Parcel in) {
            // Reads type, color and content in the same order writeToParcel writes them, all as
            // nullable strings.
            type = in.readString();
            color = in.readString();
            content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(color);
            dest.writeString(content);
        }

        public static final Parcelable.Creator<SimpleRichTextElem> CREATOR =
                new Parcelable.Creator<SimpleRichTextElem>() {
                    public SimpleRichTextElem createFromParcel(Parcel in) {
                        return new SimpleRichTextElem(in);
                    }

                    public SimpleRichTextElem[] newArray(int size) {
                        return new SimpleRichTextElem[size];
                    }
                };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
