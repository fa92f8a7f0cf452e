/*
 * Runs a two-step onboarding picker: step 1 drills down through exam subjects and step 2 through
 * regions, then the selection is sent for quiz recommendations and the login page opens with them.
 * loadSelectionData fetches the subject tree and the first city list together, and each level is
 * shown as a SubjectStepFragment pushed on the back stack. The fragment calls onChildSelected
 * after a pick, which reads the selected flags in both trees to choose the next step and fetches
 * deeper city levels on demand. Back and onHeaderSelected undo one level; skip and submit both end
 * in openLoginPage.
 */
package com.vallenix.android.module.account.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.login.LoginUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.CityApi;
import unnamed.CollectionUtils;
import unnamed.EventTracker;
import unnamed.ServiceHolder;
import unnamed.WindowUtils;

@Route("/register/selectSubject")
public class SubjectSelectActivity extends BaseActivity implements SubjectStepFragment.SelectionListener {
    @BindView(R.id.skip)
    public TextView skip;
    @BindView(R.id.step_index)
    public TextView stepIndex;
    @BindView(R.id.step_title)
    public TextView stepTitle;
    @BindView(R.id.submit)
    public FrameLayout submit;

    /**
     * Root lists of both trees; the selection is read back from their selected flags, and both
     * stay null until loadSelectionData delivers data.
     */
    public ArrayList<Subject> subjects;
    public ArrayList<City> cities;

    @Override
    public String getPageName() {
        return "startqa";
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_subject_register_activity;
    }

