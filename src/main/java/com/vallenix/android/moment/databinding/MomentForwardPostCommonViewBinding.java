/*
 * Holds typed references to the seventeen views of the moment_forward_post_common_view layout: a
 * ConstraintLayout root plus sixteen children that bind requires. Both inflate overloads produce
 * the root and pass it to bind. bind walks the sixteen ids in one fixed order and stops at the
 * first absent id with a NullPointerException that names it. Only when every lookup succeeds does
 * it call the constructor. The result is all-or-nothing: no instance holds a null view, and an
 * incomplete layout yields no partial binding.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ForwardSecondArticleView;
import com.vallenix.android.moment.lecture.LectureContentView;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;

import unnamed.ViewBinding;

public final class MomentForwardPostCommonViewBinding implements ViewBinding {
    /**
     * Guideline from the layout. Like start below, it only needs to exist under its id, and bind
     * checks these two first and last.
     */
    public final Guideline end;
    /**
     * Kept as the ViewStub itself. Once a stub is inflated it removes itself from the hierarchy,
     * so this field keeps pointing at the detached stub, not at the view that replaced it.
     */
    public final ViewStub extraContent;
    public final ForwardSecondArticleView forwardSecondArticleView;
    /**
     * Second stub, looked up and held the same way as extraContent. Both must be present even if
     * neither is ever inflated.
     */
    public final ViewStub jpbExtraContent;
    public final FrameLayout originExtraContainer;
    public final FrameLayout originJpbExtraContainer;
    public final LectureContentView originLectureView;
    public final TextView originPostContent;
    public final RecyclerView originPostImages;
    /**
     * A ConstraintLayout nested inside the root, distinct from rootView. The question views below
     * are found by id from the root, so the lookups do not depend on them sitting inside this
     * container.
     */
    public final ConstraintLayout originQuestion;
    public final FrameLayout originalArticle;
    public final HorizontalExpandableTextView questionContent;
    public final ImageView questionIcon;
    public final TextView questionText;
    public final TextView questionTitle;
    /**
     * The same object bind received, cast to ConstraintLayout. A layout whose top element is
     * another type passes every id check and then fails at that cast.
     */
    public final ConstraintLayout rootView;
    public final Guideline start;

    /**
     * Assigns without checks. Several parameters share a type, such as three FrameLayouts, three
     * TextViews and two ViewStubs, so swapping arguments still compiles and silently binds the
     * wrong views. bind passes them in the same order as this parameter list.
     */
    public MomentForwardPostCommonViewBinding(ConstraintLayout rootView, Guideline end, ViewStub extraContent, ForwardSecondArticleView forwardSecondArticleView, ViewStub jpbExtraContent, FrameLayout originExtraContainer, FrameLayout originJpbExtraContainer, LectureContentView originLectureView, TextView originPostContent, RecyclerView originPostImages, ConstraintLayout originQuestion, FrameLayout originalArticle, HorizontalExpandableTextView questionContent, ImageView questionIcon, TextView questionText, TextView questionTitle, Guideline start) {
        this.rootView = rootView;
        this.end = end;
        this.extraContent = extraContent;
        this.forwardSecondArticleView = forwardSecondArticleView;
        this.jpbExtraContent = jpbExtraContent;
        this.originExtraContainer = originExtraContainer;
        this.originJpbExtraContainer = originJpbExtraContainer;
        this.originLectureView = originLectureView;
        this.originPostContent = originPostContent;
        this.originPostImages = originPostImages;
        this.originQuestion = originQuestion;
        this.originalArticle = originalArticle;
        this.questionContent = questionContent;
        this.questionIcon = questionIcon;
        this.questionText = questionText;
        this.questionTitle = questionTitle;
        this.start = start;
    }

    /**
     * Returns the stored root, which is the same view that bind was given.
     */
    @Override // unnamed.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, no layout params are taken from one and nothing is attached, so the caller
     * must place the root itself.
     */
    public static MomentForwardPostCommonViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MomentForwardPostCommonViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here because true would make the inflater return the
        // parent rather than the layout root that bind needs. The parent still supplies layout
        // params, and the root is added to it explicitly, so a true flag with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.moment_forward_post_common_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MomentForwardPostCommonViewBinding bind(View rootView) {
        // Set only on a failing branch. Every path that reaches the throw has assigned it, and the
        // success path returns before it is read.
        String missingId;
        // Each lookup sits in the else branch of the previous one, so the order below is the
        // checking order. The first null ends the search, and ids after it are never looked up.
        int id = R.id.end;
        Guideline end = (Guideline) rootView.findViewById(id);
        if (end == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            id = R.id.extra_content;
            // This cast, like each cast here, throws ClassCastException if a view exists under the
            // id but has another type. That case is not reported through missingId.
            ViewStub extraContent = (ViewStub) rootView.findViewById(id);
            if (extraContent == null) {
                missingId = rootView.getResources().getResourceName(id);
            } else {
                id = R.id.forward_second_article_view;
                ForwardSecondArticleView forwardSecondArticleView = (ForwardSecondArticleView) rootView.findViewById(id);
                if (forwardSecondArticleView == null) {
                    missingId = rootView.getResources().getResourceName(id);
                } else {
                    id = R.id.jpb_extra_content;
                    ViewStub jpbExtraContent = (ViewStub) rootView.findViewById(id);
                    if (jpbExtraContent == null) {
                        missingId = rootView.getResources().getResourceName(id);
                    } else {
                        id = R.id.origin_extra_container;
                        FrameLayout originExtraContainer = (FrameLayout) rootView.findViewById(id);
                        if (originExtraContainer == null) {
                            missingId = rootView.getResources().getResourceName(id);
                        } else {
                            id = R.id.origin_jpb_extra_container;
                            FrameLayout originJpbExtraContainer = (FrameLayout) rootView.findViewById(id);
                            if (originJpbExtraContainer == null) {
                                missingId = rootView.getResources().getResourceName(id);
                            } else {
                                id = R.id.origin_lecture_view;
                                LectureContentView originLectureView = (LectureContentView) rootView.findViewById(id);
                                if (originLectureView == null) {
                                    missingId = rootView.getResources().getResourceName(id);
                                } else {
                                    id = R.id.origin_post_content;
                                    TextView originPostContent = (TextView) rootView.findViewById(id);
                                    if (originPostContent == null) {
                                        missingId = rootView.getResources().getResourceName(id);
                                    } else {
                                        id = R.id.origin_post_images;
                                        RecyclerView originPostImages = (RecyclerView) rootView.findViewById(id);
                                        if (originPostImages == null) {
                                            missingId = rootView.getResources().getResourceName(id);
                                        } else {
                                            id = R.id.origin_question;
                                            ConstraintLayout originQuestion = (ConstraintLayout) rootView.findViewById(id);
                                            if (originQuestion == null) {
                                                missingId = rootView.getResources().getResourceName(id);
                                            } else {
                                                id = R.id.original_article;
                                                FrameLayout originalArticle = (FrameLayout) rootView.findViewById(id);
                                                if (originalArticle == null) {
                                                    missingId = rootView.getResources().getResourceName(id);
                                                } else {
                                                    id = R.id.question_content;
                                                    HorizontalExpandableTextView questionContent = (HorizontalExpandableTextView) rootView.findViewById(id);
                                                    if (questionContent == null) {
                                                        missingId = rootView.getResources().getResourceName(id);
                                                    } else {
                                                        id = R.id.question_icon;
                                                        ImageView questionIcon = (ImageView) rootView.findViewById(id);
                                                        if (questionIcon == null) {
                                                            missingId = rootView.getResources().getResourceName(id);
                                                        } else {
                                                            id = R.id.question_text;
                                                            TextView questionText = (TextView) rootView.findViewById(id);
                                                            if (questionText == null) {
                                                                missingId = rootView.getResources().getResourceName(id);
                                                            } else {
                                                                id = R.id.question_title;
                                                                TextView questionTitle = (TextView) rootView.findViewById(id);
                                                                if (questionTitle == null) {
                                                                    missingId = rootView.getResources().getResourceName(id);
                                                                } else {
                                                                    id = R.id.start;
                                                                    Guideline start = (Guideline) rootView.findViewById(id);
                                                                    if (start == null) {
                                                                        missingId = rootView.getResources().getResourceName(id);
                                                                    } else {
                                                                        // Reached only after all sixteen lookups returned
                                                                        // non-null views, so every field of the new binding
                                                                        // is set.
                                                                        return new MomentForwardPostCommonViewBinding((ConstraintLayout) rootView, end, extraContent, forwardSecondArticleView, jpbExtraContent, originExtraContainer, originJpbExtraContainer, originLectureView, originPostContent, originPostImages, originQuestion, originalArticle, questionContent, questionIcon, questionText, questionTitle, start);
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
        // getResourceName gives the full name. For example, a missing question_icon yields the
        // fixed prefix followed by the package name and :id/question_icon.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
