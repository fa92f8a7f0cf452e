/*
 * A selectable exam-subject node: kp holds its summary (typeId, name, parentId, ordinal), children
 * holds the next level, and needSelectCity marks whether a region must be chosen after it.
 * QuizList unpacks the subject list from a response and sets needSelectCity on each top-level
 * subject from a list of type ids. querySelectedSubject walks the selection flags down the tree to
 * give the chosen path, and all three types are Parcelable so a subtree can be passed whole.
 */
package com.vallenix.android.module.account.subject;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class Subject extends Selectable {
    public Summary kp;
    public ArrayList<Subject> children;
    public boolean needSelectCity;

    /**
     * Same walk as City.querySelectedCity: the first selected entry per level, then its children,
     * e.g. [X selected, Y] with X's children [X1, X2 selected] gives [X, X2]; a null list or no
     * selection gives an empty list.
     */
    public static List<Subject> querySelectedSubject(List<Subject> subjects) {
        List<Subject> selectedSubjects = new ArrayList<>();
        if (subjects != null) {
            for (Subject subject : subjects) {
                if (subject.isSelected()) {
                    selectedSubjects.add(subject);
                    selectedSubjects.addAll(querySelectedSubject(subject.children));
                    break;
                }
            }
        }
        return selectedSubjects;
    }

    public Subject() {
    }

    /**
     * Parcel order is selected byte, kp, children, then needSelectCity, matching writeToParcel.
     */
    public Subject(Parcel in) {
        super(in);
        kp = in.readParcelable(Summary.class.getClassLoader());
        children = in.createTypedArrayList(Subject.CREATOR);
        needSelectCity = in.readByte() != 0;
    }

    public ArrayList<Subject> getChildren() {
        return children;
    }

    public Summary getKp() {
        return kp;
    }

    @Override
    public String getName() {
        // The name comes from kp, falling back to empty when there is no summary.
        return kp != null ? kp.getName() : "";
    }

    public boolean isNeedSelectCity() {
        return needSelectCity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(kp, flags);
        dest.writeTypedList(children);
        dest.writeByte((byte) (needSelectCity ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel in) {
            return new Subject(in);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };

    public static class QuizList extends BaseData {
        public ArrayList<Subject> quizList;

        public ArrayList<Long> needCityTypeId1List;

        /**
         * Only the top-level quizList entries are flagged. Each subject's long typeId is boxed to
         * Long, so contains matches equal values in needCityTypeId1List. Returns the same list it
         * changed.
         */
        public ArrayList<Subject> setNeedCityGetQuizList() {
            for (Subject subject : quizList) {
                subject.needSelectCity = needCityTypeId1List.contains(subject.kp.getTypeId());
            }
            return quizList;
        }
    }

    public static class Summary extends BaseData implements Parcelable {
        public long typeId;
        public String name;
        public long parentId;
        public long ordinal;

        public Summary() {
        }

        /**
         * Field order must match writeToParcel below: typeId, name, parentId, ordinal.
         */
        public Summary(Parcel in) {
            typeId = in.readLong();
            name = in.readString();
            parentId = in.readLong();
            ordinal = in.readLong();
        }

        public String getName() {
            return name;
        }

        public long getOrdinal() {
            return ordinal;
        }

        public long getParentId() {
            return parentId;
        }

        public long getTypeId() {
            return typeId;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(typeId);
            dest.writeString(name);
            dest.writeLong(parentId);
            dest.writeLong(ordinal);
        }

        public static final Creator<Summary> CREATOR = new Creator<Summary>() {
            @Override
            public Summary createFromParcel(Parcel in) {
                return new Summary(in);
            }

            @Override
            public Summary[] newArray(int size) {
                return new Summary[size];
            }
        };
    }
}
