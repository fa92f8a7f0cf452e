/*
 * A selectable region node in a tree: each City has an id, level, name, parentId and an optional
 * list of child cities, and can be sent in a Parcel together with its whole subtree.
 * querySelectedCity turns the selection flags in such a tree into the chosen path from the top
 * level down.
 */
package com.vallenix.android.module.account.subject;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class City extends Selectable {
    public long id;
    public int level;
    public String name;
    public long parentId;
    public ArrayList<City> children;

    /**
     * Takes the first selected entry at each level and descends into its children, e.g. [A, B
     * selected] with B's children [B1 selected] gives [B, B1]. A null list or a level with nothing
     * selected ends the path, so the result may be empty.
     */
    public static List<City> querySelectedCity(List<City> subjects) {
        List<City> selectedSubjects = new ArrayList<>();
        if (subjects != null) {
            for (City subject : subjects) {
                if (subject.isSelected()) {
                    selectedSubjects.add(subject);
                    selectedSubjects.addAll(querySelectedCity(subject.children));
                    break;
                }
            }
        }
        return selectedSubjects;
    }

    public City() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, after the selected byte read by
     * Selectable.
     */
    public City(Parcel in) {
        super(in);
        id = in.readLong();
        level = in.readInt();
        name = in.readString();
        parentId = in.readLong();
        children = in.createTypedArrayList(City.CREATOR);
    }

    public ArrayList<City> getChildren() {
        return children;
    }

    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }

    public void setChildren(ArrayList<City> children) {
        this.children = children;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
        dest.writeInt(level);
        dest.writeString(name);
        dest.writeLong(parentId);
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
