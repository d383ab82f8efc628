/*
 * Integer codes for three share targets, numbered 1 to 3.
 */
package com.xm4399.piscinewarsstandalone;

public class Const {
	public static final int SHARETYPE_WX_FRIEND = 1;
	public static final int SHARETYPE_WX_TIMELINE = 2;
	public static final int SHARETYPE_SINA = 3;
}
