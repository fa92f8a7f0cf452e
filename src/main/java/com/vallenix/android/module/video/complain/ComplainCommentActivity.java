/*
 * Supplies a comment complaint screen with values taken from route parameters: the hint text, the
 * complaint id and the complaint type. The base activity drives the UI and calls these getters.
 * loadTags fetches the reasons for the type. A response code of 1 yields its data list, and any
 * other code becomes an error on the returned stream.
 */
package com.vallenix.android.module.video.complain;

import android.os.Build;
import android.os.Bundle;

import com.vallenix.android.business.ke.complain.BaseComplainActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ApiObservable;
import unnamed.ComplainApi;

@Route({"/ke/complain/comment"})
public class ComplainCommentActivity extends BaseComplainActivity {
    @RequestParam
    public String comment;

    @RequestParam
    public String id;
    @RequestParam
    public int type;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Value 1 is the portrait orientation constant; it is requested on every API level except
        // 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
    }

    @Override
    public ApiObservable<List<String>> loadTags() {
        return ComplainApi.getInstance().getReasons(this.type).map(baseRsp -> {
            if (baseRsp.getCode() == 1) {
                return baseRsp.getData();
            }
            // Throwing inside map turns a non-1 response code into an error on the stream instead
            // of an empty tag list.
            throw new Exception("Error response code:" + baseRsp.getCode());
        });
    }

    @Override
    public String getCommentHint() {
        return this.comment;
    }

    @Override
    public String getComplainId() {
        return this.id;
    }

    @Override
    public int getComplainType() {
        return this.type;
    }
}
