/*
 * A panel that slides up from the bottom, lists the teachers for one piece of content page by
 * page, and sends the user's pick to the server. onCreate animates the panel in, wires the
 * backdrop, close and submit clicks, and attaches an offset-paged SelectTeacherViewModel and a
 * TeacherAdapter to a PageController. The adapter reports each selection change through a callback
 * that stores it in selectedTeacher. submitSelection then either finishes at once or posts a
 * SelectRequest and returns the server's reply as JSON in the result intent. dismiss slides the
 * panel down and finishes only when that animation ends.
 */
package com.vallenix.android.business.sales_view.group.subpage.select_teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.sales_view.group.SalesGroupView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

import unnamed.AccountManager;
import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.Callback;
import unnamed.DensityUtils;
import unnamed.JsonUtils;
import unnamed.PageCallback;
import unnamed.PageController;
import unnamed.SalesService;
import unnamed.SelectTeacherPresenter;
import unnamed.SlideInterpolator;
import unnamed.ViewHelper;
import unnamed.WindowUtils;

@Route("/sales/group/selectTeacher")
public class SelectTeacherActivity extends BaseActivity {

    @RequestParam
    public long contentId;
    @RequestParam
    public int contentType;
    /**
     * Teacher already chosen when the screen opens. It is passed to the adapter so that row starts
     * out marked as selected.
     */
    @RequestParam
    public int currSelectTeacherId;
    @RequestParam
    public String from;
    @RequestParam
    public String kePrefix;
    @RequestParam
    public String contentTitle;

    public SelectTeacherPresenter presenter;
    public SelectTeacherViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.sales_group_detail_select_teacher_activity;
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    public void setDefaultStatusBar() {
        super.setDefaultStatusBar();
        // Applied after the base setup, so the transparent flag and the 0 (fully transparent)
        // color replace the status bar style it set.
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
    }

    /**
     * Holds one of three states. EMPTY means the user never changed the selection, null means the
     * user cleared it, and any other value is the newly chosen teacher.
     */
    public SelectTeacher selectedTeacher = SelectTeacher.EMPTY;

