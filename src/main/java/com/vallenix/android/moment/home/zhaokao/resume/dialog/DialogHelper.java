/*
 * Opens the résumé editing dialogs and supplies their option lists. Each show method builds one
 * dialog around the shared ResumeInfo and a Runnable to run afterwards. loadItems turns a résumé
 * item type into a list of DialogItemData and hands it to a Callback; the list is either built
 * from local enums or fetched as tags from CalendarApi. showDatePicker writes a chosen date
 * straight into ResumeInfo. DialogItemAdapter renders DialogItemData rows, as the school search
 * does.
 */
package com.vallenix.android.moment.home.zhaokao.resume.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.home.zhaokao.data.ResumeInfo;
import com.vallenix.android.moment.home.zhaokao.data.ResumeItem;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarApi;
import unnamed.Callback;
import unnamed.ChoiceDialog;
import unnamed.DialogItemViewHolder;
import unnamed.ResumeLevelChoiceDialog;
import unnamed.SelectDialog;

public class DialogHelper {
    public static void showResumeDialog(FbActivity activity, int type, ResumeInfo info, Runnable callback) {
        // Household (2) and source region (17) choose a region (tag level 1), majors (9) a major (tag level 10).
        new ResumeLevelChoiceDialog(activity, type, type == 9 ? 10 : 1, info, callback).show();
    }

    public static void showChoiceDialog(FbActivity activity, int dataType, int viewType, ResumeInfo info, Runnable callback) {
        new ChoiceDialog(activity, dataType, viewType, info, callback).show();
    }

    public static void showSelectDialog(FbActivity activity, int dataType, ResumeInfo info, Runnable callback) {
        new SelectDialog(activity, dataType, info, callback).show();
    }

    public static void showSearchSchoolDialog(FbActivity activity, ResumeInfo info, Runnable callback) {
        new SearchSchoolDialog(activity, info, callback).show();
    }

    // 按简历项类型加载可选项：枚举类型本地生成，其余按tag级别请求
    public static void loadItems(FbActivity activity, int type, Callback<List<DialogItemData>> callback) {
        // A type with no case here, for example 5 or 14 which showDatePicker handles, returns
        // without ever calling the callback.
        switch (type) {
            case 1:
            case 7:
            case 12:
            case 13:
            case 18:
                loadEnumItems(type, callback);
                break;
            // Each remaining case asks for all tags at one fixed level, for example type 3
            // requests level 11 and type 19 requests level 13.
            case 3:
                loadTagItemsByLevel(activity, 11, callback);
                break;
            case 4:
                loadTagItemsByLevel(activity, 16, callback);
                break;
            case 6:
                loadTagItemsByLevel(activity, 12, callback);
                break;
            // Type 8 is the only case that asks for the children of tag 9 instead of a whole
            // level.
            case 8:
                loadTagItems(activity, 9, callback);
                break;
            case 10:
                loadTagItemsByLevel(activity, 18, callback);
                break;
            case 15:
                loadTagItemsByLevel(activity, 14, callback);
                break;
            case 16:
                loadTagItemsByLevel(activity, 15, callback);
                break;
            case 19:
                loadTagItemsByLevel(activity, 13, callback);
                break;
        }
    }

    /**
     * Builds the list synchronously, so the callback runs before this method returns. Ids and
     * titles come straight from the enum's id and name fields, and the tag stays null. An unknown
     * viewType still produces a call, with an empty list.
     */
    public static void loadEnumItems(int viewType, Callback<List<DialogItemData>> callback) {
        List<DialogItemData> itemDatas = new ArrayList<>();

        // Entries follow the enum's declaration order, which is the order values() returns.
        if (viewType == 1) {
            for (ResumeItem.Gender gender : ResumeItem.Gender.values()) {
                itemDatas.add(new DialogItemData(gender.id, gender.name));
            }
        } else if (viewType == 7) {
            for (ResumeItem.Source source : ResumeItem.Source.values()) {
                itemDatas.add(new DialogItemData(source.id, source.name));
            }
        } else if (viewType == 13) {
            for (ResumeItem.NewGrad newGrad : ResumeItem.NewGrad.values()) {
                itemDatas.add(new DialogItemData(newGrad.id, newGrad.name));
            }
        } else if (viewType == 12) {
            for (ResumeItem.CollegeType collegeType : ResumeItem.CollegeType.values()) {
                itemDatas.add(new DialogItemData(collegeType.id, collegeType.name));
            }
        } else if (viewType == 18) {
            for (ResumeItem.WorkTime workTime : ResumeItem.WorkTime.values()) {
                itemDatas.add(new DialogItemData(workTime.id, workTime.name));
            }
        }

        if (callback != null) {
            callback.accept(itemDatas);
        }
    }

