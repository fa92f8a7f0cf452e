/*
 * Shows a dialog in which the user picks product options (label groups) for a sale item, kept in
 * step with a ContentSPUViewModel. showAndObserve opens it and subscribes to the view model's
 * description, content list and content LiveData. Each content update calls bindContent, which
 * fills in the title, price, slogan, sale status, buy button and labels list. The hasChosen flag,
 * kept current by the description observer, decides what the buy button does. Back, close and
 * rootCopy all run a slide-and-fade out plus a label-state report, and the base back handling runs
 * only when that animation ends.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.databinding.SalesLabelsLayoutBinding;
import com.vallenix.android.business.salecenter.ContentSPUViewModel;
import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.SPULabel;
import com.vallenix.android.business.salecenter.data.SPULabelGroup;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.vallenix.android.business.salecenter.data.SaleInfo;
import com.vallenix.android.business.salecenter.data.SalesViewDescription;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ProductLabelsDialog extends BaseDialog {

    public final ContentSPUViewModel viewModel;
    public final FbActivity activity;
    public final String pageSource;
    public final unnamed.Callback<ContentSPUDetail> onChosen;
    public final unnamed.Callback<Void> onDismissed;

    @ViewBinding
    public SalesLabelsLayoutBinding binding;

    /**
     * Created on the first bindContent and reused for as long as the RecyclerView still holds a
     * LabelsAdapter.
     */
    public LabelsAdapter adapter;

    /**
     * Written only by the description observer: true while the latest SalesViewDescription passes
     * checkSame against the first one received.
     */
    public boolean hasChosen;

    public ProductLabelsDialog(@NonNull FbActivity activity, DialogManager dialogManager,
                               ContentSPUViewModel viewModel, String pageSource, unnamed.Callback<ContentSPUDetail> onChosen,
                               unnamed.Callback<Void> onDismissed) {
        super(activity, dialogManager, null, R.style.Fb_Dialog);
        this.viewModel = viewModel;
        this.activity = activity;
        this.pageSource = pageSource;
        this.onChosen = onChosen;
        this.onDismissed = onDismissed;
    }

    /**
     * Walks the label groups in order and toasts a prompt naming the first group with no chosen
     * label, then stops. If every group has a choice, it instead toasts that the course options
     * changed and must be picked again. A list with no groups shows nothing.
     */
    public static void checkLabelsChosen(ContentSPUDetail chosenSPU) {
        boolean hasChecked = false;
        for (int i = 0; i < chosenSPU.getLabels().size(); i++) {
            SPULabelGroup group = chosenSPU.getLabels().get(i);
            boolean groupHasChosen = false;
            for (SPULabel spuLabel : group.getLabelValues()) {
                if (spuLabel.isChosen()) {
                    groupHasChosen = true;
                    break;
                }
            }
            if (!groupHasChosen) {
                ToastUtils.showShort("请选择" + group.getLabelTitle());
                return;
            }
            hasChecked = true;
        }
        if (hasChecked) {
            ToastUtils.showShort("课程选项发生变化，请您重新选择");
        }
    }

    /**
     * Sends a tracking event for how many label groups have a chosen label. The event is zero when
     * there is no content, SPU, labels or chosen group, all when every group has a choice, and
     * half otherwise.
     */
    public final void reportLabelState() {
        SaleContent content = viewModel.getContentLiveData(true).getValue();
        ContentSPUDetail chosenSPU = content != null ? content.getContentSPUDetail() : null;
        String event = "product_labels_zero";
        if (chosenSPU != null && !CollectionHelper.isEmpty(chosenSPU.getLabels())) {
            AnswerLookup<SPULabelGroup, Boolean> groupHasChosen = group -> {
                for (SPULabel spuLabel : group.getLabelValues()) {
                    if (spuLabel.isChosen()) {
                        return true;
                    }
                }
                return false;
            };
            int hasChosen = 0;
            for (SPULabelGroup group : chosenSPU.getLabels()) {
                if (groupHasChosen.apply(group)) {
                    hasChosen++;
                }
            }
            if (hasChosen != 0) {
                // Example: with 3 groups and 2 chosen, 3 <= 2 is false, giving
                // product_labels_half; with all 3 chosen it gives product_labels_all.
                event = chosenSPU.getLabels().size() <= hasChosen ? "product_labels_all" : "product_labels_half";
            }
        }
        SaleCenterTracker.track(event, viewModel.getSaleGuideLiveData().getValue(), chosenSPU, activity, null, pageSource);
    }

    /**
     * Renders one SaleContent. The item to buy is the user's chosen content when there is one,
     * otherwise the SPU itself; buy state, slogan and status come from that item, while price
     * always comes from the SPU.
     */
    public void bindContent(FullGuideCenter.SaleGuide guide, List<SaleContent> contents, SaleContent content,
                     SaleCenterPayHelper payHelper, ProductSelectListener listener) {
        ContentSPUDetail chosenSPU = content.getContentSPUDetail();
        SaleInfo sale = chosenSPU.isHasUserChosenContent() && chosenSPU.getChosenContent() != null
                ? chosenSPU.getChosenContent() : chosenSPU;
        Pair<Boolean, String> buyInfo = SaleInfoFormatter.getBuyState(sale);
        CharSequence price = SaleInfoFormatter.formatPrice(chosenSPU, null);
        CharSequence statusInfo = SaleInfoFormatter.formatSaleStatus(sale.getStatus(), sale.getSalesLimit(),
                sale.getSales(), System.currentTimeMillis(), sale.getStartSaleTime(), sale.getStopSaleTime(), 7, " ");
        // Captured by value, so the click listener and button text use hasChosen as it was at bind
        // time; a later change shows only after the next bindContent.
        boolean button = hasChosen && buyInfo.first;
        String mainTitle = guide.getSaleCenter().getTitle();
        // shuati use main title
        String title = TextUtils.equals(pageSource, "shuati") ? mainTitle :
                chosenSPU.isHasUserChosenContent() && chosenSPU.getChosenContent() != null ?
                        chosenSPU.getChosenContent().getTitle() : chosenSPU.getTitle();
        binding.title.setText(title);
        binding.price.setText(price);

        binding.promotionSlogan.setText(sale.getPromotionSlogan());
        binding.promotionSlogan.setVisibility(TextUtils.isEmpty(sale.getPromotionSlogan()) ? View.GONE :
                View.VISIBLE);

        binding.saleInfo.setText(statusInfo);
        // The order of these checks matters. An unbuyable item only toasts buyInfo.second, and in
        // the confirm state the dialog just dismisses. Without user-chosen content the label
        // groups are checked; only otherwise does the SPU go to onChosen.
        binding.buy.setOnClickListener(v -> {
            if (!buyInfo.first) {
                ToastUtils.showShort(buyInfo.second);
            } else if (button) {
                dismiss();
            } else if (!chosenSPU.isHasUserChosenContent()) {
                // 检查 labels 的选中情况
                checkLabelsChosen(chosenSPU);
            } else {
                onChosen.accept(chosenSPU);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The confirm state gets a confirm label, and a pending order plus a buy label switches
        // the text to pay-now. Otherwise the buy state's own text is used.
        String buttonText;
        if (button) {
            buttonText = "确认";
        } else if (payHelper.hasPendingOrder() && TextUtils.equals("购买", buyInfo.second)) {
            buttonText = "立即支付";
        } else {
            buttonText = buyInfo.second;
        }
        binding.buy.setText(buttonText);
        binding.buy.setEnabled(buyInfo.first);
        RecyclerView recyclerView = binding.labels;
        // A reused adapter keeps the contents, pay helper and listener it was built with; only
        // setContent below updates it on later binds.
        if (recyclerView.getAdapter() instanceof LabelsAdapter) {
            adapter = (LabelsAdapter) recyclerView.getAdapter();
        } else {
            recyclerView.setAdapter(adapter = new LabelsAdapter(contents, payHelper, listener));
            adapter.attachTo(recyclerView);
        }
        adapter.setContent(content);
    }

    /**
     * show() must come first so the dialog is created and binding is set; if binding is still
     * null, nothing is observed. Until content arrives, spuChoosing stays visible and the buy
     * button has no listener, so taps do nothing.
     */
    public void showAndObserve(SaleCenterPayHelper payHelper, MarkRenderer renderer) {
        show();
        if (binding == null) {
            return;
        }
        binding.spuChoosing.setVisibility(View.VISIBLE);
        binding.buy.setOnClickListener(null);

        ResultCallback3<SalesViewDescription> descriptionCallback = new ResultCallback3<SalesViewDescription>() {
            public SalesViewDescription lastDescription;

            @Override
            public void onChanged(SalesViewDescription result) {
                // The first description becomes a fixed baseline that is never replaced, and every
                // later one sets hasChosen by comparing against it.
                if (lastDescription == null) {
                    lastDescription = result;
                    return;
                }
                hasChosen = lastDescription.checkSame(result);
            }
        };
        viewModel.getDescriptionLiveData().observe(renderer, descriptionCallback);
        LiveData<SaleContent> contentLiveData = viewModel.getContentLiveData(false);
        AtomicReference<ResultCallback3<SaleContent>> contentCallbackRef = new AtomicReference<>();
        // Each new content list installs a fresh content observer that closes over that list, so
        // bindContent always receives the latest contents.
        viewModel.getContentListLiveData().observe(renderer, contents -> {
            ResultCallback3<SaleContent> contentCallback = result -> {
                binding.spuChoosing.setVisibility(View.INVISIBLE);
                bindContent(viewModel.getSaleGuideLiveData().getValue(), contents, result, payHelper,
                        new SaleCenterPresenterView(this));
            };
            // The reference holds the one live content observer. Removing the previous one keeps a
            // single observer, so updates do not bind once per list ever received.
            ResultCallback3<SaleContent> previousCallback = contentCallbackRef.getAndSet(contentCallback);
            if (previousCallback != null) {
                contentLiveData.removeObserver(previousCallback);
            }
            contentLiveData.observe(renderer, contentCallback);
        });
        // On dismissal the current content observer and the description observer are detached, so
        // they stop updating binding and hasChosen.
        setOnDismissListener(dialog -> {
            contentLiveData.removeObserver(contentCallbackRef.get());
            viewModel.getDescriptionLiveData().removeObserver(descriptionCallback);
        });
        // Posted so the slide-in starts after labelsContainer has been laid out.
        binding.labelsContainer.post(() -> animateVisibility(true));
    }

    /**
     * Starts the hide animation and sends the report at once; the real back handling happens
     * later, in the transition-end callback of animateVisibility.
     */
    @Override
    public void onBackPressed() {
        animateVisibility(false);
        reportLabelState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping rootCopy or close takes the same path as the back key, including the animation
        // and the tracking event.
        binding.rootCopy.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.close.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ConstraintLayout container = binding.labelsContainer;
        ConstraintSetHelper constraints = new ConstraintSetHelper();
        constraints.clone(container);
        // Caps the labels list at three quarters of the real screen height minus 150 dp. Example:
        // a 2400 px screen where 150 dp is 450 px gives 1800 - 450 = 1350 px.
        constraints.constrainHeight(R.id.labels,
                ScreenUtils.getRealScreenHeight() * 3 / 4 - DensityUtils2.dp2px(150.0F));
        constraints.applyTo(container);
    }

    public void animateVisibility(final boolean show) {
        ViewGroup labelsContainer = binding.labelsContainer;
        // Sets the opposite visibility first, then starts a delayed transition and sets the target
        // visibility. This lets the framework animate the change as a 300 ms slide from the bottom
        // plus a fade.
        labelsContainer.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        TransitionSet transition = new TransitionSet();
        transition.addTransition(new Slide(Gravity.BOTTOM).setDuration(300).setInterpolator(new TransitionInterpolator()));
        transition.addTransition(new Fade(show ? Fade.IN : Fade.OUT).setDuration(300).setInterpolator(new TransitionInterpolator()));
        if (!show) {
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(@NonNull Transition transition) {

                }

                @Override
                public void onTransitionEnd(@NonNull Transition transition) {
                    // The end callback arrives about 300 ms later, when the activity may be gone
                    // or the dialog already closed; in those cases the base back handling is
                    // skipped.
                    if (activity == null || activity.isDestroyed() || !isShowing()) {
                        return;
                    }
                    ProductLabelsDialog.super.onBackPressed();
                }

                @Override
                public void onTransitionCancel(@NonNull Transition transition) {

                }

                @Override
                public void onTransitionPause(@NonNull Transition transition) {

                }

                @Override
                public void onTransitionResume(@NonNull Transition transition) {

                }
            });
        }
        TransitionUtils.beginDelayedTransition((ViewGroup) findViewById(R.id.container), transition);
        labelsContainer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
