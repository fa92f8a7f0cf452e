package unnamed;

import com.vallenix.android.abtest.AbTestApi;
import com.vallenix.android.abtest.data.StrategyConfig;

/**
 * Fetches the user's A/B experiments from the account host.
 */
public class AbTestManager {
    private static AbTestManager instance;

    public static synchronized AbTestManager getInstance() {
        if (instance == null) {
            instance = new AbTestManager();
        }
        return instance;
    }

    /** The experiments of the current user (uid 0 before login), on the main thread. */
    public ApiObservable<StrategyConfig> getLoginGuideStrategy() {
        AbTestApi api = ApiFactory.getInstance().create(LoginApi.getApiPrefix(), AbTestApi.class);
        return api.strategyConfig(String.valueOf(AccountManager.getInstance().getUserId()))
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainScheduler.main());
    }
}
