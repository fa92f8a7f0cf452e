/*
 * Inflates the sales comment row through its view binding and fills it from one SalesComment.
 * Because the holder is reused for other comments, bind has to set every view it touches on each
 * call.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.databinding.SalesCommentItemBinding;
import com.vallenix.android.business.sales_view.SalesComment;

/**
 * One comment of a sales page's comment list: avatar, name with the member icon, score, text and
 * date.
 */
public class CommentViewHolder extends BindingViewHolder<SalesCommentItemBinding> {

    public CommentViewHolder(@NonNull ViewGroup parent) {
        super(parent, SalesCommentItemBinding.class);
    }

    public void bind(SalesComment comment) {
        binding.name.setText(comment.getNickName());
        binding.comment.setText(comment.getComment());
        // The five-grade score is handed to the rating view unchanged.
        binding.rating.setScore(comment.getFiveGradeScore());
        binding.time.setText(TimeFormatter.formatDate(comment.getCreatedTime()));
        // Both branches set the avatar, so a recycled row never keeps the previous comment's
        // picture. A null or empty URL falls back to the default drawable.
        if (!TextUtils.isEmpty(comment.getAvatar())) {
            ImageLoader.with(binding.avatar).load(comment.getAvatar()).into(binding.avatar);
        } else {
            binding.avatar.setImageResource(R.drawable.user_avatar_default);
        }
        VipIconBinder.bindVipIcon(binding.vipIcon, comment.getMemberInfo(), 0L);
    }
}
