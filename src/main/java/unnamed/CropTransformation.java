package unnamed;

/**
 * The centre crop of a picture, under the name the moment image views use (it is
 * CenterCropTransformation).
 */
public class CropTransformation extends CenterCropTransformation {
}
