package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.SpanUtils;

/**
 * Builds a title of images and text in order (the served SpanUtils does the spans).
 */
public class SpanBuilder {

    public final SpanUtils spans = new SpanUtils();

    public SpanBuilder append(CharSequence text) {
        spans.append(text);
        return this;
    }

    public SpanBuilder appendImage(Drawable drawable) {
        spans.appendImage(drawable);
        return this;
    }

    public SpannableStringBuilder build() {
        return spans.create();
    }
}
