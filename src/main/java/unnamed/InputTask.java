/*
 * The dialog keeps no list of its own: getImages reads the question's answer from the answer store
 * each time. Every add or delete builds a new ImagesAnswer from the changed list and writes it
 * back through updateImages. That call then redraws the whole grid. The grid adapter puts the
 * photos at positions 0 to n-1 (view type 0) and the add cell at position n (view type 1).
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.ImagesAnswer;
import com.vallenix.android.business.tiku.common.Api;
import com.vallenix.android.exercise.sujective.input.ImageProcessor;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.databinding.ExerciseImageInputViewAdderBinding;
import com.vallenix.android.gwy.question.databinding.ExerciseImageInputViewBinding;
import com.vallenix.android.gwy.question.databinding.ExerciseImageInputViewItemBinding;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer-photo dialog of one question of a hand-marked exercise: the question's photos so far
 * in a grid, each with its delete button, and an "add" cell at the end. Adding takes a photo
 * through the image processor, which uploads it; the question's answer (ImagesAnswer) then holds
 * it and the answer state keeps and sends it.
 */
public class InputTask extends BaseDialog {

    @ViewBinding
    public ExerciseImageInputViewBinding binding;

    public final String tiCourse;
    public final ImageProcessor imageProcessor;
    public final AnswerImageStore imageStore;
    public final UserAnswerStore answerStore;
    public final long questionId;
    /**
     * Passed with questionId to AnswerUtils.buildUserAnswer each time the photos change.
     */
    public final int index;

    public InputTask(String tiCourse, ImageProcessor imageProcessor, AnswerImageStore imageStore, FragmentActivity activity,
                     DialogManager dialogManager, UserAnswerStore answerStore, long questionId, int index) {
        super(activity, dialogManager, null);
        this.tiCourse = tiCourse;
        this.imageProcessor = imageProcessor;
        this.imageStore = imageStore;
        this.answerStore = answerStore;
        this.questionId = questionId;
        this.index = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyBottomSheetStyle(this);
        binding.title.setText(R.string.subjective_answer_images_title);
        binding.inputClose.setOnClickListener(v -> dismiss());
        // Confirm and close both only dismiss, because each add or delete has already been written
        // to the answer store.
        binding.inputConfirm.setOnClickListener(v -> dismiss());
        // Three columns: four photos plus the add cell take two rows.
        binding.inputEdit.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.inputEdit.setAdapter(new ImagesAdapter());
    }

    /** The question's photos, as (download URL, path on the server) pairs. */
    public final List<ValuePair<String, String>> getImages() {
        // With no stored answer, or an answer that is not an ImagesAnswer, the list is empty.
        // Either way the result is a new ArrayList, so callers can add or remove entries before
        // handing it back.
        UserAnswer userAnswer = answerStore.getAnswer(questionId);
        if (userAnswer != null && userAnswer.getAnswer() instanceof ImagesAnswer) {
            return new ArrayList<>(((ImagesAnswer) userAnswer.getAnswer()).getUrlPathPair());
        }
        return new ArrayList<>();
    }

    public final void updateImages(List<ValuePair<String, String>> images) {
        ImagesAnswer answer = new ImagesAnswer();
        answer.setUrlPathPair(images);
        // The stored answer is passed in beside the new ImagesAnswer, and the result replaces the
        // question's answer. The grid is then refreshed, because its adapter reads the store.
        answerStore.updateAnswer(questionId, AnswerUtils.buildUserAnswer(questionId, index, tiCourse, answerStore.getAnswer(questionId), answer));
        binding.inputEdit.getAdapter().notifyDataSetChanged();
    }

    public final void addImage() {
        // A photo that uploads is appended after the existing ones, just before the add cell.
        imageProcessor.captureAnswerImage(uploadInfo -> {
            // No photo taken, or the upload was given up.
            if (uploadInfo == null) {
                return;
            }
            List<ValuePair<String, String>> images = getImages();
            images.add(new ValuePair<>(uploadInfo.downloadUrl, uploadInfo.path));
            updateImages(images);
        });
    }

    public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // With two photos, positions 0 and 1 are photos (0) and position 2 is the add cell
            // (1).
            return position < getImages().size() ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == 0
                    ? ExerciseImageInputViewItemBinding.inflate(inflater, parent, false).getRoot()
                    : ExerciseImageInputViewAdderBinding.inflate(inflater, parent, false).getRoot();
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; bind
            // looks up the views again each time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                ExerciseImageInputViewAdderBinding.bind(holder.itemView).text.setText(R.string.subjective_answer_images_add);
                holder.itemView.setOnClickListener(v -> addImage());
                return;
            }
            ExerciseImageInputViewItemBinding item = ExerciseImageInputViewItemBinding.bind(holder.itemView);
            // Only reached for type 0, so position is below the photo count.
            String url = getImages().get(position).first;
            // A photo uploaded from this page shows from its local file.
            String localPath = imageStore.getLocalPath(url);
            // Without a local file for the URL, the image loads from the server URL.
            ImageLoader.with(item.image).load(localPath != null ? localPath : url).into(item.image);
            item.delete.setOnClickListener(v -> {
                List<ValuePair<String, String>> images = getImages();
                // Uses the holder's position at click time, not the position captured at bind;
                // remove(int) drops that index.
                images.remove(holder.getBindingAdapterPosition());
                updateImages(images);
            });
        }

        @Override
        public int getItemCount() {
            // The extra cell is the add cell, so with no photos the grid still shows one cell.
            return getImages().size() + 1;
        }
    }
}
