/*
 * A teacher entry in the selection list, with its remaining count. Every getter guards against a
 * missing teacher by returning 0 or an empty string.
 */
package com.vallenix.android.business.sales_view.group.subpage.select_teacher;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

public class SelectTeacher extends BaseData {
    public Teacher teacher;
    public int restCount;

    public int getRestCount() {
        return restCount;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public int getTeacherId() {
        return teacher != null ? teacher.getId() : 0;
    }

    public String getName() {
        return teacher != null ? teacher.getName() : "";
    }

    public String getDesc() {
        return teacher != null ? teacher.getDesc() : "";
    }

    public String getAvatar(int imageSize) {
        // An avatar value that starts with http is used as is. Otherwise a URL is built with
        // imageSize as both width and height.
        return teacher == null ? "" : teacher.getAvatar().startsWith("http") ? teacher.getAvatar() : teacher.getAvatarUrl(imageSize, imageSize);
    }

    public float getScore() {
        return teacher != null ? teacher.getScore() : 0;
    }

    /**
     * Shared instance with no teacher. The activity compares against it by identity to mean that
     * the selection was never changed.
     */
    public static final SelectTeacher EMPTY = new SelectTeacher();
}
