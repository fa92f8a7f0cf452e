/*
 * Holds one textbook as the server sends it: its id, name, cover image URL, edition, publisher and
 * author, read through plain getters. The answer list shows these in a row and opens the answer
 * directory by the id.
 */
package com.vallenix.android.module.souti.answer.basedata;

import com.vallenix.android.common.data.BaseData;

/**
 * A textbook whose exercise answers the app holds.
 */
public class Textbook extends BaseData {
    public int id;
    public String name;
    public String cover;
    public String edition;
    public String publisher;
    public String author;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getEdition() {
        return edition;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getAuthor() {
        return author;
    }
}
