/*
 * A header card listing a lecture's unfinished exercises, with a title row showing how many are
 * left. bindSummary stores the route prefix and lecture, sets the count text and the title click,
 * and passes the exercise list to ExerciseAdapter. Each row's ExerciseViewHolder formats duration
 * and dates through ExerciseUtil and starts the exercise when its button is tapped. trackExposure
 * and every click use the stored prefix and lecture, so bindSummary must come first. The card
 * fills the parent's width and wraps its own height.
 */
package com.vallenix.android.ke.my.detail.header;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.databinding.MyLectureDetailExerciseListCardBinding;
import com.vallenix.android.ke.databinding.MyLectureDetailExerciseListItemViewBinding;
import com.vallenix.android.ke.lecture.exercise.LectureExercise;
import com.vallenix.android.ke.lecture.exercise.summary.ExerciseSummary;
import com.vallenix.android.ke.my.detail.utils.ExerciseUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingViewHolder;
import unnamed.CollectionUtils;
import unnamed.CourseTrackHelper;
import unnamed.LectureDetailHeaderCard;
import unnamed.ListDividerDecoration;
import unnamed.RouteRequest;
import unnamed.Router;

public class MyLectureDetailExerciseListCard extends FbLinearLayout implements LectureDetailHeaderCard {

    public MyLectureDetailExerciseListCardBinding binding;

    public MyLectureDetailExerciseListCard.ExerciseAdapter adapter;

    /**
     * Set by bindSummary and read by trackExposure; null until the first bind.
     */
    public String routePrefix;
    public Lecture lecture;


    public MyLectureDetailExerciseListCard(Context context) {
        super(context);
    }

    public MyLectureDetailExerciseListCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLectureDetailExerciseListCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        binding = MyLectureDetailExerciseListCardBinding.inflate(inflater, this, true);
        // Fixed LinearLayout params make the card take the full width of its parent and only the
        // height its content needs.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        adapter = new MyLectureDetailExerciseListCard.ExerciseAdapter();
        binding.exerciseList.setAdapter(adapter);
        binding.exerciseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds dividers between rows, built with the title container's context.
        binding.exerciseList.addItemDecoration(new ListDividerDecoration(binding.titleContainer.getContext()));
    }

    /**
     * The lecture is dereferenced by the title click and by trackExposure, so it must be non-null
     * by the time either runs.
     */
    public void bindSummary(@NonNull String routePrefix, Lecture lecture, @NonNull ExerciseSummary exerciseSummary) {
        this.routePrefix = routePrefix;
        this.lecture = lecture;

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(String.format("待完成 %s 项", exerciseSummary.getUnfinishedCount()));
        // The span starts after the four-character prefix and stops before the two-character
        // suffix, so only the count is colored #FD4656. For example, a count of 12 gives an
        // eight-character text and a span from 4 to 6 covering "12".
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4656")), 4, builder.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.unfinishedExerciseCount.setText(builder);
        binding.titleContainer.setOnClickListener(v -> {
            // Opens the full exercise list for this lecture and then logs the click under the key
            // "exercise.all".
            openExerciseRoute(binding.titleContainer.getContext(), routePrefix, lecture.getId());

            CourseTrackHelper.trackClick(routePrefix, lecture.getTitle(), lecture.getId(), -1L, "exercise.all");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        adapter.updateExercises(routePrefix, lecture, exerciseSummary.getUserLectureExercises());
    }

    /**
     * Reads lecture, so it must only be called after bindSummary.
     */
    @Override
    public void trackExposure() {
        CourseTrackHelper.trackExposure(routePrefix, lecture.getTitle(), lecture.getId(), -1L, "unfinished.exercise");
    }

    /**
     * The fixed index this card reports as a header card; the live list card reports 1.
     */
    @Override
    public int getIndex() {
        return 2;
    }

    public View getView() {
        return this;
    }

    /**
     * Builds the path from the prefix and lecture id, for example prefix "xyz" and id 42 give
     * "/xyz/lecture/exercise/42", and opens it with request code 1236.
     */
    public static void openExerciseRoute(Context context, String routePrefix, long id) {
        Router router = Router.getInstance();
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.url(String.format("/%s/lecture/exercise/%s", routePrefix, id));
        builder.requestCode(1236);
        router.open(context, builder.build());
    }


    /**
     * One row showing an exercise's title, suggested time and date range, with a button that
     * starts it.
     */
    public static class ExerciseViewHolder extends BindingViewHolder<MyLectureDetailExerciseListItemViewBinding> {

        public ExerciseViewHolder(@NonNull ViewGroup parent) {
            super(parent, MyLectureDetailExerciseListItemViewBinding.class);
        }

        public void bindExercise(@NonNull String routePrefix, @NonNull Lecture lecture, @NonNull LectureExercise exercise) {
            binding.title.setText(exercise.getTitle());
            binding.time.setText(ExerciseUtil.formatDuration(exercise.getSuggestTime()));
            binding.date.setText(ExerciseUtil.formatDateRange(exercise.getStartTime(), exercise.getEndTime()));
            // The listener is replaced on every bind, so a recycled row always acts on the
            // exercise currently shown in it.
            binding.toExercise.setOnClickListener(v -> {
                ExerciseUtil.handleLectureExercise(v.getContext(), routePrefix, exercise);
                CourseTrackHelper.trackClick(routePrefix, lecture.getTitle(), lecture.getId(), -1L, "exercise.todo");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Keeps the prefix and lecture alongside the list because each row needs them for routing and
     * click tracking.
     */
    public static class ExerciseAdapter extends RecyclerView.Adapter<MyLectureDetailExerciseListCard.ExerciseViewHolder> {

        public String routePrefix;
        public Lecture lecture;
        public List<LectureExercise> exercises = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull MyLectureDetailExerciseListCard.ExerciseViewHolder holder, int position) {
            holder.bindExercise(routePrefix, lecture, exercises.get(position));
        }

        @NonNull
        @Override
        public MyLectureDetailExerciseListCard.ExerciseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyLectureDetailExerciseListCard.ExerciseViewHolder(parent);
        }

        @Override
        public int getItemCount() {
            // Checks with CollectionUtils.isEmpty before calling size(), and reports zero rows
            // whenever that check holds.
            return CollectionUtils.isEmpty(exercises) ? 0 : exercises.size();
        }

        /**
         * Keeps the caller's list reference rather than a copy and rebinds every row through
         * notifyDataSetChanged.
         */
        public void updateExercises(String routePrefix, Lecture lecture, List<LectureExercise> exercises) {
            this.routePrefix = routePrefix;
            this.lecture = lecture;
            this.exercises = exercises;
            notifyDataSetChanged();
        }

    }

}
