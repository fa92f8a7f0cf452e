package unnamed;

import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskApi;

/** The question bank's quick-ask API (teachers to ask, the ask itself, the offline entry) on the main host. */
public final class QuickAskApiProvider {

    private QuickAskApiProvider() {
    }

    public static QuickAskApi getDefaultApi() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), QuickAskApi.class);
    }
}
