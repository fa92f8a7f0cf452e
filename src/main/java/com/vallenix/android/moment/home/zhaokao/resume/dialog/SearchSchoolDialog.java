/*
 * Lets the user pick a graduating school by typing. Each edit of the search bar calls
 * CalendarApi.searchSchools with the full text, and a reply that still matches the text fills a
 * DialogHelper.DialogItemAdapter. Tapping a row dismisses the dialog, stores the row's title in
 * info.graduatedSchool and then runs callback.
 */
package com.vallenix.android.moment.home.zhaokao.resume.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.databinding.MomentResumeSearchSchoolDialogBinding;
import com.vallenix.android.moment.home.zhaokao.data.ResumeInfo;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.CalendarApi;

/**
 * School picker. Every text change sends a search, and each result list for the current text replaces
 * the shown rows.
 */
public class SearchSchoolDialog extends BaseDialog {
    @ViewBinding
    public MomentResumeSearchSchoolDialogBinding binding;
    public FbActivity activity;
    public ResumeInfo info;
    public Runnable callback;

    /**
     * The activity's dialog manager is handed to BaseDialog, and the activity itself is kept for
     * the search observers.
     */
    public SearchSchoolDialog(@NonNull FbActivity activity, ResumeInfo info, Runnable callback) {
        super(activity, activity.getDialogManager(), null);
        this.activity = activity;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closing through this listener or the root listener writes nothing to info, so the
        // previous school stays as it was.
        binding.close.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.getRoot().setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The adapter starts with no items, so the list stays empty until the first search reply
        // arrives.
        DialogHelper.DialogItemAdapter adapter = new DialogHelper.DialogItemAdapter();
        adapter.setClickListener(data -> {
            dismiss();
            // Only the school name is stored, because the row's id is just a list position.
            info.graduatedSchool = data.title;
            if (callback != null) {
                callback.run();
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.searchBarContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A reply is shown only if its query still matches the text in the search bar.
                final String query = s.toString();
                // An empty bar also sends a search, with an empty query.
                CalendarApi.getInstance().searchSchools(query)
                        .subscribe(new BaseRspObserver<List<String>>(activity) {
                            @Override
                            public void onSuccess(@NonNull List<String> strings) {
                                // Example: typing "ab" sends "a" and then "ab". If the reply for
                                // "a" arrives last, it is dropped here, so the rows never lag
                                // behind the text.
                                if (!query.equals(binding.searchBarContent.getText().toString())) {
                                    return;
                                }
                                List<DialogItemData> datas = new ArrayList<>();

                               for (int i = 0; i < strings.size(); i++) {
                                   // Ids are 1-based positions in this reply, so the third name
                                   // gets id 3, and they change with every search.
                                   datas.add(new DialogItemData(i + 1, strings.get(i)));
                               }
                               adapter.setItems(datas);
                               // setItems does not notify the list, so this full refresh is what
                               // redraws it.
                               adapter.notifyDataSetChanged();
                            }
                        });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
