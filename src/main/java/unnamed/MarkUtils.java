/*
 * Edits ranges of marked text held as MarkInfo intervals whose end is exclusive. parseMarks builds
 * ranges from index strings, and mergeMarks fuses ranges that overlap or touch. addMark inserts a
 * range, splitting or joining neighbours depending on their extra value, subtractMark cuts a range
 * out, and isFullyMarked checks coverage. mergeMarks and addMark sort the caller's list in place
 * and may change the start or end of existing MarkInfo objects. clearMarkCache deletes the stored
 * marks for each exercise on a new thread.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.ubb.MarkInfo;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MarkUtils {

    /**
     * Consecutive indexes form one range and the result is merged; for example, 3, 4, 5, 9, x, 2
     * gives [3,6), [9,10) and [2,3), which merge into [2,6) and [9,10).
     */
    public static List<MarkInfo> parseMarks(String[] markStrArray) {
        List<MarkInfo> marks = new LinkedList<>();
        if (CollectionUtils.isEmptyArray(markStrArray)) {
            return marks;
        }

        int startIndex = -1;
        int endIndex = -1;
        for (String s : markStrArray) {
            // An empty or non-numeric entry closes the current run without adding an index.
            if (TextUtils.isEmpty(s) || !TextUtils.isDigitsOnly(s)) {
                if (startIndex >= 0) {
                    marks.add(new MarkInfo(startIndex, endIndex + 1));
                }
                startIndex = -1;
                endIndex = -1;
                continue;
            }

            int index = Integer.parseInt(s);
            if (startIndex < 0) {
                startIndex = index;
                endIndex = index;
                continue;
            }

            // Only an index exactly one past the current end extends the run; a repeated or lower
            // index closes the run and starts a new one.
            if (index == endIndex + 1) {
                endIndex = index;
                continue;
            }

            marks.add(new MarkInfo(startIndex, endIndex + 1));
            startIndex = index;
            endIndex = index;
        }

        if (startIndex >= 0) {
            marks.add(new MarkInfo(startIndex, endIndex + 1));
        }

        // Runs that arrive out of order or touch each other are sorted and fused here.
        return mergeMarks(marks);
    }

    /**
     * Sorts the list in place by start, then folds each range into the last kept range when it
     * starts at or before that range's end, so [2,3) and [3,6) become [2,6). The kept objects are
     * modified, and the extra and style of folded ranges are dropped. A list with fewer than two
     * items comes back as is.
     */
    public static List<MarkInfo> mergeMarks(List<MarkInfo> marks) {
        if (CollectionUtils.isEmpty(marks) || marks.size() == 1) {
            return marks;
        }

        Collections.sort(marks, (o1, o2) -> o1.start - o2.start);
        List<MarkInfo> result = new LinkedList<>();
        MarkInfo lastInfo = null;
        for (MarkInfo info : marks) {
            if (lastInfo != null) {
                if (info.start <= lastInfo.end) {
                    lastInfo.end = Math.max(lastInfo.end, info.end);
                    continue;
                }

                result.add(lastInfo);
            }

            lastInfo = info;
        }

        if (lastInfo != null) {
            result.add(lastInfo);
        }

        return result;
    }

    /**
     * Returns a new list in which mark takes over the span it covers. A neighbour with the same
     * extra, compared by reference, is joined with mark into one range. A neighbour with a
     * different extra is trimmed or split around mark. A null mark returns marks unchanged, and a
     * null list gives a list holding only mark.
     */
    public static List<MarkInfo> addMark(List<MarkInfo> marks, MarkInfo mark) {
        if (mark == null) {
            return marks;
        }

        List<MarkInfo> result = new LinkedList<>();
        if (marks == null) {
            result.add(mark);
            return result;
        }

        Collections.sort(marks, (o1, o2) -> o1.start - o2.start);
        // once the new mark has been placed, mark becomes null and the remaining items are copied as they are
        for (MarkInfo item : marks) {
            if (mark == null) {
                result.add(item);
                continue;
            }

            // Items lying entirely within mark match no branch and are dropped.
            if (item.start <= mark.start && item.end >= mark.end) {
                // item covers the whole new mark
                if (mark.extra == item.extra) {
                    result.add(item);
                } else {
                    // When the wider item has a different extra, item [0,10) with mark [3,5)
                    // becomes [0,3), then mark, then [5,10), and empty pieces are left out.
                    MarkInfo beforeInfo = new MarkInfo(item.start, mark.start);
                    beforeInfo.extra = item.extra;
                    beforeInfo.style = item.style;
                    if (beforeInfo.end > beforeInfo.start) {
                        result.add(beforeInfo);
                    }

                    result.add(mark);

                    MarkInfo afterInfo = new MarkInfo(mark.end, item.end);
                    afterInfo.extra = item.extra;
                    afterInfo.style = item.style;
                    if (afterInfo.end > afterInfo.start) {
                        result.add(afterInfo);
                    }
                }
                mark = null;
            } else if (item.start < mark.start && item.end < mark.end && item.end >= mark.start) {
                // item overlaps the start of the new mark
                if (item.extra == mark.extra) {
                    mark.start = item.start;
                } else {
                    // The item is cut back to where mark starts; mark stays pending because later
                    // items may still overlap it.
                    item.end = mark.start;
                    if (item.start < item.end) {
                        result.add(item);
                    }
                }
            } else if (item.start > mark.start && item.end > mark.end && item.start <= mark.end) {
                // item overlaps the end of the new mark
                if (item.extra == mark.extra) {
                    // mark grows to the item's end and stays pending, so a following item can
                    // still overlap the widened mark.
                    mark.end = item.end;
                } else {
                    item.start = mark.end;
                    result.add(mark);
                    if (item.start < item.end) {
                        result.add(item);
                    }
                    mark = null;
                }
            } else if (item.end < mark.start) {
                result.add(item);
            } else if (item.start > mark.end) {
                result.add(mark);
                mark = null;
                result.add(item);
            }
        }

        // mark is appended last when no later item placed it.
        if (mark != null) {
            result.add(mark);
        }
        return result;
    }

    /**
     * Walks the ranges in start order, keeping index as the furthest point covered from
     * mark.start, and returns false at the first gap. For example, [0,4) and [4,8) cover [2,7),
     * but [0,4) and [5,8) do not.
     */
    public static boolean isFullyMarked(List<MarkInfo> marks, MarkInfo mark) {
        // Sorting a copy leaves the caller's list in its original order.
        marks = new LinkedList<>(marks);
        Collections.sort(marks, (o1, o2) -> o1.start - o2.start);

        int index = mark.start;
        int end = mark.end;
        for (MarkInfo item : marks) {
            if (item.end <= mark.start) {
                continue;
            } else if (item.start >= mark.end) {
                return false;
            }

            if (item.start > index) {
                return false;
            }

            index = Math.max(index, item.end);
            if (index >= end) {
                return true;
            }
        }

        return index >= end;
    }

    /**
     * Keeps ranges that lie outside mark; for each range mark overlaps, it keeps the pieces before
     * and after mark with the same extra and style. For example, [0,10) minus [3,5) gives [0,3)
     * and [5,10). Input order is kept, and an empty list gives an empty result.
     */
    public static List<MarkInfo> subtractMark(List<MarkInfo> marks, MarkInfo mark) {
        List<MarkInfo> result = new LinkedList<>();
        if (CollectionUtils.isEmpty(marks)) {
            return result;
        }

        for (MarkInfo info : marks) {
            if (info.end <= mark.start || info.start >= mark.end) {
                result.add(info);
            } else {
                if (info.start < mark.start) {
                    result.add(new MarkInfo(info.start, mark.start, info.extra, info.style));
                }

                if (mark.end < info.end) {
                    result.add(new MarkInfo(mark.end, info.end, info.extra, info.style));
                }
            }
        }
        return result;
    }

    /**
     * Runs on a new thread, and the caller does not wait for the removals to finish.
     */
    public static void clearMarkCache(List<Long> saveIds) {
        Completable.create(emitter -> {
            KeyValueStorage storage = GlobalConfig.getInstance().getStorage();
            for (Long exerciseId : saveIds) {
                // The key joins the current user id with the exercise id, so only this user's
                // entries are removed.
                storage.remove(String.format("ubb_mark_%s_exercise_%s", AccountManager.getInstance().getUserId(), exerciseId));
            }
            emitter.onComplete();
        }).subscribeOn(RxSchedulers.newThread()).subscribe();
    }
}
