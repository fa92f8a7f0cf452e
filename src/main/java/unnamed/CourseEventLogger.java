/*
 * Builds and sends analytics events for course screens: detail pages, free-course tabs, course
 * search, "my course" lists, goods lists and filter panels. Most methods create an EventTracker,
 * fill string, number, time or intent fields, then call track with a fixed event name. Page
 * context reaches events in two ways. attachPageInfo copies an FbActivity's intent and page name.
 * initEventProvider stores an EventProvider ViewModel per course key, which createEventBuilder
 * later reads, so it must run on the same activity first for those fields to appear. putAllParams,
 * putCourseInfo and buildFilterParams fill fields that several events share.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.business.ke.data.PublicClassEpisode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.detail.LectureDetailActivity;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ke.detail.LectureSPUDetailActivity;
import com.vallenix.android.ke.search.filter.FilterData;

import java.util.List;
import java.util.Map;

public class CourseEventLogger {
    
    public static String search = "搜索";
    public static String clickSearchResult = "点击搜索结果";
    public static String viewHidden = "查看隐藏";
    public static String back = "返回";
    public static String clickCancel = "点击取消";
    public static String todayCourseReminder = "课程日历今日课程提醒";
    public static String interviewTutoring = "面试辅导";
    public static String tabSwitch = "tab切换";
    public static String slideCourseCard = "滑动课程卡片";
    public static String pinTop = "置顶";
    public static String cancelPinTop = "取消置顶";
    public static String hide = "隐藏";
    public static String cancelHide = "取消隐藏";
    public static String courseCard = "课程卡片";
    public static String favoriteCourseCard = "收藏课程卡片";
    public static String batchDownload = "批量下载";
    public static String selectAll = "全选";
    public static String cancelFavorite = "取消收藏";
    
    
    // 课程详情页操作打点
    public static void logCourseDetailOperation(Context ctx, String operation) {
        // Only a FragmentActivity can hold the detail ViewModel, so any other context, or none
        // found, ends the method without tracking.
        Activity activity = ContextUtils2.findActivity(ctx);
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        // fb_source stays empty unless the activity is one of the two detail screens.
        String source = "";
        if (activity instanceof LectureDetailActivity) {
            source = ((LectureDetailActivity) activity).getSource();
        }
        if (activity instanceof LectureSPUDetailActivity) {
            source = ((LectureSPUDetailActivity) activity).getSource();
        }
        // Any exception while reading the ViewModel or building the event is swallowed by the
        // catch below, so logging cannot break the calling action.
        try {
            // Looks up the activity-scoped detail ViewModel under its class-name key; when it
            // holds no detail value, nothing is tracked.
            LectureSPUDetail item = new ViewModelProvider((FragmentActivity) activity).get(LectureSpuDetailViewModel.class.getName(), LectureSpuDetailViewModel.class).getDetailLiveData().getValue();
            if (item == null) {
                return;
            }
            String keCourse = activity.getIntent() == null ? null : activity.getIntent().getStringExtra("kePrefix");
            EventTracker builder = EventTracker.create();
            builder.putString("operation_type", operation);
            builder.putString("ke_course", keCourse);
            
            // A non-empty label list logs the item as a spec-based course; with no labels it is
            // logged as a plain course.
            builder.putString("content_type", CollectionUtils.isEmpty(item.getLabels()) ? "课程" : "规格化课程");
            // Id, title, sale status and buy status describe the chosen lecture when there is one,
            // falling back to the outer item's id and title; buy_status is "false" when nothing is
            // chosen.
            builder.putNumber("content_id", item.getChosenLecture() == null ? item.getId() : item.getChosenLecture().getId());
            builder.putString("content_title", item.getChosenLecture() == null ? item.getTitle() : item.getChosenLecture().getTitle());
            builder.putString("fb_source", source);
            if (item.getChosenLecture() != null) {
                builder.putString("goods_sale_status", GoodsStatusHelper.getSaleStatus(item.getChosenLecture()).second.toString());
            }
            builder.putString("buy_status", String.valueOf(item.getChosenLecture() != null && item.getChosenLecture().isPaid()));
            builder.track("fb_content_detail_operation");
        } catch (Exception e) {
            // ignore
        }
    }
    
    public static void logFreeCourseClick(Intent intent, int currentItem, int size) {
        // element_content is the tab key from tabName; for example, currentItem 2 gives
        // "today.course" plus a today_course count equal to size.
        buildFreeCourseEvent(intent, tabName(currentItem), currentItem, size).track("fb_free_course_click");
    }

    public static void logFreeCourseEpisodeClick(Intent intent, String elementContent, int currentItem, int size, @NonNull PublicClassEpisode episode, String handoutsStatus) {
        EventTracker builder = buildFreeCourseEvent(intent, elementContent, currentItem, size);
        builder.putString("handouts_status", handoutsStatus);
        builder.putString("ke_course", episode.getKePrefix());

        Episode e = episode.getEpisode();
        // Without an episode, only handouts_status and ke_course are added to the base fields.
        if (e != null) {
            String episodeStatus = null;
            // Turns the play status into a label. For 0 the label depends on whether the user
            // already reserved, 2 and 3 share the replay label, and any other value leaves
            // episode_status null.
            switch (e.getPlayStatus()) {
                case 0:
                    episodeStatus = episode.isHasReserved() ? "已预约" : "预约直播";
                    break;
                case 1:
                    episodeStatus = "直播中";
                    break;
                case 2:
                case 3:
                    episodeStatus = "观看回放";
                    break;
                case 4:
                    episodeStatus = "已过期";
                    break;
            }
            int count = 0;
            // A missing stat object counts as zero comments, giving "暂无评论".
            if (e.getEpisodeStat() != null) {
                count = e.getEpisodeStat().getCount();
            }
            builder.putNumber("episode_id", e.getId());
            builder.putString("comment_status", count > 0 ? "有评论" : "暂无评论");
            builder.putString("episode_status", episodeStatus);

        }

        builder.track("fb_free_course_click");

    }

    public static EventTracker buildFreeCourseEvent(Intent intent, String elementContent, int currentItem, int size) {
        EventTracker builder = EventTracker.create();
        builder.putIntent(intent);
        builder.putString("element_content", elementContent);
        // The count goes under a key chosen by the same mapping as tabName: 1 is history, 2 is
        // today, and any other value, including 0 or a negative one, is future.
        if (currentItem == 1) {
            builder.putNumber("history_course", size);
        } else if (currentItem == 2) {
            builder.putNumber("today_course", size);
        } else {
            builder.putNumber("future_course", size);
        }
        return builder;
    }

    public static void logFreeCourseShow(Intent intent, int currentItem, int size) {
        EventTracker builder = EventTracker.create();
        builder.putIntent(intent);
        builder.putString("course_tab", tabName(currentItem));
        builder.putNumber("course_count", size);
        builder.track("fb_free_course_show");
    }
    
    public static void logCourseSearchResultClick(LectureCourse course, Goods.LectureSummary lecture, String elementContent) {
        EventTracker builder = EventTracker.create();
        putCourseInfo(builder, course);
        builder.putString("element_content", elementContent);
        // Without a lecture summary, only course info and element_content are sent.
        if (lecture != null) {
            builder.putNumber("content_type", lecture.getContentType());
            builder.putNumber("content_id", lecture.getId());
            builder.putString("content_title", lecture.getTitle());
        }
        
        builder.track("fb_course_search_result_click");
    }
    
    public static void logCourseSearchResultShow(LectureCourse course) {
        EventTracker builder = EventTracker.create();
        putCourseInfo(builder, course);
        builder.track("fb_course_search_result_show");
    }
    
    public static void logCourseSearchPageClick(LectureCourse course, String elementContent) {
        EventTracker builder = EventTracker.create();
        putCourseInfo(builder, course);
        builder.putString("element_content", elementContent);
        builder.track("fb_course_search_page_click");
    }
    
    public static void logCourseSearchPageShow(LectureCourse course) {
        EventTracker builder = EventTracker.create();
        putCourseInfo(builder, course);
        
        builder.track("fb_course_search_page_show");
    }
    
    /**
     * Fills the builder in place and returns it for chaining; callers here ignore the result. A
     * null builder gives null, while a null context or an activity that is not an FbActivity
     * leaves the builder unchanged.
     */
    public static EventTracker attachPageInfo(EventTracker builder, Context context) {
        if (builder == null) {
            return null;
        }
        if (context == null) {
            return builder;
        }
        Activity activity = ContextUtils2.findActivity(context);
        if (activity instanceof FbActivity) {
            FbActivity fbActivity = (FbActivity) activity;
            Intent intent = fbActivity.getIntent();
            builder.putIntent(intent);
            builder.putString("currentPage", fbActivity.getPageName());
        }
        return builder;
    }
    
    public static void logMyCourseSearchClick(Context context, String elementContent) {
        EventTracker builder = EventTracker.create();
        attachPageInfo(builder, context);
        builder.putString("element_content", elementContent);
        builder.track("fb_my_cource_search_click");
    }
    
    public static void logMyCourseSearchResultShow(Context context, int size) {
        EventTracker builder = EventTracker.create();
        attachPageInfo(builder, context);
        // Sends only whether anything was found: "1" when size is above zero, "0" for zero or a
        // negative size.
        builder.putString("element_content", size > 0 ? "1" : "0");
        builder.track("fb_my_cource_searchresult_show");
    }
    
    public static void logMyCourseShow(Context context, String elementContent, String kePrefix) {
        EventTracker builder = EventTracker.create();
        attachPageInfo(builder, context);
        builder.putString("element_content", elementContent);
        builder.putString("ke_course", kePrefix);
        builder.track("fb_my_course_show");
    }
    
    public static void logMyCourseClick(Context context, String elementContent) {
        EventTracker builder = EventTracker.create();
        attachPageInfo(builder, context);
        builder.putString("element_content", elementContent);
        builder.track("fb_my_course_click");
    }
    
    public static void logCourseListView(LectureCourse courseMeta, Map<String, String> paramMap) {
        EventTracker builder = EventTracker.create();
        // The caller's map is written first and the fixed keys after it.
        putAllParams(builder, paramMap);
        builder.putString("current_page", "课程列表页");
        builder.putString("ke_course", courseMeta == null ? null : courseMeta.getPrefix());
        builder.putString("select_city", courseMeta == null || courseMeta.getSelectProvince() == null ? null : courseMeta.getSelectProvince().getShortName());
        builder.track("fb_course_list_view");
    }
    
    public static void logCourseListElementClick(String elementContent, String prefix, Map<String, String> paramMap) {
        EventTracker builder = EventTracker.create();
        putAllParams(builder, paramMap);
        builder.putString("element_content", elementContent);
        builder.putString("ke_course", prefix);
        builder.track("fb_courselist_element_click");
    }

    /**
     * Activity-scoped holder of page name, course key and course, so events fired later from that
     * activity can carry page context without it being passed along.
     */
    public static class EventProvider extends ViewModel {

        public final String courseKey;
        public final String pageName;
        public final LectureCourse course;

        public EventProvider(String courseKey, String pageName, LectureCourse course) {
            this.courseKey = courseKey;
            this.pageName = pageName;
            this.course = course;
        }

        public EventTracker createEvent() {
            EventTracker builder = EventTracker.create();
            builder.putString("current_page", pageName);
            // select_city is null when there is no course or no selected province.
            builder.putString("select_city", course == null || course.getSelectProvince() == null ? null : course.getSelectProvince().getShortName());
            builder.putString("ke_course", courseKey);
            return builder;
        }
    }
    
    /**
     * create ignores the requested class and always builds an EventProvider from the stored
     * arguments, so this factory suits only requests for EventProvider.
     */
    public static class EventProviderFactory implements ViewModelProvider.Factory {
        
        public final String eventKey;
        public final String pageName;
        public final LectureCourse course;

        public EventProviderFactory(String eventKey, String pageName, LectureCourse course) {
            this.eventKey = eventKey;
            this.pageName = pageName;
            this.course = course;
        }

        @androidx.annotation.NonNull
        @Override
        public <T extends ViewModel> T create(@androidx.annotation.NonNull Class<T> aClass) {
            return (T) new EventProvider(eventKey, pageName, course);
        }
    }
    
    public static void initEventProvider(FragmentActivity activity, String courseKey, String pageName, LectureCourse course) {
        // Keyed per course key. The first call for a key creates the provider with these
        // arguments; later calls with the same key return the stored one, so a different pageName
        // or course passed later is not applied.
        new ViewModelProvider(activity, new EventProviderFactory(courseKey, pageName, course)).get("event_provider_" + courseKey, EventProvider.class);
    }
    
    public static EventTracker createEventBuilder(Context context, String courseKey) {
        // Outside a FragmentActivity there is nowhere to look up a provider, so the event carries
        // only ke_course.
        Activity fragmentActivity = ContextUtils2.findActivity(context);
        if (!(fragmentActivity instanceof FragmentActivity)) {
            EventTracker builder = EventTracker.create();
            builder.putString("ke_course", courseKey);
            return builder;
        }
        
        try {
            // When initEventProvider has not stored a provider under this key, the activity's
            // default factory is asked to create one. EventProvider has no no-argument
            // constructor, so that normally fails, and the catch returns a builder with only
            // ke_course.
            EventProvider provider =  new ViewModelProvider((FragmentActivity) fragmentActivity)
                    .get("event_provider_" + courseKey, EventProvider.class);
            return provider.createEvent();
        } catch (Exception e) {
            EventTracker builder = EventTracker.create();
            builder.putString("ke_course", courseKey);
            return builder;
        }
    }
    
    /**
     * Acts as both the ViewModel and its own factory; create returns a fresh instance whatever
     * class is asked for.
     */
    public static class DefaultProviderViewModel extends ViewModel implements ViewModelProvider.Factory {
        
        public String providerKey;

        public DefaultProviderViewModel() {
        }

        /**
         * Static setter that also returns the key it stored.
         */
        public static String setProviderKey(DefaultProviderViewModel viewModel, String key) {
            viewModel.providerKey = key;
            return key;
        }

        @androidx.annotation.NonNull
        @Override
        public <T extends ViewModel> T create(@androidx.annotation.NonNull Class<T> aClass) {
            return (T) new DefaultProviderViewModel();
        }
    }
    
    public static void bindProviderContent(FragmentActivity activity, String key) {
        // The new instance passed in only acts as the factory. get returns the activity's existing
        // DefaultProviderViewModel under the default key, or one it has just created, and that is
        // the one that receives the key.
        DefaultProviderViewModel defaultViewModel = new ViewModelProvider(activity, new DefaultProviderViewModel()).get(DefaultProviderViewModel.class);
        DefaultProviderViewModel.setProviderKey(defaultViewModel, key);
    }
    
    /**
     * 1 gives "history.course", 2 gives "today.course", and any other value gives "future.course".
     */
    public static String tabName(int currentItem) {
        if (currentItem == 1) {
            return "history.course";
        }
        if (currentItem == 2) {
            return "today.course";
        }
        return "future.course";
    }
    
    public static void logGoodsClick(Context context, String courseKey, Goods goods, String eventName, Map<String, String> paramMap) {
        String contentTitle = null;
        String contentType = null;
        // Title and type come from the summary that matches the content type; types other than 0,
        // 3, 13 and 14 leave both null.
        switch (goods.getContentType()) {
            case 0:
                contentTitle = goods.getLectureSummary().getTitle();
                contentType = "课程";
                break;
            case 3:
                contentTitle = goods.getLectureSetSummary().getTitle();
                contentType = "商品集";
                break;
            case 13:
                contentTitle = goods.getGuideContentSummary().getTitle();
                contentType = "导购";
                break;
            case 14:
                contentTitle = goods.getLectureSPUSummary().getTitle();
                contentType = "规格化课程";
                break;
        }
        // Starts from the activity's EventProvider fields when available, then adds the caller's
        // map, then the goods fields.
        EventTracker builder = createEventBuilder(context, courseKey);
        Pair descRes = GoodsStatusHelper.getSaleStatus(goods.getLectureSummary());
        putAllParams(builder, paramMap);
        builder.putString("content_type", contentType);
        builder.putNumber("content_id", goods.getId());
        builder.putString("content_title", contentTitle);
        builder.putString("goods_sale_status", descRes.second.toString());
        builder.track(eventName);
    }
    
    public static void logLectureSaleDetail(String courseKey, LectureSPUDetail.LectureForSale lecture, Intent intent, String contentType, String source) {
        Pair descRes = GoodsStatusHelper.getSaleStatus(lecture);
        
        EventTracker builder = EventTracker.create();
        builder.putIntent(intent);
        builder.putString("ke_course", courseKey);
        builder.putString("content_type", contentType);
        builder.putNumber("content_id", lecture.getId());
        builder.putString("content_title", lecture.getTitle());
        builder.putString("goods_sale_status", descRes.second.toString());
        builder.putString("buy_status", lecture.isPaid() ? "已购买" : "未购买");
        builder.putTime("content_start_date", lecture.getStartTime());
        builder.putTime("content_end_date", lecture.getEndTime());
        // A null episode list counts as 0 episodes.
        builder.putNumber("episode_number", lecture.getEpisodes() == null ? 0 : lecture.getEpisodes().size());
        builder.putString("is_support_groupon", String.valueOf(lecture.getGrouponRule() != null));
        // This single-lecture event reports "false" here, while logSpuDetail sends "true" with
        // floor and top prices.
        builder.putString("is_range_price", String.valueOf(false));
        builder.putNumber("content_original_price", lecture.getOriginPrice());
        builder.putNumber("content_current_price", lecture.getPayPrice());
        builder.putNumber("content_price_rangefloor", lecture.getFloorPrice());
        builder.putNumber("content_price_rangetop", lecture.getTopPrice());
        builder.putString("fb_source", source);
        // The VIP price is added only when the first discount has show type 1; later discounts are
        // not checked.
        if (CollectionUtils.isNotEmpty(lecture.getDiscounts()) && lecture.getDiscounts().get(0).getShowType() == 1) {
            builder.putNumber("content_vip_price", lecture.getDiscounts().get(0).getDiscountedPrice());
        }
        builder.track("fb_content_detail");
        
    }
    
    public static void logSpuDetail(String courseKey, LectureSPUDetail spuDetail, Intent intent, String source) {
        EventTracker builder = EventTracker.create();
        builder.putIntent(intent);
        builder.putString("ke_course", courseKey);
        builder.putString("content_type", "规格化课程");
        builder.putNumber("content_id", spuDetail.getId());
        builder.putString("content_title", spuDetail.getTitle());
        builder.putString("is_range_price", String.valueOf(true));
        builder.putNumber("content_price_rangefloor", spuDetail.getFloorPrice());
        builder.putNumber("content_price_rangetop", spuDetail.getTopPrice());
        builder.putString("fb_source", source);
        builder.track("fb_content_detail");
        
    }
    
    public static void logGuideCenterSlide(Context context, String courseKey, boolean isManual) {
        EventTracker builder = createEventBuilder(context, courseKey);
        builder.putString("operation_type", isManual ? "手动滑动" : "自动滑动");
        builder.track("fb_course_guidecenter_slide");
    }


    /**
     * Joins the names of selected items with commas. For example, A selected, B not and C selected
     * gives "A,C"; a null or empty list, or one with nothing selected, gives "全部".
     */
    public static String joinSelectedItemNames(List<FilterData.FilterItem> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            StringBuffer buffer = new StringBuffer();
            for (FilterData.FilterItem filterItem : list) {
                if (filterItem.isSelect()) {
                    buffer.append(filterItem.getName());
                    buffer.append(",");
                }
            }
            if (buffer.length() > 0) {
                // Drops the trailing comma left by the loop.
                buffer.deleteCharAt(buffer.length()-1);
                return buffer.toString();
            }
        }
        return "全部";
    }

    /**
     * Returns null for null input; otherwise fills the same four keys, each "全部" when nothing in
     * that group is selected.
     */
    public static Map<String, String> buildFilterParams(FilterData filterData) {
        if (filterData == null) {
            return null;
        }
        Map<String, String> paramMap = new ArrayMap<>();
        paramMap.put("select_type", joinSelectedItemNames(filterData.getLectureTypes()));
        paramMap.put("select_examtype", joinSelectedItemNames(filterData.getTargetExamTypes()));
        paramMap.put("select_price", joinSelectedItemNames(filterData.getPriceTypes()));
        paramMap.put("select_mode", joinSelectedItemNames(filterData.getTeachChannelTypes()));
        return paramMap;
    }

    /**
     * A null or empty map leaves the builder untouched; otherwise each entry is copied in as a
     * string field.
     */
    public static EventTracker putAllParams(@NonNull EventTracker builder, Map<String, String> paramMap) {
        if (!CollectionUtils.isNotEmptyMap(paramMap)) {
            return builder;
        }
        for (String key : paramMap.keySet()) {
            builder.putString(key, paramMap.get(key));
        }
        return builder;
    }

    /**
     * With no course both fields are written as null; select_city is also null when the course has
     * no selected province.
     */
    public static EventTracker putCourseInfo(EventTracker builder, LectureCourse course) {
        builder.putString("ke_course", course == null ? null : course.getPrefix());
        builder.putString("select_city", course == null || course.getSelectProvince() == null ? null : course.getSelectProvince().getShortName());
        return builder;
    }
}
