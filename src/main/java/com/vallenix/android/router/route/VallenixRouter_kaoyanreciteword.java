/*
 * Registers the word-reciting screens: routeList returns a new list of 17 entries. Every entry is
 * of type ACTIVITY, passes Integer.MAX_VALUE as the integer argument and starts with a {tiCourse}
 * placeholder that has no pattern constraint. Routes that look alike are told apart by segment
 * count or by a fixed word, not by their placeholder names.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.kaoyan.reciteword.home.WordFinishActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.WordHomeActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.WordHomeRouteActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.calendar.WordCalendarActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.notification.WordNotificationActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.plan.BookListActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.plan.PlanEditActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.plan.PlanNoneActivity;
import com.vallenix.android.module.kaoyan.reciteword.list.WordListActivity;
import com.vallenix.android.module.kaoyan.reciteword.question.challenge.WordChallengeActivity;
import com.vallenix.android.module.kaoyan.reciteword.question.test.WordTestActivity;
import com.vallenix.android.module.kaoyan.reciteword.report.challenge.ChallengeReportActivity;
import com.vallenix.android.module.kaoyan.reciteword.report.test.TestReportActivity;
import com.vallenix.android.module.kaoyan.reciteword.study.WordDetailActivity;
import com.vallenix.android.module.kaoyan.reciteword.study.WordStudyActivity;
import com.vallenix.android.module.kaoyan.reciteword.study.WordStudyReportActivity;
import com.vallenix.android.module.kaoyan.reciteword.test.WordTestHomeActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * Keeps no fields; the table is rebuilt from literals on each routeList call.
 */
public class VallenixRouter_kaoyanreciteword implements RouteProvider {

    /**
     * The bookId placeholder recurs in the study, test, report and challenge routes, followed by
     * stageId or type as the final segment.
     */
    @Override
    public List<RouteMeta> routeList() {
        // Segment counts worked through: /{tiCourse}/reciteword/report/{bookId}/{stageId} has five
        // segments and /{tiCourse}/reciteword/test/report/{bookId}/{type} has six, so
        // /c/reciteword/test/report/3/1 fits only the second. Likewise, /test/home has four
        // segments and cannot fit the five-segment /test/{bookId}/{type}.
        List<RouteMeta> routes = new ArrayList<>();
        //单词列表页面
        routes.add(new RouteMeta("/{tiCourse}/reciteword/word/list", Integer.MAX_VALUE, WordListActivity.class, RouteMeta.Type.ACTIVITY));
        //单词测验首页
        routes.add(new RouteMeta("/{tiCourse}/reciteword/test/home", Integer.MAX_VALUE, WordTestHomeActivity.class, RouteMeta.Type.ACTIVITY));
        //单词详页
        routes.add(new RouteMeta("/{tiCourse}/reciteword/word/detail", Integer.MAX_VALUE, WordDetailActivity.class, RouteMeta.Type.ACTIVITY));
        //背词计划背词概览页面
        routes.add(new RouteMeta("/{tiCourse}/reciteword/study/detail/{bookId}/{stageId}", Integer.MAX_VALUE, WordStudyActivity.class, RouteMeta.Type.ACTIVITY));
        //测试／专项报告页
        routes.add(new RouteMeta("/{tiCourse}/reciteword/test/report/{bookId}/{type}", Integer.MAX_VALUE, TestReportActivity.class, RouteMeta.Type.ACTIVITY));
        //背词报告任务内报告页
        routes.add(new RouteMeta("/{tiCourse}/reciteword/report/{bookId}/{stageId}", Integer.MAX_VALUE, ChallengeReportActivity.class, RouteMeta.Type.ACTIVITY));
        //背词计划任务完成页
        routes.add(new RouteMeta("/{tiCourse}/reciteword/finish", Integer.MAX_VALUE, WordFinishActivity.class, RouteMeta.Type.ACTIVITY));
        //专项测试页
        routes.add(new RouteMeta("/{tiCourse}/reciteword/test/{bookId}/{type}", Integer.MAX_VALUE, WordTestActivity.class, RouteMeta.Type.ACTIVITY));
        //背词任务页
        routes.add(new RouteMeta("/{tiCourse}/reciteword/challenge/{bookId}/{stageId}", Integer.MAX_VALUE, WordChallengeActivity.class, RouteMeta.Type.ACTIVITY));
        //背词报告记录页
        routes.add(new RouteMeta("/{tiCourse}/reciteword/study/report/{bookId}/{stageId}", Integer.MAX_VALUE, WordStudyReportActivity.class, RouteMeta.Type.ACTIVITY));
        //背词首页
        routes.add(new RouteMeta("/{tiCourse}/reciteword/home/internal", Integer.MAX_VALUE, WordHomeActivity.class, RouteMeta.Type.ACTIVITY));
        //背词换计划前置
        routes.add(new RouteMeta("/{tiCourse}/reciteword/plan/book_list", Integer.MAX_VALUE, BookListActivity.class, RouteMeta.Type.ACTIVITY));
        //背词没有背词计划页面
        routes.add(new RouteMeta("/{tiCourse}/reciteword/plan/no_plan", Integer.MAX_VALUE, PlanNoneActivity.class, RouteMeta.Type.ACTIVITY));
        //背词编辑计划页
        routes.add(new RouteMeta("/{tiCourse}/reciteword/plan/edit", Integer.MAX_VALUE, PlanEditActivity.class, RouteMeta.Type.ACTIVITY));
        //背词首页
        routes.add(new RouteMeta("/{tiCourse}/reciteword/home", Integer.MAX_VALUE, WordHomeRouteActivity.class, RouteMeta.Type.ACTIVITY));
        //背词通知页面
        routes.add(new RouteMeta("/{tiCourse}/reciteword/notification", Integer.MAX_VALUE, WordNotificationActivity.class, RouteMeta.Type.ACTIVITY));
        //背词记录页面
        routes.add(new RouteMeta("/{tiCourse}/reciteword/calendar", Integer.MAX_VALUE, WordCalendarActivity.class, RouteMeta.Type.ACTIVITY));

        // Two entries are both marked 背词首页 but point at different classes. /home/internal goes to
        // WordHomeActivity and /home goes to WordHomeRouteActivity, kept apart only by the extra
        // internal segment.
        return routes;
    }
}
