/*
 * Shows a detail panel for one keypoint of a course. The arguments carry the course prefix and the
 * keypoint id. onActivityCreated checks them, requests the detail from the course API and fills
 * the view with the path from the root keypoint, the frequency bar and the description. The
 * fragment removes itself when the arguments are invalid or the request fails. The request is held
 * so it can be disposed when the view is destroyed.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.KeypointDetail;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ApiFactory;
import unnamed.ApiUrls;
import unnamed.Disposable;
import unnamed.ViewUtils;
import unnamed.FragmentResultUtils;
import unnamed.QuestionApi;
import unnamed.StringUtils;

public class KeypointFragment extends BackConsumeFragment {
    public static KeypointFragment newInstance(String coursePrefix, long keypointId) {
        KeypointFragment fragment = new KeypointFragment();
        Bundle args = new Bundle();
        args.putString("ti.course.prefix", coursePrefix);
        args.putLong("key.keypoint.id", keypointId);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.mask_bg)
    public View maskBg;
    @BindView(R.id.container_bg)
    public View containerBg;
    @BindView(R.id.text_keypoints)
    public TextView keypointView;
    @BindView(R.id.label_frequency)
    public TextView frequencyLabel;
    @BindView(R.id.frequency_progress)
    public DiscreteProgressBar progressBar;
    @BindView(R.id.container_desc)
    public View containerDesc;
    @BindView(R.id.label_desc)
    public TextView descLabel;
    @BindView(R.id.ubb_desc)
    public UbbView descUbb;

    public String coursePrefix;
    public long keypointId;
    public Disposable detailRequest;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.solution_keypoint_dialog, container, false);
    }

    public final void dismissSelf() {
        FragmentResultUtils.removeFragment(getActivity().getSupportFragmentManager(), KeypointFragment.class, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            coursePrefix = getArguments().getString("ti.course.prefix");
            keypointId = getArguments().getLong("key.keypoint.id");
        }
        // A missing prefix or a non-positive id removes the fragment without making any request.
        if (StringUtils.isEmpty(coursePrefix) || keypointId <= 0) {
            dismissSelf();
            return;
        }
        // On success the view is filled; on failure a short toast is shown and the fragment is
        // removed.
        detailRequest = ApiFactory.getInstance().create(ApiUrls.getCourseUrl(coursePrefix), QuestionApi.class).getKeypointDetail(keypointId)
                .subscribe(detail -> showDetail(detail), throwable -> {
                    ToastUtils.showShort(R.string.load_data_fail);
                    dismissSelf();
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the request stops a late response from filling views that are already gone.
        if (detailRequest != null) {
            detailRequest.dispose();
        }
    }

    public static String getKeypointName(Keypoint keypoint) {
        return keypoint.getName();
    }

    /**
     * Linear search by id; returns null when no keypoint matches.
     */
    public final Keypoint findKeypoint(Keypoint[] keypoints, long id) {
        for (Keypoint point : keypoints) {
            if (point.getId() == id) {
                return point;
            }
        }
        return null;
    }

    /**
     * 填充页面
     */
    public final void showDetail(KeypointDetail detail) {
        // The mask becomes tappable only once the detail has arrived.
        maskBg.setOnClickListener(v -> {
            dismissSelf();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        showKeypointPath(detail);
        setFrequency(detail.getFrequency());
        showDesc(detail.getKeypoint().getDesc());
    }

    /**
     * 知识点解析
     */
    public final void showDesc(String ubb) {
        // The description section is hidden for a null or empty UBB string.
        if (!TextUtils.isEmpty(ubb)) {
            ViewUtils.setVisible(containerDesc, true);
            descUbb.setUbb(ubb);
        } else {
            ViewUtils.setVisible(containerDesc, false);
        }
    }

    /**
     * 频度
     */
    public final void setFrequency(int frequency) {
        progressBar.setCurrentProgress(frequency);
    }

    /**
     * 转换 keypoint path 输出
     */
    public final void showKeypointPath(KeypointDetail detail) {
        // Builds the path by walking parent ids upward and putting each name plus " > " in front.
        // For C with parent B, and B with parent A whose parent is 0, the text is "A > B > C". The
        // walk stops at parent id 0 or at a parent missing from detail.getPath(), so a gap leaves
        // only the names found so far.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String name = getKeypointName(detail.getKeypoint());
        sb.append(name);
        Keypoint point = detail.getKeypoint();
        while (point.getParentId() != 0) {
            point = findKeypoint(detail.getPath(), point.getParentId());
            if (point == null)
                break;
            name = getKeypointName(point);
            sb.insert(0, " > ");
            sb.insert(0, name);
        }
        keypointView.setText(sb);
    }
}
