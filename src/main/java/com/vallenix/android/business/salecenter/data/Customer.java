/*
 * Models the services and discounts offered with a content item and adapts the service options to
 * the SPU label types. mergeServiceOptions collects the options marked selected. parse wraps each
 * service that has options in a label group whose labels read and write the selected flag on the
 * underlying option. Because the labels keep no chosen state of their own, toggling a label
 * changes the same option objects that mergeServiceOptions and CustomerRequest.create later read.
 */
package com.vallenix.android.business.salecenter.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import unnamed.StringUtils;

@Getter
public class Customer extends BaseData {
    
    public List<CustomerService> customerServices;
    public List<Discount> discounts;
    public float price;
    public float payPrice;
    
    /**
     * Walks the services in order and keeps the selected options; a null customer or a null
     * service list yields an empty list, never null.
     */
    public static List<CustomerServiceOption> mergeServiceOptions(Customer customer) {
        List<CustomerServiceOption> list = new ArrayList<>();
        if (customer != null && customer.getCustomerServices() != null) {
            for (CustomerService customService : customer.getCustomerServices()) {
                List<CustomerServiceOption> customServiceOptions = customService.getServiceOptions();
                for (CustomerServiceOption option : customServiceOptions) {
                    if (option.isSelected()) {
                        list.add(option);
                    }
                }
            }
        }
        return list;
    }
    
    @Getter
    public static class CustomerService extends BaseData {
        
        public int serviceType;
        public String name;
        public List<CustomerServiceOption> serviceOptions;
    }
    
    @Getter
    public static class CustomerServiceOption extends BaseData {
        
        public long id;
        public String title;
        public CustomerRequest.OrderContent orderContent;
        @Setter
        @SerializedName("chosen")
        public boolean selected;
    }
    
    /**
     * Services whose option list StringUtils.isEmpty reports as empty get no group, so three
     * services where one has no options give two groups.
     */
    public static List<SPULabelGroup> parse(Customer customer) {
        List<SPULabelGroup> list = new LinkedList<>();
        for (CustomerService customerService : customer.getCustomerServices()) {
            if (StringUtils.isEmpty(customerService.getServiceOptions())) {
                continue;
            }
            CustomSPULabelGroup labelGroup = new CustomSPULabelGroup(customerService);
            list.add(labelGroup);
        }
        return list;
    }
    
    public static class CustomSPULabelGroup extends SPULabelGroup {
        
        public final CustomerService customerService;
        
        /**
         * Cache of labels, filled on the first getLabelValues call that finds options.
         */
        public final List<SPULabel> spuLabels = new LinkedList<>();
        
        public CustomSPULabelGroup(CustomerService customerService) {
            this.customerService = customerService;
        }
        
        @Override
        public String getLabelTitle() {
            return customerService.getName();
        }
        
        @Override
        public List<SPULabel> getLabelValues() {
            if (StringUtils.isNotEmpty(spuLabels)) {
                return spuLabels;
            } else if (StringUtils.isEmpty(customerService.getServiceOptions())) {
                return spuLabels;
            }
            for (CustomerServiceOption option : customerService.getServiceOptions()) {
                spuLabels.add(new CustomSPULabel(customerService, option));
            }
            return spuLabels;
        }
    }
    
    @Getter
    public static class CustomSPULabel extends SPULabel {
        
        public final CustomerService customerService;
        public final CustomerServiceOption serviceOption;
        
        public CustomSPULabel(CustomerService customerService, CustomerServiceOption serviceOption) {
            this.customerService = customerService;
            this.serviceOption = serviceOption;
        }
        
        @Override
        public String getLabelValue() {
            return serviceOption.getTitle();
        }
        
        @Override
        public boolean isChosen() {
            return serviceOption.isSelected();
        }
        
        @Override
        public void setChosen(boolean chosen) {
            serviceOption.setSelected(chosen);
        }
        
        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof CustomSPULabel)) {
                return false;
            }
            return serviceOption.getId() == ((CustomSPULabel) obj).getServiceOption().getId()
                    && TextUtils.equals(serviceOption.getTitle(), ((CustomSPULabel) obj).getServiceOption().getTitle());
        }
    }
}
