/*
 * Shows the user's saved positions as one pager tab per exam type, with the tab list fetched from
 * CalendarApi before any view is wired. The tab, edit, select-all, compare and delete controls all
 * work through a SelectionViewModel keyed to this activity, which the page fragments and their
 * list view models also obtain. The selection is cleared when the page changes, when edit mode
 * toggles, after a successful delete, and when the tab on screen reloads its first page. A delete
 * is sent for the selected tab's exam type and, on success, republished through the shared model
 * so the matching fragment updates its list.
 */
package com.vallenix.android.moment.home.zhaokao.position.my;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentMyPositionActivityBinding;
import com.vallenix.android.moment.home.zhaokao.data.DeleteMyPositionRequest;
import com.vallenix.android.moment.home.zhaokao.data.ExamTypeTab;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.CalendarApi;
import unnamed.EventTracker;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SelectionViewModel;
import unnamed.ViewModelProviderFactory;

@Route("/moment/position/my")
public class MyPositionActivity extends BaseActivity {
    @ViewBinding
    public MomentMyPositionActivityBinding binding;
    /**
     * True while the edit toggle is checked; updateCompareButton uses it to decide whether to
     * style the delete button or the compare button.
     */
    public boolean editMode;
    /**
     * Assigned only in setupViews, so every listener and method that touches it depends on the tab
     * list having loaded first.
     */
    public SelectionViewModel selectionViewModel;

    /**
     * Builds one MyPositionFragment per exam type and uses the tab name as the page title; the
     * list order fixes the tab index that every getSelectedTabPosition lookup in the activity
     * relies on.
     */
    public class TabPagerAdapter extends BaseFragmentPagerAdapter {
        public List<ExamTypeTab> examTypes;

        public TabPagerAdapter(FragmentManager fm, List<ExamTypeTab> examTypes) {
            super(fm);
            this.examTypes = examTypes;
        }


        @Override
        public int getCount() {
            return examTypes.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return examTypes.get(position).name;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return MyPositionFragment.newInstance(examTypes.get(position).id);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing below runs until onSuccess delivers the tab list, so the pager and all controls
        // stay unwired until then.
        CalendarApi.getInstance().getExamTypeTabs().subscribe(new BaseRspObserver<List<ExamTypeTab>>(this) {
            @Override
            public void onSuccess(@NonNull List<ExamTypeTab> examTypes) {
                setupViews(examTypes);
            }
        });
    }

