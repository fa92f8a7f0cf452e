package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.databinding.MomentResumeItemHeaderBinding;
import com.vallenix.android.moment.home.zhaokao.data.ResumeItemHeader;

public class ResumeHeaderViewHolder extends BindingViewHolder<MomentResumeItemHeaderBinding>
{
    public ResumeHeaderViewHolder(@NonNull final ViewGroup viewGroup) {
        super(viewGroup, MomentResumeItemHeaderBinding.class);
    }
    
    public void bind(final ResumeItemHeader resumeItemHeader) {
        this.binding.title.setText(resumeItemHeader.title);
        // 8 is View.GONE and 0 is View.VISIBLE. The status view hides once the item is finished.
        this.binding.status.setVisibility(resumeItemHeader.finished ? 8 : 0);
        // A null or empty desc hides the view, but the text is still set.
        this.binding.desc.setVisibility(TextUtils.isEmpty(resumeItemHeader.desc) ? 8 : 0);
        this.binding.desc.setText(resumeItemHeader.desc);
    }
}
