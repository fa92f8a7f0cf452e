package com.vallenix.android.moment.complain;

import com.vallenix.android.module.video.complain.ComplainCommentActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * Complaint screen for a comment of the community feed: the same screen as the course comment's
 * complaint (reasons by type, the comment text, target id and type as route parameters), under the
 * feed's route.
 */
@Route({"/feed/comment/complain"})
public class CommentComplainActivity extends ComplainCommentActivity {
}
