/*
 * Fetches a boolean flag for sourceId from TikuApi's isSpecialTikuUser call, caches it and posts
 * it to resultLiveData. setSourceId must be called before loadResult.
 */
package unnamed;

public class FavoriteStatusModel extends BaseViewModel {
    public String sourceId;

    public MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
    public Boolean result;

    public Disposable request;

    public Boolean getResult() {
        return result;
    }

    public MutableLiveData<Boolean> getResultLiveData() {
        return resultLiveData;
    }

    public void setSourceId(String id) {
        sourceId = id;
    }

    public synchronized void loadResult() {
        // A cached result is reposted without a new request.
        if (null != result) {
            resultLiveData.postValue(result);
            return;
        }
        // An in-flight request suppresses duplicate calls; request is cleared in both callbacks,
        // so an error or a code other than 1 lets the next call retry.
        if (null != request) {
            return;
        }
        request = ApiFactory.getInstance().create(ApiConfig.getHost() + "android/", TikuApi.class)
                .isSpecialTikuUser(sourceId)
                .subscribe(rsp -> {
                    request = null;
                    if (rsp.getCode() != 1) {
                        return;
                    }
                    result = rsp.getData();
                    resultLiveData.postValue(result);
                }, throwable -> {
                    throwable.printStackTrace();
                    request = null;
                });
    }
}
