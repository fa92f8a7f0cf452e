/*
 * Renders one episode comment row and wires up its interactions. bind fills the name, avatar,
 * time, text, score, VIP icon and like button from an EpisodeComment. It also attaches a
 * long-press that opens a report sheet, which routes to the complaint page. updateLikeState draws
 * the like count and icon, then installs a click handler. That handler flips the like locally
 * first, sends the like or unlike request, and rolls back and redraws if the request fails. The
 * EpisodeComment is mutated in place, so every redraw reflects its current fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CommentViewHolder2 extends RecyclerView.ViewHolder {
    public CommentViewHolder2(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_comment_item, parent, false));
    }

    public void bind(EpisodeComment comment) {
        ViewHelper helper = new ViewHelper(itemView);
        // When the ids match, the row shows a fixed self label instead of the commenter's
        // nickname.
        boolean isMe = AccountManager.getInstance().getUserId() == comment.getUserId();

        boolean isVip = comment.getMemberInfo() != null && comment.getMemberInfo().isShowVip();
        // With no IP location only the formatted time is shown; otherwise the time and location
        // are joined by "・", giving "<time>・<location>".
        String timeText = TextUtils.isEmpty(comment.getIpLocation()) ? TimeFormatter.formatTime(comment.getCreatedTime()) : String.format("%s・%s", TimeFormatter.formatTime(comment.getCreatedTime()), comment.getIpLocation());
        helper.setText(R.id.user_name, isMe ? "我的评价" : comment.getNickName());
        helper.setTextColor(R.id.user_name, isVip ? 0xFFFF6600 : 0xFF1B2126);
        helper.setImage(R.id.user_avatar, comment.getAvatar(), R.drawable.user_avatar_default, true);
        helper.setText(R.id.comment_time, timeText);
        // Only visibility depends on emptiness; setText still runs on the next line, so a hidden
        // view also holds the (empty) text.
        helper.setVisible(R.id.comment_content, !StringUtils2.isEmpty(comment.getComment()));
        helper.setText(R.id.comment_content, comment.getComment());
        helper.apply(R.id.score_bar, (RatingBar bar) -> bar.setScore(comment.getFiveGradeScore()));
        helper.apply(R.id.user_vip_icon, (ImageView view) -> VipIconBinder.bindVipIcon(view, comment.getMemberInfo(), 10012932L));
        helper.apply(R.id.like_btn, (TextView likeView) -> {
            updateLikeState(likeView, comment);
        });
        // showReportDialog always returns true, so the long-press is reported as handled.
        helper.setOnLongClickListener(view -> showReportDialog(view, comment));
    }

    /**
     * The sheet has a single item, so only index 0 acts; cancelling or any other index does
     * nothing.
     */
    public final boolean showReportDialog(View anchor, EpisodeComment comment) {
        ActionSheet menu = new ActionSheet();
        menu.addItem("举报");
        menu.setCancelText("取消");
        menu.setOnItemClickListener((index, dlg) -> {
            if (index == 0) {
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.uriPath("/ke/complain/comment");
                // The complaint page gets "nickname：comment" as its text and "episodeId_commentId"
                // as its id, e.g. episode 12 and comment 345 give "12_345".
                builder.addParam("comment", String.format("%s：%s", comment.getNickName(), comment.getComment()));
                builder.addParam("type", 3);
                builder.addParam("id", String.format("%s_%s", comment.getEpisodeId(), comment.getId()));
                RouteRequest request = builder.build();
                Router.getInstance().open(anchor.getContext(), request);
            }
        });
        menu.show(anchor);
        return true;
    }

    /**
     * Zero or negative counts give "0", and 1 to 9999 are shown as is. From 10000 up the count is
     * divided by 10000 and formatted to one decimal place with a "w" suffix, e.g. 12345 becomes
     * 1.2345f before formatting.
     */
    public static String formatCount(int count) {
        if (count <= 0) {
            return "0";
        } else if (count < 10000) {
            return String.valueOf(count);
        } else {
            float result = count * 1.0f / 10000;
            return NumberFormatUtils.format(result, 1) + "w";
        }
    }

    public final void updateLikeState(TextView view, EpisodeComment comment) {
        view.setText(formatCount(comment.getLikeCount()));
        view.setTextColor(comment.isLiked() ? 0xFFFF5346 : 0xFF9EA5BB);
        Drawable drawable = ResourceLoader.getDrawable(view.getResources(), comment.isLiked() ? R.drawable.ke_comment_like_on : R.drawable.ke_comment_like_off, null);
        if (drawable != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so an 18dp square is set
            // first; if loading returns null the previous icon stays.
            drawable.setBounds(0, 0, DensityUtils2.dpToPx(18), DensityUtils2.dpToPx(18));
            view.setCompoundDrawables(null, null, drawable, null);
        }
        // Each call replaces the previous listener, so redraws never stack handlers.
        view.setOnClickListener(view1 -> {
            // Optimistic update: an unliked comment with 5 likes becomes liked with 6 before the
            // server answers.
            comment.setLiked(!comment.isLiked());
            comment.setLikeCount(comment.getLikeCount() + (comment.isLiked() ? 1 : -1));
            // Captures the state that was sent, so the rollback undoes exactly this toggle.
            final boolean liked = comment.isLiked();
            (liked ? CommentService.getApi().likeComment(comment.getId()) : CommentService.getApi().unlikeComment(comment.getId())).subscribe(result -> {
            }, throwable -> {
                // The request failed, so the local change is undone and the row redrawn.
                comment.setLiked(!liked);
                comment.setLikeCount(comment.getLikeCount() + (liked ? -1 : 1));
                // view.post queues the redraw on the view's message queue, so it runs on the UI
                // thread whatever thread delivers the error.
                view.post(() -> updateLikeState(view, comment));
            });
            // Redraws immediately with the optimistic state; this also reinstalls the listener on
            // the same view.
            updateLikeState(view, comment);
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }
}
