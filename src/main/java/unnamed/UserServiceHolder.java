/*
 * Builds a UserService through ApiFactory's shared instance and the application context on every
 * call.
 */
package unnamed;

public final class UserServiceHolder {

    public static UserService getUserService() {
        return ApiFactory.getInstance().createService(AppContexts.getAppContext(), UserService.class);
    }
}
