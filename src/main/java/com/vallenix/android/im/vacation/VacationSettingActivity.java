/*
 * Runs the form for creating a vacation. Vacation types are fetched first, and only then does
 * setupForm reset the fields and install the handlers for type, start and end time, repeat day and
 * submit. Choosing a type that supports repeats shows the repeat-day row. The submit button
 * validates the input and opens a confirmation dialog whose listener receives this activity, while
 * submitVacation sends a plain or a repeating request and resets the form on a response. The title
 * bar's right action opens the history screen.
 */
package com.vallenix.android.im.vacation;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.databinding.ImVacationSettingActivityBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.Disposable;
import unnamed.Router;
import unnamed.SaveVacationListener;
import unnamed.TimeFormatter;
import unnamed.VacationService;
import unnamed.VacationTypeDialog;
import com.vallenix.android.app.ui.dialog.AlertDialog;

@Route("/im/vacation/setting")
public class VacationSettingActivity extends BaseActivity {

    @ViewBinding
    public ImVacationSettingActivityBinding binding;

    public List<VacationType> vacationTypes;

    public VacationType selectedType;

    /**
     * Range bounds in epoch milliseconds; setupForm sets defaults and the time dialogs replace
     * them.
     */
    public long startTime;

    public long endTime;

    /**
     * Index of the chosen repeat weekday, -1 while none is chosen; submitVacation sends it plus
     * one.
     */
    public int repeatIndex = -1;

    /**
     * Static entry to submitVacation; it relies on the submit button having already checked
     * selectedType.
     */
    public static void requestSubmit(VacationSettingActivity activity) {
        activity.submitVacation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.getTitleView().setTextSize(17f);
        binding.titleBar.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setListener(new TitleBar.Listener() {
            @Override
            public void onRightClick() {
                TitleBar.Listener.super.onRightClick();
                Router.getInstance().navigate(getActivity(), "/im/vacation/history");
            }
        });

        // setupForm runs only after the types arrive, so the form's click handlers do not exist
        // until then; an HTTP error closes the screen.
        loadVacationTypes();
    }

    public final void loadVacationTypes() {
        VacationService.getInstance().listVacationTypes()
                .subscribe(new BaseRspObserver<List<VacationType>>() {
                    @Override
                    public void onValue(@NonNull List<VacationType> data) {
                        vacationTypes = data;
                        setupForm();
                    }

                    @Override
                    public void onHttpError(int code, Throwable throwable) {
                        super.onHttpError(code, throwable);
                        finish();
                    }
                });
    }

