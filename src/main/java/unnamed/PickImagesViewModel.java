package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.pickimage.Image;

import java.util.List;

/**
 * Shared by the image picker's screens: each post of the image list tells the grid to redraw.
 */
public class PickImagesViewModel extends BaseViewModel {

    public final MutableLiveData<List<Image>> imagesData = new MutableLiveData<>();

    public MutableLiveData<List<Image>> getImagesData() {
        return imagesData;
    }
}
