package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.question.common.view.UbbMarkProcessor;

/**
 * Makes the mark processor of each content block on a question page: the marks of a block are
 * kept under its tag.
 */
public class ContentRenderContext {
    public final FragmentActivity activity;

    public ContentRenderContext(String course, FragmentActivity activity, RenderContext renderContext, Object arg4, Object arg5) {
        this.activity = activity;
    }

    public UbbMarkProcessor createRender(long questionId, String tag) {
        return new UbbMarkProcessor(activity, new UbbMarkProcessor.StoredMarkStore(tag));
    }
}
