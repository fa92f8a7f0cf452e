/*
 * Registers the practice, question, solution and note screens, each under a first segment
 * {tiCourse:kyyy\\d+}: the text after the colon is a regular expression, so kyyy12 fits the
 * pattern and kyyy alone does not. routeList returns a new list of eight entries. Only the
 * note-solution entry is ROUTING, and the integer argument is always 1 or 0, never
 * Integer.MAX_VALUE as in the other route tables.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.kaoyan.english.exercise.practice.EnglishFavoritePracticeActivity;
import com.vallenix.android.module.kaoyan.english.exercise.practice.EnglishNoteSolutionRouter;
import com.vallenix.android.module.kaoyan.english.exercise.practice.EnglishWrongPracticeActivity;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishQuestionActivity;
import com.vallenix.android.module.kaoyan.english.exercise.solution.EnglishSolutionActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_kaoyanenglishexercise implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();
        // 收藏练习
        routes.add(new RouteMeta("/{tiCourse:kyyy\\d+}/question/favorite/practice", 1, EnglishFavoritePracticeActivity.class, RouteMeta.Type.ACTIVITY));
        // 错题练习
        routes.add(new RouteMeta("/{tiCourse:kyyy\\d+}/question/wrong/practice", 1, EnglishWrongPracticeActivity.class, RouteMeta.Type.ACTIVITY));
        // 查看答案
        routes.add(new RouteMeta("/{tiCourse:kyyy\\d+}/exercise/{exerciseId}/solution", 0, EnglishSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        // The doubled backslash is Java string escaping, because a single \d would not compile.
        // Since exerciseId must be digits, the fixed words create and quick in the next two routes
        // do not fit this pattern.
        routes.add(new RouteMeta("/{tiCourse:kyyy\\d+}/exercise/{exerciseId:\\d+}", 0, EnglishQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse:kyyy\\d+}/exercise/create", 0, EnglishQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse:kyyy\\d+}/exercise/quick", 0, EnglishQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse:kyyy\\d+}/exercise/{exerciseId:\\d+}/open", 0, EnglishQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        // 某英语题目的解析（个人笔记）
        routes.add(new RouteMeta("/{tiCourse:kyyy\\d+}/note/solution",1, EnglishNoteSolutionRouter.class, RouteMeta.Type.ROUTING));
        return routes;
    }
}
