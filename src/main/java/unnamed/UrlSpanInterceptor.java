/*
 * Rewrites a TextView's link spans so that http and https links open inside the app.
 * interceptUrlSpans copies the text into a builder, swaps each such URLSpan for an InAppUrlSpan
 * over the same range and sets the text back. It also installs a link movement method both before
 * and after the text change. A click asks the Router to open the URL and falls back to the
 * "/browser" route with the URL as a parameter.
 */
package unnamed;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 拦截处理 text view 中的 url span
 */
public class UrlSpanInterceptor {
    /**
     * 拦截 http / https 链接，改为在应用内打开
     *
     * @param textView 目标 TextView
     */
    public static void interceptUrlSpans(TextView textView) {
        textView.setMovementMethod(ClickableLinkMovement.INSTANCE);

        // Only Spanned text can hold spans; plain text gets the movement method alone and keeps
        // its text.
        if (textView.getText() instanceof Spanned) {
            final int length = textView.getText().length();
            Spanned sourceText = (Spanned) textView.getText();
            // Collects every URLSpan over the whole text, from 0 to its length.
            URLSpan[] existedSpans = sourceText.getSpans(0, length, URLSpan.class);
            if (existedSpans.length == 0) {
                // 没有任何的 url spans
                // 直接忽略
                return;
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(sourceText);

            for (URLSpan urlSpan : existedSpans) {
                String url = urlSpan.getURL();
                if (url.indexOf("http://") == 0 ||
                        url.indexOf("https://") == 0) {
                    // http or https 开头的链接，生成一个新的 span 塞进去
                    InAppUrlSpan span = new InAppUrlSpan(url);

                    // Offsets come from sourceText, which the builder copies, so they match; the
                    // original URLSpan is taken out, so a click goes through the new span alone.
                    builder.removeSpan(urlSpan);
                    builder.setSpan(span, sourceText.getSpanStart(urlSpan), sourceText.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            // Setting the builder replaces the text once, with all swapped spans in place.
            textView.setText(builder);
        }

        // 设置文本后再设置一次
        textView.setMovementMethod(ClickableLinkMovement.INSTANCE);
    }

    public static class InAppUrlSpan extends ClickableSpan {

        public final String url;

        public InAppUrlSpan(String url) {
            this.url = url;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            // The activity is found from the clicked view; if it is unavailable, the click is
            // dropped but still tracked.
            Activity activity = ContextUtils2.getActivity(widget);

            if (ActivityChecks.isUnavailable(activity)) {
                // 页面不可用，直接抛弃
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            }

            Router router = Router.getInstance();
            // openUri returning false means no route matched this URL, so it opens the in-app
            // browser route with the URL passed as the "url" parameter instead.
            if (!router.openUri(activity, url)) {
                // 没路由，走内置浏览器页面
                Route.Builder builder = new Route.Builder();
                builder.uri("/browser");
                builder.addParam("url", url);
                router.open(activity, builder.build());
            }

            // Reached after either the routed or the browser path, so each handled click is
            // tracked once.
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }
}
