/*
 * Feeds a ViewPager one page per ScoreAnalysis. instantiateItem inflates and fills a page, adds it
 * to the container and returns the page view itself as the key, which isViewFromObject and
 * destroyItem rely on. The same teacher, if any, is shown on every page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;
import com.vallenix.android.question.common.databinding.SolutionViewScoreAnalysisItemBinding;

import java.util.List;

/**
 * One page for each score of a reviewed answer: the teacher's comment, the score against its full
 * mark, and the teacher's avatar when a teacher is known.
 */
public class ScoreAnalysisPagerAdapter extends PagerAdapter {
    public final Teacher teacher;
    public final List<ScoreAnalysis> list;

    public ScoreAnalysisPagerAdapter(Teacher teacher, List<ScoreAnalysis> list) {
        this.teacher = teacher;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so instantiateItem is only asked for positions of a non-null
        // list.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ScoreAnalysis analysis = list.get(position);
        SolutionViewScoreAnalysisItemBinding binding = SolutionViewScoreAnalysisItemBinding
                .inflate(LayoutInflater.from(container.getContext()), container, false);
        binding.commentView.setText(analysis.getComment());
        binding.scoreLabelView.setText(analysis.getName());
        // The score and the full mark are formatted with the same precision argument 1, and the
        // full mark gets a leading slash, so the pair reads as score/full.
        binding.scoreView.setText(NumberFormatUtils.format(analysis.getScore(), 1));
        binding.fullScoreView.setText(String.format("/%s", NumberFormatUtils.format(analysis.getFullMark(), 1)));
        // Without a teacher the avatar view is hidden. With one, the default avatar shows while
        // loading and if the load fails.
        if (teacher != null) {
            ImageLoader.with(binding.teacherAvatarImageView)
                    .load(AvatarUtils.getUrl(teacher.getAvatar()))
                    .apply(new TypedRequestBuilder().placeholder(R.drawable.user_avatar_default)
                            .error(R.drawable.user_avatar_default))
                    .into(binding.teacherAvatarImageView);
        } else {
            binding.teacherAvatarImageView.setVisibility(View.GONE);
        }
        // The page must be added to the container here, and destroyItem later removes that same
        // view through the returned object.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