    public final void setupForm() {
        // Also runs after each save, so it clears the type, reason, tip and repeat choice and
        // restores the default times.
        selectedType = null;
        binding.reasonInput.setText("");
        binding.vacationTip.setText("");
        binding.vacationType.setText("请选择");
        binding.vacationType.setOnClickListener(v -> {
            VacationTypeDialog dialog = new VacationTypeDialog(this, vacationTypes, vacationType -> {
                // Types are compared by reference, so picking the current type again changes
                // nothing. The repeat row is toggled only when its visibility disagrees with the
                // new type, and either toggle clears the chosen day.
                if (selectedType != vacationType) {
                    selectedType = vacationType;
                    binding.vacationType.setText(vacationType.getTypeName());
                    binding.vacationTip.setText(vacationType.getDesc());
                    if (binding.repeatTimeGroup.getVisibility() == View.VISIBLE && !vacationType.isSupportCreateByRepeat()) {
                        binding.repeatTimeGroup.setVisibility(View.GONE);
                        binding.repeatTime.setText("");
                        repeatIndex = -1;
                    } else if (binding.repeatTimeGroup.getVisibility() == View.GONE && vacationType.isSupportCreateByRepeat()) {
                        binding.repeatTimeGroup.setVisibility(View.VISIBLE);
                        binding.repeatTime.setText("");
                        repeatIndex = -1;
                    }
                }
            });
            dialog.show();
        });

        // Default range: the whole of tomorrow
        Calendar calendar = Calendar.getInstance();
        // Tomorrow is found by adding 24 hours to now. Start becomes 00:00:00.000 that day and end
        // 23:59:00.000, because seconds and milliseconds were zeroed before the hour and minute
        // were set for the end.
        calendar.setTimeInMillis(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        startTime = calendar.getTimeInMillis();
        binding.startTime.setText(TimeFormatter.format(startTime));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        endTime = calendar.getTimeInMillis();
        binding.endTime.setText(TimeFormatter.format(endTime));
        binding.startTime.setOnClickListener(v -> {
            EditTimeDialog dialog = new EditTimeDialog(getActivity(), dialogManager, "休假开始时间", startTime, time -> {
                startTime = time;
                binding.startTime.setText(TimeFormatter.format(startTime));
            });
            dialog.show();
        });
        binding.endTime.setOnClickListener(v -> {
            EditTimeDialog dialog = new EditTimeDialog(getActivity(), dialogManager, "休假结束时间", endTime, time -> {
                endTime = time;
                binding.endTime.setText(TimeFormatter.format(endTime));
            });
            dialog.show();
        });

        repeatIndex = -1;
        binding.repeatTimeGroup.setVisibility(View.GONE);
        binding.repeatTime.setOnClickListener(v -> {
            RepeatTimeDialog dialog = new RepeatTimeDialog(this, index -> {
                // A null index leaves the previous repeat day in place.
                if (index != null) {
                    repeatIndex = index;
                    binding.repeatTime.setText(RepeatTimeDialog.formatWeekday(index));
                }
            });
            dialog.show();
        });

        binding.actionBtn.setOnClickListener(v -> {
            // The checks run in order and stop at the first failure: type, then a non-empty
            // reason, then a repeat day for types that support repeats.
            if (selectedType == null) {
                ToastUtils.showShort("请选择类型");
                return;
            }
            if (TextUtils.isEmpty(binding.reasonInput.getText())) {
                ToastUtils.showShort("请输入原因");
                return;
            }
            if (selectedType.isSupportCreateByRepeat() && repeatIndex < 0) {
                ToastUtils.showShort("请选择重复日期");
                return;
            }

            String msg = "开始时间：" + TimeFormatter.format(startTime) + "\n"
                    + "结束时间：" + TimeFormatter.format(endTime);
            if (selectedType.isSupportCreateByRepeat()) {
                msg += "\n重复日期：" + RepeatTimeDialog.formatWeekday(repeatIndex);
            }
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setManager(getDialogManager());
            dialogBuilder.setTitle("休假时间");
            dialogBuilder.setMessageGravity(3);
            dialogBuilder.setMessage(msg);
            dialogBuilder.setPositiveText("确定");
            dialogBuilder.setNegativeText(null);
            dialogBuilder.setListener(new SaveVacationListener(this));
            dialogBuilder.build().show();
        });
    }

    public final void submitVacation() {
        // Types that support repeats use createRepeatVacation with repeatIndex + 1, so index 0 is
        // sent as 1; other types use createVacation, which does not take repeatIndex. On a
        // response the reason field loses focus and setupForm restores the defaults.
        CharSequence reason = binding.reasonInput.getText();

        (selectedType.isSupportCreateByRepeat()
                ? VacationService.getInstance().createRepeatVacation(selectedType.getType(), startTime, endTime, reason.toString(), repeatIndex + 1)
                : VacationService.getInstance().createVacation(selectedType.getType(), startTime, endTime, reason.toString()))
                .subscribe(new BaseRspObserver<Boolean>() {
            @Override
            public void onValue(@NonNull Boolean data) {
                ToastUtils.showShort("保存成功");
                binding.reasonInput.clearFocus();
                setupForm();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                dialogManager.showProgress(getActivity(), "");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogManager.dismissProgress();
            }
        });
    }

}
