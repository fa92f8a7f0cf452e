/*
 * Shows the user's resume as a sectioned list and lets them edit, save or clear it through
 * CalendarApi. onCreate fetches the resume, and buildItemList turns it into a flat list of section
 * headers, field rows and one footer. ResumeAdapter renders that list, and DividerDecoration
 * paints the section backgrounds from the same view-type codes. Row edits call back into
 * updateFinishedFlagsFor to refresh each section's completion flag. Submit checks the required
 * fields and posts buildRequest's copy; both save and clear end in finishWithUpdate. A one-time
 * consent dialog, remembered in preferences, closes the screen if the user declines.
 */
package com.vallenix.android.moment.home.zhaokao.resume;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentResumeActivityBinding;
import com.vallenix.android.moment.home.zhaokao.data.ResumeInfo;
import com.vallenix.android.moment.home.zhaokao.data.ResumeItem;
import com.vallenix.android.moment.home.zhaokao.data.ResumeItemFooter;
import com.vallenix.android.moment.home.zhaokao.data.ResumeItemHeader;
import com.vallenix.android.moment.home.zhaokao.data.ResumeRequest;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BooleanPreferenceStore;
import unnamed.BroadcastHelper;
import unnamed.CalendarApi;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils2;
import unnamed.DialogBuilder;
import unnamed.DialogCallbacks;
import unnamed.EventTracker;
import unnamed.PrivacyLinks;
import unnamed.ResumeFooterViewHolder;
import unnamed.ResumeHeaderViewHolder;
import unnamed.ResumeItemViewHolder;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.StringUtils;

@Route("/moment/zhaokao/resume")
public class ResumeActivity extends BaseActivity {

    /**
     * Route parameter that is only read in trackResumeStatusAsync, where it is reported as the
     * entrance the screen was opened from.
     */
    @RequestParam
    public String source;

    @ViewBinding
    public MomentResumeActivityBinding binding;
    public ResumeAdapter adapter;
    /**
     * Stays null until the getResume call in onCreate succeeds, so any code that runs earlier,
     * such as a fast submit tap, must check it.
     */
    public ResumeInfo resumeInfo;

    /**
     * Gives each header, field row and footer its spacing, then draws a background slice behind
     * each header and field row so that each section reads as one block.
     */
    public class DividerDecoration extends RecyclerView.ItemDecoration {
        public Drawable areaBg;
        public Drawable bottomBg;
        public final Rect bounds;
        public Drawable currentDrawable;
        public Drawable topBg;

        /**
         * All three drawables are loaded once per decoration instance and reused on every draw
         * pass.
         */
        private DividerDecoration() {
            this.bounds = new Rect();
            this.topBg = ContextCompat.getDrawable(ResumeActivity.this, R.drawable.moment_resume_area_top_bg);
            this.bottomBg = ContextCompat.getDrawable(ResumeActivity.this, R.drawable.moment_resume_area_bottom_bg);
            this.areaBg = ContextCompat.getDrawable(ResumeActivity.this, R.drawable.moment_resume_area_bg);
        }

