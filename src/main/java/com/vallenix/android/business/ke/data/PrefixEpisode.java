/*
 * Marked deprecated; it subclasses Episode and adds nothing.
 */
package com.vallenix.android.business.ke.data;

@Deprecated
public class PrefixEpisode extends Episode {
}
