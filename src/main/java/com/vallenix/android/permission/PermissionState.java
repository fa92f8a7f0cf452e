/*
 * Three outcomes of a permission check: granted, denied, or never requested.
 */
package com.vallenix.android.permission;

public enum PermissionState {
    GRANTED,
    DENIED,
    NEVER_REQUEST
}
