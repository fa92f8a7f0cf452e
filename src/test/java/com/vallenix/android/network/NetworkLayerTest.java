/*
 * Exercises the app's network layer against StandInServer under Robolectric. It covers a Retrofit
 * service made by ApiFactory on ApiConfig's host and a one-off BaseFormApi request run
 * synchronously. The subscribing tests spin the main looper until an answer or an error arrives,
 * or ten seconds pass, then assert on what came back and on which thread. The error tests add a
 * route that answers with an error body and remove it again by index 0 in finally, so later tests
 * get the server's usual answers.
 */
package com.vallenix.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.http.GET;
import stubs.server.StandInServer;
import unnamed.ApiConfig;
import unnamed.ApiFactory;
import unnamed.ApiObservable;
import unnamed.BaseFormApi;

/**
 * The app's network layer against the stand-in backend: Retrofit services from ApiFactory on the
 * app's base URL, and the class-style requests of AbstractApi.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class NetworkLayerTest {

    /** A service as the app declares them: its calls return the app's ApiObservable. */
    public interface BannerService {
        /**
         * The path is relative; it is resolved against the host passed to create.
         */
        @GET("college/android/banner/getBanners")
        ApiObservable<BaseRsp<List<Object>>> getBanners();
    }

    /**
     * Shared by every test in the class and started once before any of them.
     */
    public static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void serviceAnswerIsDeliveredOnTheMainThread() {
        AtomicReference<BaseRsp<List<Object>>> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        // The answer is awaited by idling the main looper below, since the callback is expected to
        // run there.
        ApiFactory.getInstance().create(ApiConfig.getHost(), BannerService.class).getBanners()
                .subscribe(rsp -> {
                    thread.set(Thread.currentThread());
                    result.set(rsp);
                });
        // Ten seconds bound the wait, and each pass runs whatever is queued on the main looper,
        // the delivered answer included.
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(result.get().isSuccess());
        // The usual banner route answers success with an empty list.
        assertTrue(result.get().getData().isEmpty());
        // The callback must have run on the main looper's thread, not on a network thread.
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
        assertTrue(server.getRequests().contains("GET api.example/college/android/banner/getBanners"));
    }

    @Test
    public void httpErrorReachesTheCallerAsHttpStatusException() throws Exception {
        // The wildcard matches any host. The route answers error-code.json with HTTP 500 and sits
        // at index 0, which is what finally removes.
        server.addRoute("GET", "*/android/users/info", "error-code.json", 500);
        // decodeResponse returns the raw body, since only the failure path is checked.
        AbstractApi<BaseForm.EMPTY_FORM, String> request =
                new BaseFormApi<BaseForm.EMPTY_FORM, String>(ApiConfig.getBaseUrl() + "/android/users/info",
                        BaseForm.EMPTY_FORM_INSTANCE) {
                    @Override
                    public String decodeResponse(String json) {
                        return json;
                    }
                };
        try {
            // executeSync blocks the test thread, so no looper is idled. The 500 is expected to
            // surface as HttpStatusException carrying the status code.
            request.executeSync(null);
            fail("a 500 answer must fail");
        } catch (HttpStatusException e) {
            assertEquals(500, e.getStatusCode());
        } finally {
            server.routes.remove(0);
        }
    }

    @Test
    public void errorCodeReachesTheObserverAsApiRspContentException() {
        // The same error body, now with HTTP 200: the failure must come from the error code inside
        // the body, not from the status.
        server.addRoute("GET", "*/college/android/banner/getBanners", "error-code.json", 200);
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<List<Object>> value = new AtomicReference<>();
        try {
            ApiFactory.getInstance().create(ApiConfig.getHost(), BannerService.class).getBanners()
                    .subscribe(new BaseRspObserver<List<Object>>() {
                        @Override
                        public void onValue(List<Object> data) {
                            value.set(data);
                        }

                        @Override
                        public void onHttpError(int code, Throwable throwable) {
                            error.set(throwable);
                        }
                    });
            long deadline = System.currentTimeMillis() + 10_000;
            // The loop stops on either callback or at the deadline, so a wrong success is caught
            // by the asserts below.
            while (error.get() == null && value.get() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.routes.remove(0);
        }
        // No data may reach onValue when the body carries an error code.
        assertNull(value.get());
        assertTrue(error.get() instanceof ApiRspContentException);
        // The code 1001 and the message are read from error-code.json.
        assertEquals(1001, ((ApiRspContentException) error.get()).getCode());
        assertEquals("stand-in error", error.get().getMessage());
    }
}
