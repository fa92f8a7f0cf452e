/*
 * Binds the statistics panel, a LinearLayout holding three TextViews for learning time, today's
 * learned words and total learned words. The report activity binding passes the view found under
 * stat to this bind, and the inflate overloads give a standalone path. bind finds the three
 * children in order and throws a NullPointerException naming the first one absent.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordStudyReportStatViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView learningTime;

    @NonNull
    public final TextView todayLearnedWords;

    @NonNull
    public final TextView totalLearnedWords;

    public KaoyanRecitewordStudyReportStatViewBinding(@NonNull LinearLayout root,
            @NonNull TextView learningTime, @NonNull TextView todayLearnedWords,
            @NonNull TextView totalLearnedWords) {
        this.root = root;
        this.learningTime = learningTime;
        this.todayLearnedWords = todayLearnedWords;
        this.totalLearnedWords = totalLearnedWords;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static KaoyanRecitewordStudyReportStatViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordStudyReportStatViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params only; when attachToParent is true the view is added
        // through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_study_report_stat_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordStudyReportStatViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break exits with id fixed at the failing lookup, so the remaining lookups are skipped.
        // A panel lacking today_learned_words reports that id, and total_learned_words is never
        // looked up.
        missingId: {
            id = R.id.learning_time;
            TextView learningTime = rootView.findViewById(id);
            if (learningTime == null) {
                break missingId;
            }

            id = R.id.today_learned_words;
            TextView todayLearnedWords = rootView.findViewById(id);
            if (todayLearnedWords == null) {
                break missingId;
            }

            id = R.id.total_learned_words;
            TextView totalLearnedWords = rootView.findViewById(id);
            if (totalLearnedWords == null) {
                break missingId;
            }

            // The cast requires the panel root to be a LinearLayout; under the report activity,
            // the view found under stat must therefore be one, or a ClassCastException is thrown
            // from the outer bind.
            return new KaoyanRecitewordStudyReportStatViewBinding((LinearLayout) rootView,
                    learningTime, todayLearnedWords, totalLearnedWords);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
