/*
 * Builds the route table for the pages reached mostly under /moment/, exposed through the
 * RouteProvider interface. Each entry pairs a path pattern with the Activity class it opens.
 * routeList is the only logic: it creates a new ArrayList on every call and appends 62 RouteMeta
 * entries in a fixed order. Callers may keep or change the returned list without affecting later
 * calls. The class has no fields or shared state, so an instance needs no call order. Every entry
 * here passes Integer.MAX_VALUE as its second argument and RouteMeta.Type.ACTIVITY as its kind.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.home.moment.noprivacy.DiscoveryBasicConfigActivity;
import com.vallenix.android.moment.article.activity.ArticleDetailActivity;
import com.vallenix.android.moment.article.homepage.ColumnHomeActivity;
import com.vallenix.android.moment.article.review.ArticleReviewActivity;
import com.vallenix.android.moment.article.share.ShareArticleActivity;
import com.vallenix.android.moment.article.share.ShareExamLectureActivity;
import com.vallenix.android.moment.comment.add.AddCommentLargeModeActivity;
import com.vallenix.android.moment.comment.add.AddCommentSmallModeActivity;
import com.vallenix.android.moment.comment.detail.CommentDetailActivity;
import com.vallenix.android.moment.comment.detail.NotificationCommentDetailActivity;
import com.vallenix.android.moment.community.camp.CampCommunityActivity;
import com.vallenix.android.moment.complain.CommentComplainActivity;
import com.vallenix.android.moment.home.feed.ReportActivity;
import com.vallenix.android.moment.home.feed.signin.SignInActivity;
import com.vallenix.android.moment.home.zhaokao.calendar.CalendarActivity;
import com.vallenix.android.moment.home.zhaokao.notify.ZhaokaoNotifyActivity;
import com.vallenix.android.moment.home.zhaokao.position.compare.PositionCompareActivity;
import com.vallenix.android.moment.home.zhaokao.position.detail.PositionDetailActivity;
import com.vallenix.android.moment.home.zhaokao.position.homelist.HomePositionListActivity;
import com.vallenix.android.moment.home.zhaokao.position.match.MatchDetailActivity;
import com.vallenix.android.moment.home.zhaokao.position.match.MatchFeedbackActivity;
import com.vallenix.android.moment.home.zhaokao.position.my.MyPositionActivity;
import com.vallenix.android.moment.home.zhaokao.position.norecommend.NoRecommendPositionActivity;
import com.vallenix.android.moment.home.zhaokao.position.search.PositionSearchActivity;
import com.vallenix.android.moment.home.zhaokao.region.RegionSelectActivity;
import com.vallenix.android.moment.home.zhaokao.resume.ResumeActivity;
import com.vallenix.android.moment.notifications.list.NotificationsActivity;
import com.vallenix.android.moment.post.create.CreatePostActivity;
import com.vallenix.android.moment.post.create.CreatePostQuietActivity;
import com.vallenix.android.moment.post.create.at.AtSearchUserListActivity;
import com.vallenix.android.moment.post.create.at.AtUserListActivity;
import com.vallenix.android.moment.post.detail.PostDetailActivity;
import com.vallenix.android.moment.post.forward.ForwardPostActivity;
import com.vallenix.android.moment.post.homepage.UserHomeActivity;
import com.vallenix.android.moment.post.homepage.blacklist.BlackListActivity;
import com.vallenix.android.moment.post.homepage.fansfollow.FansFollowActivity;
import com.vallenix.android.moment.post.homepage.fund.FundActivity;
import com.vallenix.android.moment.post.homepage.usersetting.UserSettingActivity;
import com.vallenix.android.moment.post.richpost.CreateRichPostActivity;
import com.vallenix.android.moment.question.answer.AnswerQuestionActivity;
import com.vallenix.android.moment.question.create.CreateQuestionActivity;
import com.vallenix.android.moment.question.detail.QuestionDetailActivity;
import com.vallenix.android.moment.question.detail.QuestionEvaluateActivity;
import com.vallenix.android.moment.question.pay.focus.FocusPayActivity;
import com.vallenix.android.moment.question.pay.question.QuestionPayActivity;
import com.vallenix.android.moment.question.reject.RejectActivity;
import com.vallenix.android.moment.question.replier.all.AllReplierListActivity;
import com.vallenix.android.moment.question.replier.tag.TagReplierListActivity;
import com.vallenix.android.moment.question.share.ShareQuestionActivity;
import com.vallenix.android.moment.search.SearchActivity;
import com.vallenix.android.moment.topic.TopicActivity;
import com.vallenix.android.moment.topic.createpost.CreatePostForHotSearchActivity;
import com.vallenix.android.moment.topic.examexperience.ExamExperienceActivity;
import com.vallenix.android.moment.topic.hot.TopicHotActivity;
import com.vallenix.android.moment.topic.rank.HotSearchRankActivity;
import com.vallenix.android.moment.topic.select.SelectTopicActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * The whole contract of this provider is the list routeList returns, so changing a route means
 * editing one of its add lines. Several Activities are registered under more than one pattern.
 * ArticleDetailActivity has four patterns (entries 4 to 7), and PostDetailActivity (13, 14),
 * QuestionDetailActivity (43, 44) and TopicHotActivity (57, 58) have two each. Removing one of
 * those lines still leaves that Activity registered under its other patterns.
 */
