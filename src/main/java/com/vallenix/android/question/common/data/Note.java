/*
 * User note attached to a question, holding text content and image accessories, where an id of -1
 * marks a note that doesn't exist yet. emptyNote builds that placeholder for a question id and
 * isEmpty checks for the marker. isContentEmpty separately checks whether both the text and the
 * images are absent.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.common.data.BaseData;

import unnamed.CollectionUtils;

public class Note extends BaseData {
    public static final int TYPE_IMAGE = 1;

    public int id;
    public long questionId;
    public int userId;
    public ImageAccessary[] accessories;
    public String content;

    /**
     * Only id and questionId are set, so content and accessories stay null for a caller to fill
     * in.
     */
    public static Note emptyNote(long questionId) {
        Note note = new Note();
        note.setId(-1);
        note.setQuestionId(questionId);
        return note;
    }

    public ImageAccessary[] getAccessories() {
        return accessories;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public long getQuestionId() {
        return questionId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * A note with a real id but no text and no images is content-empty, while isEmpty still
     * returns false for it.
     */
    public boolean isContentEmpty() {
        return CollectionUtils.isEmpty(content) && CollectionUtils.isEmpty(accessories);
    }

    public boolean isEmpty() {
        return id == -1;
    }

    public void setAccessories(ImageAccessary[] accessories) {
        this.accessories = accessories;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public static class ImageAccessary extends BaseData {
        public String imageId;
        /**
         * Every accessory starts out typed as TYPE_IMAGE, the only type constant defined here.
         */
        public int type = TYPE_IMAGE;

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }
    }
}
