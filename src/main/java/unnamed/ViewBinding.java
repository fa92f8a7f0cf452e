package unnamed;

/**
 * The same binding contract as ViewBinding2, under the name some generated bindings implement.
 */
public interface ViewBinding extends ViewBinding2 {
}
