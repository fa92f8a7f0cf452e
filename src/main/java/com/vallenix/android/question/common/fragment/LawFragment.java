/*
 * Shows a panel of legal provisions cited by a question. The ids of the accessory's primary and
 * second laws are fetched in one request, and each returned description becomes a UBB text view in
 * the first or second container. newInstance packs the arguments, and onActivityCreated injects
 * them into the @RequestParam fields before building the request from them. Both request callbacks
 * check getView(), so nothing is rendered or dismissed once the view is gone. A failed load shows
 * a toast and removes the fragment, and tapping the dimmed background removes it too.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.Law;
import com.vallenix.android.business.question.data.accessory.LawAccessory;
import com.vallenix.android.question.common.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiFactory;
import unnamed.ApiUrls;
import unnamed.DensityUtils;
import unnamed.FragmentResultUtils;
import unnamed.JsonUtils2;
import unnamed.QuestionApi;
import unnamed.Router;

public class LawFragment extends BackConsumeFragment {
    @RequestParam
    public String tiCourse;
    @RequestParam
    public LawAccessory lawAccessory;

    @BindView(R.id.mask_bg)
    public View maskBg;
    @BindView(R.id.container_first)
    public LinearLayout firstLayout;
    @BindView(R.id.label_second)
    public TextView secondLabelView;
    @BindView(R.id.container_second)
    public LinearLayout secondLayout;

    public static Fragment newInstance(String tiCourse,
                                       LawAccessory lawAccessory) {
        LawFragment fragment = new LawFragment();
        Bundle bundle = new Bundle();
        // The keys match the @RequestParam field names, and the accessory travels as a JSON
        // string.
        bundle.putString("tiCourse", tiCourse);
        bundle.putString("lawAccessory", JsonUtils2.toJson(lawAccessory));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.solution_law_dialog, container, false);
    }

    public final void dismissSelf() {
        FragmentResultUtils.removeFragment(getActivity().getSupportFragmentManager(), LawFragment.class, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must happen before the loop below, which reads both tiCourse and lawAccessory.
        Router.getInstance().inject(getArguments(), this);

        // Primary ids go in before second ids. renderLaws splits the returned list by position on
        // the assumption that it keeps this order.
        List<Long> idList = new ArrayList<>();
        if (lawAccessory.getPrimary() != null) {
            for (Law law : lawAccessory.getPrimary()) {
                idList.add(law.getId());
            }
        }
        if (lawAccessory.getSecond() != null) {
            for (Law law : lawAccessory.getSecond()) {
                idList.add(law.getId());
            }
        }
        // All ids go out as one comma-joined parameter, e.g. ids 12 and 40 become "12,40", and
        // tiCourse picks the base URL.
        ApiFactory.getInstance().create(ApiUrls.baseUrl(tiCourse), QuestionApi.class).getLaws(TextUtils.join(",", idList))
                .subscribe(laws -> {
                    // The response can arrive after the view has been destroyed. The bound views
                    // are then unusable, so the result is dropped.
                    if (getView() != null) {
                        renderLaws(laws);
                    }
                }, e -> {
                    // A late failure is ignored for the same reason, and no toast or dismissal
                    // happens.
                    if (getView() == null) {
                        return;
                    }
                    ToastUtils.showShort(R.string.load_data_fail);
                    dismissSelf();
                });
    }

    public final void renderLaws(List<Law> laws) {
        maskBg.setOnClickListener(view -> {
            dismissSelf();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Items with an index below firstSize go to the first container and the rest go to the
        // second. With two primary and three second laws, indexes 0 and 1 go first and 2 to 4 go
        // second.
        int firstSize = (lawAccessory.getPrimary() == null) ? 0 : lawAccessory.getPrimary().length;
        for (int i = 0; i < laws.size(); i++) {
            UbbView textView = new UbbView(getActivity());
            textView.setUbb(laws.get(i).getDesc());
            textView.setTextColor(getResources().getColor(R.color.text_content));
            textView.setTextSize(DensityUtils.spToPx(getActivity(), 14f));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Each item gets a 5dp left margin except the head of each group. In the example
            // above, the heads are index 0 and index firstSize 2, so indexes 1, 3 and 4 get the
            // margin.
            if (i != 0 && i != firstSize) {
                layoutParams.setMargins(DensityUtils.dpToPx(5), 0, 0, 0);
            }
            if (i < firstSize) {
                firstLayout.addView(textView, layoutParams);
            } else {
                secondLayout.addView(textView, layoutParams);
            }
        }
        // The second label is hidden only when the accessory has no second laws, whatever the
        // first group holds.
        int secondSize = (lawAccessory.getSecond() == null) ? 0 : lawAccessory.getSecond().length;
        if (secondSize == 0) {
            secondLabelView.setVisibility(View.GONE);
        }
    }
}
