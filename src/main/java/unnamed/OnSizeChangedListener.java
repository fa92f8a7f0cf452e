package unnamed;

/**
 * Callback that receives a new width w and height h when a size change is reported.
 */
public interface OnSizeChangedListener {
	void onSizeChanged(int w, int h);
}
