package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vallenix.android.home.dialog.AdvertDialogInfo;
import com.vallenix.android.home.dialog.KeApi;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.disposables.Disposable;

/**
 * The home popups: asks the server for the popup of a page (requestPopup), and follows a popup to
 * where it leads (showPopup): its url goes to the page's own handler first, else it opens as a
 * route.
 */
public class PopupManager {

    public static final PopupManager INSTANCE = new PopupManager();

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public DisposableTask requestPopup(String prefix, int courseId, KeApi.HomePopupRequestType type, Callback<AdvertDialogInfo> callback) {
        KeApi api = ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + "/", KeApi.class);
        Disposable disposable = api.getPopupInfo(prefix, courseId, type)
                .observeOn(MainScheduler.get())
                .subscribe(rsp -> {
                    if (rsp.getData() != null) {
                        callback.accept(rsp.getData());
                    }
                }, error -> {
                });
        return new DisposableTask(disposable);
    }

    public static void showPopup(Context context, Fragment fragment, ViewGroup popupHost, UrlHandler handler, String prefix,
                                 KeApi.HomePopupRequestType type, AdvertDialogInfo popup) {
        String url = popup.getPopupCallbackUrl();
        if (StringUtils.isEmpty(url) || handler.handle(url)) {
            return;
        }
        Router.getInstance().open(context, url);
    }
}
