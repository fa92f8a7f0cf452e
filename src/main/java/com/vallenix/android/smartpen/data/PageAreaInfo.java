/*
 * A rectangular area on a smartpen page, tied to a course, sheet, question and book. It is stored
 * in relative coordinates and converted to millimetres by convertUnit, using the paper size for
 * its page type. filter picks areas by question and area type. AreaIndex groups areas by page id,
 * sorts each page's areas by top and then left, and binary-searches them for the area that holds a
 * pen point. The millimetre fields are transient, so convertUnit must run on deserialized areas
 * before they are indexed or searched.
 */
package com.vallenix.android.smartpen.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.smartpen.db.FbPointBean;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringUtils;

public abstract class PageAreaInfo extends BaseData {

    /**
     * Codes for pageType, which selects the paper size in convertUnit.
     */
    public static final int PAGE_TYPE_UNKNOWN = 0;
    public static final int PAGE_TYPE_MATERIAL = 1;
    public static final int PAGE_TYPE_WRITING_ANSWER_SHEET = 2;
    public static final int PAGE_TYPE_QUESTION = 3;
    public static final int PAGE_TYPE_OPTION_ANSWER_SHEET = 4;

    @SerializedName("bookType")
    public int areaType;

    public int courseId;
    public long sheetId;
    public long questionId;
    public long bookId;
    @SerializedName("pageNum")
    public int pageIndex;

    public long pageId;
    public int pageType;

    // 取值范围为[0, 1]，相对坐标
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    /**
     * Not serialized; these stay zero until convertUnit runs.
     */
    public transient float startXMm;
    public transient float startYMm;
    public transient float endXMm;
    public transient float endYMm;

    // 转换成unit mm
    public void convertUnit() {
        float paperWidth = FbPointBean.getPaperWidth(pageType);
        float paperHeight = FbPointBean.getPaperHeight(pageType);
        // For example, startX 0.25 on a paper width of 200 gives 50.
        startXMm = startX * paperWidth;
        startYMm = startY * paperHeight;
        endXMm = endX * paperWidth;
        endYMm = endY * paperHeight;
    }

    public float heightMm() {
        return endYMm - startYMm;
    }

    public float widthMm() {
        return endXMm - startXMm;
    }

    public static List<PageAreaInfo> filter(
            List<PageAreaInfo> areas, long questionId, int areaType) {
        if (StringUtils.isEmpty(areas)) {
            return new ArrayList<>();
        }

        // A new list is returned in every case, so callers can change the result without touching
        // the input.
        List<PageAreaInfo> filtered = new ArrayList<>();
        for (PageAreaInfo answerArea : areas) {
            if (answerArea.questionId == questionId && answerArea.areaType == areaType) {
                filtered.add(answerArea);
            }
        }

        return filtered;
    }

    /**
     * 根据页面建立索引，能根据某个坐标点的位置，快速找到对应的区域
     */
    public static class AreaIndex<T extends PageAreaInfo> {
        /**
         * Maps a page id to that page's areas, sorted by startYMm and then startXMm.
         */
        public Map<Long, T[]> areasByPage;

        public AreaIndex(List<T> areaInfos, Class<T> clazz) {
            Map<Long, List<T>> areaInfosByPage = new HashMap<>();

            for (int i = 0; i < areaInfos.size(); i++) {
                T ar = areaInfos.get(i);
                List<T> areas;
                // Areas are grouped in input order; the sort below decides the final order.
                if ((areas = areaInfosByPage.get(ar.pageId)) == null) {
                    areas = new ArrayList<>();
                    areaInfosByPage.put(ar.pageId, areas);
                }

                areas.add(ar);
            }

            areasByPage = new HashMap<>();
            for (long pageId : areaInfosByPage.keySet()) {
                // clazz is needed to create a typed array because T is erased at run time; the
                // sort that follows is the ordering binarySearch in findArea relies on.
                T[] areas = areaInfosByPage.get(pageId).toArray((T[]) Array.newInstance(clazz, 0));
                // 必须从上到下，从左到右排序
                Arrays.sort(
                        areas,
                        (o1, o2) -> o1.startYMm != o2.startYMm
                                ? Float.compare(o1.startYMm, o2.startYMm)
                                : Float.compare(o1.startXMm, o2.startXMm));
                areasByPage.put(pageId, areas);
            }
        }

        /** 找到坐标所在的区域信息 */
        public T findArea(FbPointBean point) {
            // The point's smartpenPageId must match the pageId keys used when building the index.
            T[] areasInPage = areasByPage.get(point.smartpenPageId);
            if (StringUtils.isArrayEmpty(areasInPage)) {
                return null;
            }

            // The point becomes a zero-size area so it can be passed as a key among the T
            // elements; the cast to T is unchecked and works only because of erasure.
            DefaultPageAreaInfo dummy = new DefaultPageAreaInfo();
            dummy.startXMm = point.x;
            dummy.endXMm = point.x;
            dummy.startYMm = point.y;
            dummy.endYMm = point.y;
            int areaIndex =
                    Arrays.binarySearch(
                            areasInPage,
                            (T) dummy,
                            (o1, o2) -> {
                                // o1 is the array element and o2 is the point; the result is 0
                                // when the point lies inside the area's box, edges included.
                                boolean inX = o2.startXMm >= o1.startXMm && o2.endXMm <= o1.endXMm;
                                boolean inY = o2.startYMm >= o1.startYMm && o2.endYMm <= o1.endYMm;
                                // Outside the area's vertical band, the area's top is compared
                                // with the point's y; inside it, the area's left is compared with
                                // the point's x. For example, a point at y 35 against an area
                                // spanning y 10 to 20 gives -1, so the search moves to later
                                // areas.
                                return inX && inY
                                        ? 0
                                        : (!inY
                                                ? ((o1.startYMm > o2.startYMm) ? 1 : -1)
                                                : ((o1.startXMm > o2.startXMm) ? 1 : -1));
                            });
            // A negative index means no area contains the point, as when it falls in a gap between
            // areas.
            return areaIndex < 0 ? null : areasInPage[areaIndex];
        }
    }
}
