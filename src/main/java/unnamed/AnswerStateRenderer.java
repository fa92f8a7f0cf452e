/*
 * Draws a question's options, choosing a drawing routine for each option from its AnswerState.
 * Unselected options are painted in a first pass, and options in any other state are painted in a
 * second pass, so they land on top. A transform is applied to this renderer through
 * ShapeTransformHelper, and the same matrix is then handed to the drawer. The answer state is
 * looked up once for every option in the first pass, and again for each non-unselected option in
 * the second pass.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.vallenix.android.question.common.view.graphics.AnswerState;

import java.util.LinkedList;
import java.util.List;

public class AnswerStateRenderer extends ShapeRendererBase {

    /**
     * Receives every draw call for an option, plus the matrix from each transform.
     */
    public final AnswerDrawer drawer;
    /**
     * Maps an option to its AnswerState. For non-unselected options it is called twice, and the
     * second call's result picks the drawing routine.
     */
    public final AnswerLookup<TertiaryInfo, AnswerState> answerStateMapper;

    public AnswerStateRenderer(ReviewInfo reviewInfo,
                               AnswerDrawer drawer,
                               AnswerLookup<TertiaryInfo, AnswerState> answerStateMapper) {
        super(reviewInfo);
        this.drawer = drawer;
        this.answerStateMapper = answerStateMapper;
    }

    @Override
    public void applyTransform(Matrix matrix, Rect offset, float scaleX, float scaleY) {
        ShapeTransformHelper.transform(this, matrix, offset, scaleX, scaleY);
        // The drawer gets the same matrix right after the helper has transformed this renderer, so
        // both draw in the same coordinates.
        drawer.applyMatrix(matrix);
    }

    @Override
    public void drawOptions(DrawContext drawContext,
                            SecondaryInfo optionsInfo,
                            TertiaryInfo answerInfo,
                            PrimaryInfo questionInfo) {
        // options in any state other than unselected are drawn after the unselected ones
        List<TertiaryInfo> selectedOptions = new LinkedList<>();
        for (TertiaryInfo option : optionsInfo.getOptions()) {
            if (answerStateMapper.apply(option) != AnswerState.unselected) {
                selectedOptions.add(option);
                continue;
            }
            drawer.drawUnselected(drawContext, questionInfo, option);
        }
        // An empty list only skips the second pass. For example, with three options where only the
        // second is correct, options one and three are drawn first and option two last.
        if (!selectedOptions.isEmpty()) {
            for (TertiaryInfo option : selectedOptions) {
                switch (answerStateMapper.apply(option)) {
                    case correct:
                        drawer.drawCorrect(drawContext, questionInfo, option);
                        break;
                    case incorrect:
                        drawer.drawIncorrect(drawContext, questionInfo, option);
                        break;
                    case selected:
                        drawer.drawSelected(drawContext, questionInfo, option);
                        break;
                    case miss:
                        drawer.drawMiss(drawContext, questionInfo, option);
                        break;
                    // A state not listed, including unselected if the second lookup returns it, is
                    // drawn as unselected but still in the later pass.
                    default:
                        drawer.drawUnselected(drawContext, questionInfo, option);
                }
            }
        }
    }
}
