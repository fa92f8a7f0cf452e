/*
 * Holds typed references to the views of the question_speech_input_view layout: the root
 * LinearLayout, a button image, a status text and a SoundWave. Both inflate overloads inflate the
 * layout and then pass its root to bind, and callers that already have an inflated view can call
 * bind directly. bind finds each child by id in a fixed order and throws before any binding object
 * exists if one is absent, so every field of a returned binding is non-null.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.SoundWave;

import unnamed.ViewBinding2;

public final class QuestionSpeechInputViewBinding implements ViewBinding2 {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView speechInputBtn;
    @NonNull
    public final TextView speechInputStatus;
    @NonNull
    public final SoundWave speechInputWave;

    public QuestionSpeechInputViewBinding(@NonNull LinearLayout root, @NonNull ImageView speechInputBtn,
                                   @NonNull TextView speechInputStatus, @NonNull SoundWave speechInputWave) {
        this.root = root;
        this.speechInputBtn = speechInputBtn;
        this.speechInputStatus = speechInputStatus;
        this.speechInputWave = speechInputWave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static QuestionSpeechInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout_ attributes have no container to resolve against,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionSpeechInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the call returns the layout's
        // own root and not the parent. When attachToParent is true the root is added by hand,
        // which requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.question_speech_input_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionSpeechInputViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id just
        // tried. The message below therefore names the first absent view in lookup order: a layout
        // missing speech_input_status reports that id, and speech_input_wave is never looked up.
        missingId: {
            id = R.id.speech_input_btn;
            ImageView speechInputBtn = rootView.findViewById(id);
            if (speechInputBtn == null) {
                break missingId;
            }

            id = R.id.speech_input_status;
            TextView speechInputStatus = rootView.findViewById(id);
            if (speechInputStatus == null) {
                break missingId;
            }

            id = R.id.speech_input_wave;
            SoundWave speechInputWave = rootView.findViewById(id);
            if (speechInputWave == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found, so a root
            // of another type throws ClassCastException here and not earlier.
            return new QuestionSpeechInputViewBinding((LinearLayout) rootView, speechInputBtn, speechInputStatus,
                    speechInputWave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
