/*
 * Shows a sale page for one content product and lets the user buy it. The argument bundle built by
 * buildArguments is injected into the @RequestParam fields in onActivityCreated, which then
 * creates ContentSPUViewModel, rebuilds the RecyclerView whenever the description LiveData
 * changes, and loads the full sale guide. Once the guide arrives, each content update and a
 * self-reposting one-second runnable redraw the price, slogan, sale text and buy button through
 * updateSaleViews. A buy tap opens ProductLabelsDialog, checks login and buyability, then either
 * pays through SaleCenterPayHelper or confirms a selected teacher before routing to the pay page
 * with request code 1129. Methods that read viewModel need onActivityCreated to have run first.
 */
package com.vallenix.android.business.salecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.ContentDescription;
import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.business.salecenter.data.ProductDescription;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.vallenix.android.business.salecenter.data.SaleInfo;
import com.vallenix.android.business.sales_view.SalesElement;
import com.vallenix.android.business.sales_view.group.SalesGroupView;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectRequest;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacher;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherResult;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ContentViewInitializer;
import unnamed.DensityUtils;
import unnamed.AccountManager;
import unnamed.JsonUtils;
import unnamed.KefuHelper;
import unnamed.LoginHelper;
import unnamed.OnResultObserver;
import unnamed.ProductLabelsDialog;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SaleCenterPayHelper;
import unnamed.ProductViewInitializer;
import unnamed.SaleCenterTracker;
import unnamed.SaleInfoFormatter;
import unnamed.SaleUiUtils;
import unnamed.SaleViewAnimator;
import unnamed.SalesRecyclerHelper;
import unnamed.SalesService;
import unnamed.StatusBarUtils;
import unnamed.StringUtil;
import unnamed.ViewHelper;
import unnamed.WindowStyleUtils;

public class ContentSPUFragment extends FbFragment {

    /**
     * 完整guide，有可能为空
     */
    public FullGuideCenter.SaleGuide fullSaleGuide;

    /**
     * Used only when the full guide has no FAQ url; the key is absent from the arguments when
     * newInstance received null.
     */
    @RequestParam
    public String faqUrl;
    @RequestParam
    public String payUrl;
    /**
     * Passed to every tracker call and to ProductLabelsDialog so events and the dialog carry the
     * business name.
     */
    @RequestParam
    public String bizName;

    /**
     * buildArguments stores the guide's own prefix, or "gwy" when that prefix is empty; this
     * class's methods never read it.
     */
    @RequestParam
    public String kePrefix;

    /**
     * 用于获取 {@link ContentSPUViewModel#loadSaleGuide(GuideCenter.SaleGuide)} 参数请求参数
     */
    @RequestParam
    public GuideCenter.SaleGuide simpleSaleGuide;

    /**
     * Assigned in onActivityCreated; getChosenProduct and getViewModel use it without a null
     * check, while the log methods accept null.
     */
    public ContentSPUViewModel viewModel;

