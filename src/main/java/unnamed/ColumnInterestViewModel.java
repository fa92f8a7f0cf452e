/*
 * Holds the follow state of a column item and sends add or remove requests that report their
 * progress into that state. toggleInterest picks the path from the current state,
 * postInterestRequest puts the id in a form, and sendInterestRequest marks the state 0 before the
 * deferred POST, whose FollowResultObserver receives the same LiveData and the id.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.vallenix.android.network.form.BaseForm;

public class ColumnInterestViewModel extends ViewModel {

    public ValueLiveData<LikeResult> interestState = new ValueLiveData<>();

    /**
     * 返回关注状态；resetResult 为 true 时先重置为 -1
     */
    public ValueLiveData<LikeResult> refreshInterest(boolean resetResult) {
        // Lets a screen clear a stale result: with true the state becomes -1 before the same
        // LiveData is returned.
        if (resetResult) {
            interestState.setValue(new LikeResult(-1));
        }
        return interestState;
    }

    public void toggleInterest(long lectureId, boolean currentInterest) {
        if (currentInterest) {
            postInterestRequest(lectureId, interestState, "/column/interest/remove");
        } else {
            postInterestRequest(lectureId, interestState, "/column/interest/add");
        }
    }

    /**
     * 通用关注请求
     * @param lectureId id
     * @param mutableLiveData 请求状态
     * @param url 请求路径
     */
    public final void postInterestRequest(long lectureId, ValueLiveData<LikeResult> mutableLiveData, String url) {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("id", lectureId);
        sendInterestRequest(lectureId, mutableLiveData, baseForm, url);
    }

    public final void sendInterestRequest(Object itemInfo, ValueLiveData<LikeResult> mutableLiveData, BaseForm baseForm, String url) {
        // Set before subscribing, so observers see the pending state ahead of any result; "{}" is
        // passed to postForm alongside the id form.
        mutableLiveData.updateValue(new LikeResult(0));
        ApiRequests.defer(() -> ApiRequests.postForm(ApiUrls.build(url), baseForm, "{}", Boolean.class))
                .subscribe(new FollowResultObserver(mutableLiveData, itemInfo));
    }
}
