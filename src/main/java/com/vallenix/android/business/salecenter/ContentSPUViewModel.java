package com.vallenix.android.business.salecenter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.ContentSummary;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.CustomerRequest;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.LabelRequest;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.business.salecenter.data.ProductDescription;
import com.vallenix.android.business.salecenter.data.SPULabel;
import com.vallenix.android.business.salecenter.data.SPULabelGroup;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.vallenix.android.business.salecenter.data.SalesViewDescription;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherResult;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.JsonUtils;
import unnamed.MutableLiveData;
import io.reactivex.Observable;
import unnamed.ApiObservable;
import unnamed.Schedulers;
import unnamed.StringHelper;
import unnamed.StringUtils;

/**
 * Holds one sale guide page's data: the sale guide, the fetched content list, the selected
 * content, and the description taken from whichever of these carries one.
 */
public class ContentSPUViewModel extends ViewModel {

    public final MutableLiveData<SalesViewDescription> descriptionLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<SaleContent>> contentListLiveData = new MutableLiveData<>();

    public final MutableLiveData<SaleContent> contentLiveData = new MutableLiveData<>();

    public final MutableLiveData<FullGuideCenter.SaleGuide> saleGuideLiveData = new MutableLiveData<>();

    /**
     * Static entry point that does the same as calling applyContent on the given view model.
     */
    public static void selectContent(ContentSPUViewModel viewModel, SaleContent content) {
        viewModel.applyContent(content);
    }

    /**
     * 将后台返回的ContentSPUDetail的label信息填到sale guide的tag上。
     */
    public static void fillTitleTags(ContentSPUDetail contentSPUDetail) {
        // Does nothing unless the detail, its chosen product and that product's description are
        // all non-null.
        if (contentSPUDetail != null
                && contentSPUDetail.getChosenContent() != null
                && contentSPUDetail.getChosenContent().getProductDescription() != null) {
            Product product = contentSPUDetail.getChosenContent();
            ProductDescription productDescription = product.getProductDescription();
            // The content summary is set from the chosen product even when neither branch below
            // sets title tags.
            productDescription.setContentSummary(
                    new ContentSummary(product.getContentType(), product.getProductId()));
            List<String> tags = new ArrayList<>();
            // Labels the user has chosen take priority, and only this branch passes true as the
            // last TitleTags argument. Otherwise the titles of all label groups are used, flagged
            // false. When both lists are empty, the title tags stay as they were.
            if (contentSPUDetail.isHasUserChosenContent()
                    && !CollectionUtils.isEmpty(contentSPUDetail.getChosenContentLabels())) {
                for (SPULabel label : contentSPUDetail.getChosenContentLabels()) {
                    tags.add(label.getLabelValue());
                }
                productDescription.setTitleTags(new ProductDescription.TitleTags(product.getTitle(), tags, true));
            } else if (!CollectionUtils.isEmpty(contentSPUDetail.getLabels())) {
                for (SPULabelGroup labelGroup : contentSPUDetail.getLabels()) {
                    tags.add(labelGroup.getLabelTitle());
                }
                productDescription.setTitleTags(new ProductDescription.TitleTags(product.getTitle(), tags, false));
            }
        }
    }

    /**
     * 没有选定内容时，将sale guide中的content summary的label填到sale guide的tag上
     */
    public static void fillGuideTitleTags(FullGuideCenter.SaleGuide guide) {
        // All five links must be non-null, or the guide's description is left untouched.
        if (guide != null
                && guide.getProductDescription() != null
                && guide.getSaleCenter() != null
                && guide.getSaleCenter().saleContent != null
                && guide.getSaleCenter().saleContent.getContentSPUSummary() != null) {
            ProductDescription productDescription = guide.getProductDescription();
            GuideCenter.SaleContentExt.ContentSPUSummary spuSummary = guide.getSaleCenter().saleContent.getContentSPUSummary();
            productDescription.setContentSummary(spuSummary.getDefaultContent());
            List<String> tags = new ArrayList<>();
            for (SPULabelGroup labelGroup : spuSummary.getLabels()) {
                tags.add(labelGroup.getLabelTitle());
            }
            productDescription.setTitleTags(new ProductDescription.TitleTags(spuSummary.getTitle(), tags, false));
        }
    }

