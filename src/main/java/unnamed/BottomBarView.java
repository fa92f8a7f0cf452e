package unnamed;

import com.vallenix.android.module.video.refact.common.VideoBarPresenter;

/** The replay screen's top bar as its bar presenter drives it: shown, titled, and its download button. */
public interface BottomBarView extends VideoBarPresenter.TitleControl {
    void setDownloadEnabled(boolean enabled);
}
