/*
 * Shows the teachers of the currently chosen lecture as a vertical list. createView builds a bare
 * RecyclerView. Once the host activity exists, the fragment observes the host's detail LiveData,
 * and each non-null emission calls showTeachers, which installs a fresh TeacherAdapter over that
 * lecture. The adapter makes one row per teacher, and TeacherViewHolder fills in the avatar, name,
 * brief, description and score. Row taps are sent back through the click callback given to the
 * adapter. createView must run before showTeachers, because showTeachers writes to recyclerView.
 */
package com.vallenix.android.ke.detail.contents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppContext;
import unnamed.ArticlePredicate;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.DrawableDividerDecoration;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.AvatarUtils;
import unnamed.DetailViewModelOwner;
import unnamed.TeacherClickTracker;

public class LectureTeachersFragment extends FbFragment {
    /**
     * Set in createView and reused by showTeachers; it is null until the view has been created.
     */
    public RecyclerView recyclerView;

    @NonNull
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(container.getContext());
        recyclerView.setPadding(0, DensityUtils.dp2px(12.0F), 0, 0);
        // With clipping off, the 12dp top padding is only a starting offset: rows scroll up
        // through it instead of being cut off at its edge.
        recyclerView.setClipToPadding(false);
        DrawableDividerDecoration episodeDividerDecoration = new DrawableDividerDecoration(AppContext.get(), R.drawable.ke_episode_divider, true);
        recyclerView.addItemDecoration(episodeDividerDecoration);
        return recyclerView;
    }

    public final void showTeachers(Lecture lecture) {
        // Both the layout manager and the adapter are replaced on every call, so each detail
        // emission rebuilds the list from the first row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new TeacherAdapter(lecture, teacher -> {
            // The callback's return type is Void, so the lambda must return null; the fixed label
            // is passed as the source of the navigation.
            TeacherClickTracker.openTeacherHome(getActivity(), teacher.getId(), "课程售卖页");
            return null;
        }));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a DetailViewModelOwner activity feeds this list; under any other host no adapter is
        // set and the list stays empty.
        if (getActivity() instanceof DetailViewModelOwner) {
            DetailViewModelOwner host = (DetailViewModelOwner) getActivity();
            // Observing with the view lifecycle owner ties the subscription to the view, so
            // emissions stop once the view is destroyed.
            host.get().getDetailLiveData().observe(
                this.getViewLifecycleOwner(),
                (lectureSPUDetail) -> {
                    if (lectureSPUDetail != null) {
                        showTeachers(lectureSPUDetail.getChosenLecture());
                    }
                }
            );
        }
    }

    public static class TeacherViewHolder extends RecyclerView.ViewHolder {
        public TeacherViewHolder(@NonNull ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent only
            // supplies the layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_lecture_teacher, parent, false));
        }

        /**
         * Every child view is looked up on each bind, and the click listener is replaced each
         * time, so a recycled row always reports the teacher it now shows.
         */
        public void bind(Teacher teacher, ArticlePredicate<Teacher, Void> onTeacherClick) {
            ImageView avatarView = itemView.findViewById(R.id.teacher_avatar);
            ImageLoader.with(avatarView)
                    .load(AvatarUtils.getUrl(teacher.getAvatar()))
                    .apply(new ImageOptions()
                            .placeholder(R.drawable.icon_teacher_avatar_default)
                            .error(R.drawable.icon_teacher_avatar_default)
                    )
                    .into(avatarView);

            TextView nameView = itemView.findViewById(R.id.teacher_name);
            nameView.setText(teacher.getName());
            TextView briefView = itemView.findViewById(R.id.teacher_brief);
            briefView.setText(teacher.getBrief());
            TextView descView = itemView.findViewById(R.id.teacher_desc);
            // The description is trimmed so surrounding whitespace from the data is not shown;
            // getDesc() must be non-null here.
            descView.setText(teacher.getDesc().trim());

            RatingBar ratingBar = itemView.findViewById(R.id.teacher_score_bar);
            ratingBar.setScore(teacher.getScore());
            // The same score feeds both the star bar and the teacher_score format string.
            String scoreText = String.format(AppContext.get().getResources().getString(R.string.teacher_score), teacher.getScore());
            TextView scoreView = itemView.findViewById(R.id.teacher_score);
            scoreView.setText(scoreText);

            itemView.setOnClickListener(v -> {
                // The caller's callback runs before the analytics click hook.
                onTeacherClick.apply(teacher);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static class TeacherAdapter extends RecyclerView.Adapter<TeacherViewHolder> {
        public final Lecture lecture;
        public final ArticlePredicate<Teacher, Void> onTeacherClick;
        public TeacherAdapter(Lecture lecture, ArticlePredicate<Teacher, Void> onTeacherClick) {
            this.lecture = lecture;
            this.onTeacherClick = onTeacherClick;
        }

        @NonNull
        @Override
        public TeacherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TeacherViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull TeacherViewHolder holder, int position) {
            // The position indexes straight into the teacher list; getItemCount keeps it within
            // range.
            holder.bind(lecture.getTeachers().get(position), onTeacherClick);
        }

        @Override
        public int getItemCount() {
            // No chosen lecture, or a null or empty teacher list, gives zero rows, so
            // onBindViewHolder never reads from it.
            return lecture != null && CollectionUtils.isNotEmpty(lecture.getTeachers()) ? lecture.getTeachers().size() : 0;
        }
    }
}
