package unnamed;

import java.lang.reflect.Method;

/**
 * The pre-load work of utilcode's AdaptScreenUtils, which hands it out only inside its own
 * package, so it is reached by name here.
 */
public class RunnableFactory {

    public static Runnable create() {
        try {
            Method m = Class.forName("com.blankj.utilcode.util.AdaptScreenUtils")
                    .getDeclaredMethod("getPreLoadRunnable");
            m.setAccessible(true);
            return (Runnable) m.invoke(null);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return () -> { };
        }
    }
}
