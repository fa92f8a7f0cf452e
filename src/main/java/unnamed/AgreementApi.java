package unnamed;

import com.vallenix.android.business.pay.PayApis;

/**
 * The pay page's agreement calls (the agreement's page, signing it): PayApis' agreement endpoints
 * under the app's API prefix.
 */
public class AgreementApi {

    public static PayApis instance() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), PayApis.class);
    }
}
