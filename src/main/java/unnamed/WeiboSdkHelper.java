/*
 * Holds one AuthService, created in the constructor, and forwards authorize calls to it.
 * SingletonHolder builds one shared instance when that nested class is initialized and returns it
 * from getInstance.
 */
package unnamed;

public final class WeiboSdkHelper {
   public AuthService authService;

   public final void authorize(com.sina.weibo.sdk.a.c callback) {
      this.authService.authorize(callback);
   }

   public WeiboSdkHelper() {
      this.authService = new AuthService();
   }

   /**
    * The byte argument is ignored; this constructor only forwards to the no-argument one.
    */
   public WeiboSdkHelper(byte marker) {
      this();
   }

   public static final class SingletonHolder {
      public static WeiboSdkHelper instance = new WeiboSdkHelper((byte) 0);

      public static WeiboSdkHelper getInstance() {
         return instance;
      }
   }
}
