// Stand-in for the Tencent Tinker loader (not served by any registry). There are no patches here,
// so a load finds none and says so in the result intent.
package com.tencent.tinker.loader;

import android.content.Intent;

import com.tencent.tinker.loader.app.TinkerApplication;

public class TinkerLoader {

    public Intent tryLoad(TinkerApplication app) {
        Intent result = new Intent();
        result.putExtra("intent_patch_exception", (String) null);
        result.putExtra("intent_return_code", -2);
        return result;
    }
}