public class VallenixRouter_moment implements RouteProvider {

    /**
     * Takes no arguments and sets nothing up, because all route data is built inside routeList. An
     * instance is ready to be queried as soon as it exists.
     */
    public VallenixRouter_moment() {
    }

    /**
     * Builds the result in one straight run of add calls with no branching, so it never varies
     * between calls and is never empty. It always holds 62 entries, at positions 0 to 61, as the
     * numbered comments show; inserting a route in the middle shifts every number after it. Four
     * families begin with a {device} segment instead of a fixed /moment prefix: article detail,
     * column article list, post detail and question detail. Four entries use other fixed prefixes:
     * /article/detail, /feed/comment/complain, /hotTopic/list and /discovery/basic/mode.
     */
    @Override
    public List<RouteMeta> routeList() {
        // A default-capacity ArrayList grows as the entries are added, and a new one per call
        // gives each caller its own list. Pairs such as /{device}/article/detail and
        // /{device}/article/detail/{articleId} differ only by a trailing brace segment and name
        // the same Activity; post and question detail follow the same pairing. In
        // /moment/topic/{topicId:\\d+}, the Java literal yields the regex \d+, which accepts
        // digits only. So the fixed segments hot and select in the sibling topic paths cannot
        // satisfy that pattern.
        List<RouteMeta> list = new ArrayList<RouteMeta>();
        
        //0
        list.add(new RouteMeta("/moment/comment/detail",Integer.MAX_VALUE,CommentDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //1
        list.add(new RouteMeta("/moment/notification/comment/detail",Integer.MAX_VALUE,NotificationCommentDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //2
        list.add(new RouteMeta("/moment/comment/add/small_mode",Integer.MAX_VALUE,AddCommentSmallModeActivity.class, RouteMeta.Type.ACTIVITY));
        
        //3
        list.add(new RouteMeta("/moment/comment/add/large_mode",Integer.MAX_VALUE,AddCommentLargeModeActivity.class, RouteMeta.Type.ACTIVITY));
        
        //4
        list.add(new RouteMeta("/{device}/article/detail",Integer.MAX_VALUE,ArticleDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //5
        list.add(new RouteMeta("/{device}/article/detail/{articleId}",Integer.MAX_VALUE,ArticleDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //6
        list.add(new RouteMeta("/article/detail",Integer.MAX_VALUE,ArticleDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //7
        list.add(new RouteMeta("/{device}/article/preview/detail",Integer.MAX_VALUE,ArticleDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //8
        list.add(new RouteMeta("/moment/article/review",Integer.MAX_VALUE,ArticleReviewActivity.class, RouteMeta.Type.ACTIVITY));
        
        //9
        list.add(new RouteMeta("/moment/share/exam_lecture",Integer.MAX_VALUE,ShareExamLectureActivity.class, RouteMeta.Type.ACTIVITY));
        
        //10
        list.add(new RouteMeta("/moment/share/article",Integer.MAX_VALUE,ShareArticleActivity.class, RouteMeta.Type.ACTIVITY));
        
        //11
        list.add(new RouteMeta("/{device}/column/article_list/page",Integer.MAX_VALUE,ColumnHomeActivity.class, RouteMeta.Type.ACTIVITY));
        
        //12
        list.add(new RouteMeta("/moment/community/{communityId}",Integer.MAX_VALUE,CampCommunityActivity.class, RouteMeta.Type.ACTIVITY));
        
        //13
        list.add(new RouteMeta("/{device}/post/detail",Integer.MAX_VALUE,PostDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //14
        list.add(new RouteMeta("/{device}/post/detail/{postId}",Integer.MAX_VALUE,PostDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //15
        list.add(new RouteMeta("/moment/post/forward",Integer.MAX_VALUE,ForwardPostActivity.class, RouteMeta.Type.ACTIVITY));
        
        //16
        list.add(new RouteMeta("/moment/post/rich/create",Integer.MAX_VALUE,CreateRichPostActivity.class, RouteMeta.Type.ACTIVITY));
        
        //17
        list.add(new RouteMeta("/moment/post/create",Integer.MAX_VALUE,CreatePostActivity.class, RouteMeta.Type.ACTIVITY));
        
        //18
        list.add(new RouteMeta("/moment/post/create/quiet",Integer.MAX_VALUE,CreatePostQuietActivity.class, RouteMeta.Type.ACTIVITY));
        
        //19
        list.add(new RouteMeta("/moment/at/user",Integer.MAX_VALUE,AtUserListActivity.class, RouteMeta.Type.ACTIVITY));
        
        //20
        list.add(new RouteMeta("/moment/at/search/user",Integer.MAX_VALUE,AtSearchUserListActivity.class, RouteMeta.Type.ACTIVITY));
        
        //21
        list.add(new RouteMeta("/moment/user_setting",Integer.MAX_VALUE,UserSettingActivity.class, RouteMeta.Type.ACTIVITY));
        
        //22
        list.add(new RouteMeta("/moment/black_list",Integer.MAX_VALUE,BlackListActivity.class, RouteMeta.Type.ACTIVITY));
        
        //23
        list.add(new RouteMeta("/moment/fansfollow/{userId}",Integer.MAX_VALUE,FansFollowActivity.class, RouteMeta.Type.ACTIVITY));
        
        //24
        list.add(new RouteMeta("/moment/home/{userId}",Integer.MAX_VALUE,UserHomeActivity.class, RouteMeta.Type.ACTIVITY));
        
        //25
        list.add(new RouteMeta("/moment/fund",Integer.MAX_VALUE,FundActivity.class, RouteMeta.Type.ACTIVITY));
        
        //26
        list.add(new RouteMeta("/moment/notification/list",Integer.MAX_VALUE,NotificationsActivity.class, RouteMeta.Type.ACTIVITY));
        
        //27
        list.add(new RouteMeta("/moment/position/detail/{id}",Integer.MAX_VALUE,PositionDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //28
        list.add(new RouteMeta("/moment/position/compare",Integer.MAX_VALUE,PositionCompareActivity.class, RouteMeta.Type.ACTIVITY));
        
        //29
        list.add(new RouteMeta("/moment/position/my",Integer.MAX_VALUE,MyPositionActivity.class, RouteMeta.Type.ACTIVITY));
        
        //30
        list.add(new RouteMeta("/moment/position/norecommend",Integer.MAX_VALUE,NoRecommendPositionActivity.class, RouteMeta.Type.ACTIVITY));
        
        //31
        list.add(new RouteMeta("/moment/position/search/{articleId}",Integer.MAX_VALUE,PositionSearchActivity.class, RouteMeta.Type.ACTIVITY));
        
        //32
        list.add(new RouteMeta("/moment/position/match/detail/{id}",Integer.MAX_VALUE,MatchDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //33
        list.add(new RouteMeta("/moment/position/match/feedback",Integer.MAX_VALUE,MatchFeedbackActivity.class, RouteMeta.Type.ACTIVITY));
        
        //34
        list.add(new RouteMeta("/moment/position/list",Integer.MAX_VALUE,HomePositionListActivity.class, RouteMeta.Type.ACTIVITY));
        
        //35
        list.add(new RouteMeta("/moment/zhaokao/resume",Integer.MAX_VALUE,ResumeActivity.class, RouteMeta.Type.ACTIVITY));
        
        //36
        list.add(new RouteMeta("/moment/region/select",Integer.MAX_VALUE,RegionSelectActivity.class, RouteMeta.Type.ACTIVITY));
        
        //37
        list.add(new RouteMeta("/moment/zhaokao/calendar",Integer.MAX_VALUE,CalendarActivity.class, RouteMeta.Type.ACTIVITY));
        
        //38
        list.add(new RouteMeta("/moment/zhaokao/notify",Integer.MAX_VALUE,ZhaokaoNotifyActivity.class, RouteMeta.Type.ACTIVITY));
        
        //39
        list.add(new RouteMeta("/moment/signin",Integer.MAX_VALUE,SignInActivity.class, RouteMeta.Type.ACTIVITY));
        
        //40
        list.add(new RouteMeta("/moment/home/feed/report",Integer.MAX_VALUE,ReportActivity.class, RouteMeta.Type.ACTIVITY));
        
        //41
        list.add(new RouteMeta("/moment/search",Integer.MAX_VALUE,SearchActivity.class, RouteMeta.Type.ACTIVITY));
        
        //42
        list.add(new RouteMeta("/feed/comment/complain",Integer.MAX_VALUE,CommentComplainActivity.class, RouteMeta.Type.ACTIVITY));
        
        //43
        list.add(new RouteMeta("/{device}/question/detail",Integer.MAX_VALUE,QuestionDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //44
        list.add(new RouteMeta("/{device}/question/detail/{questionId}",Integer.MAX_VALUE,QuestionDetailActivity.class, RouteMeta.Type.ACTIVITY));
        
        //45
        list.add(new RouteMeta("/moment/question/evaluate",Integer.MAX_VALUE,QuestionEvaluateActivity.class, RouteMeta.Type.ACTIVITY));
        
        //46
        list.add(new RouteMeta("/moment/question/reject/{questionId}",Integer.MAX_VALUE,RejectActivity.class, RouteMeta.Type.ACTIVITY));
        
        //47
        list.add(new RouteMeta("/moment/question/answer/{questionId}",Integer.MAX_VALUE,AnswerQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        
        //48
        list.add(new RouteMeta("/moment/replier/list/all",Integer.MAX_VALUE,AllReplierListActivity.class, RouteMeta.Type.ACTIVITY));
        
        //49
        list.add(new RouteMeta("/moment/replier/list/tag",Integer.MAX_VALUE,TagReplierListActivity.class, RouteMeta.Type.ACTIVITY));
        
        //50
        list.add(new RouteMeta("/moment/focus/pay",Integer.MAX_VALUE,FocusPayActivity.class, RouteMeta.Type.ACTIVITY));
        
        //51
        list.add(new RouteMeta("/moment/question/pay",Integer.MAX_VALUE,QuestionPayActivity.class, RouteMeta.Type.ACTIVITY));
        
        //52
        list.add(new RouteMeta("/moment/question/create",Integer.MAX_VALUE,CreateQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        
        //53
        list.add(new RouteMeta("/moment/share/question",Integer.MAX_VALUE,ShareQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        
        //54
        list.add(new RouteMeta("/moment/topic/select",Integer.MAX_VALUE,SelectTopicActivity.class, RouteMeta.Type.ACTIVITY));
        
        //55
        list.add(new RouteMeta("/moment/search/topic_rank",Integer.MAX_VALUE,HotSearchRankActivity.class, RouteMeta.Type.ACTIVITY));
        
        //56
        list.add(new RouteMeta("/moment/topic/{topicId:\\d+}",Integer.MAX_VALUE,TopicActivity.class, RouteMeta.Type.ACTIVITY));
        
        //57
        list.add(new RouteMeta("/moment/topic/hot",Integer.MAX_VALUE,TopicHotActivity.class, RouteMeta.Type.ACTIVITY));
        
        //58
        list.add(new RouteMeta("/hotTopic/list",Integer.MAX_VALUE,TopicHotActivity.class, RouteMeta.Type.ACTIVITY));
        
        //59
        list.add(new RouteMeta("/moment/experience/detail",Integer.MAX_VALUE,ExamExperienceActivity.class, RouteMeta.Type.ACTIVITY));
        
        //60
        list.add(new RouteMeta("/moment/hotsearch/post/create",Integer.MAX_VALUE,CreatePostForHotSearchActivity.class, RouteMeta.Type.ACTIVITY));
        
        //61
        list.add(new RouteMeta("/discovery/basic/mode",Integer.MAX_VALUE,DiscoveryBasicConfigActivity.class, RouteMeta.Type.ACTIVITY));
        
        // Returns the list in insertion order, typed only as the List interface. Nothing wraps it
        // as unmodifiable, so the caller owns it. No check removes repeated Activity classes or
        // repeated path patterns, so a path added twice would appear twice in the result.
        // /moment/home/{userId} and /moment/home/feed/report share a prefix but differ in segment
        // count, two segments after home versus one.
        return list;
    }
}
