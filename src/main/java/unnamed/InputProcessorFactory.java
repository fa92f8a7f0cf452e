package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

/**
 * The materials' pager of the subjective page, from the exercise, its sheet and materials, the
 * texts' image processor and the note editor.
 */
public final class InputProcessorFactory {

    public static DependencyProvider<InputProcessor> create(DependencyProvider<Exercise> exercise,
                                                            DependencyProvider<Sheet> sheet,
                                                            DependencyProvider<List<Material>> materials,
                                                            DependencyProvider<UbbView.ImageProcessor2> imageProcessor,
                                                            DependencyProvider<NoteEditor> noteEditor) {
        return () -> new InputProcessor(exercise.get(), sheet.get(), materials.get(), imageProcessor.get(), noteEditor.get());
    }
}
