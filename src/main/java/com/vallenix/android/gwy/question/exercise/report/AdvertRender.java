/*
 * Shows the lectures recommended for an exercise. createView makes an untitled block that starts
 * hidden, and bindView asks RecLectureUtils for an Observable of lectures by the data's type,
 * course and id. The lookup runs on the io scheduler and its result returns on the main thread to
 * show, which rebuilds the rows and reveals the block only when the wrapper has items. An error
 * hides the block, and detaching the view from its window disposes the subscription.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.advert.RecLecture;
import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.business.advert.RecLectureWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.MarkRenderer;
import unnamed.Router;
import unnamed.StringUtils;

/**
 * The lectures recommended for the exercise. Hidden until the server names some; each opens its
 * link.
 */
public class AdvertRender extends ReportRender<AdvertRender.Data> {

    public AdvertRender(Context context, MarkRenderer markRenderer, ViewGroup parent) {
        super(context, markRenderer, parent);
    }

    @Override
    public View createView(Data data) {
        LinearLayout view = block(null);
        // Hidden from the start, so nothing shows while the lookup runs or when show finds no
        // items.
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void bindView(View view, Data data) {
        Observable<RecLectureWrapper> lectures = RecLectureUtils.getLectureByType(data.type, data.tiCourse, data.id);
        // With no Observable, no subscription is made and the block stays hidden as createView
        // left it.
        if (lectures == null) {
            return;
        }
        Disposable disposable = lectures.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapper -> show((LinearLayout) view, wrapper), error -> view.setVisibility(View.GONE));
        // Ties the request to the view's window; on detach the subscription is disposed and the
        // listener removes itself, so it runs at most once.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                disposable.dispose();
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }

    public final void show(LinearLayout view, RecLectureWrapper wrapper) {
        // Cleared first so a later result replaces the rows instead of appending to them.
        view.removeAllViews();
        if (wrapper == null || StringUtils.isEmpty(wrapper.getItems())) {
            view.setVisibility(View.GONE);
            return;
        }
        for (RecLecture lecture : wrapper.getItems()) {
            TextView item = new TextView(context);
            item.setText(lecture.title);
            // Each row captures its own lecture, so a click opens that lecture's url through the
            // Router.
            item.setOnClickListener(v -> Router.getInstance().open(context, lecture.url));
            view.addView(item);
        }
        view.setVisibility(View.VISIBLE);
    }

    public static class Data {
        public final RecLectureUtils.Type type;
        public final String tiCourse;
        public final long id;

        public Data(RecLectureUtils.Type type, String tiCourse, long id) {
            this.type = type;
            this.tiCourse = tiCourse;
            this.id = id;
        }
    }
}
