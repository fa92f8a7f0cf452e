/*
 * Title bar action for the PDF viewer: each click builds and shows a new PdfShareDialog with the
 * activity, its dialog manager and the stored title.
 */
package unnamed;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.pdf.viewer.PdfViewActivity;

public class ShareClickListener extends TitleBar.ClickListener {
    public final PdfViewActivity activity;
    public final String title;

    public ShareClickListener(PdfViewActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onActionClick() {
        new PdfShareDialog(this.activity, this.activity.getDialogManager(), this.title).show();
    }
}
