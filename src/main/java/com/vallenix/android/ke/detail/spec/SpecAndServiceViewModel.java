/*
 * Loads a course's spec detail, then the customer service for the chosen lecture, and publishes
 * both together through one LiveData. The spec request is built from the items currently selected
 * in the stored detail, and the customer request reuses the stored customer. Each reload therefore
 * builds on what the previous one left in liveData. initDetail can seed the data before any load,
 * and getLiveDataOrLoad starts a load only while nothing is stored. The two calls run in sequence
 * on the io scheduler, and the result is delivered on the main scheduler.
 */
package com.vallenix.android.ke.detail.spec;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.CustomerRequest;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ApiObservable;
import unnamed.ApiObserver;
import unnamed.BaseViewModel;
import unnamed.CustomerApi;
import unnamed.MainScheduler;
import unnamed.SpecApi;
import unnamed.StringUtils;
import unnamed.ViewModelProviderFactory;
import unnamed.ValueLiveData;

public class SpecAndServiceViewModel extends BaseViewModel {

    public ValueLiveData<LectureAndCustomer> liveData = new ValueLiveData<>();
    public final String courseSign;
    public final long courseId;

    public SpecAndServiceViewModel(String courseSign, long courseId) {
        this.courseSign = courseSign;
        this.courseId = courseId;
    }

    /**
     * Builds the request from the lecture id and type together with the stored customer. That
     * customer is null before any customer has loaded.
     */
    public final ApiObservable<BaseRsp<Customer>> fetchCustomer(int type, long id) {
        CustomerRequest customerRequest = CustomerRequest.create(id, type, this.liveData.getValue() == null ? null: this.liveData.getValue().getCustomer());
        return CustomerApi.get().fetchCustomer(customerRequest);
    }

    public final ApiObservable<BaseRsp<LectureSPUDetail>> fetchSpecDetail(){
        // collect the spec items currently chosen by the user
        List<SpecItem> items = new LinkedList<>();
        // A missing detail, or a detail with no labels, gives a request with an empty item list.
        if (this.liveData.getValue() != null && this.liveData.getValue().getLectureSPUDetail() != null && StringUtils.isNotEmpty(this.liveData.getValue().getLectureSPUDetail().getLabels())) {
            for (Spec s: this.liveData.getValue().getLectureSPUDetail().getLabels()) {
                // A label without specItems is passed over; disabled items are skipped because
                // isSelected also requires isEnable.
                if (s.getSpecItems() == null) {
                    continue;
                }
                for (SpecItem item: s.getSpecItems()) {
                    if (item.isSelected()) {
                        items.add(item);
                    }
                }
            }
        }
        SpecRequest request = SpecRequest.make(items);
        return SpecApi.get().fetchSpec(this.courseSign, this.courseId, request);
    }

    public ValueLiveData<LectureAndCustomer> getLiveDataOrLoad() {
        // Loads only when nothing is stored, so a detail seeded by initDetail prevents the network
        // load here.
        if (liveData.getValue() == null) {
            loadSpecAndCustomer();
        }
        return liveData;
    }

    public void initDetail(LectureSPUDetail detail) {
        // Does nothing once a value exists, so it never replaces data that is already loaded.
        if (liveData.getValue() == null) {
            LectureAndCustomer lectureAndCustomer = new LectureAndCustomer();
            lectureAndCustomer.setLectureSPUDetail(detail);
            liveData.setValue(lectureAndCustomer);
        }
    }

    public void loadSpecAndCustomer() {
        // keeps the loaded detail for the customer step that follows
        AtomicReference<LectureSPUDetail> detailReference = new AtomicReference<>();
        // flatMap unwraps the spec response and then chains the customer call. The two calls stay
        // in sequence, so the customer query uses the lecture the new detail has chosen.
        fetchSpecDetail().flatMap(lectureDetailBaseRsp -> {
            LectureSPUDetail detail = lectureDetailBaseRsp.getData();
            Lecture lecture = detail.getChosenLecture();
            detailReference.set(detail);
            // With no chosen lecture, an empty BaseRsp is emitted so onNext still runs and stores
            // the detail with a null customer.
            if (lecture == null) {
                return ApiObservable.just(new BaseRsp<>());
            } else {
                ApiObservable<BaseRsp<Customer>> customer = fetchCustomer(lecture.getType(), lecture.getId());
                return customer;
            }
        }).subscribeOn(Schedulers.io()).observeOn(MainScheduler.get()).subscribe(new ApiObserver<BaseRsp<Customer>>() {
            @Override
            public void onNext(BaseRsp<Customer> customerBaseRsp) {
                super.onNext(customerBaseRsp);
                // Reuses the stored object when there is one, changes it in place, and then
                // republishes it through updateValue.
                LectureAndCustomer lectureAndCustomer = liveData.getValue();
                if (lectureAndCustomer == null) {
                    lectureAndCustomer = new LectureAndCustomer();
                }
                lectureAndCustomer.setLectureSPUDetail(detailReference.get());
                // A missing response, or a response without data, clears any earlier customer
                // instead of keeping it.
                if (customerBaseRsp == null || customerBaseRsp.getData() == null) {
                    lectureAndCustomer.setCustomer(null);
                } else {
                    lectureAndCustomer.setCustomer(customerBaseRsp.getData());
                }
                liveData.updateValue(lectureAndCustomer);
            }
        });
    }

    /**
     * Passes the course sign and course id given by the creating screen into each new view model.
     */
    public static class ViewModelFactory implements ViewModelProviderFactory.ViewModelFactory {
        public final String courseSign;
        public final long courseId;

        public ViewModelFactory(String courseSign, long courseId) {
            this.courseSign = courseSign;
            this.courseId = courseId;
        }

        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new SpecAndServiceViewModel(this.courseSign, this.courseId);
        }
    }

    /**
     * Pairs the spec detail with its customer. Either field may be null.
     */
    public static class LectureAndCustomer extends BaseData {
        public LectureSPUDetail lectureSPUDetail;
        public Customer customer;

        public Customer getCustomer() {
            return customer;
        }

        public LectureSPUDetail getLectureSPUDetail() {
            return lectureSPUDetail;
        }

        public void setCustomer(Customer customer) {
            this.customer = customer;
        }

        public void setLectureSPUDetail(LectureSPUDetail lectureSPUDetail) {
            this.lectureSPUDetail = lectureSPUDetail;
        }
    }
}
