/*
 * Callback reporting a range of positions inserted or removed.
 */
package unnamed;

public interface MatchClickListener{
    /**
     * 范围插入
     */
    void onRangeInserted(int positionStart, int itemCount);
    /**
     * 范围移除
     */
    void onRangeRemoved(int positionStart, int itemCount);
}
