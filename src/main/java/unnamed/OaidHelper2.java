/*
 * Reads the device's OAID through a provider class loaded by reflection. The constructor loads and
 * instantiates the provider and looks up its getOAID method. getOaid invokes that method with the
 * stored context through invokeStringMethod. It then records the result in OaidCache under a fixed
 * vendor key and returns it.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public class OaidHelper2 {
   public Context context;
   public Method oaidMethod;
   public Class providerClass;
   public Object providerInstance;

   public OaidHelper2(Context context) {
      this.context = context;

      // Each step has its own try. If the class cannot be loaded, providerClass stays null, each
      // later getMethod call throws and is swallowed, and the object is still built.
      try {
         this.providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
         this.providerInstance = this.providerClass.newInstance();
      } catch (Exception e) {
      }

      try {
         this.providerClass.getMethod("getDefaultUDID", Context.class);
      } catch (Exception e) {
      }

      try {
         // Only this lookup is stored. The other method lookups are made, but their results are
         // not kept.
         this.oaidMethod = this.providerClass.getMethod("getOAID", Context.class);
      } catch (Exception e) {
      }

      try {
         this.providerClass.getMethod("getVAID", Context.class);
      } catch (Exception e) {
      }

      try {
         this.providerClass.getMethod("getAAID", Context.class);
      } catch (Exception e) {
      }

   }

   public String getOaid() {
      try {
         String oaid = this.invokeStringMethod(this.context, this.oaidMethod);
         // A failed lookup yields an empty string, and that empty string is cached as well.
         OaidCache.put(this.context, "XIAOMI", "oaid", oaid);
         return oaid;
      } catch (Exception e) {
         return "";
      }
   }

   public final String invokeStringMethod(Context context, Method method) {
      // Gives an empty string when the provider or method is missing, when the call throws or
      // returns a non-String, or when it returns null. The method therefore never returns null.
      if (this.providerInstance != null && method != null) {
         try {
            Object obj = method.invoke(this.providerInstance, context);
            if (obj != null) {
               String str = (String)obj;
               return str;
            }
         } catch (Exception e) {
         }

         return "";
      } else {
         return "";
      }
   }
}
