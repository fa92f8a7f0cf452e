/*
 * Builds an end-of-replay dialog from its Builder: the Builder collects the activity, dialog
 * manager, texts, flags and listener, build passes the Builder to the constructor, and onCreate
 * inflates the layout and applies those settings. Button taps dismiss the dialog and then tell the
 * listener; star changes made by the user go to onScore. updateScore sets the stars from outside
 * later and needs onCreate to have run, since the binding is only made there.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.video.databinding.VideoClassEndDialogBinding;

/**
 * The dialog at the end of a replay: a title, up to two buttons, and (when asked for) a star
 * rating of the teacher; a rating hands the score on to the listener, and the score the comment
 * screen sends back shows in the stars.
 */
public class EpisodeEndDialog extends BaseDialog {

    /**
     * Every callback is optional in effect: each call site checks that a listener was set.
     */
    public interface Listener {
        void onNegativeClick();

        void onPositiveClick();

        void onScore(float score);

        /**
         * Called on any dismissal, including the ones the two buttons make, so a button tap
         * reaches both its own callback and this one.
         */
        void onDismiss();
    }

    public final Builder builder;
    public VideoClassEndDialogBinding binding;

    public EpisodeEndDialog(Builder builder) {
        super(builder.activity, builder.dialogManager, null);
        this.builder = builder;
        // Cancelable unless the Builder turned it off; its default is true.
        setCancelable(builder.cancelable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoClassEndDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.dialogTitle.setText(builder.title);
        // The message view is never used by this dialog.
        binding.dialogMessage.setVisibility(View.GONE);
        binding.scoreBar.setVisibility(builder.showScore ? View.VISIBLE : View.GONE);
        // The stars start out taking taps; updateScore can lock them.
        binding.scoreBar.setIsIndicator(false);
        binding.scoreBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // Only user changes are reported, so setRating from updateScore does not send the
            // score back to the listener.
            if (fromUser && builder.listener != null) {
                builder.listener.onScore(rating);
            }
        });
        binding.dialogPositiveBtn.setText(builder.positiveText);
        binding.dialogPositiveBtn.setOnClickListener(v -> {
            // Dismissing first closes the dialog whatever the listener then does.
            dismiss();
            if (builder.listener != null) {
                builder.listener.onPositiveClick();
            }
        });
        // TextUtils.isEmpty treats null and an empty text alike, so either hides the negative
        // button.
        binding.dialogNegativeBtn.setVisibility(TextUtils.isEmpty(builder.negativeText) ? View.GONE : View.VISIBLE);
        binding.dialogNegativeBtn.setText(builder.negativeText);
        binding.dialogNegativeBtn.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) {
                builder.listener.onNegativeClick();
            }
        });
        // Also fires on back press or an outside tap when the dialog is cancelable.
        setOnDismissListener(dialog -> {
            if (builder.listener != null) {
                builder.listener.onDismiss();
            }
        });
    }

    /** The score from the comment screen; unless canceled there, it is final and the stars stop taking taps. */
    public void updateScore(float score, boolean canceled) {
        // A canceled comment clears the stars and leaves them tappable; a score of 4 that is not
        // canceled shows 4 stars and locks them.
        binding.scoreBar.setRating(canceled ? 0 : score);
        binding.scoreBar.setIsIndicator(!canceled);
    }

    public static class Builder {
        public final Activity activity;
        public DialogManager dialogManager;
        public CharSequence title;
        public boolean showScore;
        public CharSequence positiveText;
        public CharSequence negativeText;
        /**
         * Back press and outside taps close the dialog unless this is set to false.
         */
        public boolean cancelable = true;
        public Listener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder dialogManager(DialogManager dialogManager) {
            this.dialogManager = dialogManager;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder showScore(boolean showScore) {
            this.showScore = showScore;
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /** null hides the negative button. */
        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public EpisodeEndDialog build() {
            return new EpisodeEndDialog(this);
        }
    }
}
