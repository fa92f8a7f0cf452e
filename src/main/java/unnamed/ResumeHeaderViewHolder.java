/*
 * List row holder that fills a resume header from a ResumeItemHeader through its view binding.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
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
        // The status view hides once the item is finished.
        this.binding.status.setVisibility(resumeItemHeader.finished ? View.GONE : View.VISIBLE);
        // A null or empty description hides the view rather than leaving a blank gap. Visibility
        // is set in both directions on every bind, which matters because a holder is reused for
        // different items.
        this.binding.desc.setVisibility(TextUtils.isEmpty(resumeItemHeader.desc) ? View.GONE : View.VISIBLE);
        this.binding.desc.setText(resumeItemHeader.desc);
    }
}
