/*
 * A concrete page area with no extra fields; findArea uses one as a search key.
 */
package com.vallenix.android.smartpen.data;

public class DefaultPageAreaInfo extends PageAreaInfo {}
