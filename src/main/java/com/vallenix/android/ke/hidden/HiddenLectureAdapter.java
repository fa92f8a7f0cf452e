/*
 * Adapts the my-lecture row to the list of hidden lectures. The constructor wraps a Listener in
 * the parent's Callback, so a row tap reaches onItemClick and the row's hide action reaches
 * onCancelHidden. fillValues then hides the pin action and relabels the hide action as unhide
 * (取消隐藏). refreshState closes any row left swiped open.
 */
package com.vallenix.android.ke.hidden;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.R;

import unnamed.MyLectureAdapter;

/**
 * The rows of the hidden lectures: the my-lecture row whose swipe action takes the lecture out of
 * the hidden ones.
 */
public class HiddenLectureAdapter extends MyLectureAdapter {

    /**
     * The constructor forwards the parent's item-click and hide callbacks to onItemClick and
     * onCancelHidden.
     */
    public interface Listener {
        void onItemClick(Lecture lecture);

        void onCancelHidden(Lecture lecture);

        void onSwipeLeft(Lecture lecture);

        void onSwipeRight(Lecture lecture);

        void onSwipeClose(Lecture lecture);
    }

    public HiddenLectureAdapter(Activity activity, String kePrefix, Listener listener) {
        super(activity, kePrefix, new Callback() {
            @Override
            public void onItemClick(Lecture lecture) {
                listener.onItemClick(lecture);
            }

            // Pin, unpin and more do nothing in this list, and fillValues hides the pin action.
            @Override
            public void onPin(Lecture lecture) {
            }

            @Override
            public void onUnpin(Lecture lecture) {
            }

            @Override
            public void onMoreClick(Lecture lecture) {
            }

            // In this list, the parent's hide action means "take it out of the hidden ones", so it
            // goes to onCancelHidden.
            @Override
            public void onHide(Lecture lecture) {
                listener.onCancelHidden(lecture);
            }
        });
    }

    /** Closes a row left open over the rows that moved up. */
    public void refreshState() {
        closeAllItems();
    }

    @Override
    public void fillValues(int position, View convertView) {
        // The parent binds the row first, so the two changes below override what it set on the
        // same views.
        super.fillValues(position, convertView);
        convertView.findViewById(R.id.stick_to_top_action).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.hide_lecture_label)).setText("取消隐藏");
    }
}
