/*
 * Registers the course screens: routeList returns a new list of 28 ACTIVITY entries, most of them
 * led by a {kePrefix} placeholder. Lecture details and lecture-SPU details are each reachable
 * through three path shapes: a native one, a /web/ one and a /#/ one, all ending at the same
 * target class. The integer argument is Integer.MAX_VALUE except for the episode comment list, the
 * comment editor and lecture search, which pass 1.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.ke.calendar.CalendarCompactActivity;
import com.vallenix.android.ke.comment.edit.EpisodeCommentEditActivity;
import com.vallenix.android.ke.comment.list.EpisodeCommentListActivity;
import com.vallenix.android.ke.detail.LectureDetailActivity;
import com.vallenix.android.ke.detail.LectureSPUDetailActivity;
import com.vallenix.android.ke.detail.comments.LectureCommentsActivity;
import com.vallenix.android.ke.download.episode.DownloadEpisodeListActivity;
import com.vallenix.android.ke.download.material.DownloadMaterialListActivity;
import com.vallenix.android.ke.download.note.DownloadNoteListActivity;
import com.vallenix.android.ke.favorite.FavoriteEpisodeListActivity;
import com.vallenix.android.ke.history.HistoryEpisodeListActivity;
import com.vallenix.android.ke.home.LectureSetListActivity;
import com.vallenix.android.ke.lecture.exercise.LectureExerciseActivity;
import com.vallenix.android.ke.my.detail.MyLectureDetailActivity;
import com.vallenix.android.ke.my.detail.extra.ExtraEpisodeListActivity;
import com.vallenix.android.ke.my.detail.extra.ExtraEpisodeSetListActivity;
import com.vallenix.android.ke.my.detail.help.JoinQQGroupHelpActivity;
import com.vallenix.android.ke.my.detail.help.JoinWechatGroupHelpActivity;
import com.vallenix.android.ke.my.home.MyLectureHomeActivity;
import com.vallenix.android.ke.pay.huabei.PayActivity;
import com.vallenix.android.ke.publicclass.PublicClassHomeActivity;
import com.vallenix.android.ke.search.SearchLectureActivity;
import com.vallenix.android.ke.search.my.SearchMyLectureActivity;
import com.vallenix.android.ke.teacher.TeacherHomeActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * Holds no state; each routeList call rebuilds the same table.
 */
public class VallenixRouter_ke implements RouteProvider {

