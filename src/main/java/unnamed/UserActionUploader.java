package unnamed;

import com.vallenix.android.network.form.BaseForm;

public class UserActionUploader {
    private static final String URL_UPLOAD = "/useraction/upload";

    public static void upload(final EventBuilder2 builder, final String pageId) {
        uploadWithCallback(builder, pageId, null);
    }

    /**
     * The request runs on Schedulers.io() and is observed on the main thread. pageId is sent only
     * when non-empty. Without an observer the request still runs, but nothing here receives its
     * result.
     */
    public static void uploadWithCallback(final EventBuilder2 builder, final String pageId, Observer observer) {
        ApiObservable<Boolean> obs = ApiRequests.defer(() -> {
            BaseForm form = new BaseForm();
            if (!StringUtils2.isEmpty(pageId)) {
                form.addParam("pageId", pageId);
            }
            return ApiRequests.postForm(UrlBuilder.build(URL_UPLOAD), form, builder.getParams(), Boolean.class);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (observer != null) {
            obs.subscribe(observer);
        } else {
            obs.subscribe();
        }
    }
}