    /**
     * Mutates the given SaleContent and returns that same object, so it can sit inside a map step.
     */
    public static SaleContent attachDetail(SaleContent c, BaseRsp<ContentSPUDetail> detailRsp) throws Exception {
        c.setContentSPUDetail(detailRsp.getData());
        return c;
    }

    public static SaleContent attachCustomer(SaleContent c, BaseRsp<Customer> customerRsp) throws Exception {
        // Expects the detail to be attached already; a null detail throws NullPointerException
        // here.
        c.getContentSPUDetail().setCustomer(customerRsp.getData());
        return c;
    }

    /**
     * Labels are split by type. Plain labels are saved to the server unless isCustom is true.
     * Custom labels only become chosen services in the customer request built afterwards. The
     * result replaces the current content through applyContent.
     */
    public void updateLabels(Collection<SPULabel> labels, boolean isCustom) {
        final SaleContent content = contentLiveData.getValue();
        if (content == null) {
            return;
        }

        List<SPULabel> serviceLabels = new LinkedList<>();
        final List<Customer.CustomSPULabel> customServiceLabels = new LinkedList<>();
        for (SPULabel label : labels) {
            if (label instanceof Customer.CustomSPULabel) {
                customServiceLabels.add((Customer.CustomSPULabel) label);
            } else {
                serviceLabels.add(label);
            }
        }
        ApiObservable<SaleContent> labelObservable;
        if (isCustom) {
            labelObservable = ApiObservable.just(content);
        } else {
            LabelRequest labelRequest = new LabelRequest();
            labelRequest.setLabels(serviceLabels);
            // The saved detail is attached to the current content before the customer is built
            // from it.
            labelObservable = SaleCenterApi.instance()
                    .chooseSPU(content.getContentSPUDetail().getId(), labelRequest)
                    .map(detailRsp -> attachDetail(content, detailRsp));
        }
        labelObservable
                .flatMap(content1 -> buildContent(content1, customServiceLabels))
                .subscribe(new ApiObserverNew<SaleContent>() {
                    @Override
                    public void onData(SaleContent saleContent) {
                        selectContent(ContentSPUViewModel.this, saleContent);
                    }
                });
    }

    /**
     * Starts a fetch only when requireNotNull is false and both LiveData checks pass. The same
     * contentLiveData is returned in every case, so the fetched result arrives later through it.
     */
    public LiveData<SaleContent> getContentLiveData(boolean requireNotNull) {
        if (!requireNotNull && contentLiveData.getValue() == null && saleGuideLiveData.getValue() != null) {
            fetchContents(saleGuideLiveData.getValue().getSaleCenter().getId())
                    .flatMap(list -> Observable.fromIterable(list)
                            .concatMap(content -> buildContent(content, null))
                            .toList()
                            .toObservable())
                    .subscribe(new ApiObserverNew<List<SaleContent>>() {
                        @Override
                        public void onData(List<SaleContent> saleContents) {
                            // An empty result shows a toast and selects nothing.
                            if (StringUtils.isEmpty(saleContents)) {
                                ToastUtils.showShort("商品数据不存在");
                                return;
                            }
                            contentListLiveData.postValue(saleContents);
                            // Falls back to the first content when none is flagged as recommended.
                            SaleContent tmpContent = saleContents.get(0);
                            // select the first recommend content if exists
                            for (SaleContent content : saleContents) {
                                if (content.getContentSPUDetail().isRecommend()) {
                                    tmpContent = content;
                                    break;
                                }
                            }
                            selectContent(ContentSPUViewModel.this, tmpContent);
                        }
                    });
        }
        return contentLiveData;
    }

    public MutableLiveData<List<SaleContent>> getContentListLiveData() {
        return contentListLiveData;
    }

    public MutableLiveData<FullGuideCenter.SaleGuide> getSaleGuideLiveData() {
        return saleGuideLiveData;
    }

    public MutableLiveData<SalesViewDescription> getDescriptionLiveData() {
        return descriptionLiveData;
    }

