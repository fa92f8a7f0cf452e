/*
 * Timer options read from a route request bundle through the Router's @RequestParam injection, and
 * serializable so they can travel inside the loader creators. The field initialisers give the
 * default settings for each option.
 */
package com.vallenix.android.exercise.timer;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.router.annotation.RequestParam;

import java.io.Serializable;

import unnamed.Router;

public class TimerParam extends BaseData implements Serializable {

    public static final long serialVersionUID = 6100458118340085628L;

    public static final int TIMER_FORCE_COUNTDOWN = 1;
    /**
     * forceCountDown takes 1 to force counting down, -1 to force counting up, and 0 to let the
     * sheet type decide.
     */
    public static final int TIMER_FORCE_INC = -1;

    @RequestParam
    public int forceCountDown = 0;
    /**
     * -1 means not given; TimerCreator treats only positive values as elapsed seconds.
     */
    @RequestParam
    public long countDownElapsedSeconds = -1;
    @RequestParam
    public boolean enablePause = true;
    @RequestParam
    public boolean forbiddenQuit = false;

    public TimerParam() {}

    public TimerParam(@Nullable Bundle bundle) {
        init(bundle);
    }

    public void init(Bundle bundle) {
        // Fills the @RequestParam fields above from the bundle's values.
        Router.getInstance().inject(bundle, this);
    }
}
