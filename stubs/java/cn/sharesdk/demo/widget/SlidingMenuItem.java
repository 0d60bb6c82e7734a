// Stand-in for the sharing demo's SlidingMenuItem: only its hidden-string helper is used, and it returns the string unchanged.
package cn.sharesdk.demo.widget;

public class SlidingMenuItem {
	public static String anyValidIdentifierName(String s) {
		return s;
	}
}