    public final void submitSelection() {
        presenter.trackClick("确定");
        // No change was made, so the screen closes with RESULT_CANCELED and sends no request.
        if (selectedTeacher == SelectTeacher.EMPTY) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The selection was cleared, so the screen closes with RESULT_OK and no intent, and no
        // request is sent. Callers then get no result_teacher extra.
        if (selectedTeacher == null) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // The progress dialog is dismissed in onFinish below.
        dialogManager.showProgress(this, "");
        SelectRequest selectRequest = new SelectRequest(contentId, contentType, selectedTeacher.getTeacherId(), AccountManager.getInstance().getUserId());
        SalesService.getApi().selectTeacher(selectRequest)
                .subscribe(new ApiObserverNew<BaseRsp<SelectTeacherResult>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // On failure the view model is asked to refresh and the screen stays open,
                        // so the user can choose again.
                        viewModel.refresh();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogManager.dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<SelectTeacherResult> resultBaseRsp) {
                        Intent intent = new Intent();
                        // The reply data is sent back as a JSON string under result_teacher.
                        // Callers must read it as a SelectTeacherResult.
                        String data = JsonUtils.toJson(resultBaseRsp.getData());
                        intent.putExtra("result_teacher", data);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    public final void dismiss() {
        slideToDown(findViewById(R.id.content_container), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The root background is set to 0 (transparent) as the slide starts, so the
                // backdrop goes away while the panel is still moving.
                findViewById(R.id.root_container).setBackgroundColor(0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // finish waits for the end of the slide, so the panel is seen leaving before the
                // activity closes.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SelectTeacherPresenter(contentId, contentTitle, from);
        presenter.trackShow();

        View root = findViewById(android.R.id.content);
        slideToUp(findViewById(R.id.content_container));
        // Taps that reach the root view itself close the screen, the same as the close button
        // does.
        root.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.submit_btn).setOnClickListener(v -> {
            submitSelection();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        PageController<SelectTeacher, Integer, TeacherViewHolder> pagingHelper = new PageController<>();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_view);
        if (recyclerView.getItemAnimator() != null) {
            // Change duration 0 makes rows redraw at once when notifyItemChanged flips a selection
            // icon, without the default change animation.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        pagingHelper.init(findViewById(R.id.paging_view_container));

        viewModel = new SelectTeacherViewModel(contentId, contentType);
        TeacherAdapter adapter = new TeacherAdapter(viewModel::loadNextPage, currSelectTeacherId,
                selectTeacher -> {
                    // A null argument means the user cleared the selection, so it is tracked under
                    // a different label.
                    presenter.trackClick(selectTeacher == null ? "老师取消选择" : "老师选择");
                    selectedTeacher = selectTeacher;
                },
                selectTeacher -> {
                    presenter.trackClick("查看老师详情");
                    // Detail opens only for entries that carry a teacher.
                    if (selectTeacher.getTeacher() != null) {
                        SalesGroupView.openTeacherDetail(this, selectTeacher.getTeacher());
                    }
                });
        pagingHelper.attach(this, viewModel, adapter);
    }

    /**
     * Pages through teachers by offset: each key is the number of items already loaded.
     */
    public static class SelectTeacherViewModel extends BasePageViewModel<SelectTeacher, Integer> {
        public final long contentId;
        public final int contentType;

        public SelectTeacherViewModel(long contentId, int contentType) {
            this.contentId = contentId;
            this.contentType = contentType;
        }

        @Override
        public Integer getInitKey() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer last, List<SelectTeacher> newData) {
            // The next offset is the previous offset plus the page size received. For example, 0
            // then 20 items gives 20, and 20 then 15 items gives 35. An empty page leaves the
            // offset unchanged.
            return last + newData.size();
        }

        @Override
        public void loadData(Integer cursor, int count, PageCallback<SelectTeacher> callback) {
            // cursor and count go to the API as the start offset and the page size.
            SalesService.getApi().listTeachers(contentId, contentType, cursor, count).subscribe(new ApiObserverNew<BaseRsp<List<SelectTeacher>>>() {
                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    callback.onFailed(e);
                }

                @Override
                public void onSuccess(BaseRsp<List<SelectTeacher>> listBaseRsp) {
                    // Data is passed on as is. This class doesn't override hasMorePages, so
                    // BasePageViewModel decides when paging ends.
                    callback.onSuccess(listBaseRsp.getData());
                }
            });
        }
    }

    /**
     * Tracks the selection in two modes. The first mode runs while the preselected teacher id
     * still marks a row; after the first change, the selection is tracked only by list position.
     */
    public static class TeacherAdapter extends BaseItemAdapter<SelectTeacher, TeacherViewHolder> {
        public final Callback<SelectTeacher> onSelect;
        public final Callback<SelectTeacher> onDetail;
        // Teacher id selected when the page was opened; reset to -1 after the first selection change
        public int selectedTeacherId;
        /**
         * Position of the row the user picked, or -1 if none.
         */
        public int selectedIndex = -1;

        public TeacherAdapter(PageLoader loader, int selectedTeacherId, Callback<SelectTeacher> onSelect, Callback<SelectTeacher> onDetail) {
            super(loader);
            this.selectedTeacherId = selectedTeacherId;
            this.onSelect = onSelect;
            this.onDetail = onDetail;
        }

        @Override
        public void bindItemViewHolder(@NonNull TeacherViewHolder holder, int position) {
            // A row shows as selected if it holds the preselected teacher or sits at
            // selectedIndex. The select lambda ignores its argument and works from the bound
            // position, so the holder may pass null.
            TeacherViewHolder.bindHolder(holder, getItem(position),
                    getItem(position).getTeacherId() == selectedTeacherId || position == selectedIndex,
                    teacher -> {
                        // This is the first change while a preselected teacher (id > 0) is still
                        // in effect. Say teacher 7 is on row 2. Tapping row 5 reports row 5, sets
                        // selectedIndex to 5 and refreshes rows 2 and 5. Tapping row 2 instead
                        // reports null and leaves nothing selected.
                        if (selectedTeacherId > 0) {
                            if (getItem(position).getTeacherId() != selectedTeacherId) {
                                onSelect.accept(getItem(position));
                                selectedIndex = position;
                                for (int i = 0; i < getDataCount(); i++) {
                                    if (getItem(i).getTeacherId() == selectedTeacherId) {
                                        // The old row is refreshed before selectedTeacherId is
                                        // reset. The rebind happens on a later layout pass, when
                                        // the id is already -1, so that row loses its mark.
                                        notifyItemChanged(i);
                                        break;
                                    }
                                }
                            } else {
                                onSelect.accept(null);
                            }
                            notifyItemChanged(position);
                            // From now on only selectedIndex decides which row is selected.
                            selectedTeacherId = -1;
                        } else {
                            // Tapping the selected row clears it. Tapping any other row moves the
                            // selection there and refreshes the old row, if there was one.
                            int oldSelection = selectedIndex;
                            if (position == selectedIndex) {
                                selectedIndex = -1;
                                notifyItemChanged(position);
                            } else {
                                selectedIndex = position;
                                notifyItemChanged(position);
                                if (oldSelection >= 0) {
                                    notifyItemChanged(oldSelection);
                                }
                            }
                            // When a row is selected, selectedIndex equals position, so
                            // getItem(position) is the teacher that was picked.
                            onSelect.accept(selectedIndex >= 0 ? getItem(position) : null);
                        }
                    },
                    onDetail);
        }

        @Override
        public TeacherViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TeacherViewHolder(parent);
        }
    }

    public static class TeacherViewHolder extends RecyclerView.ViewHolder {

        public static void bindHolder(TeacherViewHolder holder, SelectTeacher teacher, boolean selected,
                               Callback<SelectTeacher> onSelect, Callback<SelectTeacher> onDetail) {
            holder.bind(teacher, selected, onSelect, onDetail);
        }

        private TeacherViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.sales_group_detail_select_teacher_item, parent, false));
        }

