/*
 * Binds a four-tile banner. Tapping the first tile runs a callback supplied by the caller, the
 * other three tiles open fixed routes, and every tap is reported to the Sensors Data click
 * tracker. Each bind also requests the tab list from CalendarApi. When the list arrives, each
 * tile's title and texts are filled by matching tab ids 1 to 4. The position and announcement
 * labels are hidden when tapped and reappear only when a later response carries non-empty label
 * text.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.databinding.MomentZhaokaoResumeBannerBinding;
import com.vallenix.android.moment.home.zhaokao.data.ZhaokaoBannerTab;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BindingViewHolder;
import unnamed.Router;
import unnamed.CalendarApi;

public class ZhaokaoResumeBannerViewHolder extends BindingViewHolder<MomentZhaokaoResumeBannerBinding> {

    public ZhaokaoResumeBannerViewHolder(ViewGroup parent) {
        super(parent, MomentZhaokaoResumeBannerBinding.class);
    }

    /**
     * Each call replaces all four click listeners and starts a new tab request, so binding the
     * same holder repeatedly issues repeated requests, and every response writes into the same
     * views.
     */
    public void bind(final Runnable onOpenCard) {
        binding.resumeBg.setOnClickListener(v -> {
            // onOpenCard may be null; the tap is then only tracked.
            if (onOpenCard != null) {
                onOpenCard.run();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.positionBg.setOnClickListener(v -> {
            // The label hides at once on tap and stays hidden until a later response brings
            // non-empty label text for tab id 2.
            binding.positionLabel.setVisibility(View.INVISIBLE);

            Router.getInstance().open(itemView.getContext(), "/moment/position/list");

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.announceBg.setOnClickListener(v -> {
            binding.announceLabel.setVisibility(View.INVISIBLE);

            Router.getInstance().open(itemView.getContext(),"/moment/zhaokao/notify");

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.calendarBg.setOnClickListener(v -> {
            Router.getInstance().open(itemView.getContext(),"/moment/zhaokao/calendar");

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        CalendarApi.getInstance().getBannerTabs().subscribe(new BaseRspObserver<List<ZhaokaoBannerTab>>() {
            @Override
            public void onValue(@NonNull List<ZhaokaoBannerTab> value) {
                // Tabs are matched by id alone, so list order does not matter and ids other than 1
                // to 4 are ignored; with a duplicate id, the later entry's text wins.
                for (ZhaokaoBannerTab t : value) {
                    if (t.id == 1) {
                        binding.resumeTitle.setText(t.tabName);
                        binding.resumeDesc.setText(t.desc);
                        binding.resumeLabel.setText(t.labelContent);

                    }
                    else if (t.id == 2) {
                        binding.positionTitle.setText(t.tabName);
                        binding.positionDesc.setText(t.desc);
                        // INVISIBLE rather than GONE keeps the label's layout space, so the tile
                        // does not shift when the label text is empty.
                        if (!TextUtils.isEmpty(t.labelContent)) {
                            binding.positionLabel.setText(t.labelContent);
                            binding.positionLabel.setVisibility(View.VISIBLE);
                        } else {
                            binding.positionLabel.setText(t.labelContent);
                            binding.positionLabel.setVisibility(View.INVISIBLE);
                        }
                    }
                    else if (t.id == 3) {
                        binding.announceTitle.setText(t.tabName);
                        if (!TextUtils.isEmpty(t.labelContent)) {
                            binding.announceLabel.setText(t.labelContent);
                            binding.announceLabel.setVisibility(View.VISIBLE);
                        } else {
                            binding.announceLabel.setText(t.labelContent);
                            binding.announceLabel.setVisibility(View.INVISIBLE);
                        }
                    }
                    else if (t.id == 4) {
                        binding.calendarTitle.setText(t.tabName);
                        binding.calendarLabel.setText(t.labelContent);
                    }
                }
            }
        });
    }
}
