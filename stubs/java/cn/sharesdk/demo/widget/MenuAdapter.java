// Stand-in for the sharing demo's MenuAdapter: only its hidden-string helper is used, and it returns the string unchanged.
package cn.sharesdk.demo.widget;

public class MenuAdapter {
	public static String anyValidIdentifierName(String s) {
		return s;
	}
}
