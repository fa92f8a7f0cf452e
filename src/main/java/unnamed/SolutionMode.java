package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * How a finished exercise's solutions are shown: whether its course and sheet make it objective
 * (the objective solution page) or subjective, and whether the answers shown may still be edited
 * and submitted.
 */
public class SolutionMode {
    public final String tiCourse;
    public final Exercise exercise;
    public boolean editable = true;
    public boolean submittable = true;

    public SolutionMode(String tiCourse, Exercise exercise) {
        this.tiCourse = tiCourse;
        this.exercise = exercise;
    }

    /** Objective: a course other than the essay ones, on a sheet that is neither subjective nor a one-question special sheet. */
    public boolean isObjective() {
        int sheetType = SheetTypes.getSheetType(exercise.getSheet());
        return !SubjectUtils.isChat(tiCourse) && !SheetTypes.isSubjectiveType(sheetType) && !SpecialExercises.isSpecial(exercise);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSubmittable(boolean submittable) {
        this.submittable = submittable;
    }
}
