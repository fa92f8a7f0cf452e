/*
 * Builds the request body that names one content item and the services the user picked for it.
 * create with a Customer flattens every selected service option into a ChosenService. The list
 * overload then wraps the content in an OrderContent and attaches those services.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import unnamed.StringUtils;

public class CustomerRequest extends BaseData {
    
    public OrderContent orderContent;
    public List<ChosenService> chosenServices;
    
    /**
     * Private, so the order content is set only by the create factories.
     */
    private void setOrderContent(OrderContent orderContent) {
        this.orderContent = orderContent;
    }
    
    public void setChosenServices(List<ChosenService> chosenServices) {
        this.chosenServices = chosenServices;
    }
    
    @Getter
    @Setter
    public static class ChosenService extends BaseData {
        
        public int serviceType;
        public long serviceId;
    }
    
    @Getter
    @Setter
    public static class OrderContent extends BaseData {
        
        public int contentType;
        public long contentId;
    }
    
    /**
     * For a service of type 2 whose options 11 and 12 have only 11 selected, one ChosenService
     * with type 2 and id 11 is produced; a null customer gives an empty list.
     */
    public static CustomerRequest create(long contentId, int contentType, Customer customer) {
        List<ChosenService> chosenServices = new LinkedList<>();
        if (customer != null) {
            for (Customer.CustomerService customerService : customer.getCustomerServices()) {
                if (StringUtils.isEmpty(customerService.getServiceOptions())) {
                    continue;
                }
                for (Customer.CustomerServiceOption serviceOption : customerService.getServiceOptions()) {
                    if (!serviceOption.isSelected()) {
                        continue;
                    }
                    ChosenService chosenService = new ChosenService();
                    chosenService.setServiceType(customerService.getServiceType());
                    chosenService.setServiceId(serviceOption.getId());
                    chosenServices.add(chosenService);
                }
            }
        }
        return create(contentId, contentType, chosenServices);
    }
    
    public static CustomerRequest create(long contentId, int contentType, List<ChosenService> chosenServices) {
        CustomerRequest request = new CustomerRequest();
        OrderContent orderContent = new OrderContent();
        orderContent.setContentType(contentType);
        orderContent.setContentId(contentId);
        request.setOrderContent(orderContent);
        // An empty list is not attached, so chosenServices stays null rather than empty when
        // nothing was selected.
        if (StringUtils.isNotEmpty(chosenServices)) {
            request.setChosenServices(chosenServices);
        }
        return request;
    }
}
