/*
 * Binds course set papers to swipeable list rows inside a BaseItemAdapter fed by a PageLoader.
 * Each row shows the paper's name, view count, difficulty and, when the paper has an exercise, a
 * status button styled by whether it was submitted. The download button's state comes from
 * PaperDownloadLogic, checked against the view model's paper exercise map at bind time. Because
 * that state is fixed when a row binds, the adapter listens for successful downloads and rebinds
 * every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.souti.courseset.data.CourseSetPaper;
import com.vallenix.android.module.souti.courseset.databinding.SoutiCoursesetPaperListItemBinding;
import com.vallenix.android.module.souti.courseset.databinding.SoutiCoursesetPaperListItemSwipBinding;
import com.vallenix.android.module.souti.courseset.paper.list.PaperDownloadLogic;
import com.vallenix.android.module.souti.courseset.paper.list.PaperListViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

/**
 * The rows of a course set's paper list: name, how many have studied it, difficulty, and the state
 * of the user's exercise on it; a tap hands the paper to the click callback. A row swipes open to
 * its download button (PaperDownloadLogic), marked once the paper's PDF is downloaded; a download
 * that completes redraws the rows.
 */
public class PaperAdapter extends BaseItemAdapter<CourseSetPaper, PaperAdapter.ViewHolder> {

    public final int coursesetId;
    public final Callback<CourseSetPaper> onPaperClick;
    /** The list's view model, which keeps the papers' exercise info and download state. */
    public final PaperListViewModel viewModel;

    public PaperAdapter(PageLoader pageLoader, int coursesetId, Callback<CourseSetPaper> onPaperClick,
                        PaperListViewModel viewModel) {
        super(pageLoader);
        this.coursesetId = coursesetId;
        this.onPaperClick = onPaperClick;
        this.viewModel = viewModel;
        // observeForever has no lifecycle owner, so every success the view model posts redraws all
        // rows, which re-evaluates each download button.
        viewModel.getDownloadSucceeded().observeForever(succeeded -> notifyDataSetChanged());
    }

    @Override
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The swipe layout is the row's root view; the paper's own content lives on its surface
        // view.
        return new ViewHolder(SoutiCoursesetPaperListItemSwipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position), onPaperClick, viewModel);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final SoutiCoursesetPaperListItemSwipBinding swipBinding;
        public final SoutiCoursesetPaperListItemBinding binding;

        public ViewHolder(SoutiCoursesetPaperListItemSwipBinding swipBinding) {
            super(swipBinding.getRoot());
            this.swipBinding = swipBinding;
            // The content binding is attached to the swipe layout's surface view, so its views are
            // the ones that stay visible while the row is closed.
            this.binding = SoutiCoursesetPaperListItemBinding.bind(swipBinding.getRoot().getSurfaceView());
        }

        public void bind(CourseSetPaper paper, Callback<CourseSetPaper> callback, PaperListViewModel viewModel) {
            binding.title.setText(paper.getName());
            binding.desc.setText(String.format(Locale.getDefault(), "%d人已学", paper.getViewCount()));
            // Papers without metadata show a difficulty of 5.0.
            binding.difficulty.setText(String.format(Locale.getDefault(), "难度：%.1f",
                    paper.getPaperMeta() == null ? 5.0 : paper.getPaperMeta().getDifficulty()));
            // With no exercise the status button is hidden; otherwise the submitted flag picks
            // between a finish count and the not-finished label.
            if (paper.getExercise() == null) {
                binding.btn.setVisibility(View.GONE);
            } else {
                binding.btn.setVisibility(View.VISIBLE);
                if (paper.getExercise().isSubmitted()) {
                    binding.btn.setFillColor(0xFFF5F7FA);
                    binding.btn.setTextColor(0xFFAEB6C2);
                    binding.btn.setText(String.format(Locale.getDefault(), "完成%d次", paper.getExercise().getFinishCount()));
                } else {
                    binding.btn.setFillColor(0x1A3C7CFC);
                    binding.btn.setTextColor(0xFF3C7CFC);
                    binding.btn.setText("未完成");
                }
            }
            // A downloaded paper opens its PDF; any other is downloaded.
            boolean downloaded = PaperDownloadLogic.checkPaperDownloadState(viewModel.getPaperExerciseMap(), paper) == 1;
            // Only a download state of 1 counts as downloaded; it is read at bind time, and the
            // click listener below keeps that value until the row is bound again.
            swipBinding.downloadBtn.setSelected(downloaded);
            swipBinding.downloadBtn.setOnClickListener(v -> {
                // This cast expects the row's context to be an FbActivity.
                FbActivity activity = (FbActivity) v.getContext();
                if (downloaded) {
                    PaperDownloadLogic.openPaperPdf(activity, viewModel.getPaperExerciseMap(), paper);
                } else {
                    // The row's swipe layout closes once the download reports back; the redraw of
                    // rows comes from the observer set up in the constructor.
                    PaperDownloadLogic.downloadPaper(activity, viewModel.getPaperExerciseMap(), paper, done -> swipBinding.getRoot().close());
                }
            });
            // itemView is the swipe layout's root, so a tap anywhere on the row passes the paper
            // to the callback, and a null callback is skipped.
            itemView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.accept(paper);
                }
                // The tap is reported to the analytics SDK whether or not a callback is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
