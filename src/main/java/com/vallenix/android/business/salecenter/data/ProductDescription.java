/*
 * Holds the detail-page model of a product: title tags, summaries, module groups with their sales
 * elements, navigation entries and the chosen teacher. Product reads and writes the teacher
 * through this object. Nested types give the module groups their type codes, turn the tag list
 * into display text, and pair each navigation title with a module id. Its override of checkSame
 * reports every comparison as different.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.business.sales_view.SalesElement;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherResult;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;

public class ProductDescription extends SalesViewDescription {
    public TitleTags titleTags;
    public ContentSummary contentSummary;
    public SalesElement headSummary;
    public List<SaleElementGroup> modules;
    /**
     * Because the field is transient, Gson neither reads nor writes it, so a freshly built
     * description keeps true until setShowSelect changes it.
     */
    public transient boolean showSelect = true;
    public List<NavData> navs;
    public SelectTeacherResult selectedTeacher;

    public TitleTags getTitleTags() {
        return titleTags;
    }

    public void setTitleTags(TitleTags titleTags) {
        this.titleTags = titleTags;
    }

    public ContentSummary getContentSummary() {
        return contentSummary;
    }

    public void setContentSummary(ContentSummary contentSummary) {
        this.contentSummary = contentSummary;
    }

    public SalesElement getHeadSummary() {
        return headSummary;
    }

    public List<SaleElementGroup> getModules() {
        return modules;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public List<NavData> getNavs() {
        return navs;
    }

    public SelectTeacherResult getSelectedTeacher() {
        return selectedTeacher;
    }

    public void setSelectedTeacher(SelectTeacherResult selectedTeacher) {
        this.selectedTeacher = selectedTeacher;
    }

    /**
     * Always false, overriding the equals-based check in SalesViewDescription, so two descriptions
     * are never treated as the same, not even one compared with itself.
     */
    @Override
    public boolean checkSame(SalesViewDescription otherDesc) {
        return false;
    }

    /**
     * The TYPE_ constants are the values that the type field is compared with; they are spaced
     * apart, from 5 to 70, rather than counting up one by one.
     */
    public static class SaleElementGroup extends BaseData {
        public static final int TYPE_SUMMARY = 5;
        public static final int TYPE_TEACHER = 10;
        public static final int TYPE_SERVICE = 20;
        public static final int TYPE_PLAN = 30;
        public static final int TYPE_COMMENT = 40;
        public static final int TYPE_DETAIL = 50;
        public static final int TYPE_BUY_TIPS = 60;
        public static final int TYPE_SELECT_TEACHER = 70;


        public String title;
        public long id;
        public int type;
        public List<SalesElement> elements;
        public boolean hasDetail;

        /**
         * A null element list gives a new empty list on each call, and items added to that list
         * are not kept on the group.
         */
        public List<SalesElement> getElements() {
            return elements == null ? new ArrayList<SalesElement>() : elements;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isHasDetail() {
            return hasDetail;
        }

        public void setHasDetail(boolean hasDetail) {
            this.hasDetail = hasDetail;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class TitleTags extends BaseData {

        public final String title;
        public final List<String> tags;
        /**
         * Decides the prefix of getTagsStr: true gives the "已选：" form and false the "选择：" form.
         */
        public final boolean isLabelValue;

        public TitleTags(String title, List<String> tags, boolean isLabelValue) {
            this.title = title;
            this.tags = tags;
            this.isLabelValue = isLabelValue;
        }

        public String getTitle() {
            return title;
        }

        /**
         * For tags ["A", "B"] with isLabelValue true this builds "已选：A・B"; with no tags it returns
         * the prefix alone.
         */
        public String getTagsStr() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(isLabelValue ? "已选：" : "选择：");
            if (CollectionUtils2.isNotEmpty(tags)) {
                for (String tagName : tags) {
                    stringBuilder.append(tagName).append("\u30fb");
                }
                // drop the trailing separator
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            }
            return stringBuilder.toString();
        }

        /**
         * Builds the same joined text as getTagsStr without the prefix, so ["A", "B"] gives "A・B"
         * and an empty list gives "".
         */
        public String getOriginTag() {
            StringBuilder stringBuilder = new StringBuilder();
            if (CollectionUtils2.isNotEmpty(tags)) {
                for (String tagName : tags) {
                    stringBuilder.append(tagName).append("\u30fb");
                }
                // The separator is one char, so removing the last char is enough to drop it.
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            }
            return stringBuilder.toString();
        }
    }

    public static class NavData extends BaseData {
        public String title;
        public long nav2ModuleId;

        public String getTitle() {
            return title;
        }

        public long getNav2ModuleId() {
            return nav2ModuleId;
        }
    }
}
