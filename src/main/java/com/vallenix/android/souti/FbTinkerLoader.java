package com.vallenix.android.souti;

import android.content.Intent;
import android.util.Log;

import com.tencent.tinker.loader.TinkerLoader;
import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * The patch loader that UniTinkerApplication names: Tinker's loader, which logs what the load
 * found.
 */
public class FbTinkerLoader extends TinkerLoader {

    @Override
    public Intent tryLoad(TinkerApplication app) {
        Intent result = super.tryLoad(app);
        Log.i("FbTinkerLoader", "patch load: " + result.getIntExtra("intent_return_code", 0));
        return result;
    }
}
