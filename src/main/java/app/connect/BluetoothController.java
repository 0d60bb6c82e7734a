/*
 * Static front for the default Bluetooth adapter of one activity. Initialize must run first: it
 * stores the activity and adapter and registers the broadcast receiver. After that the app can
 * enable Bluetooth, discover or list devices, and listen for or open RFCOMM links wrapped as
 * BluetoothConnection. Found and bonded devices go to native code through the native callbacks,
 * each flagged by whether its UUIDs include serviceUuid. The activity must pass its activity
 * results to OnActivityResult so that discovery can start.
 */
package app.connect;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.ParcelUuid;

import com.facebook.android.R;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;

import app.core.MediaProxyServer;
import app.core.TextRenderer;

public class BluetoothController {
    /**
     * Null when the device has no Bluetooth; the status methods treat that as disabled or idle.
     */
    private static BluetoothAdapter adapter;
    /**
     * Set by listen, blocked on by accept, and released by closeServer.
     */
    private static BluetoothServerSocket serverSocket;
    private static Activity activity;
    /**
     * Compared with each ParcelUuid's string form; it stays null until startDiscoveryWithUuid
     * runs, and then no device is flagged as supported.
     */
    private static String serviceUuid;
    
    public final static int REQUEST_ENABLE = 800000;
	public final static int REQUEST_DISCOVERABLE = 800001;
    
    public static void Initialize(Activity act) {
    	activity = act;

    	adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter != null) {
			// bluetooth supported
		}
		
		// Register the BroadcastReceiver
		IntentFilter filter = new IntentFilter();
		filter.addAction(R.anyValidIdentifierName(""));
		filter.addAction(TextRenderer.decode(""));
		filter.addAction(R.anyValidIdentifierName(""));
		filter.addAction(TextRenderer.decode(""));
		
