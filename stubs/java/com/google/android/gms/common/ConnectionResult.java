// Stand-in for Google Play services' connection result: only the success code the app checks.
package com.google.android.gms.common;

public class ConnectionResult {

	public static final int SUCCESS = 0;
}
