/*
 * Hosts the home screen: a tabbed pager initialised with the tab request parameter, and a tab bar
 * that is lifted on screens no taller than 16:9. It also registers itself with the event registry
 * and builds a tracking event for guest users. SoutiFragment switches paging on and off through
 * the PagingListener method.
 */
package com.vallenix.android.souti.home;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.souti.home.databinding.SoutiHomeActivityBinding;
import com.vallenix.android.souti.home.souti.SoutiFragment;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.DensityUtils2;
import unnamed.EventRegistry;
import unnamed.EventTracker;
import unnamed.LoginHelper;
import unnamed.PagerManager;
import unnamed.ScreenUtils;
import unnamed.StatusBarUtils;

@Route("/home")
public class HomeActivity extends BaseActivity implements SoutiFragment.PagingListener {

    @RequestParam
    public String tab;

    @ViewBinding
    public SoutiHomeActivityBinding binding;

    public PagerManager pagerManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding and the window are used only after the parent's onCreate has run.
        super.onCreate(savedInstanceState);
        StatusBarUtils.makeTransparent(getWindow());
        // Compares height over width with 16/9 (about 1.78). E.g. 1080x1920 gives about 1.78, so the
        // tab bar is lifted 20dp.
        if ((float) ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() <= 16f / 9) {
            // The negative translation moves the tab container 20dp upward; the dp value is
            // converted to pixels for the screen's density.
            binding.tabContainer.setTranslationY(-DensityUtils2.dp2px(20));
        }
        pagerManager = new PagerManager(binding.tabs, getSupportFragmentManager());
        pagerManager.init(getLayoutInflater(), tab);
        EventRegistry.getInstance().register(this);
        if (LoginHelper.getInstance().isGuest()) {
            EventTracker.builder().event("st.login.guest");
        }
    }

    @Override
    public void setPagingEnabled(boolean enabled) {
        // Must not be called before onCreate, because onCreate is where pagerManager is created.
        pagerManager.setPagingEnabled(enabled);
    }
}