    @BindView(R.id.price)
    public TextView priceView;
    @BindView(R.id.promotion_slogan)
    public TextView promotionSloganView;
    @BindView(R.id.sale_info)
    public TextView saleInfoView;
    @BindView(R.id.buy)
    public TextView buyView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.nav_bar_back)
    public View navBarBack;
    @BindView(R.id.nav_bar_container)
    public View navBar;

    /**
     * Wraps the root view inflated in createView and toggles the hint, help, FAQ and kefu views by
     * id.
     */
    public ViewHelper viewHelper;

    /**
     * The sale info last rendered: the user's chosen product when one is chosen, otherwise the
     * guide's sale center; its event name is logged on each content update.
     */
    public SaleInfo saleInfo;

    public static ContentSPUFragment newInstance(GuideCenter.SaleGuide saleGuide,
                                                 String payUrl,
                                                 String faqUrl,
                                                 String bizName) {
        Bundle args = buildArguments(saleGuide, payUrl, faqUrl, bizName);
        ContentSPUFragment fragment = new ContentSPUFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The saleGuide must be non-null because getKePrefix is called on it; each key equals a field
     * name so injectParams can restore it, and the guide travels as JSON.
     */
    public static Bundle buildArguments(GuideCenter.SaleGuide saleGuide,
                                        String payUrl,
                                        String faqUrl,
                                        String bizName) {
        Bundle args = new Bundle();
        args.putString("kePrefix", TextUtils.isEmpty(saleGuide.getKePrefix()) ? "gwy" : saleGuide.getKePrefix());
        args.putString("simpleSaleGuide", JsonUtils.toJson(saleGuide));
        args.putString("payUrl", payUrl);
        if (faqUrl != null) {
            args.putString("faqUrl", faqUrl);
        }
        args.putString("bizName", bizName);
        return args;
    }

    /**
     * Returns null until content has loaded and the user has picked a product, so callers must
     * handle null.
     */
    public final Product getChosenProduct() {
        SaleContent saleContent = viewModel.getContentLiveData(true).getValue();
        if (saleContent == null || saleContent.getContentSPUDetail() == null) {
            return null;
        }
        if (!saleContent.getContentSPUDetail().isHasUserChosenContent()) {
            return null;
        }
        return saleContent.getContentSPUDetail().getChosenContent();
    }

    /**
     * Sends the injected simpleSaleGuide, so it only works after injectParams has run.
     */
    public void loadSaleGuide() {
        viewModel.loadSaleGuide(simpleSaleGuide);
    }

    public final void logEvent(String eventName) {
        logIndexedEvent(eventName, -1);
    }

    /**
     * The "index" entry is attached only for index > 0; logEvent passes -1, and 0 also sends no
     * map, while index 3 sends {"index": "3"}.
     */
    public final void logIndexedEvent(String eventName, int index) {
        ContentSPUViewModel viewModel = this.viewModel;
        SaleContent saleContent = viewModel != null ? viewModel.getContentLiveData(true).getValue() : null;
        ContentSPUDetail contentSPUDetail = saleContent != null ? saleContent.getContentSPUDetail() : null;
        SaleCenterTracker.track(eventName, fullSaleGuide, contentSPUDetail, getActivity(),
                index > 0 ? Collections.singletonMap("index", String.valueOf(index)) : null, bizName);
    }

    public void logClickEvent(String eventName) {
        logIndexedClickEvent(eventName, -1);
    }

    /**
     * Same rule as logIndexedEvent but reported as a click; content detail is null before content
     * loads or when viewModel is unset.
     */
    public void logIndexedClickEvent(String eventName, int index) {
        ContentSPUViewModel viewModel = this.viewModel;
        SaleContent saleContent = viewModel != null ? viewModel.getContentLiveData(true).getValue() : null;
        ContentSPUDetail contentSPUDetail = saleContent != null ? saleContent.getContentSPUDetail() : null;
        SaleCenterTracker.trackClick(eventName, fullSaleGuide, contentSPUDetail, getActivity(),
                index > 0 ? Collections.singletonMap("index", String.valueOf(index)) : null, bizName);
    }

    /**
     * Builds a fresh pay helper and dialog on every tap; ViewModelProvider(this) returns the same
     * ContentSPUViewModel instance stored in viewModel because the owner is this fragment.
     */
    public View.OnClickListener createBuyClickListener(GuideCenter.SaleCenter saleCenter) {
        return v -> {
            viewHelper.setVisibility(R.id.hint_group, View.GONE);
            SaleCenterPayHelper payHelper = new SaleCenterPayHelper(saleCenter, SaleCentersPayViewModel.obtainViewModel(getActivity()));
            ContentSPUViewModel saleViewModel = new ViewModelProvider(this).get(ContentSPUViewModel.class);
            ProductLabelsDialog cardHelper = new ProductLabelsDialog(getFbActivity(),
                    getDialogManager(),
                    saleViewModel,
                    this.bizName,
                    detail -> {
                        // Tourists count as not logged in and are sent to login, as are logged-out
                        // users.
                        if (AccountManager.getInstance().isLogin() && !AccountManager.getInstance().isTourist()) {
                            Product chosenProduct = detail.getChosenContent();
                            if (!chosenProduct.isCanBuy()) {
                                // Falls back to a fixed message when the product gives no hint of
                                // its own.
                                ToastUtils.showShort(TextUtils.isEmpty(chosenProduct.getCanBuyHint()) ? "暂时不能购买此商品" : chosenProduct.getCanBuyHint());
                                return;
                            }
                            // A sale mode on the sale center takes priority and skips the teacher
                            // check and the pay page route.
                            if (payHelper.hasSaleMode()) {
                                payHelper.payWithAgreement(getFbActivity());
                                return;
                            }
                            checkTeacherAndBuy(detail, chosenProduct);
                        } else {
                            LoginHelper.toLogin(getFbActivity(), false);
                        }
                    }, v2 -> openSelectTeacherPage("商品类型选择页"));
            cardHelper.showAndObserve(payHelper, this);
            SaleCenterStatisticsUtil.reportSourceBySecondaryId(payUrl, SaleCenterStatisticsUtil.getSourceFromIntent(this.getActivity()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
    }

    /**
     * With a selected teacher, the choice is confirmed with the server behind a progress dialog
     * that onFinish dismisses. Success stores the server's result and failure clears the teacher,
     * but both still open the pay page. Without a teacher the pay page opens at once.
     */
    public void checkTeacherAndBuy(final ContentSPUDetail detail, final Product product){
        if(product.getSelectedTeacher()!=null){
            getDialogManager().showProgress(this.getActivity(), "");
            int teacherId = product.getSelectedTeacher().getTeacherId();
            SelectRequest request = new SelectRequest(product.getProductId(), product.getContentType(),
                    teacherId, AccountManager.getInstance().getUserId());
            SalesService.getApi().selectTeacher(request).subscribe(new ApiObserverNew<BaseRsp<SelectTeacherResult>>() {
                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    product.setSelectedTeacher(null);
                    openPayPage(detail, product);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    getDialogManager().dismissProgress();
                }

                @Override
                public void onSuccess(BaseRsp<SelectTeacherResult> baseRsp) {
                    product.setSelectedTeacher(baseRsp.getData());
                    openPayPage(detail, product);
                }
            });
        }else{
            openPayPage(detail, product);
        }
    }

    /**
     * Called by the content observer and by the one-second runnable, so text that depends on the
     * current time stays fresh. Returns without touching any view when there is neither a chosen
     * product nor a sale center.
     */
    public final void updateSaleViews(ContentSPUDetail spuDetail, GuideCenter.SaleCenter saleCenter) {
        SaleInfo saleInfo;
        if (spuDetail != null && spuDetail.isHasUserChosenContent() && spuDetail.getChosenContent() != null) {
            saleInfo = spuDetail.getChosenContent();
        } else {
            saleInfo = saleCenter;
        }
        if (saleInfo == null) {
            return;
        }

        // The price is formatted from the detail and sale center, not from the chosen saleInfo
        // alone.
        priceView.setText(SaleInfoFormatter.formatPrice(spuDetail, saleCenter));

        if (TextUtils.isEmpty(saleInfo.getPromotionSlogan())) {
            promotionSloganView.setVisibility(View.GONE);
        } else {
            promotionSloganView.setVisibility(View.VISIBLE);
            promotionSloganView.setText(saleInfo.getPromotionSlogan());
        }

        // The current time is passed so the text changes as the start and stop times pass between
        // runnable ticks.
        saleInfoView.setText(SaleInfoFormatter.formatSaleInfo(saleInfo.getStatus(), saleInfo.getSalesLimit(), saleInfo.getSales(),
                System.currentTimeMillis(), saleInfo.getStartSaleTime(), saleInfo.getStopSaleTime(), 7, "\n"));

        // State 2 marks the button selected, states 0 and 2 enable it, and any other state leaves
        // it disabled.
        Pair<Integer, CharSequence> state = SaleInfoFormatter.getBuyButtonState(saleInfo.getSalesLimit(), saleInfo.getSales(),
                saleInfo.getStartSaleTime(), saleInfo.getStopSaleTime());
        buyView.setText(state.second);
        buyView.setSelected(state.first == 2);
        buyView.setEnabled(state.first == 0 || state.first == 2);
        // setOnClickListener replaces the previous listener, so repeated updates do not stack
        // handlers; each tap logs "buy_button" and then runs a newly built buy listener.
        buyView.setOnClickListener(v -> {
            logClickEvent("buy_button");
            createBuyClickListener(saleCenter).onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        // The full guide's FAQ url wins when non-empty, otherwise the injected faqUrl is used.
        String saleFAQUrl;
        if (fullSaleGuide != null && !TextUtils.isEmpty(fullSaleGuide.getSaleFAQUrl())) {
            saleFAQUrl = fullSaleGuide.getSaleFAQUrl();
        } else {
            saleFAQUrl = faqUrl;
        }
        View.OnClickListener kefuListener = KefuHelper.createClickListener(getFbActivity(), saleInfo);
        View.OnClickListener faqListener = v -> {
            Router.getInstance().open(this, new RouteRequest.Builder()
                    .uri("/browser")
                    .addParam("url", saleFAQUrl)
                    .addParam("title", "FAQ")
                    .build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        // With both FAQ and kefu, only the combined help_entry shows; with one of them, only its
        // own button shows; with neither, all three stay hidden. hasKouFu is false when KefuHelper
        // returns no listener or the status is -1.
        boolean hasFaq = StringUtil.isNotEmpty(saleFAQUrl);
        boolean hasKouFu = kefuListener != null && saleInfo.getStatus() != -1;
        viewHelper.setVisible(R.id.help_entry, hasFaq && hasKouFu);
        viewHelper.setVisible(R.id.faq, hasFaq && !hasKouFu);
        viewHelper.setVisible(R.id.kefu, !hasFaq && hasKouFu);
        viewHelper.setOnClickListener(R.id.kefu, kefuListener);
        viewHelper.setOnClickListener(R.id.help_kefu, kefuListener);
        viewHelper.setOnClickListener(R.id.faq, faqListener);
        viewHelper.setOnClickListener(R.id.help_faq, faqListener);

        // Removing before adding keeps scrollListener registered once however often this runs.
        if (hasFaq && hasKouFu) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Drives the floating help_entry: idle passes 0 and dragging passes 1 to updateFloatingEntry,
     * while settling changes nothing.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    SaleViewAnimator.updateFloatingEntry(viewHelper.getView(R.id.help_entry), 0);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    SaleViewAnimator.updateFloatingEntry(viewHelper.getView(R.id.help_entry), 1);
                default:
                    break;
            }
        }
    };

    /**
     * A non-empty injected payUrl replaces the default route. contentSPUDetail must be non-null
     * because its customer is read. Request code 1129 is matched in onActivityResult to show the
     * success toast.
     */
    public void openPayPage(ContentSPUDetail contentSPUDetail, Product product) {
        String buyUrl = "/sale/center/pay";
        if (!TextUtils.isEmpty(this.payUrl)) {
            buyUrl = this.payUrl;
        }
        Router.getInstance().open(this, new RouteRequest.Builder()
                .uri(buyUrl)
                .addParam("productInfo", product)
                .addParam("serviceOptions", Customer.mergeServiceOptions(contentSPUDetail.getCustomer()))
                .addParam("source", SaleCenterStatisticsUtil.getSourceFromIntent(this.getActivity()))
                .requestCode(1129)
                .build());
    }

    /**
     * Needs a chosen product; with no teacher selected yet, currSelectTeacherId is sent as 0.
     * Results for code 1997 reach viewModel.onActivityResult first, like every result.
     */
    public void openSelectTeacherPage(String from) {
        Product product = getChosenProduct();
        if (product != null) {
            SelectTeacher selectTeacher = product.getSelectedTeacher();
            int teacherId = 0;
            if (selectTeacher != null) {
                teacherId = selectTeacher.getTeacherId();
            }
            Router.getInstance().open(this, new RouteRequest.Builder().uri("/sales/group/selectTeacher")
                    .addParam("contentId", product.getProductId())
                    .addParam("contentType", product.getContentType())
                    .addParam("currSelectTeacherId", teacherId)
                    .addParam("contentTitle", product.getTitle())
                    .addParam("from", from)
                    .requestCode(1997)
                    .build());
        } else {
            ToastUtils.showShort("请先选择班型，再选择小班老师");
        }
    }

    /**
     * Returns null if inflation or hint setup throws. The hint group's visibility comes from
     * SaleUiUtils.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View rootView = inflater.inflate(R.layout.sales_content_spu_fragment, container, false);
            viewHelper = new ViewHelper(rootView);
            viewHelper.setVisible(R.id.hint_group, SaleUiUtils.isHintVisible(true));
            return rootView;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Steps run in order: nav bar, parameter injection, view model, description observer,
        // guide load and guide observer. A null activity returns before viewModel is assigned.
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        navBarBack.setOnClickListener(v -> {
            activity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        StatusBarUtils.fitStatusBar(navBar);

        Router.getInstance().injectParams(getArguments(), this);
        viewModel = new ViewModelProvider(this).get(ContentSPUViewModel.class);
        viewModel.getDescriptionLiveData().observe(getViewLifecycleOwner(), contentDescription -> {
            // 判断类型是否相同，如果布局数据类型没有变，不需要重新 setDescription
            if (SalesGroupView.isSameDescriptionType(recyclerView, contentDescription)) {
                return;
            }

            // 先清除滑动监听
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(scrollListener);
            // 确保没有别的 itemDecoration
            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                recyclerView.removeItemDecorationAt(i);
            }
            SalesRecyclerHelper.reset(recyclerView);

            if (contentDescription instanceof ProductDescription) {
                ProductDescription productDescription = (ProductDescription) contentDescription;
                // 设置对应的 ViewHolder 的 initializer
                SalesGroupView.setup(this,
                        recyclerView,
                        navBar,
                        productDescription,
                        new ProductViewInitializer(this, productDescription)
                );
            } else if (contentDescription instanceof ContentDescription) {
                // 给导航栏设置背景和滑动透明渐变
                final View titleBar = activity.findViewById(R.id.title_bar);
                final Window window = activity.getWindow();
                // Past 150dp of scroll the title bar and window switch to the scrolled look, and
                // they switch back below it; for example, 200dp gives the scrolled style.
                SaleViewAnimator.observeScrollDistance(activity, recyclerView, input -> {
                    boolean isAfterScroll = input > DensityUtils.dp2px(150.0F);
                    SaleViewAnimator.animateBackgroundColor(titleBar, isAfterScroll ? 0x26000000 : 0xFFFFFFFF,
                            SaleUiUtils::onTitleBarColorChanged);
                    if (isAfterScroll) {
                        WindowStyleUtils.applyScrolledStyle(window);
                    } else {
                        WindowStyleUtils.applyDefaultStyle(window);
                    }
                });
                // 设置对应的 ViewHolder 的 initializer
                List<SalesElement> elements = ((ContentDescription) contentDescription).getElements();
                SalesRecyclerHelper.setElements(recyclerView, elements, new ContentViewInitializer(this, elements));
            }
        });

        // The load starts before observing, and LiveData still delivers the latest value to an
        // observer that attaches later.
        loadSaleGuide();
        viewModel.getSaleGuideLiveData().observe(getViewLifecycleOwner(), new OnResultObserver<FullGuideCenter.SaleGuide>() {
            @Override
            public void onResult(FullGuideCenter.SaleGuide result) {
                // 只需获取一次完整攻略信息
                viewModel.getSaleGuideLiveData().removeObserver(this);
                // Without the removal, each new guide value would add another content observer and
                // start another repeating runnable.
                fullSaleGuide = result;
                saleInfo = result.getSaleCenter();
                viewModel.getContentLiveData(true).observe(getViewLifecycleOwner(), mergedContent -> {
                    ContentSPUDetail spuDetail = mergedContent.getContentSPUDetail();
                    saleInfo = spuDetail != null && spuDetail.isHasUserChosenContent() && spuDetail.getChosenContent() != null ?
                            spuDetail.getChosenContent() : result.getSaleCenter();
                    updateSaleViews(spuDetail, result.getSaleCenter());
                    SaleCenterTracker.logGuideShow(result.getSaleCenter(), spuDetail, getActivity(), bizName);
                    logEvent(SaleInfoFormatter.getEventName(saleInfo));
                });
                // Reposts itself each second until the fragment is detached, redrawing from the
                // current content value, which may still be null.
                saleInfoView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isDetached()) {
                            return;
                        }
                        SaleContent value = viewModel.getContentLiveData(true).getValue();
                        updateSaleViews(value != null ? value.getContentSPUDetail() : null, result.getSaleCenter());
                        saleInfoView.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
                    }
                });
                // The post runs this after the current main-thread work, while the guide-show
                // event below is logged at once with a null detail.
                saleInfoView.post(() -> logEvent(SaleInfoFormatter.getEventName(result.getSaleCenter())));
                SaleCenterTracker.logGuideShow(result.getSaleCenter(), null, getFbActivity(), bizName);
            }
        });

        SaleViewAnimator.setupFloatingEntry(viewHelper.getView(R.id.faq));
        SaleViewAnimator.setupFloatingEntry(viewHelper.getView(R.id.kefu));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The view model gets every result first, and true means it consumed the result.
        if (viewModel.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // Code 1129 comes from openPayPage and shows a toast only on RESULT_OK; it is not
        // forwarded to super, unlike other unclaimed codes.
        if (requestCode == 1129) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtils.showShort("购买成功");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Resets the list helper whenever the page becomes hidden.
        if (!isVisibleToUser) {
            SalesRecyclerHelper.reset(recyclerView);
        }
    }

    public ContentSPUViewModel getViewModel() {
        return viewModel;
    }
}
