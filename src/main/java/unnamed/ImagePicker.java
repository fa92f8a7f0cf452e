package unnamed;

import com.vallenix.android.pickimage.Image;

import java.util.List;

/**
 * The host of an image grid that keeps the selection: the grid asks it which images are picked,
 * in what order, and whether the limit is reached.
 */
public interface ImagePicker {

    boolean isMaxReached();

    List<Image> getImages();

    /** The selected entry equal to image, or null when it is not selected. */
    Image findImage(Image image);

    void toggleImage(Image image);

    void setImages(List<Image> images);
}
