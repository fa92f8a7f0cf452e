/*
 * Shows a small draggable entry popup in the bottom-end corner of an activity and, when it is
 * tapped, fetches ask options and sends the user to a chat, a pre-live dialog or an offline ask
 * page. showEntry builds the popup once and shows it 300 ms later. Its touch listener treats an
 * unmoved press as a tap and calls loadTeachers. loadTeachers merges two API results into one
 * list, then either acts on a single option at once or opens TeacherListDialog, whose adapter
 * sends rows back through the same callback. The constructor registers the helper for
 * configuration changes and the lifecycle, and ON_DESTROY undoes both; entryVisible decides
 * whether a configuration change shows the entry again.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.extra_service.QuestionCard;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ApiObservable;
import unnamed.BaseDialog;
import unnamed.BooleanPreferenceStore;
import unnamed.Callback;
import unnamed.ClickLogger;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.LifecycleObserver;
import unnamed.QuickAskApiProvider;
import unnamed.RouteRequest;
import unnamed.ResourceLoader;
import unnamed.Router;
import unnamed.ScreenUtils;
import unnamed.ViewHelper;
import unnamed.ViewUtils;

public class QuickAskHelper implements LifecycleObserver {
    private final FbActivity activity;
    private final View anchorView;
    /**
     * Created on the first showEntry call that gets a displayable card and reused for every later
     * call; null before that.
     */
    private PopupWindow entryPopup;
    private TeacherListDialog teacherDialog;
    /**
     * Only assigned when the persisted guide flag was still false at the moment the entry popup
     * was first built, so it usually stays null.
     */
    @Nullable
    private PopupWindow guidePopup;
    /**
     * Assigned together with entryPopup; it is both the popup's content and the target of the
     * drag/tap touch listener.
     */
    @Nullable
    private ImageView entryImage;

    /**
     * Despite its name, this only makes the ClickLogger event in showEntry fire once per helper
     * instance; the persisted guide state is read by isGuideShown.
     */
    private boolean guideShown = false;
    /**
     * True after showEntry with a displayable card, false after a non-displayable card or
     * dismissPopups; the configuration callback reads it.
     */
    private boolean entryVisible = false;
    private final ComponentCallbacks componentCallbacks;

    /**
     * These three values pass unchanged into API calls, analytics fields and route parameters.
     */
    private final String tikuPrefix;
    private final long tikuId;
    private final int tikuType;

    public QuickAskHelper(final FbActivity activity, final View anchorView, String tikuPrefix, long tikuId, int tikuIdType) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.tikuPrefix = tikuPrefix;
        this.tikuId = tikuId;
        this.tikuType = tikuIdType;
        componentCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
                // The 300 ms delay matches showEntry, and the attach check skips showing once the
                // anchor has left its window.
                anchorView.postDelayed(() -> {
            if (!ViewUtils.isAttached(anchorView)) {
                return;
            }
            // Only an entry created by showEntry and not hidden since is shown again. Before the
            // first showEntry call this does nothing.
            if (entryPopup != null && entryVisible) {
                // Same offset as in showEntry: 35 dp above the bottom edge plus the navigation bar
                // height when it is visible.
                entryPopup.showAtLocation(anchorView, Gravity.END | Gravity.BOTTOM,
                        0, DensityUtils.toPx(35) + getNavBarHeight(activity));

            }
                }, 300);
            }

            @Override
            public void onLowMemory() {
            }
        };
        // Must stay paired with the unregister call in onStateChanged, which removes this callback
        // on ON_DESTROY.
        activity.registerComponentCallbacks(componentCallbacks);
        // This registration is what lets onStateChanged see ON_DESTROY and tear everything down.
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Returns 0 when the navigation bar is hidden, so popup offsets only grow by the bar height
     * while it is shown.
     */
    private int getNavBarHeight(Activity activity) {
        return BarUtils.isNavBarVisible(activity) ? BarUtils.getNavBarHeight() : 0;
    }

    /**
     * Clears entryVisible first, so a later configuration change does not show the entry again.
     * Unlike ON_DESTROY it keeps both registrations, so showEntry can be called again afterwards.
     */
    public void dismissPopups() {
        entryVisible = false;
        if (entryPopup != null) {
            entryPopup.dismiss();
        }
        if (guidePopup != null) {
            guidePopup.dismiss();
        }
        if (teacherDialog != null) {
            teacherDialog.dismiss();
        }
    }

    private boolean isGuideShown() {
        // Persisted across launches; the false default means the guide is shown once on a fresh
        // install.
        return BooleanPreferenceStore.get("question.common", "quick_ask_guide_showed", false);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // All other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (entryPopup != null) {
                entryPopup.dismiss();
            }
            if (guidePopup != null) {
                guidePopup.dismiss();
            }
            if (teacherDialog != null) {
                teacherDialog.dismiss();
            }
            activity.unregisterComponentCallbacks(componentCallbacks);
            source.getLifecycle().removeObserver(this);
        }
    }

    /**
     * A null card, or one that does not report display type 2, hides the entry and returns.
     * Otherwise the popup is built if needed and the touch listener is installed again so a tap
     * uses this call's questionId. The popup is shown after 300 ms.
     */
    public void showEntry(final long questionId, QuestionCard card) {
        if (card == null || !card.isTypeDisplay(2)) {
            entryVisible = false;
            if (entryPopup != null) {
                entryPopup.dismiss();
            }
            return;
        }
        entryVisible = true;
        // Built only once at 55 × 68 dp, with no background and not focusable.
        if (entryPopup == null) {
            entryPopup = new PopupWindow(anchorView.getContext());
            entryPopup.setFocusable(false);
            entryPopup.setBackgroundDrawable(null);
            entryImage = new ImageView(anchorView.getContext());

            entryPopup.setWidth(DensityUtils.toPx(55));
            entryPopup.setHeight(DensityUtils.toPx(68));
            entryImage.setBackgroundResource(R.drawable.question_quick_ask_entry);
            // markGuideShown runs before showGuide, so the guide appears at most once per install
            // and only when the entry is first built.
            if (!isGuideShown()) {
                markGuideShown();
                showGuide();
            }

            entryPopup.setContentView(entryImage);
        }
        // Replaced on every call so the tap handler holds the latest questionId.
        entryImage.setOnTouchListener(new View.OnTouchListener() {
            private float startY;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen Y of the press, compared again on ACTION_UP.
                        startY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Only the vertical offset changes; x stays 0. With END|BOTTOM gravity, y
                        // counts up from the bottom edge. Example: screen height 2000 px, finger
                        // at raw Y 1500, 30 dp = 90 px gives y = 2000 − 1500 − 90 = 410.
                        entryPopup.update(0, ScreenUtils.getScreenHeight() - (int) event.getRawY() - DensityUtils.toPx(30),
                            DensityUtils.toPx(55), DensityUtils.toPx(68));
                        break;
                    case MotionEvent.ACTION_UP:
                        // an unmoved press counts as a click
                        if (event.getRawY() == startY) {
                            loadTeachers(questionId);
                        }
                        break;
                }
                // Consuming ACTION_DOWN is what lets the image receive the MOVE and UP events that
                // follow.
                return true;
            }
        });
        // The show event is sent on each delayed show, not just on the first.
        anchorView.postDelayed(() -> {
            if (!ViewUtils.isAttached(anchorView)) {
                return;
            }
            EventTracker.create()
                    .putString("tiku_prefix", tikuPrefix)
                    .send("fb_primelecture_quiz_show");
            entryPopup.showAtLocation(anchorView, Gravity.END | Gravity.BOTTOM,
                    0, DensityUtils.toPx(35) + getNavBarHeight(activity));
        }, 300);
        // Guarded by an instance field, so this event is logged once per helper rather than once
        // per question.
        if (!guideShown) {
            guideShown = true;
            ClickLogger.logEvent(10060014L, "quick_ask_tiku_id", String.valueOf(tikuId));
        }
    }

    private void markGuideShown() {
        BooleanPreferenceStore.put("question.common", "quick_ask_guide_showed", true);
    }

    /**
     * The guide image is the popup background over an empty content view. It sits at 71 dp, which
     * is 36 dp above the entry's 35 dp offset, plus the navigation bar. Outside touches dismiss
     * it.
     */
    private void showGuide() {
        guidePopup = new PopupWindow(anchorView.getContext());
        guidePopup.setOutsideTouchable(true);
        guidePopup.setBackgroundDrawable(ResourceLoader.getDrawable(anchorView.getResources(), R.drawable.question_quick_ask_guide, null));
        guidePopup.setWidth(DensityUtils.toPx(169));
        guidePopup.setHeight(DensityUtils.toPx(57));
        guidePopup.setContentView(new View(anchorView.getContext()));
        guidePopup.showAtLocation(anchorView, Gravity.END | Gravity.BOTTOM,
                0, DensityUtils.toPx(71) + getNavBarHeight(activity));

    }

    /**
     * Both requests fall back to an empty list on error, so the zip still emits and a failing side
     * just drops its options. onFailed covers the remaining failures. The progress shown here is
     * dismissed in both onFailed and onSuccess.
     */
    private void loadTeachers(final long questionId) {
        ClickLogger.logEvent(10060015L, "quick_ask_tiku_id", String.valueOf(tikuId));
        activity.getDialogManager().showProgress(activity, "");
        ApiObservable.zip(
                QuickAskApiProvider.getDefaultApi().getQaTeachers(tikuPrefix, tikuId, tikuType, questionId)
                        .map(BaseRsp::getDataWhenSuccess)
                        .onErrorReturnItem(new ArrayList<>()),
                QuickAskApiProvider.getDefaultApi().getOfflineAskEntry(tikuPrefix)
                        .map(rsp -> {
                            // Any exception thrown in this map, including from getDataWhenSuccess,
                            // reaches the onErrorReturnItem below and yields an empty list.
                            QuickAskApi.OfflineAskEntry entry = rsp
                                    .getDataWhenSuccess();
                            if (!entry.isInService()) {
                                // When the offline entry is not in service, no offline option is
                                // added.
                                return Collections.<JpbTeacher>emptyList();
                            }
                            return Collections.singletonList(
                                    JpbTeacher.ofOffline(entry)
                            );
                        })
                        .onErrorReturnItem(Collections.emptyList()),
                QuickAskHelper::appendAll)
                .subscribe(new BaseObserver<List<JpbTeacher>>(activity) {
                    @Override
                    public void onFailed(int errCode, Throwable error) {
                        super.onFailed(errCode, error);
                        // Dismisses the progress dialog opened before the zip.
                        activity.getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(@NonNull List<JpbTeacher> teachers) {
                        activity.getDialogManager().dismissProgress();
                        // With no options at all, nothing opens and no click event is sent.
                        if (CollectionUtils2.isEmpty(teachers)) {
                            return;
                        }
                        buildEventTracker(teachers)
                                .send("fb_primelecture_quiz_click");
                        // Routing rule shared by the single-option path and the list dialog: an
                        // offline entry goes to openOfflineAsk, quick type "1" goes to chat, and
                        // any other type goes to the pre-live dialog. It mirrors adapter view
                        // types 4, 2 and 3.
                        final Callback<JpbTeacher> listener = new Callback<JpbTeacher>() {
                            @Override
                            public void accept(JpbTeacher teacher) {
                                if (teacher.getOfflineEntry() != null) {
                                    openOfflineAsk(teacher.getOfflineEntry(), questionId);
                                } else {
                                    if (teacher.getQuickType().equals("1")) {
                                        openChat(teacher, questionId);
                                    } else {
                                        showBeforeLiveDialog(teacher, questionId);
                                    }
                                }
                            }
                        };
                        // A single option skips the list, so the quizwindow_show event is not sent
                        // on this path.
                        if (teachers.size() == 1) {
                            listener.accept(teachers.get(0));
                            return;
                        }
                        teacherDialog = new TeacherListDialog(activity, teachers);
                        // Must be set before show(), because TeacherListDialog.onCreate hands
                        // selectListener to the adapter when the dialog is created.
                        teacherDialog.setSelectListener(listener);
                        teacherDialog.show();
                        buildEventTracker(teachers)
                                .send("fb_primelecture_quizwindow_show");
                    }

                    // The lecture id comes from the first option only. quiz_type joins the
                    // distinct quick types with commas: types "1", "2", "1" give the set {1, 2}
                    // and "1,2" (in HashSet order). deleteCharAt drops the trailing comma, which
                    // relies on onSuccess having rejected an empty list.
                    private EventTracker buildEventTracker(List<JpbTeacher> teachers) {
                        JpbTeacher teacher = teachers.get(0);
                        long userPrimeLectureId;
                        if (teacher.getOfflineEntry() != null) {
                            userPrimeLectureId = teacher.getOfflineEntry().getUserPrimeLectureId();
                        } else {
                            userPrimeLectureId = teacher.getUserPrimeLectureId();
                        }
                        Set<String> types = new HashSet<>();
                        for (JpbTeacher t : teachers) {
                            types.add(t.getQuickType());
                        }
                        StringBuilder sb = new StringBuilder();
                        for (String type : types) {
                            sb.append(type).append(",");
                        }
                        sb.deleteCharAt(sb.length() - 1);
                        return EventTracker.create()
                                .putLong("primeleture_id", userPrimeLectureId)
                                .putString("tiku_prefix", tikuPrefix)
                                .putString("quiz_type", sb.toString());
                    }
                });
    }

    /**
     * Packs the teacher id, tiku context, question id, lecture id and quick type into the dialog's
     * QuickAskData.
     */
    private void showBeforeLiveDialog(JpbTeacher jpbTeacher, long questionId) {
        QuickAskBeforeLiveDialog dialog = new QuickAskBeforeLiveDialog(activity, activity.getDialogManager(), null, new QuickAskData(jpbTeacher.getTeacher().getId(),
                tikuPrefix, tikuId, tikuType, questionId, jpbTeacher.getUserPrimeLectureId(),
                jpbTeacher.getQuickType()));
        dialog.show();
    }

    /**
     * The chat path is built from the teacher's user id, while teacherId carries getId(). The list
     * dialog, if any, is dismissed after routing.
     */
    private void openChat(JpbTeacher jpbTeacher, long questionId) {
        Router.getInstance().open(activity, new RouteRequest.RouteBuilder()
                .setPath(String.format("/im/quickAsk/chat/%s", jpbTeacher.getTeacher().getUserId()))
                .put("teacherId", jpbTeacher.getTeacher().getId())
                .put("tiCourse", tikuPrefix)
                .put("tikuId", tikuId)
                .put("tikuIdType", tikuType)
                .put("questionId", questionId)
                .put("userPrimeLectureId", jpbTeacher.getUserPrimeLectureId())
                .put("quickType", jpbTeacher.getQuickType())
                .build());
        if (teacherDialog != null) {
            teacherDialog.dismiss();
        }
    }

    private void openOfflineAsk(QuickAskApi.OfflineAskEntry entry, long questionId) {
        if (entry == null) {
            return;
        }
        // With no remaining asks (zero or negative), opens the ask list. Otherwise opens the
        // create-ask page and passes the whole entry as "summary".
        if (entry.getRemainAskQuestionCount() <= 0) {
            Router.getInstance().open(activity,
                    new RouteRequest.RouteBuilder()
                            .setPath(String.format("/offline/jingpinban/askList/%s", entry.getUserPrimeLectureId()))
                            .build()
            );
        } else {
            Router.getInstance().open(activity,
                    new RouteRequest.RouteBuilder()
                            .setPath(String.format("/offline/jingpinban/createAsk/%s", entry.getUserPrimeLectureId()))
                            .put("summary", entry)
                            .put("tikuPrefix", tikuPrefix)
                            .put("tikuId", tikuId)
                            .put("tikuType", tikuType)
                            .put("questionId", questionId)
                            .build()
            );
        }
        if (teacherDialog != null) {
            teacherDialog.dismiss();
        }
    }

    /**
     * Zip combiner: appends the offline option list to the teacher list in place, so any offline
     * option always comes last.
     */
    private static List<JpbTeacher> appendAll(List<JpbTeacher> origin, List<JpbTeacher> second) throws Exception {
        origin.addAll(second);
        return origin;
    }

    /**
     * Its list has one title row followed by one row per option. Row clicks go to selectListener,
     * and tapping the container closes the dialog.
     */
    private class TeacherListDialog extends BaseDialog {
        private final List<JpbTeacher> teachers;
        private unnamed.Callback<JpbTeacher> selectListener;

        public TeacherListDialog(@NonNull FbActivity activity, List<JpbTeacher> teachers) {
            super(activity, activity.getDialogManager(), null);
            this.teachers = teachers;
        }

        public void setSelectListener(unnamed.Callback<JpbTeacher> jpbTeacherCallback) {
            this.selectListener = jpbTeacherCallback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.question_quick_ask_teacher_list_dialog);
            RecyclerView teacherList = findViewById(R.id.teacher_list);
            teacherList.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false));
            teacherList.setAdapter(new TeacherAdapter(teachers, selectListener));
            teacherList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Positions run from 0 to teachers.size(), with the title at 0, so every row
                    // except the last gets 15 dp below it. With 2 teachers, positions 0 and 1 are
                    // spaced and position 2 is not.
                    if (teacherList.getChildAdapterPosition(view) < teachers.size()) {
                        outRect.bottom = DensityUtils.toPx(15);
                    }
                }
            });
            findViewById(R.id.container).setOnClickListener(view -> {
                dismiss();
            });
        }
    }

    private class TeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<JpbTeacher> teachers;
        private final Callback<JpbTeacher> clickListener;

        public TeacherAdapter(List<JpbTeacher> teachers, Callback<JpbTeacher> clickListener) {
            this.teachers = teachers;
            this.clickListener = clickListener;
        }

        @Override
        public int getItemCount() {
            // The extra item is the title row at position 0, so option rows sit at position − 1 in
            // the list.
            return teachers.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the title, 4 an offline entry, 2 quick type "1", and 3 any other quick
            // type.
            if (position == 0) {
                return 1;
            }
            if (teachers.get(position - 1).getOfflineEntry() != null) {
                return 4;
            } else {
                return teachers.get(position - 1).getQuickType().equals("1") ? 2 : 3;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new TitleViewHolder(parent);
            } else if (viewType == 4) {
                return new OfflineViewHolder(parent);
            } else if (viewType == 2) {
                return new TeacherViewHolder(parent);
            } else {
                return new LiveTeacherViewHolder(parent);
            }
        }

        /**
         * Used only by the teacher and live-teacher rows; the offline row does not report a click.
         */
        private void reportTeacherClick(JpbTeacher jpbTeacher) {
            EventTracker.create()
                    .putLong("primeleture_id", jpbTeacher.getUserPrimeLectureId())
                    .putString("tiku_prefix", tikuPrefix)
                    .putString("quiz_type", jpbTeacher.getQuickType())
                    .send("fb_primelecture_quizwindow_click");
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TitleViewHolder) {
                holder.itemView.findViewById(R.id.close_ask_dialog).setOnClickListener(v -> {
                    // Closes the helper's teacherDialog field, which holds the dialog currently
                    // showing this adapter.
                    teacherDialog.dismiss();
                });
            } else if (holder instanceof TeacherViewHolder) {
                ((TeacherViewHolder) holder).bindTeacher(teachers.get(position - 1).getTeacher());
                // The routing callback runs first, then the click event is reported.
                holder.itemView.setOnClickListener(v -> {
                    clickListener.accept(teachers.get(position - 1));
                    reportTeacherClick(teachers.get(position - 1));
                });
            } else if (holder instanceof LiveTeacherViewHolder) {
                ((LiveTeacherViewHolder) holder).bindTeacher(teachers.get(position - 1).getTeacher());
                holder.itemView.setOnClickListener(v -> {
                    clickListener.accept(teachers.get(position - 1));
                    reportTeacherClick(teachers.get(position - 1));
                });
            } else if (holder instanceof OfflineViewHolder) {
                JpbTeacher jpbTeacher = teachers.get(position - 1);
                ((OfflineViewHolder) holder).bindOffline(jpbTeacher.getOfflineEntry());
                // Routes the offline entry through the same callback, but without
                // reportTeacherClick.
                holder.itemView.setOnClickListener(v -> {
                    clickListener.accept(teachers.get(position - 1));
                });
            }
        }
    }

    /**
     * Binds the name, brief text and a 35 dp avatar, with a default image as the placeholder.
     */
    private static class TeacherViewHolder extends RecyclerView.ViewHolder {
        public TeacherViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_quick_ask_teacher_item, parent, false));
        }

        public void bindTeacher(Teacher teacher) {
            ViewHelper helper = new ViewHelper(itemView);
            helper.setText(R.id.teacher_name, teacher.getName());
            helper.setText(R.id.teacher_brief_desc, teacher.getBrief());
            helper.loadImage(R.id.teacher_avatar,
                    teacher.getAvatarUrl(DensityUtils.toPx(35), DensityUtils.toPx(35)),
                    R.drawable.user_avatar_default, true);
        }
    }

    /**
     * Same as TeacherViewHolder but on its own layout, with an extra detail description line.
     */
    private static class LiveTeacherViewHolder extends RecyclerView.ViewHolder {
        public LiveTeacherViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_quick_ask_live_teacher_item, parent, false));

        }

        public void bindTeacher(Teacher teacher) {
            ViewHelper helper = new ViewHelper(itemView);
            helper.setText(R.id.teacher_name, teacher.getName());
            helper.setText(R.id.teacher_brief_desc, teacher.getBrief());
            helper.setText(R.id.teacher_detail_desc, teacher.getDesc());
            helper.loadImage(R.id.teacher_avatar,
                    teacher.getAvatarUrl(DensityUtils.toPx(35), DensityUtils.toPx(35)),
                    R.drawable.user_avatar_default, true);
        }
    }


    private static class OfflineViewHolder extends RecyclerView.ViewHolder {
        public OfflineViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_quick_ask_offline_item, parent, false));

        }

        public void bindOffline(QuickAskApi.OfflineAskEntry entry) {
            ViewHelper helper = new ViewHelper(itemView);
            // The only bound text is a label with the remaining ask count.
            helper.setText(R.id.teacher_brief_desc, String.format("剩余%s次提问", entry.getRemainAskQuestionCount()));
        }
    }

    /**
     * Header row; its close button is wired up in onBindViewHolder.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.queation_quick_ask_title_view_item, parent, false));

        }
    }
}
