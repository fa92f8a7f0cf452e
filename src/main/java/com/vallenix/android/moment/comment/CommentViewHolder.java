/*
 * Binds one comment row and routes its taps to the screen that shows it. Three listener interfaces
 * serve different detail screens. The two from adapters turn Listener and Callback into
 * ActionListener, so every bind overload ends in the ActionListener one. That overload fills the
 * views, attaches click handlers and a gesture detector, and lets the more icon open showMenu. The
 * caller owns the expanded-text states, so they outlive row recycling.
 */
package com.vallenix.android.moment.comment;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.databinding.MomentCommentItemViewBinding;
import com.vallenix.android.moment.ui.expandable.AbstractExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager;
import unnamed.ActionSheet;
import unnamed.ImageLoader;
import unnamed.TimeFormatter;

/**
 * One comment row of a post's, article's, question's or comment's detail: sender, text, time, likes,
 * who it answers, and (showReplies) its first reply with a link to all replies. A tap replies, a
 * double tap likes, the more icon offers delete, pin and block by who is looking.
 */
public class CommentViewHolder extends RecyclerView.ViewHolder {

    /** The actions of a comment row; the detail screens of comments and articles implement it. */
    public interface ActionListener {
        void onReply(Comment comment, int pos);

        void onLike(Comment comment, int pos);

        void onLikeIcon(Comment comment, int pos);

        void onAvatarClick(Comment comment, int pos);

        void onDelete(Comment comment, int pos);

        default void onCommentClick(Comment comment, int pos) {
        }

        default void onOpenDetail(Comment comment, int pos) {
        }

        default void onPin(Comment comment, int pos) {
        }

        /**
         * Pinning from the menu calls onTop, which falls through to onPin unless overridden;
         * onFold likewise falls through to onHide, so an implementer can override either name.
         */
        default void onTop(Comment comment, int pos) {
            onPin(comment, pos);
        }

        default void onHide(Comment comment, int pos) {
        }

        default void onFold(Comment comment, int pos) {
            onHide(comment, pos);
        }

        default void onBlockSender(Comment comment, int pos) {
        }

        default void onFollow(Comment comment, int pos) {
        }
    }

    /** The same actions under the names the question detail uses. */
    public interface Listener {
        void onReplyClick(Comment comment, int pos);

        void onLikeClick(Comment comment, int pos);

        void onRepliesClick(Comment comment, int pos);

        void onDeleteClick(Comment comment, int pos);

        void onExpandClick(Comment comment, int pos);

        void onExpandRepliesClick(Comment comment, int pos);

        void onFollowClick(Comment comment, int pos);

        void onUserClick(Comment comment, int pos);

        void onDoubleClick(Comment comment, int pos);
    }

    /** The same actions under the names the post detail uses. */
    public interface Callback {
        void onReply(Comment comment, int pos);

        void onLikeClick(Comment comment, int pos);

        void onViewReplies(Comment comment, int pos);

        void onDelete(Comment comment, int pos);

        void onPin(Comment comment, int pos);

        void onUnpin(Comment comment, int pos);

        void onFollowUser(Comment comment, int pos);

        void onUserClick(Comment comment, int pos);

        void onDoubleClick(Comment comment, int pos);
    }

    /**
     * Adapts a question-detail Listener. Pin, hide and block keep the default no-ops, so those
     * menu items do nothing here, and onExpandRepliesClick is never reached.
     */
    public static ActionListener from(Listener l) {
        return new ActionListener() {
            public void onReply(Comment c, int p) { l.onReplyClick(c, p); }
            public void onLike(Comment c, int p) { l.onLikeClick(c, p); }
            public void onLikeIcon(Comment c, int p) { l.onDoubleClick(c, p); }
            public void onAvatarClick(Comment c, int p) { l.onUserClick(c, p); }
            public void onDelete(Comment c, int p) { l.onDeleteClick(c, p); }
            public void onCommentClick(Comment c, int p) { l.onExpandClick(c, p); }
            public void onOpenDetail(Comment c, int p) { l.onRepliesClick(c, p); }
            public void onFollow(Comment c, int p) { l.onFollowClick(c, p); }
        };
    }

