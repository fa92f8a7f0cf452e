/*
 * Shows a text-entry panel for one question's written answer, stored in the exercise controller
 * that the host activity supplies. The panel is prefilled from the stored answer, and every edit
 * is written back as a WritingAnswer. Views are wired only once the exercise is loaded, either at
 * once or when the load state reports success. Tapping the mask, confirm or collapse control, or
 * pressing back, hides the keyboard and removes the fragment. The optional camera button opens a
 * recognition screen, and its text is appended on return.
 */
package com.vallenix.android.module.kaoyan.english.exercise.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.ExerciseController;
import unnamed.ExerciseHost;
import unnamed.FragmentResultUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.WindowUtils;

public class EnglishInputFragment extends FbFragment {

    @BindView(R.id.input_mask)
    public View maskView;

    @BindView(R.id.input_content)
    public View contentView;

    @BindView(R.id.input_collapse)
    public ImageView collapseView;

    @BindView(R.id.input_confirm)
    public View confirmView;

    @BindView(R.id.input_edit)
    public EditText editView;

    @BindView(R.id.input_camera)
    public View cameraView;

    /**
     * Taken from the activity, which has to implement ExerciseHost for the cast in initHost to
     * succeed.
     */
    public ExerciseController host;
    public FbActivity.OnBackPressedListener backPressListener;
    public KeyboardUtils.OnSoftInputChangedListener keyboardListener;
    public String course;
    public long questionId;
    public boolean supportCamera;
    /**
     * Zero or less turns the length limit in onTextChanged off; it starts at zero.
     */
    public int maxLength = 0;

    /**
     * These keys are the ones onActivityCreated reads back.
     */
    public static EnglishInputFragment newInstance(String course, long questionId, boolean supportCamera) {
        EnglishInputFragment fragment = new EnglishInputFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key.ti.course", course);
        bundle.putLong("key.question.id", questionId);
        bundle.putBoolean("KEY_SUPPORT_CAMERA", supportCamera);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the route from the course: course "english" gives "/english/camera/input", with the
     * question id as a parameter. The result returns to the given fragment under requestCode.
     */
    public static void openCamera(Fragment fragment, String course, long questionId, int requestCode) {
        Router.getInstance()
                .open(fragment, new RouteRequest.RouteBuilder()
                        .url(String.format(Locale.getDefault(), "/%s/camera/input", course))
                        .addParam("questionId", questionId)
                .requestCode(requestCode).build());
    }

    /**
     * Every way of closing the panel comes through here. It hides the keyboard only if it is
     * showing, restores the window's soft-input setup, and then removes this fragment.
     */
    public final void dismissInput() {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        WindowUtils.setupSoftInput(getActivity().getWindow());
        FragmentResultUtils.removeFragment(this, 0);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kaoyan_english_exercise_input_fragment, container, false);
    }

    public ExerciseController initHost() {
        host = ((ExerciseHost) getActivity()).getExerciseController();
        return host;
    }

    /**
     * Needs host set and the exercise loaded, since it reads the stored answer. Only writing and
     * rich-text answers prefill the box; any other answer type leaves it empty.
     */
    public final void setupViews() {
        Answer uAnswer = host.getAnswerState().getAnswer(questionId);
        if (uAnswer != null) {
            String answer = "";
            if (uAnswer instanceof WritingAnswer) {
                answer = ((WritingAnswer) uAnswer).getAnswer();
            } else if (uAnswer instanceof RichTextAnswer) {
                answer = ((RichTextAnswer) uAnswer).getAnswer();
            }

            // Set before the TextWatcher is attached, so the prefill is not saved again as a new
            // answer.
            editView.setText(answer);
        }

        maskView.setOnClickListener(
                (v) -> {
                    dismissInput();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        confirmView.setOnClickListener(
                (v) -> {
                    dismissInput();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        // A click handler on the panel itself makes taps on it land here rather than fall through
        // to the mask.
        contentView.setOnClickListener(
                (v) -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        collapseView.setOnClickListener(
                (v) -> {
                    dismissInput();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with maxLength 100, pasting text up to 120 characters cuts it back to
                // the first 100, puts the cursor at the end and shows a toast. The setText call
                // re-enters this watcher, but the shorter text passes the check and returns.
                if (maxLength <= 0 || s.length() <= maxLength) {
                    return;
                }

                editView.setText(s.subSequence(0, maxLength));
                editView.setSelection(maxLength);

                ToastUtils.showShort(R.string.input_max_lenght_limit);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change, including truncated text, replaces the stored answer with a
                // WritingAnswer, even if the prefill came from a rich-text answer.
                if (host != null && s != null) {
                    host.setAnswer(questionId, new WritingAnswer(s.toString()));
                }
            }
        });

        editView.requestFocus();
        // The keyboard is only requested when it is not already showing, with focus set first so
        // the input goes to the edit box.
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.showSoftInput(editView);
        }

        cameraView.setVisibility(supportCamera ? View.VISIBLE : View.GONE);
        cameraView.setOnClickListener(
                (v) -> {
                    KeyboardUtils.hideSoftInput(editView);
                    // The keyboard is hidden first. 201 is the code that onActivityResult checks
                    // for.
                    openCamera(this, course, questionId, 201);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        keyboardListener = height -> {

        };
        if (getActivity() != null) {
            KeyboardUtils.registerSoftInputChangedListener(getActivity().getWindow(), keyboardListener);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returning true consumes the back press, so back closes the panel instead of leaving the
        // page. onDestroy removes this listener.
        backPressListener = () -> {
            dismissInput();
            return true;
        };
        getFbActivity().addOnBackPressedListener(backPressListener);

        // Arguments take priority, and saved state is used only when there are none. With neither,
        // the fields keep their defaults.
        Bundle bundle = getArguments() != null ? getArguments() : savedInstanceState;
        if (bundle != null) {
            course = bundle.getString("key.ti.course");
            questionId = bundle.getLong("key.question.id");
            supportCamera = bundle.getBoolean("KEY_SUPPORT_CAMERA");
        }

        host = initHost();
        // If the exercise is not loaded yet, the views are built when the load state reports
        // success.
        if (host.getExercise() != null) {
            setupViews();
        } else {
            host.getLoadState().observe(this, (status) -> {
                if (status.isSuccess()) {
                    setupViews();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful result for request 201. Recognized text is appended after what
        // is already typed. It then passes through the length check and is saved as the answer.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            String recognizeResult = data.getStringExtra("recognition");
            if (!StringUtils.isEmpty(recognizeResult)) {
                editView.append(recognizeResult);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (backPressListener != null) {
            getFbActivity().removeOnBackPressedListener(backPressListener);
        }

        if (getActivity() != null && keyboardListener != null) {
            KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        }
    }
}
