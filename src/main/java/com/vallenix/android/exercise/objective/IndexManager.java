/*
 * Combines page-change listening with saving the selected page. Implementers give a start index
 * for a list of ids and store an index. attach registers the listener on a ViewPager, and by
 * default every page selection is handed to saveIndex.
 */
package com.vallenix.android.exercise.objective;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;
import java.util.List;

/**
 * 是 PageSelectedListener
 * 是 Serializable
 * 可持久化的ViewPageChanger
 */
public interface IndexManager extends ViewPager.OnPageChangeListener, Serializable {

    int getInitIndex(List<Long> idList);

    void saveIndex(int index);

    default void attach(@NonNull ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageSelected(int position) {
        saveIndex(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
