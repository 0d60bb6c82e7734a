// Stand-in for the share UI's CustomerLogo: only its hidden-string helper is used, and it returns the string unchanged.
package cn.sharesdk.onekeyshare;

public class CustomerLogo {
	public static String anyValidIdentifierName(String s) {
		return s;
	}
}
