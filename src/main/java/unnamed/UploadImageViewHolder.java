/*
 * Shows one image slot of the upload list: bind resets both indicators, then by the item's status
 * shows the add-image icon or loads the picked image with a progress bar or uploaded mark.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.profile.activity.feedback.uploadimage.UploadImage;

public class UploadImageViewHolder extends RecyclerView.ViewHolder {

    public UploadImageViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.souti_home_feedback_upload_image_view, parent, false));
    }

    public void bind(UploadImage image) {
        ViewHelper helper = new ViewHelper(itemView);
        // Reset first because holders are reused, so an earlier item's indicators do not carry
        // over.
        helper.setVisible(R.id.progress_bar, false);
        helper.setVisible(R.id.image_uploaded, false);

        switch (image.getStatus()) {
            case ADD: {
                helper.setImageResource(R.id.image, R.drawable.souti_home_feedback_upload_add_image);
                break;
            }
            // A failed upload shows the same progress bar as one still uploading.
            case UPLOADING:
            case UPLOADFAILED: {
                helper.setVisible(R.id.progress_bar, true);
                loadImage(image.getImage().getPath());
                break;
            }
            case UPLOADED: {
                helper.setVisible(R.id.image_uploaded, true);
                loadImage(image.getImage().getPath());
                break;
            }
            default: {
                break;
            }
        }
    }

    public final void loadImage(String path) {
        ImageView imageView = itemView.findViewById(R.id.image);
        // Loads the file path with corners rounded by 5 dp, converted to pixels for the screen
        // density.
        ImageLoader.with(itemView).load(path).apply(new RequestOptions().transform(new RoundedCorners(DensityUtils2.dp2px(5f))).lock()).into(imageView);
    }
}
