/*
 * A checked exception type with no fields or constructors of its own.
 */
package com.vallenix.android.business.vip.exception;

public class MemberConfigNotFoundException extends Exception {
}
