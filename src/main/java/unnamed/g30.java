package unnamed;

/**
 * ViewBinder under the short name some *_ViewBinding classes call (c: required view, d: required
 * view of a type).
 */
public class g30 extends ViewBinder {
}
