package unnamed;

/**
 * The view lookups of the generated *_ViewBinding classes that call them by this name: the same
 * lookups as ViewBinder.
 */
public class ViewFinder extends ViewBinder {
}
