/*
 * Builds a UbbView that shows the stored UBB markup, with an optional text size, a selection
 * delegate, a scroll container and saved marks. It returns null when there is no content.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;

public class UbbViewBuilder extends AbstractCategory {
    public Context context;
    public String ubbContent;
    /**
     * The default 0 leaves the view's own size; only positive values are applied.
     */
    public int textSize;
    public ViewGroup scrollView;
    public UbbView.UbbViewDelegate delegate;

    public UbbViewBuilder(Context context, String ubb) {
        this(context, ubb, null, null);
    }

    public UbbViewBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public UbbViewBuilder(Context context, String ubb, UbbView.UbbViewDelegate delegate, ViewGroup scrollView){
        this.context = context;
         this.ubbContent = ubb;
         this.delegate = delegate;
         this.scrollView = scrollView;
    }


    @Override
    public View createView() {
        // Empty content gives no view at all, so callers must handle a null result.
        if(StringUtils.isEmpty(ubbContent)){
            return null;
        }
        UbbView ubbView = QuestionViews.createStaticUbbView(context);
        if(textSize > 0){
            ubbView.setTextSize(textSize);
        }
        // Selection and the scroll view are set only when a delegate exists; a scroll view passed
        // without a delegate is ignored.
        if(delegate != null){
            ubbView.setSelectable(true);
            ubbView.setDelegate(delegate);
            if(scrollView != null){
                ubbView.setScrollView(scrollView);
            }
        }

        ubbView.setUbb(this.ubbContent);

        //mark
        if(delegate instanceof UbbMarkProcessor){
            UbbMarkProcessor markProcessor = (UbbMarkProcessor)delegate;
            UbbMarkProcessor.MarkStore markStore = markProcessor.getStore();
            if(markStore!=null){
                ubbView.setMarkList(markStore.getMarks());
            }
        }

        return ubbView;
    }
}
