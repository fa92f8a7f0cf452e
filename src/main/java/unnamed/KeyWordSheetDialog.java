package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Base64;
import android.webkit.WebView;

import com.vallenix.android.module.video.ketang.statistics.KeyWordSheet;
import com.vallenix.android.module.video.ketang.statistics.TikuKeyWordSheet;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The keyword exercise's result: the keywords picture (SVG) the server draws, and for a question
 * bank's keyword sheet the user's score, rank and award.
 */
public class KeyWordSheetDialog {

    public static void show(Activity activity, KeyWordSheet sheet, AtomicReference<Dialog> dialogRef) {
        WebView svgView = new WebView(activity);
        // Base64, as a '#' or '%' in the SVG (a colour, a percent width) would cut off a plain data URL.
        String svg = sheet.getKeywordsSvg() == null ? "" : sheet.getKeywordsSvg();
        svgView.loadData(Base64.encodeToString(svg.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "image/svg+xml", "base64");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("关键词统计")
                .setView(svgView)
                .setPositiveButton("知道了", null);
        if (sheet instanceof TikuKeyWordSheet && ((TikuKeyWordSheet) sheet).userKeywordAward != null) {
            TikuKeyWordSheet.UserKeywordAward award = ((TikuKeyWordSheet) sheet).userKeywordAward;
            builder.setMessage("得分" + award.score + "，第" + award.rank + "名，获得" + award.userAwardQuantity + "个奖励");
        }
        StatisticsDialog.showInPlace(builder.create(), dialogRef);
    }
}
