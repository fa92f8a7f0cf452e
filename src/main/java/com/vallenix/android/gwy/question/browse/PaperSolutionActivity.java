/*
 * Shows the solutions of one exam paper. The question ids come from the paper's answer sheet, and
 * the data source loads solutions for the whole paper at once. init is extended so the toolbar
 * download button, which the base hides in onCreate, becomes visible when PDF is enabled for the
 * course and opens the paper's PDF when tapped.
 */
package com.vallenix.android.gwy.question.browse;

import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.gwy.question.Api;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiClientManager;
import unnamed.CourseApis;
import unnamed.CourseConfig;
import unnamed.CoursePrefix;
import unnamed.PdfLauncher;
import unnamed.SolutionDataProvider;
import unnamed.SolutionDataSource;
import unnamed.ViewUtils;

@Route("/{tiCourse}/paper/{paperId}/solution")
public class PaperSolutionActivity extends BaseBrowseActivity {

    @PathVariable
    public String tiCourse;
    @RequestParam
    public String title;
    @PathVariable
    public long paperId;

    @Override
    public SolutionDataSource createDataSource() {
        // The cast holds because the base method builds a SolutionDataProvider.
        SolutionDataProvider dataSource = (SolutionDataProvider) super.createDataSource();
        // The loader ignores the ids it is given and always requests the mixed solution list for
        // the whole paper.
        dataSource.setLoader((ids) -> {
            return CourseApis
                    .handle(CourseApis.getApi(tiCourse).mixSolutionList(paperId));
        });

        return dataSource;
    }

    @Override
    public String getKeyPrefix() {
        return String.format("paper_%s", paperId);
    }

    @Override
    public ApiCall<List<Long>> createIdsSource() {
        // The sheet request is chained with flatMap, so the sheet's ids replace it as the result
        // of this call.
        return ApiClientManager.getInstance()
                .getApi(CoursePrefix.forCourse(tiCourse), Api.class)
                .paperSheet(paperId)
                .flatMap((Sheet sheet) -> {
                    List<Long> questionIds = new ArrayList<>();
                    // The sheet lists ids as ints, and each one is widened to long to match the
                    // rest of the screen.
                    for (int id : sheet.getQuestionIds()) {
                        questionIds.add((long) id);
                    }

                    return ApiCall.just(questionIds);
                });
    }

    @Override
    public String getPageTitle() {
        return title;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public void init() {
        // The base wiring runs first, so the download button's visibility and click listener are
        // set last.
        super.init();

        // This overrides the base onCreate hiding the button.
        ViewUtils.setVisible(barDownloadView, CourseConfig.isPdfEnabled(tiCourse));
        barDownloadView.setOnClickListener(v -> {
            PdfInfo pdfInfo = PdfInfo.Factory.forPaper(tiCourse, paperId, title);
            PdfLauncher.launch(this, pdfInfo);
        });

    }
}
