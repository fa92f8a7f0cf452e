/*
 * RecyclerView row for one lecture comment: the constructor inflates the row layout, and bind
 * fills the text, avatar, date, score and VIP icon from a LectureComment through a ViewHelper
 * created on each call.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.contents.LectureComment;
import com.vallenix.android.ui.RatingBar;

public class LectureCommentViewHolder extends RecyclerView.ViewHolder {

    public LectureCommentViewHolder(ViewGroup itemView) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        super(LayoutInflater.from(itemView.getContext())
                .inflate(R.layout.ke_lecture_comment_item, itemView, false));
    }

    public void bind(LectureComment comment) {
        ViewHelper viewHelper = new ViewHelper(itemView);
        String time = TimeFormatter.format(comment.getCreatedTime());
        // The IP location is appended after a "・" only when one is present; otherwise the date
        // line is the formatted time alone.
        if (!TextUtils.isEmpty(comment.getIpLocation())) {
            time = String.format("%s・%s", time, comment.getIpLocation());
        }

        viewHelper.setText(R.id.content, comment.getComment());
        viewHelper.setText(R.id.name, comment.getNickName());
        viewHelper.loadImage(R.id.avatar, comment.getAvatar(), R.drawable.user_avatar_default);
        viewHelper.setText(R.id.date, time);
        ((RatingBar) viewHelper.getView(R.id.score)).setScore(comment.getFiveGradeScore());
        ImageView imageView = (ImageView) viewHelper.getView(R.id.vip_icon);
        VipIconBinder.bindVipIcon(imageView, comment.getMemberInfo(), 10012932L);
    }
}
