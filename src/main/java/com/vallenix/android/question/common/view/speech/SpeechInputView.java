/*
 * Wraps the platform SpeechRecognizer behind one toggle button. The recognizer field is non-null
 * while a session is open, so a tap starts when it is null and stops otherwise. start creates a
 * recognizer for free-form speech whose listener passes the first result to speechListener.
 * Results, errors and detaching from the window all end in stop, which destroys the recognizer and
 * resets the status text.
 */
package com.vallenix.android.question.common.view.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.vallenix.android.question.common.databinding.QuestionSpeechInputViewBinding;

import java.util.List;

/**
 * The speech panel of the answer input: its button starts and stops the device's speech
 * recognizer, and each recognized sentence goes to the listener.
 */
public class SpeechInputView extends LinearLayout {

    public interface SpeechListener {
        void onSpeechResult(String text);
    }

    public final QuestionSpeechInputViewBinding binding;
    public SpeechListener speechListener;
    public SpeechRecognizer recognizer;

    public SpeechInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = QuestionSpeechInputViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.speechInputStatus.setText("点击说话");
        // The toggle depends on stop setting recognizer back to null; a non-null field means a
        // session is open.
        binding.speechInputBtn.setOnClickListener(v -> {
            if (recognizer == null) {
                start();
            } else {
                stop();
            }
        });
    }

    public void setSpeechListener(SpeechListener speechListener) {
        this.speechListener = speechListener;
    }

    public void start() {
        // Without a recognition service no recognizer is created, so the field stays null and the
        // next tap tries start again.
        if (!SpeechRecognizer.isRecognitionAvailable(getContext())) {
            binding.speechInputStatus.setText("本机不支持语音识别");
            return;
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override public void onReadyForSpeech(Bundle params) {}
            @Override public void onBeginningOfSpeech() {}
            @Override public void onRmsChanged(float rmsdB) {}
            @Override public void onBufferReceived(byte[] buffer) {}
            @Override public void onEndOfSpeech() {}
            @Override public void onPartialResults(Bundle partialResults) {}
            @Override public void onEvent(int eventType, Bundle params) {}

            @Override
            public void onError(int error) {
                stop();
            }

            @Override
            public void onResults(Bundle results) {
                // Only the first candidate string is forwarded; a null or empty list, or no
                // listener, forwards nothing.
                List<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (texts != null && !texts.isEmpty() && speechListener != null) {
                    speechListener.onSpeechResult(texts.get(0));
                }
                // stop runs on every result, so a finished session releases its recognizer and the
                // button goes back to starting.
                stop();
            }
        });
        recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
        binding.speechInputStatus.setText("正在听，再点结束");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps a listening session from outliving the view.
        stop();
        super.onDetachedFromWindow();
    }

    public void stop() {
        // The null check lets stop be called more than once, as after onResults and then a detach;
        // later calls only reset the text.
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        binding.speechInputStatus.setText("点击说话");
    }
}