    /**
     * Fetches the direct children of parentId through listSubTags, with 0L as the first argument.
     * Each ArticleTag is mapped to a row that keeps the tag itself, so a picker can read more than
     * the id and name. The callback runs asynchronously and only from onSuccess.
     */
    public static void loadTagItems(FbActivity activity, int parentId, Callback<List<DialogItemData>> callback) {
        CalendarApi.getInstance()
                .listSubTags(0L, parentId)
                .subscribe(new BaseRspObserver<List<ArticleTag>>(activity) {
                    @Override
                    public void onSuccess(@NonNull List<ArticleTag> tags) {
                        List<DialogItemData> datas = new ArrayList<>();

                        for (ArticleTag tag : tags) {
                            datas.add(new DialogItemData(tag.getId(), tag.getName(), tag));
                        }

                        if (callback != null) {
                            callback.accept(datas);
                        }
                    }
                });
    }

    /**
     * Uses the same mapping as loadTagItems, but requests listTags with tagLevel, so it returns
     * every tag of that level rather than one parent's children.
     */
    public static void loadTagItemsByLevel(FbActivity activity, int tagLevel, Callback<List<DialogItemData>>
            callback) {
        CalendarApi.getInstance()
                .listTags(0L, tagLevel)
                .subscribe(new BaseRspObserver<List<ArticleTag>>(activity) {
                    @Override
                    public void onSuccess(@NonNull List<ArticleTag> tags) {
                        List<DialogItemData> datas = new ArrayList<>();

                        for (ArticleTag tag : tags) {
                            datas.add(new DialogItemData(tag.getId(), tag.getName(), tag));
                        }

                        if (callback != null) {
                            callback.accept(datas);
                        }
                    }
                });
    }

    /**
     * Opens a holo-light date picker preset to today. The chosen date is written into info only
     * for viewType 5 (birthday) or 14 (graduatedTime), but callback runs for any type.
     */
    public static void showDatePicker(Context context, int viewType, ResumeInfo info, Runnable callback) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT,
                (view, year, month, dayOfMonth) -> {
                    // set(year, month, day) leaves the hour, minute, second and millisecond of now
                    // untouched, so the stored millis carry the current time of day: picking a day
                    // at 15:20 stores that day at 15:20 local time. The month is zero-based in
                    // both the picker and Calendar, so it passes through unchanged.
                    Calendar calculatedCal = Calendar.getInstance();
                    calculatedCal.set(year, month, dayOfMonth);

                    if (viewType == 5) {
                        info.birthday = calculatedCal.getTimeInMillis();
                    } else if (viewType == 14) {
                        info.graduatedTime = calculatedCal.getTimeInMillis();
                    }
                    if (callback != null) {
                        callback.run();
                    }
                }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    /**
     * RecyclerView adapter for DialogItemData rows, where each row's holder gets its item and the
     * shared clickListener. setItems only swaps the reference, so callers must call
     * notifyDataSetChanged afterwards, as SearchSchoolDialog does.
     */
    public static class DialogItemAdapter extends RecyclerView.Adapter<DialogItemViewHolder> {
        public List<DialogItemData> items;
        public Callback<DialogItemData> clickListener;

        public DialogItemAdapter(List<DialogItemData> items) {
            this.items = items;
        }

        /**
         * This form leaves items null until setItems is called, and getItemCount reports 0 in the
         * meantime.
         */
        public DialogItemAdapter() {
        }

        public void setItems(List<DialogItemData> items) {
            this.items = items;
        }

        public void setClickListener(Callback<DialogItemData> clickListener) {
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public DialogItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same holder type, so viewType is ignored.
            return new DialogItemViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull DialogItemViewHolder holder, int position) {
            // clickListener is read at bind time, so a listener set after rows are bound only
            // reaches rows bound later.
            holder.bind(items.get(position), clickListener);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }
}
