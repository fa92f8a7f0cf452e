package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * The image processor of the subjective page's texts: formulas and images load from the course's
 * api.
 */
public final class ImageProcessor2Factory {

    public static DependencyProvider<UbbView.ImageProcessor2> create(DependencyProvider<String> tiCourse) {
        return () -> new UbbImageHandler2(tiCourse.get());
    }
}