		// The receiver stays registered until unregisterReceiver is called on the same stored
		// activity.
		act.registerReceiver(receiver, filter);
    }
    
    /**
     * to be called after a REQUEST_ENABLE/REQUEST_DISCOVERABLE is completed
     * @param requestCode
     * @param resultCode
     */
    public static boolean OnActivityResult(int requestCode, int resultCode, Intent data) {
    	// Returns true only for this class's two request codes, so the caller can tell whether the
    	// result was handled here.
    	boolean ret = true;
    	
		switch (requestCode) {
		case REQUEST_ENABLE:
			break;
		case REQUEST_DISCOVERABLE:
        	// Discovery starts whatever resultCode says.
        	adapter.startDiscovery();
			break;
		default:
			ret = false;
		}
    	
    	return ret;
    }
    
    public static void closeServer() {
    	if (serverSocket != null) try {
			serverSocket.close();
		} catch (IOException e) { }
    }
    
    /**
     * When the adapter is already on, it skips the system activity and calls OnActivityResult at
     * once with resultCode 0, so REQUEST_DISCOVERABLE starts discovery immediately. Otherwise the
     * result comes back later through the activity.
     */
    private static void requestActivity(int code) {
    	if (isEnabled()) {
    		OnActivityResult(code, 0, null);
    	}
    	else {
    		Intent intent = new Intent(TextRenderer.decode(""));
    		activity.startActivityForResult(intent, code);
    	}
    }
    
    public static void enableBluetooth() {
    	requestActivity(REQUEST_ENABLE);
    }
    
    /**
     * Started without a result code, so OnActivityResult is never reached from here and discovery
     * does not begin.
     */
    public static void makeDiscoverable(int duration) {
    	Intent i = new Intent(R.anyValidIdentifierName(""));
    	i.putExtra(TextRenderer.decode(""), duration);
    	activity.startActivity(i);
    }
    
    /**
     * Blocks until a client connects. It returns null when listen has not set a server socket, or
     * when accept fails, for example after closeServer closes the socket from another thread.
     */
    public static BluetoothConnection accept() {
    	BluetoothConnection conn = null;
    	
    	if (serverSocket != null) try {
			BluetoothSocket socket = serverSocket.accept();
			conn = new BluetoothConnection(socket);
    	} catch (IOException e) {}
    	
    	return conn;
    }

    public static void unregisterReceiver() {
    	activity.unregisterReceiver(receiver);
    }
    
    public static boolean isEnabled() {
    	return adapter == null ? false : adapter.isEnabled();
    }
    
    public static boolean isDiscoverable() {
    	return adapter == null ? false : (adapter.getScanMode() == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
    }

    public static boolean isDiscovering() {
    	return adapter == null ? false : adapter.isDiscovering();
    }
    
    // callbacks into native code; s reports a found device, o a bonded device
    
    public static native void s(String name, String address, boolean supported);
    public static native void o(String name, String address, boolean supported);
    public static native void h();
    public static native void q();
    
    /**
     * Unlike the status methods, it uses adapter without a null check, so Bluetooth support is a
     * precondition. getUuids may return null when a device's services are not cached, and that
     * device is then reported as unsupported.
     */
    public static void listBondedDevices() {
    	Set<BluetoothDevice> devices = adapter.getBondedDevices();
        if (devices.size() > 0) {
            for (BluetoothDevice d : devices) {
            	String name = d.getName();
            	ParcelUuid [] uuids = d.getUuids();
            	boolean supported = false;
            	
            	if (uuids != null) {
	                for (int i = 0; i < uuids.length; ++i) {
	                	if (uuids[i].toString().equals(serviceUuid)) 
	                		supported = true;
	                }
            	}

                o(name, d.getAddress(), supported);              
            }
        }		
    }
    
	public static void cancelDiscovery() {
		if (adapter != null && adapter.isDiscovering())
			adapter.cancelDiscovery();
    }
    
    /**
     * serviceUuid is stored before the request so that devices the receiver reports are matched
     * against it. Discovery itself begins in OnActivityResult.
     */
    public static void startDiscoveryWithUuid(String uuid) {
    	if (adapter != null) {
        	serviceUuid = uuid;
        	requestActivity(REQUEST_DISCOVERABLE); 
    	}
    }
    
	/**
	 * Opens a client RFCOMM socket to the service UUID and blocks in connect. On IOException it
	 * closes the half-open socket and returns null. UUID.fromString throws
	 * IllegalArgumentException for a malformed uuid, and that is not caught here.
	 */
	public static BluetoothConnection connect(String devAddr, String uuid) {
		BluetoothConnection conn = null;
    	BluetoothDevice device = adapter.getRemoteDevice(devAddr);
    	BluetoothSocket socket = null;
    	
    	if (device != null) try {
    		socket = device.createRfcommSocketToServiceRecord(UUID.fromString(uuid));
    		socket.connect();
    		if (socket.isConnected())
    			conn = new BluetoothConnection(socket);
    	} catch (IOException e) {
    		if (socket != null) try {
    			socket.close();
    		} catch (IOException ex) { }
    	}
    	
    	return conn;
    }
    
    /**
     * Asks to enable Bluetooth first, then registers a service record under the given name and
     * UUID. If that fails, serverSocket stays null, so accept returns null.
     */
    public static void listen(String service, String uuid) {
    	// Listen for incoming RFCOMM connections. 
    	UUID sUuid = UUID.fromString(uuid);
    	    	
    	try {
    		enableBluetooth();
    		
        	serverSocket = adapter.listenUsingRfcommWithServiceRecord(service, sUuid);
		} catch (IOException e) {
			closeServer();
			serverSocket = null;
		}
    }
    
    /**
     * Picks its branch by comparing the intent action with fixed strings. One branch reports a
     * found device through s, and two others trigger h and q.
     */
    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (MediaProxyServer.decodeXor("").equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(TextRenderer.decode(""));
                String name = device.getName();
                // Replaces a null name with a fixed fallback, so s never receives a null name.
                if (name == null) name = MediaProxyServer.decodeXor("");
                
                boolean supported = false;
                ParcelUuid [] uuids = device.getUuids();
                if (uuids != null) 
                	for (int i = 0; i < uuids.length; ++i) {
                		if (uuids[i].toString().equals(serviceUuid)) 
                			supported = true;
                	}
                
                s(name, device.getAddress(), supported);
            }                 
            else if (TextRenderer.decode("").equals(action)) {
            	BluetoothDevice device = intent.getParcelableExtra(MediaProxyServer.decodeXor(""));
            }
            else if (MediaProxyServer.decodeXor("").equals(action)) {
            	h();
            }
            else if (MediaProxyServer.decodeXor("").equals(action)) {
            	q();
            }
        }
    };    
}
