package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;


import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeCommentStat;
import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.ke.comment.edit.EpisodeCommentEditActivity;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * A lecture's exercises and an episode's comments, opened through the app's router (its own route
 * tables) by their routes against the stand-in server; a lecture's exercise opens on the question
 * bank's exercise screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeExerciseAndCommentsTest {

    static {
        StandInServer.start();
    }

    Router router;
    Activity from;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        AppLauncher.useRouter(null);
        router = Router.getInstance();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    Activity started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static TextView text(Activity activity, String words) {
        for (TextView v : KeScreensTest.shownTexts(activity.getWindow().getDecorView())) {
            if (words.contentEquals(v.getText())) {
                return v;
            }
        }
        throw new AssertionError("no \"" + words + "\" on " + activity.getClass().getSimpleName());
    }

    @Test
    public void aLecturesExercisesListTheUnfinishedThenTheFinishedAndOpenByTheirStatus() throws Exception {
        assertTrue(router.open(from, "/gwy/lecture/exercise/301"));
        Activity page = started();
        // the unfinished rows, then the finished ones, which come by a call of their own, with the buttons tapped below
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("未完成", "第1讲 言语理解课后练习", "第2讲 数量关系限时练",
                "已完成", "开班测试", "继续练习", "查看报告", "开始练习")));
        // The unfinished list ended short of a page, so the page went on with the finished ones.
        assertTrue(KeScreensTest.requests("GET api.example/android/gwy/v3/lecture_exercise/unfinished_exercise")
                .contains("GET api.example/android/gwy/v3/lecture_exercise/unfinished_exercise?lecture_id=301&start=0&len=20"));
        assertTrue(KeScreensTest.requests("GET api.example/android/gwy/v3/lecture_exercise/finished_exercise")
                .contains("GET api.example/android/gwy/v3/lecture_exercise/finished_exercise?lecture_id=301&start=0&len=18"));

        // Begun: the exercise goes on where it was.
        text(page, "继续练习").performClick();
        Intent exercise = nextStarted();
        assertEquals(QuestionActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("xingce", exercise.getStringExtra("tiCourse"));
        assertEquals("880072", exercise.getStringExtra("exerciseId"));

        // Done: its report.
        text(page, "查看报告").performClick();
        Intent report = nextStarted();
        assertEquals("880070", report.getStringExtra("exerciseId"));

        // Not begun: the exercise is created for the task first, then opened with its questions.
        text(page, "开始练习").performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(KeScreensTest.requests("POST api.example/android/gwy/v3/lecture_exercise/create_exercise")
                .contains("POST api.example/android/gwy/v3/lecture_exercise/create_exercise?lecture_exercise_task_id=7101"));
        QuestionActivity created = (QuestionActivity) started();
        await(() -> created.exerciseController.getExercise() != null);
        assertEquals(880071, created.exerciseController.getExercise().getId());
        assertEquals(List.of(1001L, 1002L), created.getQuestionIds());
    }

    static Episode episode() {
        Episode episode = new Episode();
        episode.id = 50001;
        episode.title = "第1讲 言语理解：片段阅读";
        episode.kePrefix = "gwy";
        EpisodeCommentStat stat = new EpisodeCommentStat();
        stat.setCount(3);
        stat.setFiveGradeAvgScore(4.0f);
        stat.setFiveStarCount(1);
        stat.setFourStarCount(1);
        stat.setThreeStarCount(1);
        episode.setEpisodeStat(stat);
        return episode;
    }

    Activity openComments() {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath("/gwy/episode/comment/list/50001");
        builder.addParam("episode", episode());
        builder.addParam("canComment", true);
        assertTrue(router.open(from, builder.build()));
        return started();
    }

    /**
     * The comments show their scores and offer a comment to who has none; the comment written
     * there shows at the top, and is the server's when the list opens again.
     */
    @Test
    public void anEpisodesCommentsShowTheScoresAndTakeTheUsersComment() throws Exception {
        Activity page = openComments();
        // The title carries the total that the first page gives, above the scores and the comments.
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("评价（3人）", "第1讲 言语理解：片段阅读", "4.0",
                "讲得很清楚，例题很有代表性。", "阿花")));
        assertTrue(KeScreensTest.requests("GET api.example/android/gwy/v3/comments/episodes/50001?").get(0)
                .startsWith("GET api.example/android/gwy/v3/comments/episodes/50001?start=0&len="));
        // The server has no comment of this user: the bar that invites one shows.
        await(() -> page.findViewById(R.id.comment_bar).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.comment_bar).performClick();
        Intent edit = nextStarted();
        EpisodeCommentEditActivity editor = Robolectric.buildActivity(EpisodeCommentEditActivity.class, edit).setup().get();
        KeScreensTest.tapStar(editor.scoreBar, 4);
        editor.commentInput.setText("例题讲得透");
        editor.submitView.performClick();
        await(editor::isFinishing);
        assertEquals("评价成功", KeScreensTest.latestToast());
        shadowOf(page).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // the comment comes at the top (as 我的评价 where the user is signed in, else under the user's name)
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("评价（4人）", "例题讲得透")));
        assertEquals(View.GONE, page.findViewById(R.id.comment_bar).getVisibility());

        Activity again = openComments();
        await(() -> AppLauncher.visibleTexts(again).containsAll(List.of("评价（4人）", "例题讲得透", "小明")));
        assertEquals(View.GONE, again.findViewById(R.id.comment_bar).getVisibility());
    }

    /** A comment liked shows liked, its count with the like, also when the list opens again; the like taken back, as before. */
    @Test
    public void aCommentLikedStaysLikedWhenTheListOpensAgain() throws Exception {
        Activity page = openComments();
        await(() -> likeOf(page, "小明") != null && "12".contentEquals(likeOf(page, "小明").getText()));
        likeOf(page, "小明").performClick();
        await(() -> "13".contentEquals(likeOf(page, "小明").getText())
                && StandInServer.instance.getRequests().contains("POST api.example/android/v3/comments/801/like"));
        page.finish();

        Activity again = openComments();
        await(() -> likeOf(again, "小明") != null && "13".contentEquals(likeOf(again, "小明").getText()));
        likeOf(again, "小明").performClick();
        await(() -> "12".contentEquals(likeOf(again, "小明").getText())
                && StandInServer.instance.getRequests().contains("POST api.example/android/v3/comments/801/like/cancel"));
        again.finish();

        Activity back = openComments();
        await(() -> likeOf(back, "小明") != null && "12".contentEquals(likeOf(back, "小明").getText()));
    }

    /** A comment passed through a parcel (an intent extra, saved state) keeps its author's avatar, place, member icon and likes. */
    @Test
    public void aCommentPassedThroughAParcelKeepsItsAvatarPlaceAndLikes() {
        EpisodeComment comment = new EpisodeComment();
        comment.setNickName("小明");
        comment.setAvatar("https://images.example/a.png");
        comment.ipLocation = "北京";
        comment.setMemberInfo(new MemberIconInfo());
        comment.setLiked(true);
        comment.setLikeCount(12);
        Parcel parcel = Parcel.obtain();
        comment.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        EpisodeComment back = EpisodeComment.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(List.of("小明", "https://images.example/a.png", "北京", "true", "12"), List.of(back.getNickName(),
                String.valueOf(back.getAvatar()), String.valueOf(back.getIpLocation()), String.valueOf(back.isLiked()), String.valueOf(back.getLikeCount())));
        assertTrue(back.getMemberInfo() != null);
    }

    /** The like button of the comment row that shows the user's name. */
    static TextView likeOf(Activity page, String user) {
        for (View row : AppLauncher.views(page.getWindow().getDecorView())) {
            if (row.getParent() instanceof androidx.recyclerview.widget.RecyclerView && row.findViewById(R.id.like_btn) != null
                    && AppLauncher.views(row).stream().anyMatch(v -> v instanceof TextView && user.contentEquals(((TextView) v).getText()))) {
                return row.findViewById(R.id.like_btn);
            }
        }
        return null;
    }

    @Test
    public void withoutTheEpisodeTheCommentsPageClosesWithAHint() throws Exception {
        assertTrue(router.open(from, "/gwy/episode/comment/list/50001"));
        Activity page = started();
        assertTrue(page.isFinishing());
        assertEquals("课时信息不能为空", KeScreensTest.latestToast());
    }
}