    public final void setupViews(@NonNull List<ExamTypeTab> examTypes) {
        // Keyed to this activity, as the fragments and list view models also key theirs.
        selectionViewModel = new ViewModelProviderFactory(this).get(SelectionViewModel.class);
        binding.titleBar.setListener(new TitleBar.Listener() {
            @Override
            public void onRightClick() {
                Router.getInstance().openPath(MyPositionActivity.this, "/moment/position/norecommend");
                trackJobType(examTypes, "no reconmend");
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Bolds only the newly selected tab and resets every other tab to the default
                // typeface, so one label is bold at a time.
                for(int i = 0; i < binding.tabLayout.getTabCount(); i++){
                    if(tab.getPosition() == i){
                        binding.tabLayout.getTabAt(i).getTabView().getTextView().setTypeface(Typeface.DEFAULT_BOLD);
                    }else{
                        binding.tabLayout.getTabAt(i).getTabView().getTextView().setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), examTypes);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selection is shared across all tabs, so it is reset on each page change;
                // otherwise ids chosen under one exam type would stay selected while another is
                // shown.
                setSelectAll(false);
                EventTracker tracker = EventTracker.create();
                tracker.put("job_type", examTypes.get(position).name);
                tracker.addCommonExtras();
                tracker.track("fb_myjob");
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        bindListeners(examTypes);
    }

    public final void trackJobType(@NonNull List<ExamTypeTab> examTypes, String action){
        // Picks the exam type by the current tab index, which matches examTypes because the
        // adapter builds its pages from the same list. Example: action "comparison" on tab 1
        // records job_type as examTypes[1].name and comparison as "true".
        String whatJobType = examTypes.get(binding.tabLayout.getSelectedTabPosition()).name;
        EventTracker tracker = EventTracker.create();
        tracker.put("job_type", whatJobType);
        tracker.put(action,"true");
        tracker.addCommonExtras();
        tracker.track("fb_myjob");
    }

    public final void setSelectAll(boolean selectAllState){
        // Both id lists are emptied before the flag is published, so toggling select-all always
        // starts from no explicit selection and no exclusions; postValue hands these to observers
        // later on the main thread.
        selectionViewModel.selectedIds().postValue(new ArrayList<Long>());
        selectionViewModel.excludedIds().postValue(new ArrayList<Long>());
        selectionViewModel.selectAllState().postValue(selectAllState);
        // The control's selected state mirrors the flag, so the next select-all click can invert
        // it.
        binding.selectAll.setSelected(selectAllState);
    }

    public final void bindListeners(@NonNull List<ExamTypeTab> examTypes) {
        // Entering or leaving edit mode clears the selection and swaps the controls: select-all
        // and delete show while compare is hidden with INVISIBLE, which keeps its layout space,
        // and the reverse on leaving.
        binding.edit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            editMode = isChecked;
            selectionViewModel.localSelectState().postValue(isChecked);
            setSelectAll(false);
            if(editMode){
                buttonView.setText("取消编辑");
                binding.selectAll.setVisibility(View.VISIBLE);
                binding.delete.setVisibility(View.VISIBLE);
                binding.compare.setVisibility(View.INVISIBLE);
            }else{
                buttonView.setText("编辑");
                binding.selectAll.setVisibility(View.INVISIBLE);
                binding.delete.setVisibility(View.INVISIBLE);
                binding.compare.setVisibility(View.VISIBLE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        binding.selectAll.setOnClickListener(v -> {
            // Inverts the current select-all state; each click also clears the explicit id lists
            // through setSelectAll.
            setSelectAll(!binding.selectAll.isSelected());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.compare.setOnClickListener(v -> {
            List<Long> selectedIds = selectionViewModel.selectedIds().getValue();
            // With no ids nothing happens, one id shows a toast asking for at least two positions,
            // and two or more open the compare page with the selected list passed as positionIds.
            if(selectedIds.size() > 0){
                if(selectedIds.size() == 1){
                    ToastUtils.showShort("最少选择2个职位进行对比");
                }else{
                    RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
                    routeBuilder.setPath("/moment/position/compare");
                    routeBuilder.addParam("positionIds", selectedIds);
                    RouteRequest request = routeBuilder.build();
                    Router.getInstance().open(this, request);
                    trackJobType(examTypes, "comparison");
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.delete.setOnClickListener(v->{
            deleteSelected(examTypes);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        selectionViewModel.selectAllState().observe(this, selectAll->{
            // Both colors share one RGB value: 0xFF alpha is fully opaque and 0x4D is about 30%,
            // so the delete button looks enabled only while select-all is on.
            binding.delete.setBackgroundColor(selectAll ? 0xFFF8563D : 0x4DF8563D);
        });
        selectionViewModel.selectedIds().observe(this, positionIds->{
            updateCompareButton(positionIds);
        });
        // MyPositionViewModel posts its exam type here whenever it loads a first page with key 0;
        // if that is the tab on screen, its list was reloaded, so the selection is cleared.
        selectionViewModel.examTypeRemovals().observe(this, removeExamId->{
            int tabIdPresented = examTypes.get(binding.tabLayout.getSelectedTabPosition()).id;
            if(removeExamId == tabIdPresented){
                setSelectAll(false);
            }
        });
    }

    /**
     * In edit mode the delete button is opaque when any id is selected and faded otherwise.
     * Outside edit mode the compare button turns blue and shows the count, e.g. two ids give
     * 开始对比(2/3); with none it shows the plain label on faded blue.
     */
    public final void updateCompareButton(List<Long> positionIds){
        if(editMode){
            if(positionIds.size() > 0){
                binding.delete.setBackgroundColor(0xFFF8563D);
            }else{
                binding.delete.setBackgroundColor(0x4DF8563D);
            }
        }else{
            if(positionIds.size()>0){
                binding.compare.setBackgroundColor(getResources().getColor(R.color.fb_blue));
                binding.compare.setText(String.format("开始对比(%d/3)", positionIds.size()));
            }else{
                binding.compare.setText("开始对比");
                binding.compare.setBackgroundColor(0x4D3C7CFC);
            }
        }
    }

    /**
     * Builds the request from the shared selection: with select-all on it carries the excluded
     * ids, otherwise the explicitly selected ids.
     */
    public final void deleteSelected(@NonNull List<ExamTypeTab> examTypes){
        Boolean selectAll = selectionViewModel.selectAllState().getValue();
        List<Long> positionId = selectionViewModel.selectedIds().getValue();
        List<Long> excludeIds = selectionViewModel.excludedIds().getValue();
        DeleteMyPositionRequest request = new DeleteMyPositionRequest();
        request.selectAll = selectAll;
        // with select-all on, everything except the excluded ids is deleted
        if(selectAll){
            request.excludePositionIds = excludeIds;
        }else{
            // Without select-all, an empty selection means there is nothing to delete, so no
            // request is sent.
            if(positionId.size() == 0) return;
            request.positionId = positionId;
        }
        // Uses the tab on screen, which is the tab the selection belongs to, because selection
        // resets on every page change.
        request.examType = examTypes.get(binding.tabLayout.getSelectedTabPosition()).id;
        CalendarApi.getInstance().deleteMyPositions(request)
        .subscribe(new BaseRspObserver<Boolean>(this) {
            @Override
            public void onSuccess(@NonNull Boolean result) {
                if(result){
                    // Republishing the request lets the fragment for this exam type refresh or
                    // drop the deleted items; the selection is then cleared and result code 101 is
                    // set for the caller.
                    selectionViewModel.deleteRequests().postValue(request);
                    setSelectAll(false);
                    setResult(101);
                }
            }
        });
    }
}
