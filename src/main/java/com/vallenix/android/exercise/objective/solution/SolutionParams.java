/*
 * Carries the solution route's arguments; the router fills the annotated fields from the launch
 * extras in the constructor, and the class is Serializable.
 */
package com.vallenix.android.exercise.objective.solution;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;

import java.io.Serializable;

import unnamed.Router;

public class SolutionParams implements Serializable {

    public static final long serialVersionUID = 7202232090956639185L;

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long exerciseId;

    @RequestParam
    public String token;
    /**
     * Field initializers run before the constructor body, so -1 stands unless inject overwrites
     * it; -1 makes ExerciseSolutionIndexManager restore the saved position, and per the annotation
     * the value may also come under gotoIndex.
     */
    @RequestParam(alternate = "gotoIndex")
    public int index = -1;
    @RequestParam
    public boolean onlyError;
    @RequestParam
    public boolean hideSolution;
    @RequestParam
    public boolean downloadEnable = true;
    @RequestParam
    public boolean supportTxyVideo;
    @RequestParam
    public int from;

    public SolutionParams(@NonNull Bundle extras) {
        Router.getInstance().inject(extras, this);
    }

    public boolean isTxy() {
        return from == 22 || supportTxyVideo;
    }
}
