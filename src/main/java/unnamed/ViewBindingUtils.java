package unnamed;

/**
 * ViewBinder under the name some *_ViewBinding classes call.
 */
public class ViewBindingUtils extends ViewBinder {
}
