/*
 * Holds a user's sign-in summary: avatar, running and total day counts, total points, a
 * notification flag, and lists of banners, per-day sign-in details and task awards, each list
 * entry being one of the nested holder classes. The classes store data only and derive nothing.
 */
package com.vallenix.android.moment.home.feed.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class SignInInfo extends BaseData {

    public String avatarUrl;
    public List<Banner> bannerList;
    public List<SignInDetail> checkInDetails;
    public int consecutiveDate;
    public boolean setNotification;
    public List<TaskAward> taskAwardList;
    public int totalCheckInDate;
    public int totalPoints;
    public int userId;

    public static class Banner extends BaseData {

        public int id;
        public String jumpUrl;
        public String name;
        public String phonePicUrl;
    }

    public static class SignInDetail extends BaseData {

        public String dateContent;
        public long dateTimestamp;
        public int status;
    }

    public static class TaskAward extends BaseData {

        public int completeStatus;
        public String iconUrl;
        public int id;
        public int points;
        public String subTitle;
        public String title;
    }
}
