/*
 * Names a resource by type and id, read from the snake_case fields resource_type and resource_id.
 */
package com.vallenix.android.truman.common.data;

public class ResourceClose {
    public int resource_type;
    public int resource_id;

    public int getResourceId() {
        return resource_id;
    }

    public int getResourceType() {
        return resource_type;
    }
}
