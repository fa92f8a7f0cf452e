/*
 * Exposes the common post content layout's views as typed fields. These include an expandable text
 * view, an image list, forwarded article and post views, a lecture view, video pieces, and several
 * ViewStubs with their containers. The inflate overloads inflate that resource and delegate to
 * bind, which resolves twenty children by ID in a fixed order, each only after the one before it
 * was found. The root itself is exposed twice, as rootView and constraintRoot. Any missing child
 * ends the chain with a NullPointerException naming its resource, and a root that is not a
 * ConstraintLayout fails with ClassCastException.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ForwardArticleView;
import com.vallenix.android.moment.lecture.LectureContentView;
import com.vallenix.android.moment.post.forward.ForwardPostView;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentPostContentCommonViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HorizontalExpandableTextView content;

    /**
     * Refers to the same object as rootView; bind fills it by casting the root, not by an ID
     * lookup.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    /**
     * Guideline found under ID end, paired with start below; both are ConstraintLayout helper
     * views looked up like any other child.
     */
    @NonNull
    public final Guideline end;

    @NonNull
    public final FrameLayout extraContainer;

    /**
     * Held as a ViewStub. Once a ViewStub is inflated it removes itself from its parent, so this
     * field keeps pointing at the detached stub rather than the inflated content.
     */
    @NonNull
    public final ViewStub extraContent;

    @NonNull
    public final ForwardArticleView forwardArticleView;

    @NonNull
    public final FrameLayout forwardPostContainer;

    @NonNull
    public final ForwardPostView forwardPostView;

    @NonNull
    public final TextView from;

    @NonNull
    public final RecyclerView images;

    @NonNull
    public final FrameLayout jpbExtraContainer;

    /**
     * Same ViewStub rule as extraContent: the field refers to the stub, not to whatever it
     * inflates into.
     */
    @NonNull
    public final ViewStub jpbExtraContent;

    @NonNull
    public final LectureContentView lectureView;

    @NonNull
    public final ImageView play;

    @NonNull
    public final FrameLayout questionPost;

    /**
     * Also a ViewStub, with the same rule as extraContent.
     */
    @NonNull
    public final ViewStub questionPostContent;

    @NonNull
    public final Guideline start;

    /**
     * A ConstraintLayout Barrier whose position comes from the views it references in the layout;
     * it is exposed so callers can read it.
     */
    @NonNull
    public final Barrier videoBottom;

    /**
     * Typed as a ViewStub, so it shows nothing until it is inflated, and after that this field
     * still refers to the removed stub.
     */
    @NonNull
    public final ViewStub videoContainer;

    @NonNull
    public final SelectableRoundedImageView videoCover;

    /**
     * A ConstraintLayout Group, which applies its visibility to the views it references in the
     * layout.
     */
    @NonNull
    public final Group videoGroup;

    /**
     * Takes constraintRoot as its fifteenth parameter, after play, which differs from the field
     * order, so hand-built instances must follow this signature.
     */
    public MomentPostContentCommonViewBinding(@NonNull ConstraintLayout rootView, @NonNull HorizontalExpandableTextView content, @NonNull Guideline end, @NonNull FrameLayout extraContainer, @NonNull ViewStub extraContent, @NonNull ForwardArticleView forwardArticleView, @NonNull FrameLayout forwardPostContainer, @NonNull ForwardPostView forwardPostView, @NonNull TextView from, @NonNull RecyclerView images, @NonNull FrameLayout jpbExtraContainer, @NonNull ViewStub jpbExtraContent, @NonNull LectureContentView lectureView, @NonNull ImageView play, @NonNull ConstraintLayout constraintRoot, @NonNull FrameLayout questionPost, @NonNull ViewStub questionPostContent, @NonNull Guideline start, @NonNull Barrier videoBottom, @NonNull ViewStub videoContainer, @NonNull SelectableRoundedImageView videoCover, @NonNull Group videoGroup) {
        this.rootView = rootView;
        this.content = content;
        this.end = end;
        this.extraContainer = extraContainer;
        this.extraContent = extraContent;
        this.forwardArticleView = forwardArticleView;
        this.forwardPostContainer = forwardPostContainer;
        this.forwardPostView = forwardPostView;
        this.from = from;
        this.images = images;
        this.jpbExtraContainer = jpbExtraContainer;
        this.jpbExtraContent = jpbExtraContent;
        this.lectureView = lectureView;
        this.play = play;
        this.constraintRoot = constraintRoot;
        this.questionPost = questionPost;
        this.questionPostContent = questionPostContent;
        this.start = start;
        this.videoBottom = videoBottom;
        this.videoContainer = videoContainer;
        this.videoCover = videoCover;
        this.videoGroup = videoGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentPostContentCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root gets no layout parameters derived from
        // a parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MomentPostContentCommonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root for bind instead of the
        // parent. addView attaches it only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_post_content_common_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentPostContentCommonViewBinding bind(@NonNull View rootView) {
        // Each lookup sets id first and runs only if the previous child was non-null, so on
        // failure id names the first missing child. Example: if the first eleven resolve and
        // lecture_view is null, play and every later ID are never looked up, and the message names
        // lecture_view.
        int id = R.id.content;
        HorizontalExpandableTextView content = rootView.findViewById(id);
        if (content != null) {
            id = R.id.end;
            Guideline end = rootView.findViewById(id);
            if (end != null) {
                id = R.id.extra_container;
                FrameLayout extraContainer = rootView.findViewById(id);
                if (extraContainer != null) {
                    id = R.id.extra_content;
                    // bind expects the stubs to be still in the hierarchy. After a stub inflates
                    // it is removed, so on such a root this lookup finds nothing unless another
                    // view carries the same ID.
                    ViewStub extraContent = rootView.findViewById(id);
                    if (extraContent != null) {
                        id = R.id.forward_article_view;
                        ForwardArticleView forwardArticleView = rootView.findViewById(id);
                        if (forwardArticleView != null) {
                            id = R.id.forward_post_container;
                            FrameLayout forwardPostContainer = rootView.findViewById(id);
                            if (forwardPostContainer != null) {
                                id = R.id.forward_post_view;
                                ForwardPostView forwardPostView = rootView.findViewById(id);
                                if (forwardPostView != null) {
                                    id = R.id.from;
                                    TextView from = rootView.findViewById(id);
                                    if (from != null) {
                                        id = R.id.images;
                                        // Only the RecyclerView itself is found here; bind sets no
                                        // adapter or layout manager on it.
                                        RecyclerView images = rootView.findViewById(id);
                                        if (images != null) {
                                            id = R.id.jpb_extra_container;
                                            FrameLayout jpbExtraContainer = rootView.findViewById(id);
                                            if (jpbExtraContainer != null) {
                                                id = R.id.jpb_extra_content;
                                                ViewStub jpbExtraContent = rootView.findViewById(id);
                                                if (jpbExtraContent != null) {
                                                    id = R.id.lecture_view;
                                                    LectureContentView lectureView = rootView.findViewById(id);
                                                    if (lectureView != null) {
                                                        id = R.id.play;
                                                        ImageView play = rootView.findViewById(id);
                                                        if (play != null) {
                                                            // This cast runs only after play is found, so a root
                                                            // that is not a ConstraintLayout throws
                                                            // ClassCastException here rather than at the start.
                                                            // Later lookups still go through rootView.
                                                            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;
                                                            id = R.id.question_post;
                                                            FrameLayout questionPost = rootView.findViewById(id);
                                                            if (questionPost != null) {
                                                                id = R.id.question_post_content;
                                                                ViewStub questionPostContent = rootView.findViewById(id);
                                                                if (questionPostContent != null) {
                                                                    id = R.id.start;
                                                                    Guideline start = rootView.findViewById(id);
                                                                    if (start != null) {
                                                                        id = R.id.video_bottom;
                                                                        Barrier videoBottom = rootView.findViewById(id);
                                                                        if (videoBottom != null) {
                                                                            id = R.id.video_container;
                                                                            ViewStub videoContainer = rootView.findViewById(id);
                                                                            if (videoContainer != null) {
                                                                                id = R.id.video_cover;
                                                                                SelectableRoundedImageView videoCover = rootView.findViewById(id);
                                                                                if (videoCover != null) {
                                                                                    id = R.id.video_group;
                                                                                    Group videoGroup = rootView.findViewById(id);
                                                                                    if (videoGroup != null) {
                                                                                        // rootView is cast again for the first argument, so
                                                                                        // it and constraintRoot end up as the same
                                                                                        // reference.
                                                                                        return new MomentPostContentCommonViewBinding((ConstraintLayout) rootView, content, end, extraContainer, extraContent, forwardArticleView, forwardPostContainer, forwardPostView, from, images, jpbExtraContainer, jpbExtraContent, lectureView, play, constraintRoot, questionPost, questionPostContent, start, videoBottom, videoContainer, videoCover, videoGroup);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
