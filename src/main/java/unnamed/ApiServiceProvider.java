package unnamed;

/**
 * api 服务提供器
 */
public final class ApiServiceProvider {
    /**
     * 获取 TeacherApi 服务
     */
    public static TeacherApi getService() {
        // Every call goes through the ApiFactory singleton with the application context.
        return ApiFactory.getInstance().getApi(AppContext.getApplication(), TeacherApi.class);
    }
}
