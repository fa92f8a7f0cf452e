/*
 * Registers routes for course-set lists, papers, reports, solutions and recitation screens. Unlike
 * the purely literal providers, many patterns here hold {name} placeholders, some narrowed by a
 * regex after a colon. The local priority variable is reassigned between groups, so overlapping
 * patterns carry different values: 0 for regex-narrowed solution paths, 1 for generic placeholder
 * paths, and Integer.MAX_VALUE for literal ones. The list is rebuilt on each call and returned in
 * insertion order.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.souti.courseset.list.CourseSetListActivity;
import com.vallenix.android.module.souti.courseset.paper.SoutiReportActivity;
import com.vallenix.android.module.souti.courseset.paper.history.ExerciseListActivity;
import com.vallenix.android.module.souti.courseset.paper.list.PaperListActivity;
import com.vallenix.android.module.souti.courseset.paper.question.SoutiEnglishQuestionActivity;
import com.vallenix.android.module.souti.courseset.paper.solution.PaperSolutionActivity;
import com.vallenix.android.module.souti.courseset.paper.solution.SoutiEnglishSolutionActivity;
import com.vallenix.android.module.souti.courseset.paper.solution.SoutiSolutionActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_souticourseset implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();

        int priority = Integer.MAX_VALUE;
        routes.add(new RouteMeta("/courseset/list", priority, 
                CourseSetListActivity.class,
                RouteMeta.Type.ACTIVITY));
        // Both report patterns lead to SoutiReportActivity at priority 1. The second drops the
        // exercise segment, so /abc/report and /abc/exercise/7/report differ only in that segment.
        priority = 1;
        routes.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/report", priority, 
                SoutiReportActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/report", priority, 
                SoutiReportActivity.class,
                RouteMeta.Type.ACTIVITY));
        priority = Integer.MAX_VALUE;
        routes.add(new RouteMeta("/courseset/paper/list", priority, 
                PaperListActivity.class,
                RouteMeta.Type.ACTIVITY));
        // Value 0 covers the two narrowed solution patterns, where tiCourse must be kyyy plus
        // digits (kyyy12) or yy, digits, j (yy3j). A path like /kyyy12/exercise/5/solution also
        // fits the generic pattern at priority 1 below, which carries a different priority and a
        // different activity.
        priority = 0;
        routes.add(new RouteMeta("/{tiCourse:kyyy\\d+}/exercise/{exerciseId}/solution", priority, 
                SoutiEnglishSolutionActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse:yy\\d+j}/exercise/{exerciseId}/solution", priority, 
                SoutiEnglishSolutionActivity.class,
                RouteMeta.Type.ACTIVITY));
        priority = 1;
        routes.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/solution", priority, 
                SoutiSolutionActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/solution/kaoyan", priority, 
                SoutiSolutionActivity.class,
                RouteMeta.Type.ACTIVITY));
        priority = Integer.MAX_VALUE;
        routes.add(new RouteMeta("/souti/paper/solution", priority, 
                PaperSolutionActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/courseset/exercise/history", priority, 
                ExerciseListActivity.class,
                RouteMeta.Type.ACTIVITY));
        // Recite routes also constrain exerciseId to digits, so /kyyy12/exercise/recite/34 fits
        // the first pattern. The literal create segment needs its own entry because create is not
        // digits.
        priority = 1;
        routes.add(new RouteMeta("/{tiCourse:kyyy\\d+}/exercise/recite/{exerciseId:\\d+}", priority, 
                SoutiEnglishQuestionActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse:kyyy\\d+}/exercise/recite/create", priority, 
                SoutiEnglishQuestionActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse:yy\\d+j}/exercise/recite/{exerciseId:\\d+}", priority, 
                SoutiEnglishQuestionActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse:yy\\d+j}/exercise/recite/create", priority, 
                SoutiEnglishQuestionActivity.class,
                RouteMeta.Type.ACTIVITY));
        return routes;
    }
}
