/*
 * Holds the signed-in user's id, name and profile in a process-wide singleton. setUser stores the
 * id and name, and fetchUserProfile fills the profile from ProfileRepository only while an id is
 * set. clear resets all three fields to null.
 */
package com.vallenix.android.im.logic;

import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.imsdk.TIMUserProfile;

import unnamed.ProfileRepository;
import unnamed.StringUtils2;

public class UserInfoManager {

    public static volatile UserInfoManager instance;

    /**
     * Lazy double-checked creation; unlike the other managers, nothing resets this instance.
     */
    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    public String userId, userName;
    public TIMUserProfile userProfile;

    /**
     * Clearing the id also makes fetchUserProfile return early until setUser runs again.
     */
    public void clear() {
        setUserId(null);
        setUserName(null);
        setUserProfile(null);
    }

    public String getUserId() {
        return userId;
    }

    public TIMUserProfile getUserProfile() {
        return userProfile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUser(String userId, String userName) {
        setUserId(userId);
        setUserName(userName);
    }

    public void setUserProfile(TIMUserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public void setUserName(String name) {
        this.userName = name;
    }

    public void fetchUserProfile() {
        // Checks the singleton's id rather than this object's own field.
        if (StringUtils2.isEmpty(UserInfoManager.getInstance().getUserId())) {
            return;
        }
        ProfileRepository.getSelfProfile().subscribe(new ApiObserverNew<TIMUserProfile>() {
            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                setUserProfile(timUserProfile);
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }
}