        @Override
        public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State yVar) {
            super.getItemOffsets(rect, view, recyclerView, yVar);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            int itemViewType = ResumeActivity.this.adapter.getItemViewType(childAdapterPosition);
            // Headers get 30dp above and 20dp below, and the footer gets 15dp and 13dp. A field
            // row whose indexType is 2, which buildItemList sets on the last row of each section,
            // gets 5dp below so its bottom background has room.
            if (itemViewType == 2) {
                rect.top = DensityUtils2.dp(30.0f);
                rect.bottom = DensityUtils2.dp(20.0f);
            } else if (itemViewType == 3) {
                rect.top = DensityUtils2.dp(15.0f);
                rect.bottom = DensityUtils2.dp(13.0f);
            } else if (itemViewType == 1 && ((ResumeItem) ResumeActivity.this.adapter.getItem(childAdapterPosition)).indexType == 2) {
                rect.bottom = DensityUtils2.dp(5.0f);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
            super.onDraw(canvas, recyclerView, state);
            // Declared outside the loop because each drawn child sets both before use; a skipped
            // child leaves stale values that are not used, since drawSlice is false.
            int top = 0;
            int bottom = 0;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View childAt = recyclerView.getChildAt(i);
                int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
                // Bounds include the item offsets from getItemOffsets, so the painted slices also
                // cover the spacing around each view.
                recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                boolean drawSlice = true;
                int itemViewType = ResumeActivity.this.adapter.getItemViewType(childAdapterPosition);
                if (itemViewType == 2) {
                    this.currentDrawable = this.topBg;
                    // The top bound starts 10dp below the decorated top. Because a header has a
                    // 30dp top offset, the top background begins 20dp above the header view
                    // itself.
                    top = this.bounds.top + DensityUtils2.dp(10.0f);
                    bottom = this.bounds.bottom;
                } else if (ResumeActivity.this.adapter.getItemViewType(childAdapterPosition) == 1) {
                    // The last row of a section gets the bottom drawable and every other row gets
                    // the plain area drawable; together with the header's top drawable, the slices
                    // stack into one continuous block.
                    if (((ResumeItem) ResumeActivity.this.adapter.getItem(childAdapterPosition)).indexType == 2) {
                        this.currentDrawable = this.bottomBg;
                    } else {
                        this.currentDrawable = this.areaBg;
                    }
                    top = this.bounds.top;
                    bottom = this.bounds.bottom;
                } else {
                    // Footers, view type 3, get no background.
                    drawSlice = false;
                }
                if (drawSlice) {
                    // Every slice is inset 15dp from both sides of the list. For a list 360dp
                    // wide, it spans from 15dp to 345dp.
                    this.currentDrawable.setBounds(DensityUtils2.dp(15.0f), top, recyclerView.getWidth() - DensityUtils2.dp(15.0f), bottom);
                    this.currentDrawable.draw(canvas);
                }
            }
        }
    }

    /**
     * Holds the item list and the shared ResumeInfo. The view-type codes it returns drive both
     * onCreateViewHolder and DividerDecoration.
     */
    public class ResumeAdapter extends RecyclerView.Adapter {
        public List<BaseData> items;
        public ResumeInfo info;

        public BaseData getItem(int i) {
            return this.items.get(i);
        }

        /**
         * Never returns null: it returns a fresh empty list before setData runs, so
         * updateFinishedFlagsFor can loop over it safely.
         */
        public List<BaseData> getItems() {
            List<BaseData> list = this.items;
            return list == null ? new ArrayList() : list;
        }

        @Override
        public int getItemCount() {
            // Items are null until the resume loads, so the list shows nothing instead of failing
            // while the request is pending.
            List<BaseData> list = this.items;
            if (list != null) {
                return list.size();
            }
            return 0;
        }

        // 2: section header, 3: footer, 1: resume item
        @Override
        public int getItemViewType(int i) {
            // Any entry that is neither a header nor a footer is treated as a field row, type 1,
            // and is cast to ResumeItem by its callers.
            if (this.items.get(i) instanceof ResumeItemHeader) {
                return 2;
            }
            return this.items.get(i) instanceof ResumeItemFooter ? 3 : 1;
        }

        /**
         * The list and info are stored as given, and the whole list is redrawn; no item diffing is
         * done.
         */
        public void setData(List<BaseData> list, ResumeInfo resumeInfo) {
            this.items = list;
            this.info = resumeInfo;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder b0Var, int i) {
            int itemViewType = getItemViewType(i);
            // Header and field holders bind their data, while the footer holder only gets a click
            // listener that starts the clear-resume flow.
            if (itemViewType == 2) {
                ((ResumeHeaderViewHolder) b0Var).bind((ResumeItemHeader) this.items.get(i));
            } else if (itemViewType == 3) {
                ((ResumeFooterViewHolder) b0Var).bindClickListener(this::onFooterClick);
            } else {
                ((ResumeItemViewHolder) b0Var).bind(ResumeActivity.this, (ResumeItem) this.items.get(i), this.info, this::onItemChanged);
            }
        }

        private void onFooterClick(View view) {
            ResumeActivity.this.clearPersonalInfo();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Passed to each field-row holder. After an edit, it recomputes every header's finished
         * flag from the shared info, then redraws the whole list so the headers show the new
         * state.
         */
        private void onItemChanged() {
            ResumeActivity resumeActivity = ResumeActivity.this;
            resumeActivity.updateFinishedFlagsFor(this.info, getItems());
            notifyDataSetChanged();
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The created holder type must match the casts in onBindViewHolder: 2 makes a header,
            // 3 makes a footer, and any other code makes a field row.
            return i == 2 ? new ResumeHeaderViewHolder(viewGroup) : i == 3 ? new ResumeFooterViewHolder(viewGroup) : new ResumeItemViewHolder(viewGroup);
        }
    }

    /**
     * Does nothing if the resume has not loaded yet. Otherwise it requires the four fields that
     * buildItemList marks as required: political identity, highest degree, at least one major and
     * academic degree.
     */
    private void onSubmitClick(View view) {
        ResumeInfo resumeInfo = this.resumeInfo;
        if (resumeInfo != null) {
            // If any required field is missing, a toast asks the user to complete the starred
            // fields, and no request is sent.
            if (resumeInfo.politicalIdentity == null || this.resumeInfo.degree == null || CollectionUtils2.isEmpty(this.resumeInfo.majors) || this.resumeInfo.academicDegree == null) {
                ToastUtils.showShort("请将带\"*\"的必填项填写完整");
                // This branch records the click and returns early, so the shared tracking call
                // below runs only on the other paths; each path records the click exactly once.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else {
                // On success, the screen closes with an update; failures are left to
                // BaseRspObserver.
                CalendarApi.getInstance().saveResume(buildRequest(this.resumeInfo)).subscribe(new BaseRspObserver<Boolean>(this) {
                    @Override
                    public void onSuccess(@NonNull Boolean bool) {
                        ResumeActivity.this.finishWithUpdate();
                    }
                });
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the privacy policy URL in the in-app browser route.
     */
    private void openPrivacyPolicy(View view) {
        Router router = Router.getInstance();
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/browser");
        builder.put("url", PrivacyLinks.userPrivacyUrl());
        router.navigate(this, builder.build());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the user agreement URL in the same browser route.
     */
    private void openUserAgreement(View view) {
        Router router = Router.getInstance();
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/browser");
        builder.put("url", PrivacyLinks.userAgreementUrl());
        router.navigate(this, builder.build());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Asks for confirmation first, warning that clearing may affect job filtering. The clear
     * request is sent only on the positive button, and on success the screen closes as it does
     * after a save.
     */
    public final void clearPersonalInfo() {
        new DialogBuilder.Builder(this).setHost(getDialogManager()).setMessage("清空个人信息将可能影响到职位筛选，是否继续").setCallbacks(new DialogBuilder.Callbacks() {
            @Override
            public void onDismiss() {
                DialogCallbacks.onDismiss(this);
            }

            @Override
            public void onPositiveClick() {
                CalendarApi.getInstance().clearResume().subscribe(new BaseRspObserver<Boolean>(ResumeActivity.this) {
                    @Override
                    public void onSuccess(@NonNull Boolean bool) {
                        ResumeActivity.this.finishWithUpdate();
                    }
                });
            }
        }).build().show();
    }

    /**
     * Posts "update_resume" to the event bus and returns RESULT_OK, so both listeners
     * and the caller can reload.
     */
    public final void finishWithUpdate() {
        BroadcastHelper.getInstance().sendBroadcast("update_resume");
        // The result is set before finish so the caller receives it when this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @NonNull
    public final List<BaseData> buildItemList(@NonNull ResumeInfo resumeInfo) {
        ArrayList arrayList = new ArrayList();
        ResumeItemHeader resumeItemHeader = new ResumeItemHeader();
        resumeItemHeader.title = "基本信息";
        resumeItemHeader.desc = "完善个人简历，有助于精准筛选适合的职位";
        // Starts from the server's completion flags; after an edit, updateFinishedFlagsFor
        // overwrites these flags with its own all-fields check.
        resumeItemHeader.finished = resumeInfo.basicInfoCompleted;
        // Header types 1, 2 and 3 are the codes that updateFinishedFlagsFor matches to the basic,
        // education and work sections.
        resumeItemHeader.type = 1;
        arrayList.add(resumeItemHeader);
        ResumeItem resumeItem = new ResumeItem();
        resumeItem.title = "性别";
        resumeItem.type = 1;
        resumeItem.indexType = 1;
        arrayList.add(resumeItem);
        ResumeItem resumeItem2 = new ResumeItem();
        resumeItem2.title = "户籍";
        resumeItem2.type = 2;
        arrayList.add(resumeItem2);
        ResumeItem resumeItem3 = new ResumeItem();
        resumeItem3.title = "政治面貌";
        resumeItem3.type = 3;
        // Required rows are exactly those that onSubmitClick validates: this one plus the degree,
        // major and academic degree rows.
        resumeItem3.required = true;
        arrayList.add(resumeItem3);
        ResumeItem resumeItem4 = new ResumeItem();
        resumeItem4.title = "民族";
        resumeItem4.type = 4;
        arrayList.add(resumeItem4);
        ResumeItem resumeItem5 = new ResumeItem();
        resumeItem5.title = "出生日期";
        resumeItem5.type = 5;
        arrayList.add(resumeItem5);
        ResumeItem resumeItem6 = new ResumeItem();
        resumeItem6.title = "特殊身份";
        resumeItem6.type = 6;
        arrayList.add(resumeItem6);
        ResumeItem resumeItem7 = new ResumeItem();
        resumeItem7.title = "来源类别";
        resumeItem7.type = 7;
        resumeItem7.indexType = 2;
        arrayList.add(resumeItem7);
        ResumeItemHeader resumeItemHeader2 = new ResumeItemHeader();
        resumeItemHeader2.title = "教育背景";
        resumeItemHeader2.desc = "";
        resumeItemHeader2.finished = resumeInfo.educationCompleted;
        resumeItemHeader2.type = 2;
        arrayList.add(resumeItemHeader2);
        ResumeItem resumeItem8 = new ResumeItem();
        resumeItem8.title = "最高学历";
        resumeItem8.type = 8;
        resumeItem8.indexType = 1;
        resumeItem8.required = true;
        arrayList.add(resumeItem8);
        ResumeItem resumeItem9 = new ResumeItem();
        resumeItem9.title = "专业";
        resumeItem9.type = 9;
        resumeItem9.required = true;
        arrayList.add(resumeItem9);
        ResumeItem resumeItem10 = new ResumeItem();
        resumeItem10.title = "学位";
        resumeItem10.type = 10;
        resumeItem10.required = true;
        arrayList.add(resumeItem10);
        ResumeItem resumeItem11 = new ResumeItem();
        resumeItem11.title = "毕业学校";
        resumeItem11.type = 11;
        arrayList.add(resumeItem11);
        ResumeItem resumeItem12 = new ResumeItem();
        resumeItem12.title = "毕业学校类型";
        resumeItem12.type = 12;
        arrayList.add(resumeItem12);
        ResumeItem resumeItem13 = new ResumeItem();
        resumeItem13.title = "是否应届";
        resumeItem13.type = 13;
        arrayList.add(resumeItem13);
        ResumeItem resumeItem14 = new ResumeItem();
        resumeItem14.title = "毕业时间";
        resumeItem14.type = 14;
        arrayList.add(resumeItem14);
        ResumeItem resumeItem15 = new ResumeItem();
        resumeItem15.title = "生源";
        resumeItem15.type = 17;
        resumeItem15.indexType = 2;
        arrayList.add(resumeItem15);
        ResumeItemHeader resumeItemHeader3 = new ResumeItemHeader();
        resumeItemHeader3.title = "工作经历";
        resumeItemHeader3.desc = "";
        resumeItemHeader3.finished = resumeInfo.workExperienceCompleted;
        resumeItemHeader3.type = 3;
        arrayList.add(resumeItemHeader3);
        ResumeItem resumeItem16 = new ResumeItem();
        resumeItem16.title = "基层工作年限";
        resumeItem16.type = 18;
        resumeItem16.indexType = 1;
        arrayList.add(resumeItem16);
        ResumeItem resumeItem17 = new ResumeItem();
        resumeItem17.title = "基层服务经历";
        resumeItem17.type = 19;
        resumeItem17.indexType = 2;
        arrayList.add(resumeItem17);
        // The footer must be last so its view type 3 gets the footer spacing and no background.
        arrayList.add(new ResumeItemFooter());
        return arrayList;
    }

    /**
     * Returns true when at least one basic field has a value, and false only when all seven are
     * empty. It is used for tracking only, unlike the all-fields check in updateFinishedFlagsFor.
     */
    public final boolean hasBasicInfoFilled() {
        if (this.resumeInfo.gender <= 0) {
            if (CollectionUtils2.isEmpty(this.resumeInfo.household)) {
                if (this.resumeInfo.politicalIdentity == null) {
                    // Gender counts only when it is above 0, and birthday only when it is above 0.
                    if ((this.resumeInfo.nation == null && this.resumeInfo.birthday <= 0) && this.resumeInfo.specialIdentity == null && !ResumeItem.Source.hasSet(this.resumeInfo.source)) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Returns true when any education field has a value. For example, a resume with only
     * graduatedSchool set returns true here, while its header still shows as unfinished after
     * updateFinishedFlagsFor.
     */
    public final boolean hasEducationInfoFilled() {
        if (this.resumeInfo.degree == null) {
            if (CollectionUtils2.isEmpty(this.resumeInfo.majors)) {
                if (this.resumeInfo.academicDegree == null) {
                    if (TextUtils.isEmpty(this.resumeInfo.graduatedSchool)) {
                        // newGrad and graduatedTime count only when above 0; collegeType is
                        // checked through ResumeItem.CollegeType.hasSet.
                        if (!(this.resumeInfo.newGrad <= 0 && this.resumeInfo.graduatedTime <= 0 && CollectionUtils2.isEmpty(this.resumeInfo.sourceRegion)) || ResumeItem.CollegeType.hasSet(this.resumeInfo.collegeType)) {
                            return true;
                        }
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The adapter is attached empty and shows zero rows until the resume arrives.
        this.adapter = new ResumeAdapter();
        this.binding.recyclerView.setAdapter(this.adapter);
        CalendarApi.getInstance().getResume().subscribe(new BaseRspObserver<ResumeInfo>(this) {
            @Override
            public void onSuccess(@NonNull ResumeInfo resumeInfo) {
                List buildItems = ResumeActivity.this.buildItemList(resumeInfo);
                // resumeInfo must be assigned before trackResumeStatusAsync, because the
                // has*Filled checks it triggers read this field directly.
                ResumeActivity.this.resumeInfo = resumeInfo;
                ResumeActivity.this.adapter.setData(buildItems, resumeInfo);
                ResumeActivity.this.trackResumeStatusAsync();
            }
        });
        // The decoration reads the adapter through the outer instance, so the adapter must already
        // exist, as it does from earlier in onCreate.
        this.binding.recyclerView.addItemDecoration(new DividerDecoration());
        setupPrivacyText();
        setupSubmitButton();
        // The consent dialog is shown right away, while the resume request may still be in flight.
        showAgreementDialog();
    }

    /**
     * True when either work field is set; updateFinishedFlagsFor requires both.
     */
    public final boolean hasWorkInfoFilled() {
        ResumeInfo resumeInfo = this.resumeInfo;
        if (!(resumeInfo.workExperience != null || ResumeItem.WorkTime.hasSet(resumeInfo.workTime))) {
            return false;
        }
        return true;
    }

    /**
     * Sends one analytics event after the resume loads. For example, with basic and work data
     * present and a status of true, resume is the basic and work titles joined with a comma, and
     * resume_status is the completed label.
     */
    public final void trackResumeStatusAsync() {
        CalendarApi.getInstance().getResumeStatus().subscribe(new BaseRspObserver<Boolean>(this) {
            @Override
            public void onSuccess(@NonNull Boolean bool) {
                ArrayList arrayList = new ArrayList();
                if (ResumeActivity.this.hasBasicInfoFilled()) {
                    arrayList.add("基本信息");
                }
                if (ResumeActivity.this.hasEducationInfoFilled()) {
                    arrayList.add("教育背景");
                }
                if (ResumeActivity.this.hasWorkInfoFilled()) {
                    arrayList.add("工作经历");
                }
                EventTracker tracker = EventTracker.create();
                tracker.put("resume", StringUtils.join(arrayList, ","));
                // The status label comes from the server's boolean, not from the local has*Filled
                // checks.
                tracker.put("resume_status", bool.booleanValue() ? "完善" : "未完善");
                tracker.put("resume_entrance", ResumeActivity.this.source);
                tracker.addCommonParams();
                tracker.track("fb_recruit_resume");
            }
        });
    }

    public final void setupSubmitButton() {
        // The submit button stays active before the resume loads; onSubmitClick then does nothing
        // but record the click.
        this.binding.submitView.setOnClickListener(this::onSubmitClick);
    }

    public final void setupPrivacyText() {
        // Each setClickSpan applies to the text appended just before it, so only the two bracketed
        // titles become clickable links; create() then puts the text on submitDescView.
        SpanUtils with = SpanUtils.with(this.binding.submitDescView);
        with.append("青禾职教简历信息仅用于产品功能使用，点击查看");
        with.append("《隐私政策》");
        with.setClickSpan(getResources().getColor(R.color.fb_blue), false, this::openPrivacyPolicy);
        with.append("和");
        with.append("《用户协议》");
        with.setClickSpan(getResources().getColor(R.color.fb_blue), false, this::openUserAgreement);
        with.create();
    }

    @NonNull
    public final ResumeRequest buildRequest(ResumeInfo resumeInfo) {
        ResumeRequest resumeRequest = new ResumeRequest();
        if (resumeInfo.academicDegree != null) {
            resumeRequest.academicDegree = resumeInfo.academicDegree;
        }
        resumeRequest.birthday = resumeInfo.birthday;
        resumeRequest.collegeType = resumeInfo.collegeType;
        if (resumeInfo.degree != null) {
            resumeRequest.degree = resumeInfo.degree;
        }
        resumeRequest.gender = resumeInfo.gender;
        resumeRequest.graduatedSchool = resumeInfo.graduatedSchool;
        resumeRequest.graduatedTime = resumeInfo.graduatedTime;
        resumeRequest.household = resumeInfo.household;
        resumeRequest.majors = resumeInfo.majors;
        if (resumeInfo.nation != null) {
            resumeRequest.nation = resumeInfo.nation.getName();
        }
        resumeRequest.newGrad = resumeInfo.newGrad;
        if (resumeInfo.politicalIdentity != null) {
            resumeRequest.politicalIdentity = resumeInfo.politicalIdentity;
        }
        resumeRequest.qualificationCertificate = resumeInfo.qualificationCertificate;
        resumeRequest.skillCertificate = resumeInfo.skillCertificate;
        resumeRequest.source = resumeInfo.source;
        resumeRequest.sourceRegion = resumeInfo.sourceRegion;
        if (resumeInfo.specialIdentity != null) {
            resumeRequest.specialIdentity = resumeInfo.specialIdentity;
        }
        if (resumeInfo.workExperience != null) {
            resumeRequest.workExperience = resumeInfo.workExperience;
        }
        resumeRequest.workTime = resumeInfo.workTime;
        return resumeRequest;
    }

    /**
     * Sets each header's finished flag only when every field in its section is filled: all seven
     * basic fields, all eight education fields, or both work fields. Headers with other types,
     * field rows and the footer are left unchanged.
     */
    public final void updateFinishedFlagsFor(ResumeInfo resumeInfo, List<BaseData> list) {
        boolean workFinished = false;
        boolean basicFinished = resumeInfo.gender > 0 && !CollectionUtils2.isEmpty(resumeInfo.household) && resumeInfo.politicalIdentity != null && resumeInfo.nation != null && resumeInfo.birthday > 0 && resumeInfo.specialIdentity != null && ResumeItem.Source.hasSet(resumeInfo.source);
        boolean educationFinished = resumeInfo.degree != null && !CollectionUtils2.isEmpty(resumeInfo.majors) && resumeInfo.academicDegree != null && !TextUtils.isEmpty(resumeInfo.graduatedSchool) && ResumeItem.CollegeType.hasSet(resumeInfo.collegeType) && resumeInfo.newGrad > 0 && resumeInfo.graduatedTime > 0 && !CollectionUtils2.isEmpty(resumeInfo.sourceRegion);
        if (resumeInfo.workExperience != null && ResumeItem.WorkTime.hasSet(resumeInfo.workTime)) {
            workFinished = true;
        }
        for (BaseData baseData : list) {
            if (baseData instanceof ResumeItemHeader) {
                ResumeItemHeader resumeItemHeader = (ResumeItemHeader) baseData;
                int type = resumeItemHeader.type;
                if (type == 1) {
                    resumeItemHeader.finished = basicFinished;
                } else if (type == 2) {
                    resumeItemHeader.finished = educationFinished;
                } else if (type == 3) {
                    resumeItemHeader.finished = workFinished;
                }
            }
        }
    }

    /**
     * Shown only until the user agrees once; the agreement flag in preferences is false by
     * default.
     */
    public final void showAgreementDialog() {
        if (!BooleanPreferenceStore.getBoolean("sp_moment_zhakao_resume", "key_resume_agree", false)) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("本功能需要使用您的个人信息（性别、");
            spanUtils.append("户籍");
            spanUtils.setBold();
            spanUtils.append("、政治面貌、民族、");
            spanUtils.append("出生日期");
            spanUtils.setBold();
            spanUtils.append("、特殊身份、来源类别、教育背景、");
            spanUtils.append("工作经历");
            spanUtils.setBold();
            spanUtils.append("），以更好的用于青禾招考产品的职位匹配，如果拒绝授权，将无法享受本功能");
            DialogBuilder.Builder builder = new DialogBuilder.Builder(this);
            builder.setHost(getDialogManager());
            builder.setTitle("个人简历填写须知");
            builder.setMessage(spanUtils.create());
            builder.setConfirmText("确定");
            builder.setCancelText("取消");
            // The dialog cannot be dismissed without a choice, so the user must either agree or
            // leave.
            builder.setCancelable(false);
            builder.setCallbacks(new DialogBuilder.Callbacks() {
                @Override
                public void onDismiss() {
                    DialogCallbacks.onDismiss(this);
                }

                @Override
                public void onNegativeClick() {
                    // Declining closes the screen and stores nothing, so the dialog appears again
                    // on the next visit.
                    ResumeActivity.this.finish();
                }

                @Override
                public void onPositiveClick() {
                    // Agreeing stores the flag, so later visits skip the dialog.
                    BooleanPreferenceStore.putBoolean("sp_moment_zhakao_resume", "key_resume_agree", true);
                }
            });
            builder.build().show();
        }
    }
}
