/*
 * Holds course navigation content: a list of Banner entries (image, title, jump path, course id,
 * id) and a list of TopBar entries (title, icon, jump path, course id, id, version). Both lists
 * are stored by reference and stay null until assigned.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class CourseNav extends BaseData {

    public List<Banner> banners;
    /**
     * Unlike banners, this list has no setter, so it is filled only by direct assignment or
     * deserialization.
     */
    public List<TopBar> topBars;

    public static class Banner extends BaseData {
        public String bannerImage;
        public String jumpPath;
        public String title;
        public int courseId;
        public int id;

        public String getBannerImage() {
            return bannerImage;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getId() {
            return id;
        }

        public String getJumpPath() {
            return jumpPath;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TopBar extends BaseData {
        public String title;
        public int courseId;
        public String jumpPath;
        /**
         * This is declared long, whereas Banner.id is int.
         */
        public long id;
        public String iconImage;
        /**
         * This plain int is returned unchanged by getCurrentVersion, and nothing here compares it.
         */
        public int currentVersion;

        public int getCourseId() {
            return courseId;
        }

        public int getCurrentVersion() {
            return currentVersion;
        }

        public String getIconImage() {
            return iconImage;
        }

        public long getId() {
            return id;
        }

        public String getJumpPath() {
            return jumpPath;
        }

        public String getTitle() {
            return title;
        }
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<TopBar> getTopBars() {
        return topBars;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }
}
