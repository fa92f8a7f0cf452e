/*
 * Lets the user pick one value for a résumé field. The option list fills in whenever
 * DialogHelper.loadItems delivers its items. A tap dismisses the dialog, copies the item into the
 * caller's own ResumeInfo through choose (the object is changed in place), and then runs the
 * callback. The callback is therefore the point where the caller can read the new value and
 * refresh its rows.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.databinding.MomentResumeSingleChoiceDialogBinding;
import com.vallenix.android.moment.home.zhaokao.data.ResumeInfo;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.DialogHelper;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.DialogItemData;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Single choice for one résumé field: the options of dataType (DialogHelper.loadItems), and the
 * tapped one is written into the field of viewType (the row types of ResumeActivity.buildItemList).
 */
public class ChoiceDialog extends BaseDialog {
    @ViewBinding
    public MomentResumeSingleChoiceDialogBinding binding;
    public FbActivity activity;
    public int dataType;
    public int viewType;
    /**
     * The caller's object, which choose writes into directly; no copy is made, so the caller sees
     * the change without any result being passed back.
     */
    public ResumeInfo info;
    /**
     * May be null. When present it runs after choose, never before the field is written.
     */
    public Runnable callback;

    public ChoiceDialog(@NonNull FbActivity activity, int dataType, int viewType, ResumeInfo info, Runnable callback) {
        super(activity, activity.getDialogManager(), null);
        this.activity = activity;
        this.dataType = dataType;
        this.viewType = viewType;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.close.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        DialogHelper.DialogItemAdapter adapter = new DialogHelper.DialogItemAdapter();
        adapter.setClickListener(data -> {
            // The order is dismiss, then write, then callback, so whatever the callback redraws
            // already holds the chosen value.
            dismiss();
            choose(data);
            if (callback != null) {
                callback.run();
            }
        });
        // The adapter is attached empty before loading starts, so the list shows its items once
        // the load callback sets them and notifies the change.
        binding.recyclerView.setAdapter(adapter);
        DialogHelper.loadItems(activity, dataType, items -> {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * viewType alone picks the field. Example: viewType 1 with an item whose id is 2 sets gender
     * to 2, while viewType 3 copies the item's tag into politicalIdentity. A viewType with no case
     * here (2 or 5, say) leaves info unchanged, yet the click listener still runs the callback.
     */
    public void choose(DialogItemData data) {
        switch (viewType) {
            case 1:
                // Numeric fields take the item's id cast to int; text fields take its tag.
                info.gender = (int) data.id;
                break;
            case 3:
                info.politicalIdentity = data.tag;
                break;
            case 4:
                info.nation = data.tag;
                break;
            case 6:
                info.specialIdentity = data.tag;
                break;
            case 7:
                info.source = (int) data.id;
                break;
            case 8:
                info.degree = data.tag;
                break;
            case 10:
                info.academicDegree = data.tag;
                break;
            case 12:
                info.collegeType = (int) data.id;
                break;
            case 13:
                info.newGrad = (int) data.id;
                break;
            case 18:
                info.workTime = (int) data.id;
                break;
            case 19:
                info.workExperience = data.tag;
                break;
        }
    }
}
