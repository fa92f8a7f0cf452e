/*
 * Marker interface that adds no members to BaseDataHandler.
 */
package unnamed;

public interface PenDataHandler extends BaseDataHandler {}
