/*
 * Declares a page entry reporting a view type and item count.
 */
package unnamed;

public abstract class AbstractPageInfo extends PageInfoBase {
    public abstract int getViewType();

    public abstract int getItemCount();
}
