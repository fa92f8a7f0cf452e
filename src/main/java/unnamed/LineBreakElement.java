package unnamed;

/**
 * Element for the br tag; the instance initializer sets tagName when the object is built.
 */
public class LineBreakElement extends BaseTagElement {
    {
        tagName = "br";
    }
}
