/*
 * Shows a filter banner with three entries (region, course and status, tag types 1, 2 and 6) and
 * keeps two copies of the user's filter. allTags is the last state the server returned or
 * confirmed. regionTags is a working copy that edits go into before saveFilter sends it. init sets
 * the activity, area and listener, loads allTags, seeds regionTags with a copy and paints the
 * banner. Region edits then pass through a selection screen, and course or status edits through
 * FilterDialog; both end in replaceTagsOfType, then saveFilter, then refreshFilterViews. A group
 * of tags belongs to a filter by the type of its first tag, and empty groups belong to none.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentZhaokaoFilterBannerBinding;
import com.vallenix.android.moment.home.zhaokao.filter.BaseFilterView;
import com.vallenix.android.moment.home.zhaokao.filter.CourseStatusFilterView;
import com.vallenix.android.moment.home.zhaokao.region.TagSelectResult;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ArticleTagIds;
import unnamed.BaseDialog;
import unnamed.CalendarApi;
import unnamed.CloneUtils;
import unnamed.CollectionUtils;
import unnamed.Callback;
import unnamed.ClickLogger;
import unnamed.JsonUtils2;
import unnamed.Pair2;
import unnamed.RouteRequest;
import unnamed.StringUtils3;
import unnamed.ViewEventTracker;
import unnamed.WindowUtils;

public class ZhaokaoFilterBannerView extends FbLinearLayout {

    /**
     * Last filter state loaded from or confirmed by the server, as groups of tags. It is replaced
     * as a whole on load and after a successful save, and it is used to restore the banner when a
     * save fails.
     */
    public List<List<ArticleTag>> allTags = new ArrayList<>();
    public MomentZhaokaoFilterBannerBinding binding;
    public int areaId;
    public FbActivity activity;

    /**
     * Set once getFilterTags answers; after that, loadAllTags answers from allTags without a
     * request.
     */
    public boolean dataLoaded;
    public FilterListener filterListener;
    /**
     * Option lists per tag type from listTags, kept for the view's lifetime. A null response is
     * stored as an empty list, so that type is not requested again.
     */
    public Map<Integer, List<ArticleTag>> cachedTagsByType = new HashMap<>();
    /**
     * Working copy of the filter holding groups of every type, not only regions. Edits land here
     * first, and saveFilter sends this list.
     */
    public List<List<ArticleTag>> regionTags = new ArrayList<>();

    /**
     * onFilterLoaded fires after init's load. onFilterSaved fires after every save response,
     * whether it succeeded or not, and receives the live working list.
     */
    public interface FilterListener{
        void onFilterLoaded(List<List<ArticleTag>> allTags);

        void onFilterSaved(List<List<ArticleTag>> selectedTags);
    }

    public ZhaokaoFilterBannerView(Context context) {
        super(context);
    }

    public ZhaokaoFilterBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhaokaoFilterBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        binding = MomentZhaokaoFilterBannerBinding.inflate(inflater, this, true);
    }

    /**
     * Returns a new list with an exclusive "全部" tag in front of the options. The tag's type comes
     * from the first argument, which callers pass as the filter type. It is selected only when
     * isSelectedAll is false, meaning no option was marked; for example, options [A, B] with false
     * give [全部 (selected), A, B].
     */
    public final List<ArticleTag> buildTagsWithAll(int areaId, List<ArticleTag> originTags, boolean isSelectedAll) {
        List<ArticleTag> tags = new ArrayList<>();
        tags.addAll(originTags);

        ArticleTag articleTagAll = new ArticleTag();
        articleTagAll.setName("全部");
        articleTagAll.setExclusive(true);
        articleTagAll.setType(areaId);
        articleTagAll.setSelected(!isSelectedAll);
        tags.add(0, articleTagAll);
        return tags;
    }

    /**
     * Joins the name of the last tag in each group with "、", so [[A, B], [C]] gives "B、C". Empty
     * groups and blank names are skipped, and a null, empty or all-blank input yields the "添加报考省份"
     * prompt.
     */
    public final String buildRegionText(List<List<ArticleTag>> regionAllTags) {
        if (CollectionUtils.isEmpty(regionAllTags)) {
            return "添加报考省份";
        }
        List<String> items = new ArrayList<>();
        for (List<ArticleTag> tags:regionAllTags){
            if (CollectionUtils.isEmpty(tags)){
                continue;
            }
            ArticleTag last = tags.get(tags.size() - 1);
            if (last != null && !StringUtils3.isEmpty(last.getName())){
                items.add(last.getName());
            }
        }
        String ret = StringUtils3.join(items, "、");
        if (StringUtils3.isEmpty(ret)){
            ret = "添加报考省份";
        }
        return ret;
    }

    public List<String> getSelectCourse() {
        // get(0) below is safe because filterTagsByType drops empty groups; the result is the
        // first tag name of each saved type-2 group.
        List<List<ArticleTag>> courseTags = filterTagsByType(allTags, 2);
        List<String> properties = new ArrayList<>();
        for (List<ArticleTag>t :courseTags){
            properties.add(t.get(0).getName());
        }
        return properties;
    }

    public List<String> getSelectRegion() {
        // The list form of the region text: the last tag name of each saved type-1 group in
        // allTags.
        List<List<ArticleTag>> regionTags = filterTagsByType(allTags, 1);
        List<String> properties = new ArrayList<>();
        for (List<ArticleTag> tags:regionTags){
            ArticleTag last = tags.get(tags.size() - 1);
            if (last != null && !StringUtils3.isEmpty(last.getName())){
                properties.add(last.getName());
            }
        }
        return properties;
    }

    public String getSelectStatus() {
        // Uses the id of the first tag of the first saved type-6 group, which ZhaokaoView turns
        // into text; the result is an empty string when no status is saved.
        List<List<ArticleTag>> courseStatus = filterTagsByType(allTags, 6);
        if (CollectionUtils.isEmpty(courseStatus) || CollectionUtils.isEmpty(courseStatus.get(0))){
            return "";
        }
        return ZhaokaoView.getEnrollStatusText((int) courseStatus.get(0).get(0).getId());
    }

    /**
     * Marks every option whose id equals the id of the first tag of any group, of any type, and
     * reports whether at least one matched. It only ever sets the flag, so callers clear old marks
     * first with resetSelection. Every group passed in must be non-empty.
     */
    public final boolean markSelected(List<ArticleTag> tags, List<List<ArticleTag>> selectTags) {
        boolean ret = false;
        for (ArticleTag tag : tags) {
            for (List<ArticleTag> articleTags : selectTags) {
                ArticleTag first = articleTags.get(0);
                if (tag.getId() == first.getId()) {
                    tag.setSelected(true);
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * Waits for allTags through loadAllTags, then answers with this type's options, taken from the
     * cache or from listTags, paired with the saved groups. The callback can run synchronously
     * when both are already held.
     */
    public final void loadTagsByType(int type, Callback<Pair2<List<ArticleTag>, List<List<ArticleTag>>>> callback) {
        loadAllTags(allArticleTags -> {
            if (cachedTagsByType.containsKey(type)) {
                callback.accept(new Pair2<>(cachedTagsByType.get(type), allArticleTags));
            } else {
                CalendarApi.getInstance().listTags(0L, type).subscribe(new ApiObserverNew<BaseRsp<List<ArticleTag>>>() {
                    @Override
                    public void onData(BaseRsp<List<ArticleTag>> baseRsp) {
                        List<ArticleTag> tags = baseRsp.getData();
                        if (tags == null) {
                            tags = new ArrayList<>();
                        }
                        cachedTagsByType.put(type, tags);
                        callback.accept(new Pair2<>(tags, allArticleTags));
                    }
                });
            }
        });
    }

    /**
     * After the first load this answers at once from allTags. Otherwise it requests the area's
     * saved filter, stores an empty list for a null body, and answers from the response. The
     * request reads areaId and activity, so init must set them first.
     */
    public final void loadAllTags(Callback<List<List<ArticleTag>>> callback) {
        if (dataLoaded) {
            callback.accept(allTags);
        } else {
            CalendarApi.getInstance().getFilterTags(areaId).subscribe(new ApiObserverNew<BaseRsp<List<List<ArticleTag>>>>(activity) {
                @Override
                public void onData(BaseRsp<List<List<ArticleTag>>> baseRsp) {
                    List<List<ArticleTag>> tagAll = baseRsp.getData();
                    if (tagAll == null) {
                        tagAll = new ArrayList<>();
                    }
                    allTags = tagAll;
                    dataLoaded = true;
                    callback.accept(allTags);
                }
            });
        }
    }

    /**
     * Returns a new outer list of the groups whose first tag has the given type. The groups in it
     * are the same list objects as in the input, not copies.
     */
    public final List<List<ArticleTag>> filterTagsByType(List<List<ArticleTag>> tags, int type) {
        List<List<ArticleTag>> filterTags = new ArrayList<>();
        for (List<ArticleTag> tag : tags) {
            if (tag.size() > 0 && tag.get(0).getType() == type) {
                filterTags.add(tag);
            }
        }
        return filterTags;
    }

    public final void bindClickListeners(FbActivity activity) {
        // Opens the selection route with the current working region groups. On RESULT_OK it reads
        // a TagSelectResult JSON from the extra keyed by that class name. The log and tracking
        // calls run right after the launch, not after the result.
        binding.region.setOnClickListener(v -> {
            activity.getResultLauncher().launch(getContext(), new RouteRequest.RouteBuilder()
                    .uri("/moment/region/select")
                    .param("originalRegions", filterTagsByType(regionTags, 1))
                    .build(), (result) -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    onRegionSelected(JsonUtils2.fromJson(result.getData().getStringExtra(TagSelectResult.class.getName()), TagSelectResult.class).data);
                }
            });
            ClickLogger.log(30070005L);
            ViewEventTracker.getInstance().trackClick(this, "recruit.district");
        });
        // Course and status open the option dialog for tag types 2 and 6.
        binding.course.setOnClickListener(v -> showFilterForType(2));
        binding.status.setOnClickListener(v -> showFilterForType(6));
    }

    /**
     * 移除某一个类型的筛选项
     *
     * @param source     分类tag筛选集合
     * @param selectType 筛选类型 {@link ArticleTag#getType()}
     */
    public final void removeTagsOfType(List<List<ArticleTag>> source, int selectType) {
        // Removing through the iterator drops groups in place during the scan; removing through
        // the list inside a for-each loop would throw ConcurrentModificationException.
        Iterator<List<ArticleTag>> iterator = source.iterator();
        while (iterator.hasNext()) {
            List<ArticleTag> filterTags = iterator.next();
            if (filterTags.size() > 0 && filterTags.get(0).getType() == selectType) {
                iterator.remove();
            }
        }
    }

    public void setStatusVisible(boolean visible){
        if (visible){
            binding.status.setVisibility(VISIBLE);
        } else {
            binding.status.setVisibility(GONE);
        }
    }

    public void init(FbActivity activity, int areaId, int type, FilterListener filterListener) {
        // The fields are set before loadAllTags because the request reads areaId and activity. The
        // load may answer later, so clicks can be bound before data arrives. The listener is
        // called here without a null check.
        this.activity = activity;
        this.areaId = areaId;
        this.filterListener = filterListener;
        this.loadAllTags(defaultTags-> {
            // The copy keeps later additions and removals in regionTags from reaching allTags.
            this.regionTags = copyTags(defaultTags);
            refreshFilterViews(defaultTags, -1);
            filterListener.onFilterLoaded(defaultTags);
        });
        bindClickListeners(activity);
    }

    /**
     * Builds new outer and inner lists and passes each tag through CloneUtils.deepCopy, so adding
     * or removing groups in the copy leaves the source lists untouched.
     */
    public final List<List<ArticleTag>> copyTags(List<List<ArticleTag>> defaultTags) {
        List<List<ArticleTag>> tempTags = new ArrayList<>();
        for (List<ArticleTag> tags: defaultTags){
            List<ArticleTag> newTags = new ArrayList<>();
            for (ArticleTag tag : tags) {
                ArticleTag newTag = CloneUtils.deepCopy(tag, ArticleTag.class);
                newTags.add(newTag);
            }
            tempTags.add(newTags);
        }
        return tempTags;
    }


    /**
     * dontShowSelectedForType is 1 while the course dialog is open, 2 while the status dialog is
     * open, and -1 otherwise; the open entry is forced into the highlighted style and the view's
     * selected state. For example, opening course passes 1, so course is bold and selected even
     * when no course is chosen, while status is styled only by whether a status is saved.
     */
    public void refreshFilterViews(List<List<ArticleTag>> allTags, int dontShowSelectedForType) {
        List<List<ArticleTag>> regionF = filterTagsByType(allTags, 1);
        binding.region.setText(buildRegionText(regionF));
        // The region text takes the selected colour as soon as any type-1 group exists.
        if (!CollectionUtils.isEmpty(regionF)){
            binding.region.setTextColor(getResources().getColor(R.color.fbui_color_area_selected));
        } else {
            binding.region.setTextColor(getResources().getColor(R.color.fbui_color_area));
        }

        List<List<ArticleTag>> courseF = filterTagsByType(allTags, 2);
        boolean isSelectedCourse = !CollectionUtils.isEmpty(courseF) || dontShowSelectedForType == 1;
        styleFilterText(binding.course, isSelectedCourse, dontShowSelectedForType == 1);

        List<List<ArticleTag>> statusF = filterTagsByType(allTags, 6);
        boolean isSelectedStatus = !CollectionUtils.isEmpty(statusF) || dontShowSelectedForType == 2;
        styleFilterText(binding.status, isSelectedStatus, dontShowSelectedForType == 2);
    }

    /**
     * Cached options are reused between dialogs, so this clears leftover marks; only exclusive
     * tags stay selected.
     */
    public final void resetSelection(List<ArticleTag> tags) {
        for (ArticleTag tag : tags) {
            tag.setSelected(tag.isExclusive());
        }
    }

    public void onRegionSelected(List<List<ArticleTag>> selectedTags) {
        replaceTagsOfType(selectedTags, 1);
        this.saveFilter(success -> {
            if (success) {
                // On success the working list is what the server accepted; on failure the banner
                // is drawn from allTags, the last confirmed state.
                refreshFilterViews(regionTags, -1);
            } else {
                refreshFilterViews(allTags, -1);
            }
        });
    }

    /**
     * isSelected picks the highlight colour and bold face. isDefault sets the view's selected
     * state, which state-based resources can react to.
     */
    public final void styleFilterText(TextView tv, boolean isSelected, boolean isDefault) {
        if (isSelected) {
            tv.setTextColor(getResources().getColor(R.color.fbui_color_tab_indicator_typ2));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv.setTextColor(getResources().getColor(R.color.fbui_color_area));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tv.setSelected(isDefault);

    }

    public final void showFilterDialog(int type, List<ArticleTag> originTags, boolean hasSelected) {
        BaseDialog.Callback callback = new BaseDialog.DialogListener() {
            @Override
            public void onCancel() {
                BaseDialog.DialogListener.super.onCancel();
            }

            @Override
            public void onDismiss() {
                refreshFilterViews(allTags, -1);
            }
        };
        new FilterDialog(this, this.activity, this.activity.getDialogManager(), callback, R.style.ZhaokaoFilterDialog, type, originTags, hasSelected).show();

        // The banner is restyled after show() so this dialog's entry appears open. Type 2 maps to
        // flag 1, and any other type (callers here pass 6) maps to flag 2. onDismiss redraws with
        // -1 from allTags.
        int dontShowSelectedType = type == 2 ? 1 : 2;
        refreshFilterViews(allTags, dontShowSelectedType);
    }

    /**
     * @param type: {@link ArticleTag#getType()}
     */
    public final void showFilterForType(int type) {
        // Each opening resets regionTags to a copy of the saved groups, so edits left from an
        // earlier cancelled or failed dialog are dropped. The cached options are then cleared and
        // marked again from that copy.
        loadTagsByType(type, (pair) -> {
            List<ArticleTag> originTags = pair.first;
            List<List<ArticleTag>> regionTags = pair.second;
            this.regionTags = copyTags(regionTags);
            resetSelection(originTags);
            boolean selected = markSelected(originTags, this.regionTags);

            showFilterDialog(type, originTags, selected);
        });
    }



    /**
     * 移除regionTags里该类型的筛选项，替换成新的tags
     *
     * @param tags      选择的tag
     */
    public final void replaceTagsOfType(List<List<ArticleTag>> tags, int type) {
        removeTagsOfType(regionTags, type);
        // A null or empty selection leaves the type cleared. Otherwise the new groups are appended
        // after the groups of other types.
        if (!CollectionUtils.isEmpty(tags)) {
            regionTags.addAll(tags);
        }
    }

    /**
     * 保存当前筛选条件，成功后同步到allTags
     */
    public void saveFilter(Callback<Boolean> callback) {
        // Sends the ids of the working list. The listener and the callback run before allTags is
        // updated, so during those calls allTags still holds the previous state.
        CalendarApi.getInstance().saveFilterTags(areaId, ArticleTagIds.from(regionTags)).subscribe(new ApiObserverNew<BaseRsp<Boolean>>(activity) {
            @Override
            public void onData(BaseRsp<Boolean> baseRsp) {
                if (filterListener != null){
                    filterListener.onFilterSaved(getRegionTags());
                }
                if (callback != null) {
                    callback.accept(baseRsp.getData());
                }
                // After success, allTags holds its own deep copy of regionTags, so later edits to
                // regionTags do not alter it.
                if (baseRsp.getData()) {
                    allTags = copyTags(getRegionTags());
                } else {
                    ToastUtils.showShort("保存筛选条件失败");
                }
            }
        });
    }


    /**
     * An inner, non-static class: it reads the outer binding to place itself under the banner, and
     * it sends every edit back through ownner.
     */
    public class FilterDialog extends BaseDialog {

        private final int type;
        private final List tags;
        private final boolean hasSelected;
        private final ZhaokaoFilterBannerView ownner;

        public FilterDialog(ZhaokaoFilterBannerView ownner, Context context, DialogManager dialogManager, Callback callback, int theme, int type, List tags, boolean hasSelected) {
            super(context, dialogManager, callback, theme);
            this.ownner = ownner;
            this.type = type;
            this.tags = tags;
            this.hasSelected = hasSelected;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The panel's window fills the screen; its theme makes the rest see-through.
            WindowUtils.configure(getWindow());
            // The options with the "全部" entry first, which is selected when no saved option
            // matched.
            List<ArticleTag> tabs = createFilterTags(ownner, this.type, this.tags, this.hasSelected);


            CourseStatusFilterView filterView = new CourseStatusFilterView(getContext());
            // The top padding equals the banner's bottom edge in window coordinates, so the panel
            // starts right under it. For example, a banner at y=300 with height 120 gives 420 px
            // of padding.
            int[] location = new int[2];
            binding.getRoot().getLocationInWindow(location);
            int y = location[1] + binding.getRoot().getHeight();
            filterView.setPadding(0, y, 0, 0);
            setContentView(filterView);

            // Clicks handled by the panel view itself, such as on the padding above the content,
            // close the dialog.
            filterView.setOnClickListener(v -> this.dismiss());
            filterView.setData(tabs);
            filterView.setOnConfirmListener(new BaseFilterView.OnConfirmListener() {
                @Override
                public void confirm() {
                    dismiss();
                    // The chosen groups replace this type in the working list and are saved.
                    // Success redraws from the working list, and failure redraws from the last
                    // saved state.
                    List<List<ArticleTag>> selectedTags = filterView.getSelectedTags();
                    applyTagsOfType(ownner, selectedTags, type);
                    ownner.saveFilter((success -> {
                        if (success){
                            ownner.refreshFilterViews(ownner.getRegionTags(), -1);
                        } else {
                            ownner.refreshFilterViews(getAllTags(ownner), -1);
                        }
                    }));
                }

                @Override
                public void reset() {
                }

                @Override
                public void cancel() {
                    dismiss();
                }
            });
        }
    }


    /**
     * These static helpers reach the banner through an explicit owner rather than through the
     * outer instance.
     */
    private static List<ArticleTag> createFilterTags(ZhaokaoFilterBannerView ownner, int type, List tags, boolean hasSelected) {
        return ownner.buildTagsWithAll(type, tags, hasSelected);
    }

    private static void applyTagsOfType(ZhaokaoFilterBannerView ownner, List<List<ArticleTag>> selectedTags, int type) {
        ownner.replaceTagsOfType(selectedTags, type);
    }

    private static List<List<ArticleTag>> getAllTags(ZhaokaoFilterBannerView ownner) {
        return ownner.allTags;
    }

    /**
     * Returns the live working list, not a copy; saveFilter copies it before storing it in
     * allTags.
     */
    private  List<List<ArticleTag>> getRegionTags() {
        return regionTags;
    }




}
