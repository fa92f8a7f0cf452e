package unnamed;

/**
 * Element for the br tag; the instance initializer sets its label when the object is built.
 */
public class LineBreakElement extends BaseTagElement {
    {
        label = "br";
    }
}
