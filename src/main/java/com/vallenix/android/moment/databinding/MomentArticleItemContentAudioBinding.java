/*
 * Binds the audio variant of an article item: a title, plus an audio block in a linear container
 * with an avatar, a play image, a circular progress view, and time and title texts. Both inflate
 * overloads create the layout detached and pass its newly created root to bind. bind looks up
 * seven ids under that root and casts the root to ConstraintLayout, which is why getRoot can
 * return that narrower type.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

import unnamed.ViewBinding2;

public final class MomentArticleItemContentAudioBinding implements ViewBinding2 {
    /**
     * bind fills this by casting, so a layout whose root is not a ConstraintLayout fails with
     * ClassCastException, and only after all seven lookups have succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout articleAudioContainer;

    @NonNull
    public final ImageView articleItemAudioAvatar;

    @NonNull
    public final ImageView articleItemAudioPlayImg;

    /**
     * A circular progress view from the circleprogress library; this holder only stores it and
     * sets no progress itself.
     */
    @NonNull
    public final DonutProgress articleItemAudioPlayProgress;

    @NonNull
    public final TextView articleItemAudioTime;

    @NonNull
    public final TextView articleItemAudioTitle;

    @NonNull
    public final TextView articleItemTitle;

    public MomentArticleItemContentAudioBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout articleAudioContainer, @NonNull ImageView articleItemAudioAvatar, @NonNull ImageView articleItemAudioPlayImg, @NonNull DonutProgress articleItemAudioPlayProgress, @NonNull TextView articleItemAudioTime, @NonNull TextView articleItemAudioTitle, @NonNull TextView articleItemTitle) {
        this.rootView = rootView;
        this.articleAudioContainer = articleAudioContainer;
        this.articleItemAudioAvatar = articleItemAudioAvatar;
        this.articleItemAudioPlayImg = articleItemAudioPlayImg;
        this.articleItemAudioPlayProgress = articleItemAudioPlayProgress;
        this.articleItemAudioTime = articleItemAudioTime;
        this.articleItemAudioTitle = articleItemAudioTitle;
        this.articleItemTitle = articleItemTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentArticleItemContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build LayoutParams from the root's
        // layout_ attributes, so whoever later adds the view must supply its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleItemContentAudioBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, even when the caller asks to attach: parent only shapes the
        // root's LayoutParams, and inflate would return parent rather than the root if it
        // attached, while bind needs the root.
        View root = inflater.inflate(R.layout.moment_article_item_content_audio, parent, false);
        // attachToParent true requires a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentArticleItemContentAudioBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so it names the missing view on failure
        int id = R.id.article_audio_container;
        LinearLayout articleAudioContainer = rootView.findViewById(id);
        if (articleAudioContainer != null) {
            id = R.id.article_item_audio_avatar;
            ImageView articleItemAudioAvatar = rootView.findViewById(id);
            if (articleItemAudioAvatar != null) {
                id = R.id.article_item_audio_play_img;
                ImageView articleItemAudioPlayImg = rootView.findViewById(id);
                if (articleItemAudioPlayImg != null) {
                    id = R.id.article_item_audio_play_progress;
                    DonutProgress articleItemAudioPlayProgress = rootView.findViewById(id);
                    if (articleItemAudioPlayProgress != null) {
                        id = R.id.article_item_audio_time;
                        TextView articleItemAudioTime = rootView.findViewById(id);
                        if (articleItemAudioTime != null) {
                            id = R.id.article_item_audio_title;
                            TextView articleItemAudioTitle = rootView.findViewById(id);
                            if (articleItemAudioTitle != null) {
                                id = R.id.article_item_title;
                                TextView articleItemTitle = rootView.findViewById(id);
                                if (articleItemTitle != null) {
                                    // The cast comes only after every child is found, so a missing
                                    // id is reported before a wrong root type.
                                    return new MomentArticleItemContentAudioBinding((ConstraintLayout) rootView,
                                            articleAudioContainer, articleItemAudioAvatar, articleItemAudioPlayImg,
                                            articleItemAudioPlayProgress, articleItemAudioTime, articleItemAudioTitle,
                                            articleItemTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
