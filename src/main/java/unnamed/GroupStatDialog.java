/*
 * Builds one block of ranking text from a group exercise's statistics and passes it to
 * StatisticsDialog.showText, with dialogRef passed along as given. Lines come in a fixed order:
 * the user's rank, the user's group's rank, each top user, then each top group. Any part that is
 * null is left out.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.vallenix.android.module.video.ketang.statistics.LiveGroupStat;

import java.util.concurrent.atomic.AtomicReference;

/** The group exercise's ranking: the user's and the user's group's rank, then the top users and groups. */
public class GroupStatDialog {

    public static void show(Activity activity, LiveGroupStat stat, AtomicReference<Dialog> dialogRef) {
        // Each section after the first starts with a newline, so when userRankStat is null but a
        // later part exists, the text begins with a newline.
        StringBuilder text = new StringBuilder();
        if (stat.userRankStat != null) {
            text.append("我的排名：第").append(stat.userRankStat.rank).append("名");
        }
        if (stat.userGroupRankStat != null) {
            text.append("\n小组排名：第").append(stat.userGroupRankStat.rank).append("名");
        }
        if (stat.topUserRankStats != null) {
            for (LiveGroupStat.TopUserRankStat user : stat.topUserRankStats) {
                // A top user with no user object still gets a line, with an empty name.
                // correctCount goes through Math.round, so 4.5 shows as 5.
                text.append("\n").append(user.rank).append(". ").append(user.user == null ? "" : user.user.nickName)
                        .append(" 答对").append(Math.round(user.correctCount)).append("题");
            }
        }
        if (stat.topGroupRankStats != null) {
            for (LiveGroupStat.RankStat group : stat.topGroupRankStats) {
                text.append("\n").append(group.rank).append(". ").append(group.liveGroup == null ? "" : group.liveGroup.name)
                        .append(" 答对").append(Math.round(group.correctCount)).append("题");
            }
        }
        StatisticsDialog.showText(activity, "小组排名", text, dialogRef);
    }
}
