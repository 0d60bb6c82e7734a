/*
 * Wraps a connected Bluetooth socket with blocking read and write that return a byte count or -1,
 * and keeps a connected flag that any I/O failure or close clears.
 */
package app.connect;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BluetoothConnection {
	private BluetoothSocket socket;
	private byte[] buffer;
	private boolean connected;
	
	
	public BluetoothConnection(BluetoothSocket socket) {
		this.socket = socket;
		buffer = new byte[1024];
		connected = socket.isConnected();
	}
	
	/**
	 * Loops because one stream read may return fewer bytes than asked, and stops early at end of
	 * stream, so a 1024-byte array can come back with, say, only 600 bytes filled.
	 */
	public int read(byte[] data) {
		int tot = 0, len = 0;
		
		try {
			InputStream is = socket.getInputStream();
		
			while (tot < data.length) {
				len = is.read(data, tot, data.length - tot);
				if (len <= 0) break;
				tot += len;		
			}
		} 
		catch (IOException e) {
			connected = false;
			return -1;
		}
 
		return tot;
	}
	
	public int write2(byte[] data) {
		int len;
		try {
			OutputStream os = socket.getOutputStream();
			os.write(data);
			len  = data.length;
		} catch (IOException e) {
			connected = false;
			return -1;
		}
		return len;
	}
	
	public String getRemoteName() {
		return socket.getRemoteDevice().getName();
	}
	
	public void close() {
		try {
			connected = false;
			socket.close();	
		} catch (IOException e) { }
	}
	
	public boolean isConnected() {
		return connected && socket.isConnected();
	}
}
