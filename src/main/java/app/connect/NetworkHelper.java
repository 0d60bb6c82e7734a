/*
 * Holds the context given to Initialize, which must run before any query because each query
 * dereferences it. Answers network questions from system services: whether any network is
 * connected, whether Wi-Fi is on, and the device's local IPv4 address. Also offers a string
 * unmasking helper.
 */
package app.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.sharesdk.onekeyshare.CustomerLogo;

import com.talnetix.newera.XorStringDecoder;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.Enumeration;

public class NetworkHelper {
	static Context appContext;

	public static void Initialize(Context context) {
		appContext = context;
	}

	// unmasks the string from its end, alternating the keys 0x52 and 0x2f
	public static String decode(String encoded) {
		// Walks from the last index down in pairs. For length 5, indexes 4, 2 and 0 take 0x52 and
		// indexes 3 and 1 take 0x2f. An empty string returns empty.
		int length = encoded.length();
		char[] chars = new char[length];
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (encoded.charAt(i) ^ 0x52);
			int next = i - 1;
			// Reached only for odd lengths, when index 0 took 0x52 and no partner is left.
			if (next < 0) {
				break;
			}
			chars[next] = (char) (encoded.charAt(next) ^ 0x2f);
			i = next - 1;
		}
		return new String(chars);
	}

	/**
	 * Returns true if any network, not only the active one, reports CONNECTED.
	 */
	public static boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(XorStringDecoder.decode(""));
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (cm != null) {
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public static boolean isWifiEnabled() {
		WifiManager wifiManager = (WifiManager) appContext.getSystemService(CustomerLogo.anyValidIdentifierName(""));
		return (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED);
	}

	public static String getLocalIpAddress() {
		String localIp = null;

		WifiManager wifiManager = (WifiManager) appContext.getSystemService(XorStringDecoder.decode(""));
		int wifiState = wifiManager.getWifiState();

		if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ipAddress = wifiInfo.getIpAddress();

			byte[] ipAddressBytes = BigInteger.valueOf(
				ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN) ?
					Integer.reverseBytes(ipAddress) : ipAddress).toByteArray();
        
			try
			{
				InetAddress address = InetAddress.getByAddress(ipAddressBytes);
				localIp = address.getHostAddress();

    			if(localIp != null)
				{
					return localIp;
				}
			}
			catch (UnknownHostException ex)
			{
			}

			try
			{
				// Returns the first non-loopback address that is 4 bytes long, which means IPv4,
				// across all interfaces.
				for (Enumeration<NetworkInterface> en = 
					NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {

					NetworkInterface networkInterface = en.nextElement();
					for (Enumeration<InetAddress> enumIpAddr = 
						networkInterface.getInetAddresses(); 
						enumIpAddr.hasMoreElements();) {

						InetAddress tmpAddress = enumIpAddr.nextElement();
						if(!tmpAddress.isLoopbackAddress())
						{ 
							if(tmpAddress.getAddress().length == 4)
							{
								return tmpAddress.getHostAddress();
							}
						}
					}
				}
			}
			catch (SocketException e) {
			}
		}

		// Null when Wi-Fi is not enabled or no address was found.
		return localIp;
	}
}
