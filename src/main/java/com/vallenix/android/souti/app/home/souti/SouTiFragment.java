/*
 * Fragment for one home tab. It plays a looping camera SVGA animation, plus a hand hint animation
 * on first use only, and routes clicks on the camera, history and bottom banner views to the
 * camera, /souti/history and /souti/help, logging an analytics event for each. It applies the
 * light status bar and logs a view event when the activity is created and again each time the
 * fragment becomes visible. That second call is needed because showing a hidden fragment calls
 * onHiddenChanged, not onActivityCreated.
 */
package com.vallenix.android.souti.app.home.souti;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.fragment.FbFragment;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.Analytics;
import unnamed.CameraUtils;
import unnamed.HomeR;
import unnamed.Prefs;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.SvgaDrawable;
import unnamed.SvgaLoader;
import unnamed.SvgaVideoEntity;
import unnamed.ViewFinder;

public class SouTiFragment extends FbFragment {

    /**
     * Created in createContentView over the inflated layout. onActivityCreated and the click
     * handlers look up views through it, so it must be set before they run.
     */
    ViewFinder viewFinder;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView =  inflater.inflate(HomeR.layout.souti_home_souti_fragment, container, false);
        viewFinder = new ViewFinder(contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.setLightStatusBar(getFbActivity().getWindow());
        Analytics.logEvent(10011002L, new Object[0]);
        // The animations are started before the click handlers are attached, and both use views
        // found through viewFinder.
        initSvgAnimations();

        viewFinder.setClick(HomeR.id.camera_svga, v -> onCameraClick(v))
                .setClick(HomeR.id.souti_history, v -> onHistoryClick(v))
                .setClick(HomeR.id.bottom_banner, v -> onBannerClick(v));
    }

    private void onCameraClick(View v) {
        Analytics.logEvent(10011004L, new Object[0]);
        CameraUtils.openCamera(getActivity());
    }

    private void onHistoryClick(View v) {
        Router.getInstance().navigate(getContext(), new RouteRequest.Builder()
                .path("/souti/history")
                .build());

        Analytics.logEvent(10012001L, new Object[0]);
    }

    private void onBannerClick(View v) {
        Router.getInstance().navigate(getContext(), new RouteRequest.Builder()
                .path("/souti/help")
                .build());

        Analytics.logEvent(10011003L, new Object[0]);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setLightStatusBar(getFbActivity().getWindow());
            Analytics.logEvent(10011002L, new Object[0]);
        }
    }

    private void initSvgAnimations() {
        // The callback captures this view, so the drawable is set on it whenever parsing
        // completes.
        SVGAImageView cameraSvga = (SVGAImageView) viewFinder.find(HomeR.id.camera_svga);
        new SvgaLoader(getFbActivity()).parse("souti_home_souti_camera.svga", new SvgaLoader.Callback() {
            @Override
            public void onComplete(SvgaVideoEntity videoEntity) {
                cameraSvga.setImageDrawable(new SvgaDrawable(videoEntity));
                // Repeats 9999 times and keeps the last frame after it stops instead of clearing
                // it.
                cameraSvga.setLoops(9999);
                cameraSvga.setClearsAfterStop(false);
                cameraSvga.a();
            }

            @Override
            public void onError() {}
        });
        // The hand hint animation is only shown once
        if (Prefs.getBoolean("souti.home", "souti.home.hand.show", false).booleanValue()) {
            return;
        }
        // The flag is written before the hand animation is parsed, so a failed or interrupted load
        // still counts as the one showing.
        Prefs.put("souti.home", "souti.home.hand.show", true);
        SVGAImageView handSvga = (SVGAImageView) viewFinder.find(HomeR.id.hand_svga);
        new SvgaLoader(getFbActivity()).parse("souti_home_souti_hand.svga", new SvgaLoader.Callback() {
            @Override
            public void onComplete(SvgaVideoEntity videoEntity) {
                handSvga.setImageDrawable(new SvgaDrawable(videoEntity));
                handSvga.setLoops(9999);
                handSvga.setClearsAfterStop(false);
                handSvga.a();
            }

            @Override
            public void onError() {}
        });
    }
}
