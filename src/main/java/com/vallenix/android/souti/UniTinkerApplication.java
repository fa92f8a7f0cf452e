/*
 * Application entry class built on TinkerApplication, given SouTiApplication as the real
 * application and FbTinkerLoader as the loader class.
 */
package com.vallenix.android.souti;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * 骨架集成Tinker方式：application 继承 TinkerApplication
 */
public class UniTinkerApplication extends TinkerApplication {
    public UniTinkerApplication() {
        super(15, "com.vallenix.android.souti.SouTiApplication", "com.vallenix.android.souti.FbTinkerLoader", false, false);
    }
}
