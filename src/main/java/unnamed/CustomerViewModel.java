/*
 * Holds one customer, picked by a type and an id, in an observable holder and fills it from the
 * sale-center API. getCustomer() returns the holder at once and starts a load only while the
 * holder is still empty. The response handler later puts the fetched Customer into it. The nested
 * factory builds the view model from the type and id it was given.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.CustomerRequest;
import com.vallenix.android.retrofit.data.BaseRsp;

public class CustomerViewModel extends BaseViewModel {
    public final int customerType;
    public final long customerId;
    public MutableLiveData<Customer> customerLiveData = new MutableLiveData<>();
    public CustomerViewModel(int type, long id) {
        customerType = type;
        customerId = id;
    }

    /**
     * Returns the holder as a raw type, and the observer in loadCustomer writes through it.
     */
    public static MutableLiveData liveDataOf(CustomerViewModel viewModel) {
        return viewModel.customerLiveData;
    }

    public MutableLiveData<Customer> getCustomer() {
        // Every call made before the first response arrives still sees null, so each such call
        // starts another request.
        if (customerLiveData.getValue() == null) {
            loadCustomer();
        }
        return customerLiveData;
    }

    public void loadCustomer() {
        // The current value goes into the request, and it is null on the first load.
        CustomerRequest request = CustomerRequest.create(customerId, customerType, customerLiveData.getValue());
        SaleCenterApi.getInstance().getCustomer(request).subscribe(new SimpleObserver<BaseRsp<Customer>>() {
            @Override
            public void onNext(BaseRsp<Customer> customerBaseRsp) {
                super.onNext(customerBaseRsp);
                liveDataOf(CustomerViewModel.this).setValue(customerBaseRsp.getData());
            }
        });
    }

    public static class CustomerViewModelFactory implements ViewModelStoreProvider.ViewModelFactory {
        public final int customerType;
        public final long customerId;

        public CustomerViewModelFactory(int customerType, long customerId) {
            this.customerType = customerType;
            this.customerId = customerId;
        }

        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is never read, so the result is always a new CustomerViewModel cast to T.
            return (T) new CustomerViewModel(customerType, customerId);
        }
    }
}
