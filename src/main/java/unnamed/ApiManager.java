package unnamed;

/**
 * The community service (MomentApi) under the name the effect words are fetched by.
 */
public final class ApiManager {

    private ApiManager() {
    }

    public static MomentApi getInstance() {
        return MomentApi.getInstance();
    }
}