    /**
     * Without a chosen product, the content passes through unchanged and no customer is created. A
     * null customLabels gives a request with an empty service list.
     */
    public final Observable<SaleContent> buildContent(@NonNull SaleContent content, @Nullable Collection<Customer.CustomSPULabel> customLabels) {
        if (content.getContentSPUDetail().getChosenContent() == null) {
            return Observable.just(content);
        }
        Product chosenContent = content.getContentSPUDetail().getChosenContent();
        List<CustomerRequest.ChosenService> chosenServices = new LinkedList<>();
        if (customLabels != null) {
            for (Customer.CustomSPULabel customLabel : customLabels) {
                CustomerRequest.ChosenService service = new CustomerRequest.ChosenService();
                service.setServiceType(customLabel.getCustomerService().getServiceType());
                service.setServiceId(customLabel.getServiceOption().getId());
                chosenServices.add(service);
            }
        }
        CustomerRequest request = CustomerRequest.create(chosenContent.getProductId(),
                chosenContent.getContentType(), chosenServices);
        return SaleCenterApi.instance().chooseService(request)
                .map(customerRsp -> attachCustomer(content, customerRsp)).toObservable();
    }

    /**
     * Emits only the data part of the response.
     */
    public ApiObservable<List<SaleContent>> fetchContents(long saleCenterId) {
        return SaleCenterApi.instance().getSaleContents(saleCenterId)
                .map(BaseRsp::getData);
    }

    public void setContent(SaleContent content) {
        applyContent(content);
    }

    /**
     * A guide with a product description gets its title tags filled from its SPU summary first.
     * Otherwise its content description is used.
     */
    public void setSaleGuide(FullGuideCenter.SaleGuide saleGuide) {
        saleGuideLiveData.setValue(saleGuide);
        if (saleGuide.getProductDescription() != null) {
            fillGuideTitleTags(saleGuide);
            updateDescription(saleGuide.getProductDescription());
        } else {
            updateDescription(saleGuide.getContentDescription());
        }
    }

    public void loadSaleGuide(GuideCenter.SaleGuide guide) {
        SaleCenterApi.instance().getGuideDetail(guide.getId()).subscribeOn(Schedulers.io()).subscribe(new BaseRspObserver<FullGuideCenter.SaleGuide>() {
            @Override
            public void onValue(@NonNull FullGuideCenter.SaleGuide value) {
                setSaleGuide(value);
            }
        });
    }

    /**
     * The chosen product's own description wins only when the user has chosen content and the
     * product has at least one of the two descriptions. Otherwise the sale guide's description is
     * reapplied, if a guide is set. The content itself is published last, after the description.
     */
    public final void applyContent(SaleContent content) {
        ContentSPUDetail contentSPUDetail = content.getContentSPUDetail();
        if (contentSPUDetail.isHasUserChosenContent()
                && contentSPUDetail.getChosenContent() != null
                && (contentSPUDetail.getChosenContent().getContentDescription() != null
                || contentSPUDetail.getChosenContent().getProductDescription() != null)) {
            Product product = contentSPUDetail.getChosenContent();
            if (product.getProductDescription() != null) {
                fillTitleTags(contentSPUDetail);
                updateDescription(product.getProductDescription());
            } else {
                updateDescription(product.getContentDescription());
            }
        } else if (saleGuideLiveData.getValue() != null) {
            // 选定内容不含有描述，则使用售卖页面的描述
            setSaleGuide(saleGuideLiveData.getValue());
        }
        contentLiveData.postValue(content);
    }

    /**
     * Once a description is held, null and same-content values are skipped, so observers are not
     * notified twice for one description. The very first value is published even when it is null.
     */
    public final void updateDescription(SalesViewDescription newValue) {
        if (descriptionLiveData.getValue() == null) {
            descriptionLiveData.postValue(newValue);
        } else {
            if (newValue != null && !descriptionLiveData.getValue().checkSame(newValue)) {
                descriptionLiveData.postValue(newValue);
            }
        }
    }

    /**
     * Stores the teacher on the chosen product, then re-applies the content so the description and
     * tags are rebuilt.
     */
    public final void onTeacherSelected(SelectTeacherResult result) {
        SaleContent content = contentLiveData.getValue();
        if (content != null && content.getContentSPUDetail().getChosenContent() != null) {
            content.getContentSPUDetail().getChosenContent().setSelectedTeacher(result);
            applyContent(content);
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 选择老师后的回调
        if (requestCode == 1997 && resultCode == -1) {
            if (data != null) {
                String selectString = data.getStringExtra("result_teacher");
                if (!StringHelper.isEmpty(selectString)) {
                    onTeacherSelected(JsonUtils.fromJson(selectString, SelectTeacherResult.class));
                    return true;
                }
            }
            onTeacherSelected(null);
            return true;
        }
        return false;
    }
}