        public final void bind(SelectTeacher teacher, boolean selected, Callback<SelectTeacher> onSelect, Callback<SelectTeacher> onDetail) {
            // A null entry returns early, so a recycled row keeps the content and listeners from
            // its earlier bind.
            if (teacher == null) {
                return;
            }
            ViewHelper helper = new ViewHelper(itemView);
            helper.setText(R.id.teacher_name, teacher.getName());
            helper.setText(R.id.rest_count, String.valueOf(teacher.getRestCount()));
            // Shows one decimal in the default locale, so a score of 4.5 shows as 4.5, or as 4,5
            // in locales that use a comma.
            helper.setText(R.id.teacher_score, String.format(Locale.getDefault(), "%.1f", teacher.getScore()));
            helper.setText(R.id.teacher_desc, teacher.getDesc());
            helper.loadImage(R.id.teacher_avatar, teacher.getAvatar(DensityUtils.dp2px(40)),
                    R.drawable.user_avatar_default, true);
            RatingBar ratingBar = (RatingBar) helper.getView(R.id.teacher_rating_bar);
            ratingBar.setScore(teacher.getScore());
            ImageView selectedIcon = (ImageView) helper.getView(R.id.selected_icon);
            selectedIcon.setSelected(selected);
            selectedIcon.setOnClickListener(v -> {
                // The icon passes null. The adapter's lambda ignores it and toggles the row's
                // selection by position.
                onSelect.accept(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            itemView.setOnClickListener(v -> {
                // Tapping anywhere else on the row opens the teacher's detail instead of
                // selecting.
                onDetail.accept(teacher);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static void slideToUp(View view) {
        // Moves the view from one full own-height below its place up to its place in 200ms.
        // setFillAfter keeps it at the end position.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        slide.setInterpolator(new SlideInterpolator());

        slide.setDuration(200);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);
    }

    public static void slideToDown(View view, Animation.AnimationListener listener) {
        // Moves the view from its place down by its own height in 200ms. setFillAfter keeps it out
        // of sight until the listener finishes the activity.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        slide.setAnimationListener(listener);
        slide.setInterpolator(new SlideInterpolator());

        slide.setDuration(200);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);
    }
}