    /**
     * Once a city is chosen, submit shows when the first subject needs no city or two city levels
     * are chosen. Otherwise the chosen city's children decide: unloaded children are fetched
     * first, a non-empty list opens a deeper city step, and an empty list shows submit. With no
     * city chosen, three subject levels or a leaf subject move to the city step, and otherwise the
     * next subject level is shown.
     */
    @Override
    public void onChildSelected() {
        List<City> selectedCities = City.querySelectedCity(cities);
        List<Subject> selectedSubjects = Subject.querySelectedSubject(subjects);
        if (selectedCities.size() > 0) {
            City lastCity = selectedCities.get(selectedCities.size() - 1);
            if (!selectedSubjects.get(0).isNeedSelectCity() || selectedCities.size() >= 2) {
                submit.setVisibility(View.VISIBLE);
            } else {
                if (lastCity.getChildren() == null) {
                    dialogManager.showProgress(this, "");
                    CityApi.getInstance().listCities(lastCity.getId()).subscribe(new ApiObserverNew<BaseRsp<ArrayList<City>>>(this) {
                        @Override
                        public void onFinish() {
                            dialogManager.dismissProgress();
                        }

                        @Override
                        public void onData(BaseRsp<ArrayList<City>> data) {
                            // An empty or missing reply is stored as an empty list, so the rerun
                            // below shows submit instead of fetching again; the rerun happens only
                            // if the city is still selected when the reply arrives.
                            lastCity.setChildren(CollectionUtils.isEmpty(data.getData()) ? new ArrayList<>() : data.getData());
                            if (lastCity.isSelected()) {
                                onChildSelected();
                            }
                        }
                    });
                } else if (lastCity.getChildren().size() > 0) {
                    showCityStep(lastCity, lastCity.getChildren());
                } else {
                    submit.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // After three subject levels the city step starts at the first city list, even if the
            // last subject has children.
            if (selectedSubjects.size() >= 3) {
                showCityStep(null, cities);
            } else if (selectedSubjects.size() > 0) {
                Subject lastSubject = selectedSubjects.get(selectedSubjects.size() - 1);
                if (CollectionUtils.isEmpty(lastSubject.getChildren())) {
                    showCityStep(null, cities);
                } else {
                    showSubjectStep(lastSubject, lastSubject.getChildren());
                }
            }
        }
    }

    @Override
    public void onHeaderSelected() {
        // Hides submit, then pops the current step only when more than one is stacked, so this
        // method never removes the first step.
        submit.setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        }
    }

    @Override
    public void setDefaultStatusBar() {
        WindowUtils.setStatusBarColor(getWindow(), 0xfffafcff);
        WindowUtils.setLightStatusBar(getWindow());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skip.setOnClickListener(v -> {
            skipSelection();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Submit starts hidden and appears only from onChildSelected once a full selection is
        // made.
        submit.setVisibility(View.GONE);
        submit.setOnClickListener(v -> {
            submitSelection();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        loadSelectionData();
    }

    /**
     * Each step replaces the container and is pushed on the back stack, so popping returns to the
     * previous level's fragment.
     */
    public final void addStepFragment(SubjectStepFragment stepFragment) {
        stepFragment.setListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_container, stepFragment);
        ft.addToBackStack(SubjectSelectActivity.class.getName());
        ft.commit();
    }

    public final void loadSelectionData() {
        dialogManager.showProgress(this, "");
        // Both requests are combined, so the first step appears only when subjects and the city
        // list requested with 0 have both arrived, and setNeedCityGetQuizList flags the subjects
        // needing a region at that point. Any error dismisses progress and goes straight to login
        // with empty recommendations.
        ApiObservable.zip(
                ServiceHolder.getService().getQuizList(),
                CityApi.getInstance().listCities(0),
                (subjectRsp, cityRsp) -> new Pair<>(subjectRsp.getData().setNeedCityGetQuizList(),
                        cityRsp.getData())
        ).subscribe(new ApiObserverNew<Pair<ArrayList<Subject>, ArrayList<City>>>(this) {
            @Override
            public void processError(Throwable e) {
                super.processError(e);
                dialogManager.dismissProgress();
                openLoginPage("", "");
            }

            @Override
            public void onData(Pair<ArrayList<Subject>, ArrayList<City>> data) {
                dialogManager.dismissProgress();
                SubjectSelectActivity.this.subjects = data.first;
                SubjectSelectActivity.this.cities = data.second;
                showSubjectStep(null, subjects);
            }
        });
    }

    /**
     * The subject argument is the item whose children are shown, null for the top level.
     */
    public final void showSubjectStep(Subject subject, ArrayList<Subject> children) {
        stepTitle.setText("你的目标考试是？");
        stepIndex.setText("1");
        addStepFragment(SubjectStepFragment.newInstance(subject, children));
    }

    public final void showCityStep(City city, ArrayList<City> children) {
        stepTitle.setText("你的报考地区是？");
        stepIndex.setText("2");
        addStepFragment(SubjectStepFragment.newInstance(city, children));
    }

    /**
     * Tracks the first subject and first city names, then sends up to three subject type ids and
     * two city ids, using 0 for each missing level; e.g. subject path [A, B] and city path [C]
     * sends (A, B, 0, C, 0). A request error still opens login, without recommendations.
     */
    public final void submitSelection() {
        dialogManager.showProgress(this, "正在提交");
        List<Subject> selectedSubjects = Subject.querySelectedSubject(subjects);
        List<City> selectedCities = City.querySelectedCity(cities);
        EventTracker tracker = EventTracker.getInstance();
        tracker.setProperty("answer_course", selectedSubjects.get(0).getName());
        tracker.setProperty("answer_area", selectedCities.get(0).getName());
        tracker.track("fb_startqa_finish");
        long typeId0 = selectedSubjects.size() > 0 ? selectedSubjects.get(0).getKp().getTypeId() : 0;
        long typeId1 = selectedSubjects.size() > 1 ? selectedSubjects.get(1).getKp().getTypeId() : 0;
        long typeId2 = selectedSubjects.size() > 2 ? selectedSubjects.get(2).getKp().getTypeId() : 0;
        long cityId0 = selectedCities.size() > 0 ? selectedCities.get(0).getId() : 0;
        long cityId1 = selectedCities.size() > 1 ? selectedCities.get(1).getId() : 0;
        ServiceHolder.getService().getRecommendQuizList(typeId0, typeId1, typeId2, cityId0, cityId1).subscribe(new ApiObserverNew<BaseRsp<RecommendQuizList>>() {
            @Override
            public void processError(Throwable e) {
                openLoginPage("", "");
            }

            @Override
            public void onData(BaseRsp<RecommendQuizList> data) {
                openLoginPage(data.getData().getCourseSets(), data.getData().getQuizIds());
            }
        });
    }

    /**
     * Skipping asks for recommendations with every id 0, and an HTTP error or a value both open
     * login.
     */
    public final void skipSelection() {
        dialogManager.showProgress(this, "");
        ServiceHolder.getService().getRecommendQuizList(0, 0, 0, 0, 0).subscribe(new BaseRspObserver<RecommendQuizList>(this) {

            @Override
            public void onHttpError(int i, Throwable e) {
                openLoginPage("", "");
            }

            @Override
            public void onValue(@NonNull RecommendQuizList data) {
                openLoginPage(data.getCourseSets(), data.getQuizIds());
            }
        });
    }

    /**
     * Load errors, submit and skip all end here, so the progress dialog is dismissed before
     * handing off to LoginUtils.
     */
    public final void openLoginPage(String courseSets, String quizIds) {
        dialogManager.dismissProgress();
        LoginUtils.checkAssistantEntrance(this, courseSets, quizIds);
    }

    /**
     * Deselects the deepest selected city, or else the deepest subject, then pops one step. The
     * header reverts to step 1 unless a city level is still shown after the pop.
     */
    @Override
    public void onBackPressed() {
        List<Subject> selectedSubjects = Subject.querySelectedSubject(subjects);
        List<City> selectedCities = City.querySelectedCity(cities);
        if (selectedCities.size() != 0) {
            selectedCities.get(selectedCities.size() - 1).setSelected(false);
        } else if (selectedSubjects.size() != 0) {
            selectedSubjects.get(selectedSubjects.size() - 1).setSelected(false);
        }
        // Step 2 stays in the header only when a city step is still on screen after the pop: that
        // holds when more than one city level was chosen, or when the one removed city had
        // children and the first subject needs a city, e.g. one city chosen with sub-regions
        // returns to the first city step.
        if (selectedCities.size() == 0 || (selectedCities.size() == 1
                && (CollectionUtils.isEmpty(selectedCities.get(0).getChildren())
                || !selectedSubjects.get(0).isNeedSelectCity()))) {
            stepTitle.setText("你的目标考试是？");
            stepIndex.setText("1");
        }
        // super.onBackPressed() is not called, so back only undoes one level and does not finish
        // the activity through this path.
        onHeaderSelected();
    }
}
