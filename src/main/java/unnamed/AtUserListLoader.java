/*
 * Pages through a list of users fetched from the "/user/at/list" endpoint, turning each reply into
 * list rows. A reply can carry a first and a second group of users. The first time a group
 * appears, a section header row goes in front of it. From the first reply that holds second-group
 * users on, every later request asks for part 2. Offsets start at 0 and advance by user rows only.
 * The three public fields keep this state across pages for the life of one loader instance.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.post.create.at.AtUserList;
import com.vallenix.android.network.form.BaseForm;

import java.util.ArrayList;
import java.util.List;

public class AtUserListLoader extends BasePageViewModel<BaseData, Integer> {
    /**
     * Sent as the "part" request parameter. It starts at 1, is switched to 2 once a reply contains
     * second-part users, and is never set back here.
     */
    public
    int partType = 1;
    /**
     * Set once the first-part header row has been emitted, so later pages append first-part users
     * without repeating the header.
     */
    public
    boolean firstPartAdded = false;
    public
    boolean secondPartAdded = false;


    @Override
    public boolean hasMorePages(List<BaseData> oldList, List<BaseData> newList, int size) {
        // Paging goes on only while a page holds at least size users. Example: size 20 and a reply
        // of one header plus 19 users counts 19, so no further page is assumed.
        return countUsers(newList) >= size;
    }

    /** The user rows of a page; header rows are not counted. */
    public static int countUsers(List<BaseData> list) {
        int userNum = 0;
        // An empty list yields 0; only UserMainPageInfo rows add to the count.
        for (BaseData baseData : list) {
            if (baseData instanceof UserMainPageInfo) {
                userNum ++;
            }
        }
        return userNum;
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer lastKey, List<BaseData> newList) {
        // The offset advances by user rows only; header rows are not counted. Example: offset 0
        // and a header plus 19 users gives 19.
        return lastKey + countUsers(newList);
    }

    @Override
    public void loadPage(final Integer offset, int size, final PageCallback<BaseData> callback) {

        final BaseForm baseForm = new BaseForm();
        baseForm.addParam("offset", offset.intValue());
        baseForm.addParam("num", size);
        baseForm.addParam("part",this.partType);
        // The fetch runs on a background scheduler and the reply is handled on the main thread, so
        // the flags and partType are updated there.
        RequestHelper.create(() ->
                (AtUserList)RequestHelper.fetch(ApiUrls.build("/user/at/list"), baseForm, AtUserList.class)
        )
                .subscribeOn(RxSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SimpleObserver<AtUserList>() {
                    @Override
                    public void onNext(AtUserList atUserList) {
                        // A null reply returns without calling the callback, so neither onLoaded
                        // nor onFailed is reported for this page.
                        if (atUserList == null) {
                            return;
                        }
                        List<BaseData> result = new ArrayList<BaseData>();
                        // First-part rows always come before second-part rows within one page.
                        if (!CollectionUtils.isEmpty(atUserList.getFirstPartUsers())) {
                            if(!isFirstPartAdded()) {
                                result.add(AtUserSections.FIRST_PART);
                                setFirstPartAdded(true);
                            }

                            result.addAll(atUserList.getFirstPartUsers());
                        }

                        if (!CollectionUtils.isEmpty(atUserList.getSecondPartUsers())) {
                            if(!isSecondPartAdded()) {
                                result.add(AtUserSections.SECOND_PART);
                                setSecondPartAdded(true);
                            }

                            result.addAll(atUserList.getSecondPartUsers());
                            // 一旦返回了第二部分，之后的请求都按第二部分加载
                            setPartType(2);
                        }

                        // A reply with both groups empty still passes an empty list to onLoaded.
                        callback.onLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; only then is the paging
                        // callback told of the failure.
                        super.onError(e);
                        callback.onFailed(e);
                    }
                });
    }

    private boolean isFirstPartAdded() {
        return firstPartAdded;
    }

    /**
     * The setters return the value they stored, but the callers here ignore it.
     */
    private boolean setFirstPartAdded(boolean firstPartAdded) {
        this.firstPartAdded = firstPartAdded;
        return firstPartAdded;
    }

    private boolean isSecondPartAdded() {
        return secondPartAdded;
    }

    private boolean setSecondPartAdded(boolean secondPartAdded) {
        this.secondPartAdded = secondPartAdded;
        return secondPartAdded;
    }

    private  int setPartType(int partType) {
        this.partType = partType;
        return partType;
    }





}
