package com.vallenix.android.question;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.gwy.question.exercise.ExerciseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Which report a submitted exercise opens: its course's exercise report by default, the writing
 * report, the shenlun report of the jingpinban sheets (without the course), and the camp's report
 * for a camp sheet whatever its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ReportRouteRuleTest {

    static Sheet sheet(int type, int campSubject) {
        Sheet sheet = new Sheet();
        sheet.type = type;
        sheet.features = new Sheet.Feature();
        sheet.features.campSubject = campSubject;
        return sheet;
    }

    @Test
    public void theSheetChoosesTheReport() {
        assertEquals("/xingce/exercise/42/report", ExerciseHelper.getReportUrl("xingce", 42, sheet(1, 0)));
        assertEquals("/xingce/exercise/42/report/writing", ExerciseHelper.getReportUrl("xingce", 42, sheet(26, 0)));
        assertEquals("/jingpinban/shenlun/report/42", ExerciseHelper.getReportUrl("shenlun", 42, sheet(201, 0)));
        assertEquals("/xingce/report/minimkds?exerciseId=42", ExerciseHelper.getReportUrl("xingce", 42, sheet(25, 0)));
        assertEquals("a camp sheet opens the camp's report", "/shenlun/camp/subject/exercise/42/report",
                ExerciseHelper.getReportUrl("shenlun", 42, sheet(201, 1)));
    }
}
