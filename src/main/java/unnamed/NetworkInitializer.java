/*
 * Sets up the HTTP stack. It builds a URL signer gated by the privacy-consent check and shares
 * that one instance with web requests through UrlSignDelegate and with the interceptor list. It
 * then passes NetworkModule the app-URL test, Gson, the interceptors, a remote-config loader and
 * an error handler. ConfigService declares the config request.
 */
package unnamed;

import android.app.Application;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.network.config.NetworkModule;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public class NetworkInitializer {

    public static void initNetwork(final Application application) {
        UrlSignInterceptor urlSigner = new UrlSignInterceptor(82, 30, 11, PrivacyManager::isPrivacyAgreed);
        WebRequestConfig.getInstance().setDelegate(new UrlSignDelegate(urlSigner));
        List<okhttp3.Interceptor> interceptors = new ArrayList<>();
		interceptors.add(urlSigner);
        interceptors.add(new RequestInterceptor());
        
		// The config supplier calls blockingFirst, so whichever thread invokes it waits until the
		// first response arrives.
		NetworkModule.init(
			application,
			UrlChecks::isAppUrl,
			JsonUtils.getGson(),
			interceptors,
			() -> ConfigApi.getService().fetchConfig().blockingFirst().getData(),
			(code, error) -> NetworkErrorHandler.getInstance().handle(code, error));
    }

    @Deprecated()
	public static class UrlSignDelegate implements WebRequestConfig.Delegate {
        public final UrlSignInterceptor urlSigner;
        public UrlSignDelegate(UrlSignInterceptor urlSigner) {
            this.urlSigner = urlSigner;
        }

        @Override
        public String signUrl(String articlePath) {
            return urlSigner.sign(articlePath);
        }

        @Override
        public boolean isExternalUrl(String url) {
            // Any URL that UrlChecks does not recognise as an app URL counts as external.
            return !UrlChecks.isAppUrl(url);
        }

        @Override
        public List<Cookie> getCookies() {
            return CookieCache.getInstance().getCookies();
        }
    }
	
	public interface ConfigService {

        /**
         * max-stale=86400 lets a cached response up to one day (86400 seconds) past expiry be
         * accepted.
         */
        @GET("apps/config?app=DEFAULT")
		@Headers("Cache-Control:max-stale=86400")
        RxObservable<BaseRsp<RemoteConfig>> fetchConfig();
	}
}
