/*
 * Describes one resource by its type, id, page counts and a JSON context string. getContext parses
 * that string into nested classes holding a score, a rank, a user with membership details and a
 * list of answer boxes.
 */
package com.vallenix.android.truman.common.data;

import com.vallenix.android.truman.common.utils.JsonUtil;

import java.util.List;

import unnamed.StringUtils2;

public class ResourceInfo {
    public static final int RESOURCE_TYPE_KEYNOTE = 0;
    public static final int RESOURCE_TYPE_SHENLUN = 1;

    /**
     * The context is stored raw; read it through getContext to get the parsed form.
     */
    public String context;
    public int current_page_num;
    public int max_stroked_page_num;
    public int resource_id;
    public int resource_type;
    public int total_pages_num;

    /**
     * Returns null when context is empty. Otherwise it parses the string anew on every call, with
     * nothing cached here, so edits to the returned object are not written back into context.
     */
    public ResourceContext getContext() {
        if (StringUtils2.isEmpty(context)) {
            return null;
        }
        return JsonUtil.fromJson(context, ResourceContext.class);
    }

    public int getCurrentPageNum() {
        return current_page_num;
    }

    public int getMaxStrokedPageNum() {
        return max_stroked_page_num;
    }

    public int getResourceId() {
        return resource_id;
    }

    public int getResourceType() {
        return resource_type;
    }

    public int getTotalPagesNum() {
        return total_pages_num;
    }

    /**
     * Only the current page has a setter; the other counts change through deserialization or
     * direct assignment.
     */
    public void setCurrentPageNum(int currentPageNum){
        current_page_num = currentPageNum;
    }

    public static class ResourceContext {
        public float score;
        public int rank;
        /**
         * This UserInfo is the nested ResourceContext.UserInfo below, not the package's UserInfo,
         * because the member class shadows it inside ResourceContext.
         */
        public UserInfo user;
        public List<SvgAnswer> svgAnswers;

        public int getRank() {
            return rank;
        }

        public float getScore() {
            return score;
        }

        public List<SvgAnswer> getSvgAnswers() {
            return svgAnswers;
        }

        public UserInfo getUser() {
            return user;
        }

        public static class MemberInfo {
            public boolean showVip;
            public String vipIcon;
            public String jumpUrl;

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getVipIcon() {
                return vipIcon;
            }

            public boolean isShowVip() {
                return showVip;
            }
        }

        public static class SvgAnswer {
            public Graph.Rectangle rect;
            public int lineColor;
            public int lineWidth;
            public String text;

            public int getLineColor() {
                return lineColor;
            }

            public int getLineWidth() {
                return lineWidth;
            }

            public Graph.Rectangle getRect() {
                return rect;
            }

            public String getText() {
                return text;
            }
        }

        public static class UserInfo {
            public long id;
            public String avatarUrl;
            public MemberInfo memberInfo;
            public String nickName;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getId() {
                return id;
            }

            public MemberInfo getMemberInfo() {
                return memberInfo;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
