package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.detail.BuyUtils;
import com.vallenix.android.ke.detail.LectureDetailView;
import com.vallenix.android.ke.detail.LectureSPUDetail;

/**
 * Runs a lecture (or lecture SPU) sale page for its activity: keeps the page's detail model,
 * loads it, binds each detail to the page view (LectureDetailView), hands the page's buy taps to the activity's listener
 * with the page's BuyUtils, and finishes a purchase that the pay screen reports.
 */
public class PurchaseHelper {

    /** The activity's two buy actions: the page's buy button and its group-buy button. */
    public interface Listener {
        void onPrimaryBuy(LectureSPUDetail detail, BuyUtils buyUtils, boolean showPayDialog);

        void onSecondaryBuy(LectureSPUDetail detail, BuyUtils buyUtils, boolean showPayDialog);
    }

    public final FbActivity activity;
    public final String kePrefix;
    public final String source;
    public final int provinceId;
    public final int initialSelectTab;
    public final LectureSpuDetailViewModel viewModel;
    public final LectureDetailView pageView;
    public Listener listener;
    public BuyUtils buyUtils;
    public boolean bound;

    public PurchaseHelper(FbActivity activity, String kePrefix, String source, int provinceId, int initialSelectTab,
                          ViewModelProviderFactory.ViewModelFactory factory) {
        this.activity = activity;
        this.kePrefix = kePrefix;
        this.source = source;
        this.provinceId = provinceId;
        this.initialSelectTab = initialSelectTab;
        // Kept under its class name, where CourseEventLogger reads the page's detail.
        this.viewModel = new ViewModelProviderFactory(activity, factory)
                .get(LectureSpuDetailViewModel.class.getName(), LectureSpuDetailViewModel.class);
        this.pageView = new LectureDetailView(activity, activity.findViewById(android.R.id.content), kePrefix, provinceId);
        // Each detail (the first load, a reload, another spec) is bound to the page; the first
        // opens the tab that the link asked for.
        viewModel.getDetailLiveData().observe(activity, detail -> {
            if (detail == null) {
                return;
            }
            pageView.bindContent(detail, showPayDialog -> {
                listener.onPrimaryBuy(detail, buyUtils, showPayDialog);
                return null;
            }, showPayDialog -> {
                listener.onSecondaryBuy(detail, buyUtils, showPayDialog);
                return null;
            });
            if (!bound && initialSelectTab < pageView.viewPager.getAdapter().getCount()) {
                pageView.viewPager.setCurrentItem(initialSelectTab);
            }
            bound = true;
        });
    }

    public LectureSpuDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Sets the buy listener and starts the page: bizType 1 is one lecture, 2 a lecture SPU (the
     * pay screen gets it as its biz type).
     */
    public void setListener(Listener listener, String source, int bizType) {
        this.listener = listener;
        this.buyUtils = new BuyUtils(kePrefix, source, viewModel, bizType);
        viewModel.spu = bizType == 2;
        viewModel.reload();
    }

    /** A purchase that the pay screen (opened with BuyUtils' request code) reports as done. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (buyUtils == null || requestCode != buyUtils.sourceType) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            LectureSPUDetail detail = viewModel.getDetailLiveData().getValue();
            viewModel.reload();
            buyUtils.onBuySuccess(activity, detail == null ? null : detail.getChosenLecture());
        }
        return true;
    }

    public void release() {
        pageView.releaseBottomBar();
    }
}