    /**
     * Returns the whole table in one list, in the order the entries are added.
     */
    @Override
    public List<RouteMeta> routeList() {
        // Within the /{kePrefix}/lecture family, routes differ by segment count and fixed words.
        // Detail, comment and exercise put {lectureId} fourth in four-segment paths. The episode
        // and extra lists put it third in five-segment paths. /{kePrefix}/lecture/mine has only
        // three segments.
        List<RouteMeta> routes = new ArrayList<>();
        //课程讲座详情页
        routes.add(new RouteMeta("/{kePrefix}/lecture/detail/{lectureId}", Integer.MAX_VALUE, LectureDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // 讲座详情网页路由
        routes.add(new RouteMeta("/web/coursedetail/{kePrefix}/{lectureId}", Integer.MAX_VALUE, LectureDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // Same target as the two routes above, but the fixed words come first and both
        // placeholders follow them. So /web/coursedetail/k/9 and /#/lecturedetail/k/9 both carry
        // kePrefix k and lectureId 9.
        routes.add(new RouteMeta("/#/lecturedetail/{kePrefix}/{lectureId}", Integer.MAX_VALUE, LectureDetailActivity.class, RouteMeta.Type.ACTIVITY));
        //课程讲座评价页
        routes.add(new RouteMeta("/{kePrefix}/lecture/comment/{lectureId}", Integer.MAX_VALUE, LectureCommentsActivity.class, RouteMeta.Type.ACTIVITY));
        //课程套餐页
        routes.add(new RouteMeta("/{kePrefix}/lecturespus/detail/{lectureSPUId}", Integer.MAX_VALUE, LectureSPUDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // 课程套餐网页路由
        routes.add(new RouteMeta("/web/coursespu/{kePrefix}/{lectureSPUId}", Integer.MAX_VALUE, LectureSPUDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // Mirrors the lecture-detail trio for LectureSPUDetailActivity, using the placeholder name
        // lectureSPUId in all three shapes.
        routes.add(new RouteMeta("/#/coursespu/{kePrefix}/{lectureSPUId}", Integer.MAX_VALUE, LectureSPUDetailActivity.class, RouteMeta.Type.ACTIVITY));
        //评论列表
        routes.add(new RouteMeta("/{kePrefix}/episode/comment/list/{episodeId}", 1, EpisodeCommentListActivity.class, RouteMeta.Type.ACTIVITY));
        //发表评论
        routes.add(new RouteMeta("/{kePrefix}/episode/comment/edit/{episodeId}", 1, EpisodeCommentEditActivity.class, RouteMeta.Type.ACTIVITY));
        //主修课程详情页
        routes.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/episode/list", Integer.MAX_VALUE, MyLectureDetailActivity.class, RouteMeta.Type.ACTIVITY));
        //加餐列表
        routes.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/extra_episode_set/list", Integer.MAX_VALUE, ExtraEpisodeSetListActivity.class, RouteMeta.Type.ACTIVITY));
        //加餐讲次列表
        routes.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/extra_episode/list", Integer.MAX_VALUE, ExtraEpisodeListActivity.class, RouteMeta.Type.ACTIVITY));
        //帮助页
        routes.add(new RouteMeta("/episode/joinGroup/help/wechat/{courseId}/{contentId}", Integer.MAX_VALUE, JoinWechatGroupHelpActivity.class, RouteMeta.Type.ACTIVITY));
        // Unlike the WeChat help route, the QQ help route has no placeholders, so its path carries
        // no course or content value.
        routes.add(new RouteMeta("/episode/joinGroup/help/qq", Integer.MAX_VALUE, JoinQQGroupHelpActivity.class, RouteMeta.Type.ACTIVITY));
        //我的主修课首页
        routes.add(new RouteMeta("/{kePrefix}/lecture/mine", Integer.MAX_VALUE, MyLectureHomeActivity.class, RouteMeta.Type.ACTIVITY));
        //公共课首页
        routes.add(new RouteMeta("/public/class/home", Integer.MAX_VALUE, PublicClassHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // Same four-segment layout as the detail and comment routes, differing only in the fixed
        // word exercise.
        routes.add(new RouteMeta("/{kePrefix}/lecture/exercise/{lectureId}", Integer.MAX_VALUE, LectureExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        //课程套系列表
        routes.add(new RouteMeta("/{kePrefix}/lecture/set/{lectureSetId}/list", Integer.MAX_VALUE, LectureSetListActivity.class, RouteMeta.Type.ACTIVITY));
        //收藏的讲次列表
        routes.add(new RouteMeta("/episode/favorite/list", Integer.MAX_VALUE, FavoriteEpisodeListActivity.class, RouteMeta.Type.ACTIVITY));
        //课程购买页
        routes.add(new RouteMeta("/{keCourse}/lecture/pay/{lectureId}", Integer.MAX_VALUE, PayActivity.class, RouteMeta.Type.ACTIVITY));
        //搜索我的主修课
        routes.add(new RouteMeta("/lecture/search/mine", Integer.MAX_VALUE, SearchMyLectureActivity.class, RouteMeta.Type.ACTIVITY));
        //搜索课程
        routes.add(new RouteMeta("/lecture/search", 1, SearchLectureActivity.class, RouteMeta.Type.ACTIVITY));
        //课件下载列表
        routes.add(new RouteMeta("/download/material", Integer.MAX_VALUE, DownloadMaterialListActivity.class, RouteMeta.Type.ACTIVITY));
        //笔记下载列表
        routes.add(new RouteMeta("/download/note", Integer.MAX_VALUE, DownloadNoteListActivity.class, RouteMeta.Type.ACTIVITY));
        //讲次下载列表
        routes.add(new RouteMeta("/download/lecture", Integer.MAX_VALUE, DownloadEpisodeListActivity.class, RouteMeta.Type.ACTIVITY));
        //时间表页
        routes.add(new RouteMeta("/episode/calendar", Integer.MAX_VALUE, CalendarCompactActivity.class, RouteMeta.Type.ACTIVITY));
        //历史讲次列表
        routes.add(new RouteMeta("/my/history/episode/list", Integer.MAX_VALUE, HistoryEpisodeListActivity.class, RouteMeta.Type.ACTIVITY));
        //老师详情页
        routes.add(new RouteMeta("/ke/teacher/home/{teacherId}", Integer.MAX_VALUE, TeacherHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // Among the paths without a prefix placeholder, /lecture/search and /lecture/search/mine
        // differ by one trailing segment. They also pass different integer arguments, 1 and
        // Integer.MAX_VALUE.
        return routes;
    }
}
