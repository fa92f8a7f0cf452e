/*
 * Runs a four-page info wizard in a ViewPager, with every page fragment given the same
 * nextStepListener. A page reporting success calls onNextStep, which moves to the next page or, on
 * the last page, stores a per-user completed flag and leaves. The title bar hides back and shows
 * skip only on page 0 when canBack is false. Skip opens a confirm dialog whose negative button
 * stores a per-user skipped flag and exits to home. Back steps one page back, and on page 0 it
 * closes only when canBack is true.
 */
package com.vallenix.android.module.account.info;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;

import unnamed.AccountManager;
import unnamed.ConfirmDialog;
import unnamed.EventLogger;
import unnamed.LoginNavigator;
import unnamed.BooleanPreferenceStore;
import unnamed.R;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.ValueFunction;

public class UserInfoActivity extends BaseActivity {
    /**
     * One shared callback, set on both restored fragments and fragments newly made in getItem.
     */
    private ValueFunction<Void, Void> nextStepListener;

    @RequestParam
    boolean canBack;
    @RequestParam
    boolean gotoHome;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setRightText(R.string.account_info_skip);
        // Sets the bar for page 0 up front; later page changes reach updateTitleBar through
        // onPageSelected.
        updateTitleBar(0);
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public boolean onBackClick() {
                onBackPressed();
                return true;
            }

            @Override
            public void onRightClick() {
                TitleBar.TitleBarListener.super.onRightClick();
                // Logs the skip tap before the dialog opens, whatever the user picks next.
                EventLogger.log(10030005L, "type", "\u8df3\u8fc7");
                EventLogger.log(10030009L);

                new ConfirmDialog.Builder(getActivity())
                        .dialogManager(getDialogManager())
                        .message(getString(R.string.account_info_skip_dialog_tip))
                        .negativeButton(getString(R.string.account_info_skip_dialog_abort))
                        .positiveButton(getString(R.string.account_info_skip_dialog_continue))
                        .listener(new ConfirmDialog.Listener() {
                            @Override
                            public void onPositiveClick() {
                                EventLogger.log(10030010L, "click", "\u5b8c\u5584\u4fe1\u606f");
                            }

                            @Override
                            public void onNegativeClick() {
                                EventLogger.log(10030010L, "click", "\u7ed9\u798f\u5229\u4e5f\u4e0d\u8981");
                                saveInfoSkipped(true);
                                LoginNavigator.exitToHome(getActivity());
                            }
                        })
                        .create()
                        .show();
            }
        });
        nextStepListener = (v) -> {
            onNextStep(v);
            return null;
        };
        // Fragments restored by the FragmentManager after recreation have their plain
        // actionListener field back at null, so they are rewired here. Fragments the adapter makes
        // later get the listener in getItem.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof BaseFragment) {
                ((BaseFragment) restored).actionListener = nextStepListener;
            }
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTitleBar(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseFragment fragment = null;

                // Positions 0 to 3 map to the four pages. Any other position leaves fragment null,
                // and getCount of 4 keeps the pager inside that range.
                switch (position) {
                    case 0:
                        fragment = new GradeFragment();
                        break;
                    case 1:
                        fragment = new MajorFragment();
                        break;
                    case 2:
                        fragment = new LocationFragment();
                        break;
                    case 3:
                        fragment = new InterestFragment();
                        break;
                }

                if (fragment != null) {
                    fragment.actionListener = UserInfoActivity.this.nextStepListener;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        // Keeps all four pages alive, so no page is destroyed and rebuilt while the user moves
        // through the wizard.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * On the last page (index 3) it saves completed=true for the current user. It then exits to
     * home if gotoHome is set, or returns RESULT_OK and finishes. On any other page it moves
     * forward one, e.g. from 1 to 2, which triggers onPageSelected.
     */
    private Void onNextStep(Void v) {
        if (viewPager.getCurrentItem() == 3) {
            saveInfoCompleted(true);
            if (gotoHome) {
                LoginNavigator.exitToHome(getActivity());
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_info_activity;
    }

    /**
     * super is never called. On page 0 with canBack false the press is ignored; on later pages it
     * steps back one, e.g. from 2 to 1.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 0) {
            if (canBack) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    /**
     * Example: position 0 with canBack false hides back and shows skip. Any other case, such as
     * position 1 or canBack true, shows back and hides skip.
     */
    private void updateTitleBar(int position) {
        if (position == 0 && !canBack) {
            titleBar.showBack(false);
            titleBar.setRightTextVisible(true);
        } else {
            titleBar.showBack(true);
            titleBar.setRightTextVisible(false);
        }
    }

    /**
     * Stored in the "module.account" boolean store under a key tied to the user, e.g.
     * "info.completed_" followed by the user id.
     */
    public static void saveInfoCompleted(boolean completed) {
        BooleanPreferenceStore.put("module.account", buildStatKey("info.completed"), completed);
    }

    public static void saveInfoSkipped(boolean skipped) {
        BooleanPreferenceStore.put("module.account", buildStatKey("info.skiped"), skipped);
    }

    /**
     * Reads the user id at call time, so a flag saved before the user logs in is stored under a
     * different key.
     */
    private static String buildStatKey(String infoKey) {
        return String.format("%s_%s", infoKey, AccountManager.getInstance().getUserId());
    }
}
