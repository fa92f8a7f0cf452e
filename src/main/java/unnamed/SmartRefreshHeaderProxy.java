/*
 * Adapts a view to the refresh layout as a refresh component. When the view is a RefreshComponent,
 * onInitialized hands it a dynamic ParentHost proxy instead of the real kernel. invoke learns
 * three ParentHost methods from warm-up calls, maps them onto kernel.setInt, notifyHost and
 * setFlag, and forwards other calls reflectively. For other views, backgroundColor from the layout
 * params goes straight to the kernel.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps a view as a refresh component. Calls the wrapped view makes on the kernel go through
 * a proxy that forwards them to the real kernel.
 */
public class SmartRefreshHeaderProxy extends ViewSpinnerWrapper implements
        Toggleable, InvocationHandler {
    public ParentHost kernel;
    public Method setIntMethod;
    public Method noArgMethod;
    public Method setBooleanMethod;

    public SmartRefreshHeaderProxy(View view) {
        super(view);
    }

    @Override
    public boolean setToggled(boolean enabled) {
        if (wrappedView instanceof Toggleable) {
            ((Toggleable) wrappedView).setToggled(enabled);
        }
        // Always returns false, after passing the flag to the view if it is Toggleable.
        return false;
    }

    @Override
    public void onInitialized(@NonNull ParentHost kernel, int heightHeader, int extra) {
        if (wrappedView instanceof RefreshComponent) {
            // The first three calls on the proxy record the methods to intercept
            ParentHost hostProxy = (ParentHost) Proxy.newProxyInstance(ParentHost.class.
                            getClassLoader(), new Class<?>[]{ParentHost.class},
                    this);
            // kernel is still null here. invoke stores the methods in call order, so the three
            // fields line up only while these calls keep this order.
            hostProxy.setChildInt(0);
            hostProxy.notifyChild();
            hostProxy.setChildFlag(false);
            // Set only after the warm-up calls; if it were set earlier, those calls would be
            // forwarded to the kernel instead of recorded.
            this.kernel = kernel;
            ((RefreshComponent) wrappedView).onInitialized(hostProxy, heightHeader, extra);
        } else {
            // Otherwise pass the value from the view's layout params to the kernel.
            ViewGroup.LayoutParams layoutParams = wrappedView.getLayoutParams();
            if (layoutParams instanceof SmartRefreshLayout.LayoutParams) {
                kernel.setInt(((SmartRefreshLayout.LayoutParams) layoutParams).backgroundColor);
            }
        }
    }

    @Override
    public Object invoke(Object o, Method method, Object[] args) throws Throwable {
        Object value = null;
        if (kernel != null) {
            if (method.equals(setIntMethod)) {
                kernel.setInt((int) args[0]);
            } else if (method.equals(noArgMethod)) {
                kernel.notifyHost();
            } else if (method.equals(setBooleanMethod)) {
                kernel.setFlag((boolean) args[0]);
            } else {
                // Calls that are not remapped go to the real kernel with the same arguments.
                value = method.invoke(kernel, args);
            }
        }
        if (method.getReturnType().equals(ParentHost.class)) {
            if (kernel == null && ParentHost.class.
                    equals(method.getDeclaringClass())) {
                if (setIntMethod == null) {
                    setIntMethod = method;
                } else if (noArgMethod == null) {
                    noArgMethod = method;
                } else if (setBooleanMethod == null) {
                    setBooleanMethod = method;
                }
            }
            // Returning the proxy for ParentHost-returning calls keeps chained calls on the proxy,
            // so they are remapped too.
            return o;
        }
        return value;
    }
}
