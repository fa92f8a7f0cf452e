// Stand-in for the Tencent Tinker loader's application (Tinker is not served by any registry).
// It loads no patch: it asks the named loader once, then creates the named application class as the
// delegate that does the app's work, attaches it to this application's context and hands it every
// lifecycle call, including the activity callbacks that the delegate registers on itself.
package com.tencent.tinker.loader.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;

import com.tencent.tinker.loader.TinkerLoader;

import java.lang.reflect.Method;

public abstract class TinkerApplication extends Application {

    private final String delegateClassName;
    private final String loaderClassName;
    private Application delegate;

    /**
     * This stub ignores tinkerFlags, tinkerLoadVerifyFlag and useDelegateLastClassLoader; Tinker
     * reads them to decide which patch types it loads and how it verifies and loads them.
     */
    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
                                boolean tinkerLoadVerifyFlag, boolean useDelegateLastClassLoader) {
        this.delegateClassName = delegateClassName;
        this.loaderClassName = loaderClassName;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            Object loader = Class.forName(loaderClassName).getDeclaredConstructor().newInstance();
            // The result intent from tryLoad is dropped here, while Tinker keeps it for the
            // delegate to read.
            if (loader instanceof TinkerLoader) {
                ((TinkerLoader) loader).tryLoad(this);
            }
            // The delegate here must be an Application subclass built with its no-argument
            // constructor, whereas Tinker builds an ApplicationLike and hands it this application.
            delegate = (Application) Class.forName(delegateClassName).getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(delegate, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + delegateClassName, e);
        }
    }

    public Application getDelegate() {
        return delegate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new Forwarder());
        delegate.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        delegate.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        delegate.onTrimMemory(level);
    }

    /** Hands each activity event to the callbacks that the delegate registered on itself. */
    private class Forwarder implements ActivityLifecycleCallbacks {
        private Object[] callbacks() {
            try {
                Method collect = Application.class.getDeclaredMethod("collectActivityLifecycleCallbacks");
                collect.setAccessible(true);
                Object[] found = (Object[]) collect.invoke(delegate);
                return found == null ? new Object[0] : found;
            } catch (ReflectiveOperationException e) {
                return new Object[0];
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            for (Object c : callbacks()) ((ActivityLifecycleCallbacks) c).onActivityCreated(activity, savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (Object c : callbacks()) ((ActivityLifecycleCallbacks) c).onActivityStarted(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (Object c : callbacks()) ((ActivityLifecycleCallbacks) c).onActivityResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (Object c : callbacks()) ((ActivityLifecycleCallbacks) c).onActivityPaused(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (Object c : callbacks()) ((ActivityLifecycleCallbacks) c).onActivityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            for (Object c : callbacks()) ((ActivityLifecycleCallbacks) c).onActivitySaveInstanceState(activity, outState);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (Object c : callbacks()) ((ActivityLifecycleCallbacks) c).onActivityDestroyed(activity);
        }
    }
}
