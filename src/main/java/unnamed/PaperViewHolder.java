/*
 * RecyclerView row for one paper in a course set. The constructor inflates the row layout, and
 * bind fills it from a PaperItem and wires clicks to the supplied callback. Because holders are
 * recycled, bind sets the text, visibility and colours of every view on each call, so no state
 * from an earlier row survives.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.courseset.data.CourseSetPaper;
import com.vallenix.android.module.souti.courseset.databinding.SoutiCoursesetDetailItemPaperBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class PaperViewHolder extends RecyclerView.ViewHolder {
    public SoutiCoursesetDetailItemPaperBinding binding;

    public PaperViewHolder(@NonNull ViewGroup parent) {
        // Inflating with attachToRoot set to false leaves the attaching to RecyclerView; the
        // binding is then obtained again from itemView.
        super(
                SoutiCoursesetDetailItemPaperBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()
        );
        this.binding = SoutiCoursesetDetailItemPaperBinding.bind(itemView);
    }

    public void bind(CourseSetItem.PaperItem item, Callback<CourseSetPaper> callback) {
        binding.title.setText(item.getPaper().getName());
        // A paper with no meta shows the default difficulty 5.0, formatted to one decimal place.
        binding.difficulty.setText(String.format(Locale.getDefault(), "难度：%.1f", item.getPaper().getPaperMeta() == null ? 5.0 : item.getPaper().getPaperMeta().getDifficulty()));
        binding.desc.setText(String.format(Locale.getDefault(), "%d人已学", item.getPaper().getViewCount()));
        // The action button is hidden when there is no exercise. A submitted exercise gets muted
        // colours and its finish count; otherwise the button gets the highlighted not-completed
        // style.
        if (item.getPaper().getExercise() == null) {
            binding.btn.setVisibility(View.GONE);
        } else {
            binding.btn.setVisibility(View.VISIBLE);
            if (item.getPaper().getExercise().isSubmitted()) {
                binding.btn.setFillColor(0xFFF5F7FA);
                binding.btn.setTextColor(0xFFAEB6C2);
                binding.btn.setText(String.format(Locale.getDefault(), "完成%d次", item.getPaper().getExercise().getFinishCount()));
            } else {
                binding.btn.setFillColor(0x1A3C7CFC);
                binding.btn.setTextColor(0xFF3C7CFC);
                binding.btn.setText("未完成");
            }
        }
        RoundedBackgroundHelper.apply(itemView, item.index == 0, false);
        // Replaces any listener left from a previous bind. The paper goes to the callback only
        // when one was given, and the click is then reported to the tracking helper in every case.
        itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.accept(item.getPaper());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
