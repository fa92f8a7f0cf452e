package com.vallenix.android.ke.teacher;

import android.os.Bundle;

import com.vallenix.android.moment.post.homepage.post.UserPostsFragment;

/**
 * The teacher's posts tab: the community posts of the teacher's user account, as a user's home
 * page lists them.
 */
public class TeacherPostsFragment extends UserPostsFragment {

    /**
     * Stored under "user.id", the key the posts list reads back.
     */
    public static TeacherPostsFragment newInstance(long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong("user.id", userId);
        TeacherPostsFragment fragment = new TeacherPostsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
