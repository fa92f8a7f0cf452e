/*
 * Lets the user pick a location from a dialog placed below an anchor view, and carries out the
 * switch. `switchLocation` first fetches locations for the selected course's prefix and shows them
 * through `showDialog`, which calls `setupOptions` to lay out the grid. When a different province
 * is picked, `selectLocation` is sent and the lecture courses are then fetched again. The result
 * goes to `LocationViewUtils$1`, which uses `copyProvinces` to write the selected provinces into
 * the caller's list before calling `onSelected`.
 */
package com.vallenix.android.ke.home.location;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.business.ke.data.Location;
import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.ui.guide.GuideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BaseDialog;
import unnamed.Callback;
import unnamed.CommentService;
import unnamed.ConstraintSetHelper;
import unnamed.ContextUtils2;
import unnamed.DensityUtils2;
import unnamed.GuideDialogManager;
import unnamed.LocationPicker;
import unnamed.ScreenUtils;
import unnamed.StringUtils;
import unnamed.WindowUtils;

public class LocationViewUtils {
    public final LocationPicker picker;
    public final View anchorView;

    public LocationViewUtils(GuideDialogManager guideDialogManager, View anchorView) {
        this.anchorView = anchorView;
        this.picker = new LocationPicker(guideDialogManager, anchorView);
    }

    /**
     * Returns without a dialog when `StringUtils.isEmpty` reports the list empty.
     */
    public final void showDialog(List<Location> locations, Callback<Location> onSelected) {
        if (StringUtils.isEmpty(locations)) {
            return;
        }
        Activity activity = ContextUtils2.findActivity(anchorView);
        // The dialog manager is passed only when the host is a `BaseActivity`; otherwise it is
        // null.
        BaseDialog dialog = new BaseDialog(activity,
                activity instanceof BaseActivity ? ((BaseActivity) activity).getDialogManager() : null,
                null, R.style.Dialog_Transparent) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                ConstraintLayout contentView = (ConstraintLayout) getLayoutInflater().inflate(R.layout.ke_location_options_view, null);
                setContentView(contentView);
                // A tap on the background outside the options closes the dialog.
                contentView.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Closes the dialog before running the callback. A null `onSelected` simply closes
                // it.
                setupOptions(contentView, locations, location -> {
                    dismiss();
                    if (onSelected != null) {
                        onSelected.accept(location);
                    }
                });
            }

            @Override
            public void onStart() {
                super.onStart();
                WindowUtils.setupWindow(getWindow());
            }
        };

        dialog.show();
    }

    public final void setupOptions(ConstraintLayout container,
                                   List<Location> locations,
                                   Callback<Location> onSelected) {
        // The top padding equals the anchor's bottom edge, so the options start just below the
        // anchor.
        RectF rectF = GuideUtils.getViewRect(anchorView, 0);
        container.setPadding(0, (int) rectF.bottom, 0, 0);
        RecyclerView recyclerView = container.findViewById(R.id.options);
        recyclerView.setLayoutManager(new GridLayoutManager(anchorView.getContext(), 4, GridLayoutManager.VERTICAL, false));
        LocationAdapter adapter = new LocationAdapter(locations, onSelected);
        recyclerView.setAdapter(adapter);

        // The current constraints are cloned first, so applying the set changes only the options'
        // height.
        ConstraintSetHelper set = new ConstraintSetHelper();
        set.clone(container);
        // The options get the screen height minus the anchor's bottom and 70dp. For example, with
        // a 2400px screen, an anchor bottom of 300px, and 70dp converting to 210px, this gives
        // 1890px.
        int optionsHeight = (int) (ScreenUtils.getRealScreenHeight() - rectF.bottom - DensityUtils2.dpToPx(70.0F));
        set.constrainHeight(R.id.options, optionsHeight);
        set.applyTo(container);
    }

    public static class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<Location> locations;
        public final Callback<Location> onSelected;

        @Override
        public int getItemCount() {
            return locations.size();
        }

        private LocationAdapter(List<Location> locations,
                                Callback<Location> onSelected) {
            this.locations = locations;
            this.onSelected = onSelected;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Location location = locations.get(position);
            TextView textView = (TextView) holder.itemView;
            textView.setText(location.getShortName());
            // Highlighting comes from each location's own `isSelect` flag rather than an id
            // comparison.
            textView.setSelected(location.isSelect());
            textView.setOnClickListener(v -> {
                // `onSelected` is not null-checked here; `showDialog` always passes its own
                // non-null lambda.
                onSelected.accept(location);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The root of `ke_location_item` must be a `TextView`, because `onBindViewHolder`
            // casts it.
            return new RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_location_item, parent, false)) {
            };
        }
    }

    public void setOnOptionClickListener(View.OnClickListener onSelected) {
        picker.setOnClickListener(onSelected);
    }

    public void switchLocation(FragmentActivity activity,
                               List<LectureCourse> originCourses,
                               LectureCourse selectedCourse,
                               Callback<Location> onSelected) {
        // Written inside `flatMap` and read later by the course-list observer.
        final AtomicBoolean allowed = new AtomicBoolean();
        // Checks whether the picked location is already the selected province, which is the only
        // case that ends early without sending requests.
        Callback<Location> callback = location -> {
            // Choosing the province that is already selected changes nothing
            if (location != null && selectedCourse != null
                    && selectedCourse.getSelectProvince() != null
                    && location.getId() == selectedCourse.getSelectProvince().getId()) {
                return;
            }
            CommentService.getApi()
                    .selectLocation(location.getId())
                    .flatMap(booleanRsp -> {
                        // The switch counts as allowed only when the reply succeeds and its data
                        // is `Boolean` true.
                        allowed.set(booleanRsp.isSuccess() && booleanRsp.getData() != null && (Boolean) booleanRsp.getData());
                        // The course list is fetched whatever the switch result was; the observer
                        // uses `allowed` to decide what to do.
                        return CommentService.getApi().getLectureCourses();
                    })
                    .subscribe(new LocationViewUtils$1(this, activity, allowed, originCourses, onSelected, location));
        };

        // `selectedCourse` must be non-null here, because its prefix is read before any request is
        // made.
        CommentService.getApi()
                .getLocations(selectedCourse.getPrefix())
                .subscribe(new BaseApiObserver<BaseRsp<List<Location>>>(activity) {
                    @Override
                    public void onResult(@NonNull BaseRsp<List<Location>> rsp) {
                        // The dialog opens only for a successful reply with a non-empty list;
                        // anything else shows the server message or fallback text.
                        if (rsp.isSuccess() && StringUtils.isNotEmpty(rsp.getData())) {
                            showDialog(rsp.getData(), callback);
                        } else {
                            ToastUtils.showShort(TextUtils.isEmpty(rsp.getMsg()) ? "切换地区失败" : rsp.getMsg());
                        }
                    }
                });
    }

    public static void copyProvinces(List courses, List targets) {
        copySelectedProvinces(courses, targets);
    }

    /**
     * Indexes `from` by course id; with duplicate ids, the last one wins. Each course in `to` with
     * a matching id takes that course's selected province, and courses with no match keep their
     * own. For example, if `from` has id 7 set to province P, the course with id 7 in `to` is set
     * to P.
     */
    public static void copySelectedProvinces(List<LectureCourse> from, List<LectureCourse> to) {
        Map map = new HashMap<>();
        for (LectureCourse course : from) {
            map.put(course.getId(), course);
        }
        for (LectureCourse course : to) {
            LectureCourse copy = (LectureCourse) map.get(course.getId());
            if (copy != null) {
                course.setSelectProvince(copy.getSelectProvince());
            }
        }
    }
}
