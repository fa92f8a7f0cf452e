package unnamed;

import com.vallenix.android.question.common.fragment.PageSeekDialogFragment;

/** Turns a browse screen to the page picked in its page seek dialog. */
public class PageSeekCallback extends PageSeekDialogFragment.SeekListener {
    public final BrowseHost host;

    public PageSeekCallback(BrowseHost host) {
        this.host = host;
    }

    @Override
    public void onSeek(int position) {
        host.jumpToPage(position);
    }
}
