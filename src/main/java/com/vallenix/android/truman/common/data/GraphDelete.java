/*
 * Identifies a graphic to delete by its string id, within a resource given by type and numeric id.
 * The fields are filled by deserialization or direct assignment.
 */
package com.vallenix.android.truman.common.data;

public class GraphDelete {
    /**
     * 删除类型
     */
    public int resourceType;
    /**
     * 要删除的资源id
     */
    public int resourceId;
    /**
     * 要删除的图形id
     */
    public String id;

    public String getId() {
        return id;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }
}
