/*
 * Receives the lecture-course list that is fetched after a location switch is requested. The
 * `allowed` flag was set earlier in the same chain from the `selectLocation` reply. When it is
 * true, the selected provinces are copied from the fetched courses onto the caller's course list,
 * and `callback` is then given the location. Otherwise a toast shows the server message, or fixed
 * fallback text when the message is empty.
 */
package com.vallenix.android.ke.home.location;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.business.ke.data.Location;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Callback;
import unnamed.MarkRenderer;

public class LocationViewUtils$1 extends BaseApiObserver<BaseRsp<List<LectureCourse>>> {
    public final Callback callback;
    /**
     * Shared with the `flatMap` step in `switchLocation`, which sets it before this request is
     * made.
     */
    public final AtomicBoolean allowed;
    public final Location location;
    /**
     * The caller's list; its courses are updated in place.
     */
    public final List originCourses;

    public LocationViewUtils$1(LocationViewUtils locationViewUtils, MarkRenderer markRenderer,
                               AtomicBoolean atomicBoolean,
                               List list,
                               Callback callback,
                               Location location) {
        super(markRenderer);
        this.allowed = atomicBoolean;
        this.originCourses = list;
        this.callback = callback;
        this.location = location;
    }

    @Override
    public void onResult(@NonNull BaseRsp<List<LectureCourse>> baseRsp) {
        if (this.allowed.get()) {
            if (baseRsp.getData() != null) {
                // When the server returns no data, the copy is skipped but the callback still
                // runs.
                LocationViewUtils.copyProvinces(baseRsp.getData(), this.originCourses);
            }
            this.callback.accept(this.location);
            return;
        }
        // Reached only when the location switch was refused, even though the course request itself
        // produced this result.
        ToastUtils.showShort(TextUtils.isEmpty(baseRsp.getMsg()) ? "切换地区失败" : baseRsp.getMsg());
    }
}