    /**
     * Adapts a post-detail Callback. Unpinning from the menu goes through onFold, then onHide,
     * then Callback.onUnpin; block and content clicks stay no-ops.
     */
    public static ActionListener from(Callback l) {
        return new ActionListener() {
            public void onReply(Comment c, int p) { l.onReply(c, p); }
            public void onLike(Comment c, int p) { l.onLikeClick(c, p); }
            public void onLikeIcon(Comment c, int p) { l.onDoubleClick(c, p); }
            public void onAvatarClick(Comment c, int p) { l.onUserClick(c, p); }
            public void onDelete(Comment c, int p) { l.onDelete(c, p); }
            public void onOpenDetail(Comment c, int p) { l.onViewReplies(c, p); }
            public void onPin(Comment c, int p) { l.onPin(c, p); }
            public void onHide(Comment c, int p) { l.onUnpin(c, p); }
            public void onFollow(Comment c, int p) { l.onFollowUser(c, p); }
        };
    }

    public final MomentCommentItemViewBinding binding;
    /** Whether the row shows the comment's first reply and the link to all of them. */
    public final boolean showReplies;

    public CommentViewHolder(@NonNull ViewGroup parent, boolean showReplies) {
        this(MomentCommentItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), showReplies);
    }

    public CommentViewHolder(MomentCommentItemViewBinding binding, boolean showReplies) {
        super(binding.getRoot());
        this.binding = binding;
        this.showReplies = showReplies;
    }

    public void bind(UserInfo author, Comment primaryComment, Comment comment, SparseBooleanArray expandedStates,
                     Listener listener, int pos) {
        bind(author, primaryComment, comment, expandedStates, from(listener), pos);
    }

    public void bind(UserInfo author, Comment primaryComment, Comment comment, SparseBooleanArray expandedStates,
                     Callback listener, int pos) {
        bind(author, primaryComment, comment, expandedStates, from(listener), pos);
    }

    /**
     * author is the user whose post (or question, article) the comment is under, who may pin and
     * delete every comment; primaryComment, in a comment's detail, is the comment the replies are to.
     */
    public void bind(UserInfo author, Comment primaryComment, Comment comment, SparseBooleanArray expandedStates,
                     ActionListener listener, int pos) {
        UserInfo sender = comment.getSenderUser();
        String name = sender != null ? sender.getDisplayName() : "";
        binding.name.setText(name);
        // The author label shows only when both users are known and their ids match.
        binding.nameAuthorLabel.setVisibility(author != null && sender != null
                && author.getUserId() == sender.getUserId() ? View.VISIBLE : View.GONE);
        String url = sender != null ? sender.getPortraitUrl() : null;
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(binding.avatar).load(url).into(binding.avatar);
        } else {
            ImageLoader.with(binding.avatar).clear(binding.avatar);
        }
        // Rows are recycled, so these always-hidden parts are cleared on every bind instead of
        // keeping a previous comment's state.
        binding.vipIcon.setVisibility(View.GONE);
        binding.authListView.setVisibility(View.GONE);
        binding.images.setVisibility(View.GONE);
        binding.secondaryImages.setVisibility(View.GONE);
        String time = TimeFormatter.formatTime(comment.getCreateTime());
        // Shows the time alone when there is no IP region; otherwise shows the time and region
        // joined by a middle dot.
        binding.createTime.setText(TextUtils.isEmpty(comment.getIpRegion()) ? time
                : String.format("%s・%s", time, comment.getIpRegion()));

        // A reply to a reply names whom it answers.
        UserInfo refer = comment.getReferUser();
        // The reply-to line is hidden whenever the comment has no referenced user, so a recycled
        // row never keeps an older target.
        binding.replayComment.setVisibility(refer != null ? View.VISIBLE : View.GONE);
        if (refer != null) {
            binding.replayComment.setText(String.format("回复 %s", refer.getDisplayName()));
        }

        long key = comment.getId();
        binding.expandCollapseText.setText(comment.getComment());
        // States are keyed by the comment id cast to int. A stored true expands the text, and the
        // listener below records each later expand or collapse so the state is restored on the
        // next bind.
        if (expandedStates.get((int) key)) {
            binding.expandCollapseText.expand();
        }
        binding.expandCollapseText.setOnExpandedListener(new AbstractExpandableTextView.OnExpandedListener() {
            @Override
            public void onExpandChanged(boolean overflow, boolean expand) {
                expandedStates.put((int) key, expand);
            }

            @Override
            public void onContentClick() {
                listener.onCommentClick(comment, pos);
            }
        });

        // A count of 0 or less shows a fixed label instead of a number; the selected state mirrors
        // whether the viewer liked the comment.
        binding.likeCountView.setText(comment.getLikeNum() > 0 ? String.valueOf(comment.getLikeNum()) : "赞");
        binding.likeCountView.setSelected(comment.isLike());
        binding.likeCountView.setOnClickListener(v -> listener.onLike(comment, pos));
        // Both the avatar and the name open the sender through onAvatarClick.
        binding.avatar.setOnClickListener(v -> listener.onAvatarClick(comment, pos));
        binding.name.setOnClickListener(v -> listener.onAvatarClick(comment, pos));
        binding.momentFeedback.setOnClickListener(v -> showMenu(v, author, comment, listener, pos));

        List<Comment> children = comment.getChildComments();
        // Replies show only when the holder was built with showReplies and the comment has loaded
        // children; only the first child is displayed.
        boolean hasReplies = showReplies && children != null && !children.isEmpty();
        binding.secondaryCommentContainer.setVisibility(hasReplies ? View.VISIBLE : View.GONE);
        binding.secondaryAvatar.setVisibility(hasReplies ? View.VISIBLE : View.GONE);
        binding.secondarySenderName.setVisibility(hasReplies ? View.VISIBLE : View.GONE);
        binding.secondaryComment.setVisibility(hasReplies ? View.VISIBLE : View.GONE);
        binding.secondaryIpRegion.setVisibility(View.GONE);
        binding.secondaryReceiverNameAuthorLabel.setVisibility(View.GONE);
        binding.viewAllReply.setVisibility(hasReplies ? View.VISIBLE : View.GONE);
        if (hasReplies) {
            Comment first = children.get(0);
            binding.secondarySenderName.setText(first.getSenderUser() != null ? first.getSenderUser().getDisplayName() : "");
            binding.secondaryComment.setText(first.getComment());
            // The count is the larger of the server total and the loaded children; for example, a
            // total of 0 with 2 loaded children reads 2.
            binding.viewAllReply.setText(String.format("查看全部%d条回复", Math.max(comment.getChildCommentNum(), children.size())));
            // Both the link and the first-reply box open the comment's detail through
            // onOpenDetail.
            binding.viewAllReply.setOnClickListener(v -> listener.onOpenDetail(comment, pos));
            binding.secondaryCommentContainer.setOnClickListener(v -> listener.onOpenDetail(comment, pos));
        }

        // A new detector is created on each bind and captures this comment and pos. onDown returns
        // true so the detector keeps receiving the gesture. A single tap fires only once a double
        // tap is ruled out, so a double tap likes without also replying.
        GestureDetector detector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                listener.onReply(comment, pos);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onLikeIcon(comment, pos);
                return true;
            }
        });
        // Returning the detector's result, which onDown makes true, means the row consumes its own
        // touches.
        itemView.setOnTouchListener((v, e) -> detector.onTouchEvent(e));
    }

    /**
     * The sender may delete their comment; the author may delete and pin (or unpin) any; anyone but
     * the sender may follow or block the sender.
     */
    public final void showMenu(View anchor, UserInfo author, Comment comment, ActionListener listener, int pos) {
        // Items and actions are added in pairs, so the clicked item's index selects its action,
        // and adding one without the other would shift every later action. Example: the author
        // viewing someone else's comment gets pin, delete, follow and block (indices 0 to 3),
        // while a sender who is not the author gets only delete.
        long me = AccountManager.getInstance().getUserId();
        boolean mine = comment.getSenderUser() != null && comment.getSenderUser().getUserId() == me;
        // Without the author (in a comment's detail), the comment names whose post it is under.
        boolean isAuthor = (author != null ? author.getUserId() : comment.getSubjectUserId()) == me;
        List<Runnable> actions = new ArrayList<>();
        ActionSheet menu = new ActionSheet();
        if (isAuthor) {
            menu.addItem(comment.isTopComment() ? "取消置顶" : "置顶");
            actions.add(() -> {
                // isTopComment is read again at click time, so the action follows the flag at that
                // moment rather than the label shown.
                if (comment.isTopComment()) {
                    listener.onFold(comment, pos);
                } else {
                    listener.onTop(comment, pos);
                }
            });
        }
        if (mine || isAuthor) {
            menu.addItem("删除");
            actions.add(() -> listener.onDelete(comment, pos));
        }
        if (!mine) {
            menu.addItem("关注");
            actions.add(() -> listener.onFollow(comment, pos));
            menu.addItem("拉黑");
            actions.add(() -> listener.onBlockSender(comment, pos));
        }
        menu.setCancelText("取消");
        menu.setOnItemClickListener((index, item) -> actions.get(index).run());
        menu.show(anchor);
    }
}
