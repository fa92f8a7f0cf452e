/*
 * A read-only response describing a prompt: whether one exists, its title, and a list of tags,
 * each with an integer id and a name.
 */
package com.vallenix.android.im.timchat.model;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class Prompt extends BaseData {
    private boolean hasPrompt;
    private String title;
    private List<Tag> tags;

    public boolean isHasPrompt() {
        return hasPrompt;
    }

    public String getTitle() {
        return title;
    }

    public List<Tag> getTags() {
        return tags;
    }

    /**
     * Static nested, so a Tag can be created without a Prompt instance.
     */
    public static class Tag extends BaseData {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
