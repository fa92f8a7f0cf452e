/*
 * Shows a list of lecture courses as a four-column grid that the user can reorder by dragging, and
 * reports the result to a listener. `newArguments` builds the Bundle that `onCreate` reads back.
 * `onCreateView` then calls `setupViews`, which sizes the header, builds the adapter and attaches
 * drag support. The inner adapter writes the fragment's `selectedCourse` and `selectionChanged`
 * fields. Tapping the close button, the root view or a course passes the adapter's current order,
 * the selection and that flag to `OnCourseSelectedListener`.
 */
package com.vallenix.android.ke.home.allcourses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.AllCoursesFragmentBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.ItemDragHelper;
import unnamed.ItemTouchHelperAdapter;
import unnamed.ItemTouchHelperCallback;
import unnamed.StatusBarUtils2;

public class AllCoursesFragment extends BaseFragment {

    public AllCoursesFragmentBinding binding;
    public List<LectureCourse> lectureCourses;
    public LectureCourse selectedCourse;
    /**
     * Chooses between a 10dp top spacer with the divider hidden and a taller spacer that also
     * clears the status bar.
     */
    public boolean stickyHeader = false;
    /**
     * Becomes true as soon as `onItemMove` runs, and is reported to the listener as
     * `orderChanged`.
     */
    public boolean selectionChanged = false;
    public LectureCourseAdapter adapter;
    public OnCourseSelectedListener listener;
    public ItemDragHelper itemTouchHelper;

    /**
     * The keys written here must match the ones `onCreate` reads. The list is copied into an
     * `ArrayList` because `putParcelableArrayList` only accepts that type, so a null `courses`
     * throws `NullPointerException` here.
     */
    public static Bundle newArguments(List<LectureCourse> courses,
                                      LectureCourse selectedCourse,
                                      boolean stickyHeader) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("lecture.courses", new ArrayList<>(courses));
        bundle.putParcelable("selected.lecture.course", selectedCourse);
        bundle.putBoolean("header.is.sticky.at.the.top", stickyHeader);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been given arguments, normally from `newArguments`;
        // `getArguments()` is not null-checked.
        lectureCourses = getArguments().getParcelableArrayList("lecture.courses");
        selectedCourse = getArguments().getParcelable("selected.lecture.course");
        // With no selection passed in, the first course becomes selected. An empty or null list
        // leaves `selectedCourse` null.
        if (selectedCourse == null && !CollectionUtils.isEmpty(lectureCourses)) {
            selectedCourse = lectureCourses.get(0);
        }
        stickyHeader = getArguments().getBoolean("header.is.sticky.at.the.top", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AllCoursesFragmentBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    public final void setupViews() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.placeHolder.getLayoutParams();
        // With a sticky header the spacer is only 10dp; otherwise it is 35dp plus the status bar
        // height, so the content starts below the status bar.
        layoutParams.height = stickyHeader ? DensityUtils.dpToPx(10) : DensityUtils.dpToPx(35) + StatusBarUtils2.getStatusBarHeight(requireActivity());

        binding.divider.setVisibility(stickyHeader ? View.GONE : View.VISIBLE);

        // The params object was changed in place, so it is set back to make the view apply the new
        // height.
        binding.placeHolder.setLayoutParams(layoutParams);

        // Closing reports `adapter.getItems()`, the same list object as `lectureCourses`, already
        // reordered by any drags.
        binding.closeBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCourseSelected(adapter.getItems(), selectedCourse, selectionChanged);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        adapter = new LectureCourseAdapter();
        // The adapter keeps this list by reference, so drag moves reorder the fragment's
        // `lectureCourses` too.
        adapter.setItems(lectureCourses);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The callback is built on the adapter, whose `onItemMove` and `onItemDismiss` methods
        // (from `ItemTouchHelperAdapter`) change `items`.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemDragHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        // A tap on the root view reports the same data as the close button.
        binding.rootAlias.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCourseSelected(adapter.getItems(), selectedCourse, selectionChanged);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public class LectureCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

        public List<LectureCourse> items = new ArrayList<>();

        @Override
        public void onItemDismiss(int position) {
            // Removal does not set `selectionChanged`, so the listener's `orderChanged` stays
            // false if the user only dismisses items.
            items.remove(position);
            notifyItemRemoved(position);
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Any move sets the flag, even one the user later drags back.
            selectionChanged = true;
            // Removes the course, then reinserts it at the target index. For example, moving from
            // 0 to 2 in [A,B,C,D] gives [B,C,D] and then [B,C,A,D].
            LectureCourse course = items.get(fromPosition);
            items.remove(fromPosition);
            items.add(toPosition, course);
            notifyItemMoved(fromPosition, toPosition);
            // Returning true tells the drag helper the move was accepted.
            return true;
        }

        public List<LectureCourse> getItems() {
            return items;
        }

        public void setItems(List<LectureCourse> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The tag holds the bound course, so the click handler reads the course this holder
            // currently shows.
            holder.itemView.setTag(items.get(position));
            ((TextView) holder.itemView).setText(items.get(position).getShortName());
            // Highlights by comparing ids, so `selectedCourse` must be non-null whenever there are
            // items to bind.
            holder.itemView.setSelected(selectedCourse.getId() == items.get(position).getId());
            holder.itemView.setOnClickListener(v -> {
                // Only the field and the listener are updated; nothing is notified, so the
                // highlight on other items is not redrawn here.
                selectedCourse = (LectureCourse) holder.itemView.getTag();
                if (listener != null) {
                    listener.onCourseSelected(getItems(), selectedCourse, selectionChanged);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item layout's root must be a `TextView`, because `onBindViewHolder` casts
            // `itemView` to one.
            return new RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_location_item, parent, false)) {
            };
        }
    }

    public void setListener(OnCourseSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnCourseSelectedListener {
        void onCourseSelected(List<LectureCourse> orderedCourses, LectureCourse selectedCourse, boolean orderChanged);
    }
}
