/*
 * Hosts a full-screen NativeView and connects native code to ShareSDK platforms. Static helpers
 * map a platform key to a ShareSDK name, then check authorization, remove accounts, share images
 * or fetch friends and user info. Fetched results go back to the native methods s and d as
 * indented JSON, or as null on error. OnCreate stores the instance in a static field, so the
 * static helpers that launch UI depend on it having run. Lifecycle callbacks pass pause and resume
 * to NativeView, hand activity results down a chain of handlers, and use pending flags to decide
 * when a rotation should refresh the display.
 */
package app.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import app.push.RegistrationService;

import cn.sharesdk.demo.InLayoutAnim;
import cn.sharesdk.demo.LaiwangCustomize;
import cn.sharesdk.demo.widget.SlidingMenuItem;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import app.connect.BluetoothController;
import app.connect.NetworkHelper;

import analytics.flurry.AnalyticsTracker;

import app.net.ShareManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareActivity extends Activity implements Handler.Callback {

	/**
	 * Used by shareImage to start choosers and dialogs; null until OnCreate runs.
	 */
	private static ShareActivity activity;

	private static native void s(String pName, String keysValues);
	private static native void d(String pName, String data);

	static {
		// Loaded when the class initializes, so the library is present before any call to s or d.
		System.loadLibrary(SlidingMenuItem.anyValidIdentifierName(""));
	}

	/**
	 * Set by setOrientationPending and cleared in onConfigurationChanged when the matching
	 * orientation arrives; refreshDisplay runs only at that point.
	 */
	private static boolean portraitRequested, landscapeRequested;

	private static NativeView canvasView;
	private static int notificationIcon;
	private SpeechHelper speechHelper;

	// Maps a platform key to its ShareSDK platform name; null if the key is unknown.
	static String getPlatformName(String pName) {
		// Keys are compared in order and the first match wins. A key that is not listed gives
		// null, and a null pName throws NullPointerException from equals.
		if(pName.equals(SlidingMenuItem.anyValidIdentifierName("")))
			return InLayoutAnim.anyValidIdentifierName("");
		else if(pName.equals(SlidingMenuItem.anyValidIdentifierName("")))
			return InLayoutAnim.anyValidIdentifierName("");
		else if(pName.equals(SlidingMenuItem.anyValidIdentifierName("")))
			return InLayoutAnim.anyValidIdentifierName("");
		else if(pName.equals(SlidingMenuItem.anyValidIdentifierName("")))
			return InLayoutAnim.anyValidIdentifierName("");
		else if(pName.equals(SlidingMenuItem.anyValidIdentifierName("")))
			return InLayoutAnim.anyValidIdentifierName("");
		else if(pName.equals(SlidingMenuItem.anyValidIdentifierName("")))
			return InLayoutAnim.anyValidIdentifierName("");
		else if(pName.equals(SlidingMenuItem.anyValidIdentifierName("")))
			return InLayoutAnim.anyValidIdentifierName("");
		else if(pName.equals(SlidingMenuItem.anyValidIdentifierName("")))
			return InLayoutAnim.anyValidIdentifierName("");
		return null;
	}

	/**
	 * Re-measures the view, then calls NativeView.o and u(false); onResume makes the same u(false)
	 * call.
	 */
	private void refreshDisplay() {
		canvasView.measureDisplay();
		NativeView.o();
		NativeView.u(false);
	}

	/**
	 * The id is fixed at 9999, so each new notification replaces the previous one. The icon is 0
	 * until setNotificationIcon runs, and tapping the notification opens NotificationTarget.
	 */
	private void showNotification(String title, String ticker, String text) {
		NotificationManager manager = (NotificationManager)getSystemService(SlidingMenuItem.anyValidIdentifierName(""));
		PendingIntent intent = PendingIntent.getActivity(this, 0,
			new Intent(this, NotificationTarget.class), 0);
		Notification notification = new Notification.Builder(this).setSmallIcon(notificationIcon).setTicker(ticker)
			.setWhen(System.currentTimeMillis()).setContentTitle(title).setContentText(text).setContentIntent(intent).build();
		manager.notify(9999, notification);
	}
	
	/**
	 * Precondition: pName must map to an existing platform, because the returned platform is used
	 * without a null check.
	 */
	public static void removeAccount2(String pName){
		Platform platform = ShareSDK.getPlatform(getPlatformName(pName));
        platform.removeAccount(true);
	}
	
	public static void reset() {
		
	}
	
	/**
	 * Renders a list recursively as indented text, where each nested level appends the looked-up
	 * suffix to the indent. Items after the first are preceded by a separator, strings are wrapped
	 * in quotes, and other values use toString. An empty list still gets the opening token, then a
	 * newline, the outer indent and ']'.
	 */
	public static String format(String tab, ArrayList obj) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(SlidingMenuItem.anyValidIdentifierName(""));
		String tab2 = new StringBuilder().insert(0, tab).append( InLayoutAnim.anyValidIdentifierName("")).toString();
		int i = 0;
		for (Object item : obj) {
			if (i > 0) {
				buffer.append(SlidingMenuItem.anyValidIdentifierName(""));
			}
			buffer.append(tab2);
			if (item instanceof HashMap) {
				buffer.append(format(tab2, (HashMap)item));
			} else if (item instanceof ArrayList) {
				buffer.append(format(tab2, (ArrayList)item));
			} else if (item instanceof String) {
				buffer.append('"').append(item).append('"');
			} else {
				buffer.append(item);
			}
			++i;
		}
		buffer.append('\n').append(tab).append(']');
		return buffer.toString();
	}
	
	/**
	 * Renders a map the same way, in HashMap iteration order. Keys are cast to String, so a
	 * non-String key throws ClassCastException.
	 */
	public static String format(String tab, HashMap obj) {
		StringBuffer buffer = new StringBuffer();
		buffer.append( InLayoutAnim.anyValidIdentifierName(""));
		String tab2 = new StringBuilder().insert(0, tab).append(SlidingMenuItem.anyValidIdentifierName("")).toString();
		int i = 0;
		for (Map.Entry entry : (Set<Map.Entry>)obj.entrySet()) {
			if (i > 0) {
				buffer.append( InLayoutAnim.anyValidIdentifierName(""));
			}
			buffer.append(tab2).append('"').append((String)entry.getKey()).append(SlidingMenuItem.anyValidIdentifierName(""));
			Object value = entry.getValue();
			if (value instanceof HashMap) {
				buffer.append(format(tab2, (HashMap)value));
			} else if (value instanceof ArrayList) {
				buffer.append(format(tab2, (ArrayList)value));
			} else if (value instanceof String) {
				buffer.append('"').append(value).append('"');
			} else {
				buffer.append(value);
			}
			++i;
		}
		buffer.append('\n').append(tab).append('}');
		return buffer.toString();
	}
	
	/**
	 * Has the same precondition as removeAccount2: the platform must exist.
	 */
	public static boolean isAuthorized(String pName){
		Platform platform = ShareSDK.getPlatform(getPlatformName(pName));
        return platform.isAuthValid();
	}
	
	public static void loadFriends(String pName) {
		Platform platform = ShareSDK.getPlatform(getPlatformName(pName));
		// For an unknown key nothing is requested, and s is never called.
		if (platform != null) {
			platform.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onError(Platform platform, int action, Throwable t) {
					// Errors send null data, so the native side must accept a null string.
					s(platform.getName(), null);
				}
				
				@Override
				public void onComplete(Platform platform, int action, HashMap res) {
					try {
						// The result map becomes JSON indented by 4 spaces. If conversion throws
						// JSONException, no callback is made at all, and a cancelled request also
						// sends nothing.
						JSONObject hashMap2Json = new JSONObject(res);
						String json = hashMap2Json.toString(4);
						s(platform.getName(), json);
					} catch (JSONException e) {
					}
				}
				
				@Override
				public void onCancel(Platform platform, int action) {
				}
			});
			platform.listFriend(100, 0, null);
		}
	}
	
	public static void loadUserInfo(String pName) {
		Platform platform = ShareSDK.getPlatform(getPlatformName(pName));
		if (platform != null) {
			platform.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onError(Platform platform, int action, Throwable t) {
					// As with loadFriends, errors reach d as null data.
					d(platform.getName(), null);
				}
				
				@Override
				public void onComplete(Platform platform, int action, HashMap res) {
					try {
						JSONObject hashMap2Json = new JSONObject(res);
						String json = hashMap2Json.toString(4);
						d(platform.getName(), json);
					} catch (JSONException e) {
					}
				}
				
				@Override
				public void onCancel(Platform platform, int action) {
				}
			});
			platform.showUser(null);
		}
	}
	
	/**
	 * Only records the request; the flag takes effect when onConfigurationChanged next receives
	 * the opposite orientation.
	 */
	public static void setOrientationPending(boolean landscape) {
		if (landscape) {
			landscapeRequested = true;
		} else {
			portraitRequested = true;
		}
	}

	/**
	 * Two keys build a file-URI intent and show a system chooser; if no app handles it, the
	 * ActivityNotFoundException is swallowed. Any other key opens a OnekeyShare dialog for the
	 * mapped platform. Every path needs activity to be set.
	 */
	public static void shareImage(String pName, String fullPath) {
		if(pName.equals(SlidingMenuItem.anyValidIdentifierName(""))){
			Intent intent = new Intent( InLayoutAnim.anyValidIdentifierName(""));  
	        intent.putExtra( SlidingMenuItem.anyValidIdentifierName(""), Uri.fromFile(new File(fullPath)));
	        intent.setType( InLayoutAnim.anyValidIdentifierName(""));
	        intent.setData(Uri.parse( SlidingMenuItem.anyValidIdentifierName("")));
	        try  
	        {  
	           activity.startActivity(Intent.createChooser(intent, ""));
	           Log.d("",  InLayoutAnim.anyValidIdentifierName(""));
	        }  
	        catch(android.content.ActivityNotFoundException ex)  
	        {  
	        } 
		}
		else if(pName.equals( InLayoutAnim.anyValidIdentifierName(""))){
			Intent intent = new Intent( SlidingMenuItem.anyValidIdentifierName(""));  
	        intent.putExtra( InLayoutAnim.anyValidIdentifierName(""), Uri.fromFile(new File(fullPath)));
	        intent.setType( SlidingMenuItem.anyValidIdentifierName(""));
	        intent.setData(Uri.parse( InLayoutAnim.anyValidIdentifierName("")));
	        try  
	        {  
	           activity.startActivity(Intent.createChooser(intent, ""));
	           Log.d("",  SlidingMenuItem.anyValidIdentifierName(""));
	        }  
	        catch(android.content.ActivityNotFoundException ex)  
	        {  
	        } 
		}
		else{
			OnekeyShare oks = new OnekeyShare();//关闭sso授权  
	        oks.disableSSOWhenAuthorize();
			oks.setText( SlidingMenuItem.anyValidIdentifierName(""));
	        oks.setImagePath(fullPath);
	        oks.setPlatform(getPlatformName(pName));
	        // 启动分享菜单  
	        oks.setDialogMode();
	        oks.setSilent(false);
	        oks.show(activity);
		}
	}

	/**
	 * The static activity and ShareManager are set up first. requestWindowFeature must run before
	 * setContentView, which Android requires, and the NativeView is created only after WebClient
	 * and the helpers have their context.
	 */
	public void OnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		ShareManager.init(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		new StartupThread().start();
		AnalyticsTracker.Initialize(this);
		BluetoothController.Initialize(this);
		NetworkHelper.Initialize(this);
		WebClient.activity = this;
		speechHelper = new SpeechHelper(this);
		canvasView = new NativeView(this);
		setContentView(canvasView);
		ShareSDK.initSDK(this); 
		ShareSDK.registerPlatform(LaiwangCustomize.class);
		RegistrationService.Setup(this);
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	/**
	 * The drawable becomes the icon used by showNotification, and the layout is passed to
	 * NotificationTarget.
	 */
	public void setNotificationIcon(int drawable, int layout) {
		notificationIcon = drawable;
		NotificationTarget.SetResource(layout);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Short-circuit chain: the first handler that returns true consumes the result.
		// ShareManager and the superclass see it only when all three handlers decline.
		if (!canvasView.OnActivityResult(requestCode, resultCode, data) &&
			!BluetoothController.OnActivityResult(requestCode, resultCode, data) &&
			!speechHelper.OnActivityResult(requestCode, resultCode, data)) {
			ShareManager.onActivityResult(requestCode, resultCode, data);
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Left empty, so the back key never finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		// Disable the back button.
	}
	
	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		// For portrait, if NativeView.isPortrait() is true, landscape is requested; otherwise a
		// pending portrait request is consumed and the display refreshed. Landscape mirrors this
		// with the opposite checks.
		switch (config.orientation)
		{
			case Configuration.ORIENTATION_PORTRAIT:
				if (NativeView.isPortrait()) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} else if (portraitRequested) {
					portraitRequested = false;
					refreshDisplay();
				}
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				if (!NativeView.isPortrait()) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				} else if (landscapeRequested) {
					landscapeRequested = false;
					refreshDisplay();
				}
				break;
		}
	}
	
	@Override
	public void onDestroy() {
		ShareManager.close();
		BluetoothController.unregisterReceiver();
		// The order is ShareManager closed, Bluetooth receiver unregistered, then NativeView.z,
		// all before super.onDestroy.
		NativeView.z();
		super.onDestroy();
	}
	
	@Override
	public void onPause()
	{
		// u(true) on pause pairs with u(false) in onResume and refreshDisplay.
		NativeView.u(true);
		super.onPause();
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume()
	{
		NativeView.u(false);
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onStart() {
	   super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Ends the analytics session that OnCreate initialized.
		AnalyticsTracker.endSession();
	}
	
}
