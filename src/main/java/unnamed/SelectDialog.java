/*
 * Edits one of a résumé's certificate lists in a dialog. onCreate copies the list that dataType
 * picks (15 for qualification, any other value for skill) into selected, loads the options through
 * DialogHelper, and rebuilds the chips through refreshSelected after each add or remove.
 * ResumeInfo is not changed until 完成, which assigns the working list, dismisses the dialog, then
 * runs the callback.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.databinding.MomentResumeMultiChoiceDialogBinding;
import com.vallenix.android.moment.home.zhaokao.data.ResumeInfo;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.DialogHelper;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.multichoice.MultiChoiceSelectedView;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Several certificates at once: qualification (type 15) or skill (type 16). A tapped option is
 * added as a chip, a tapped chip is removed, and 完成 writes the chips into the résumé.
 */
public class SelectDialog extends BaseDialog {
    @ViewBinding
    public MomentResumeMultiChoiceDialogBinding binding;
    public FbActivity activity;
    public int dataType;
    public ResumeInfo info;
    public Runnable callback;
    /**
     * The working list is a new list, so closing the dialog without 完成 leaves the résumé's own
     * list untouched.
     */
    public List<ArticleTag> selected = new ArrayList<>();

    public SelectDialog(@NonNull FbActivity activity, int dataType, ResumeInfo info, Runnable callback) {
        super(activity, activity.getDialogManager(), null);
        this.activity = activity;
        this.dataType = dataType;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ArticleTag> current = dataType == 15 ? info.qualificationCertificate : info.skillCertificate;
        if (current != null) {
            selected.addAll(current);
        }
        refreshSelected();
        DialogHelper.DialogItemAdapter adapter = new DialogHelper.DialogItemAdapter();
        adapter.setClickListener(data -> {
            // contains and remove compare tags with ArticleTag's equals, so whether a tag restored
            // from the résumé matches a listed option depends on that method.
            if (!selected.contains(data.tag)) {
                selected.add(data.tag);
                refreshSelected();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        DialogHelper.loadItems(activity, dataType, items -> {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        });
        binding.finish.setOnClickListener(v -> {
            if (dataType == 15) {
                // This assigns the working list itself, not a copy, so the résumé and this dialog
                // share one list from here on.
                info.qualificationCertificate = selected;
            } else {
                info.skillCertificate = selected;
            }
            dismiss();
            // The callback runs after dismiss, so it sees the résumé field already updated and the
            // dialog closed.
            if (callback != null) {
                callback.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void refreshSelected() {
        // Every chip is rebuilt from selected, and each chip's remove handler drops its tag and
        // rebuilds the chips again.
        binding.selectedFlow.removeAllViews();
        for (ArticleTag tag : selected) {
            MultiChoiceSelectedView view = new MultiChoiceSelectedView(activity);
            view.bindTag(tag, removed -> {
                selected.remove(removed);
                refreshSelected();
            });
            binding.selectedFlow.addView(view);
        }
    }
}
