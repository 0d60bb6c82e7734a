/*
 * Drives BluetoothController against Robolectric's Bluetooth shadows after the main activity
 * starts. The tests cover listing bonded devices, connecting and moving bytes through a
 * connection's socket, a connect that fails, delivering a broadcast to the receiver, and which
 * activity-result codes the controller takes. Tests without assertions only check that the call
 * completes without throwing.
 */
package app.connect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.os.ParcelUuid;

import com.talnetix.newera.kualalumpur.main;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

@RunWith(RobolectricTestRunner.class)
public class BluetoothControllerTest {

	private static final String ADDR = "00:11:22:33:44:55";
	private static final String UUID_S = "00001101-0000-1000-8000-00805f9b34fb";

	@Before
	public void start() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Newer Android versions require these runtime permissions before bonded devices,
		// connections or discovery can be used.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
				Manifest.permission.BLUETOOTH_SCAN);
	}

	// Guards reporting bonded devices (with and without service uuids) to the engine.
	@Test
	public void listsBondedDevices() {
		// One device has a name and one service uuid; the second below has neither, so both
		// reporting branches run.
		BluetoothDevice a = ShadowBluetoothDevice.newInstance(ADDR);
		shadowOf(a).setName("pad");
		shadowOf(a).setUuids(new ParcelUuid[] {ParcelUuid.fromString(UUID_S)});
		Set<BluetoothDevice> bonded = new LinkedHashSet<>();
		bonded.add(a);
		bonded.add(ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB"));
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
		// No assertion: the test passes if reporting both devices completes.
		BluetoothController.listBondedDevices();
	}

	// Guards a connection: bytes written reach the socket; read fills the buffer across chunks, stops at end of stream; close.
	@Test
	public void connectsWritesAndReads() throws IOException {
		BluetoothConnection conn = BluetoothController.connect(ADDR, UUID_S);
		assertNotNull(conn);
		assertTrue(conn.isConnected());
		// A socket created again for the same address and uuid gives the connection's socket, so
		// its shadow sees the connection's traffic.
		BluetoothSocket socket = ShadowBluetoothDevice.newInstance(ADDR)
				.createRfcommSocketToServiceRecord(UUID.fromString(UUID_S));
		ShadowBluetoothSocket shadow = shadowOf(socket);

		// write2 returns the number of bytes written, 3 here, which then show up in the output
		// sink.
		assertEquals(3, conn.write2(new byte[] {1, 2, 3}));
		byte[] sent = new byte[3];
		assertEquals(3, shadow.getOutputStreamSink().read(sent));
		assertArrayEquals(new byte[] {1, 2, 3}, sent);

		// Two separate writes of two bytes each; read must keep reading until all 4 bytes of the
		// buffer are filled.
		shadow.getInputStreamFeeder().write(new byte[] {4, 5});
		shadow.getInputStreamFeeder().write(new byte[] {6, 7});
		byte[] got = new byte[4];
		assertEquals(4, conn.read(got));
		assertArrayEquals(new byte[] {4, 5, 6, 7}, got);
		// One byte followed by end of stream: read returns 1 and does not block waiting for more.
		shadow.getInputStreamFeeder().write(8);
		shadow.getInputStreamFeeder().close();
		assertEquals(1, conn.read(got));

		// After a failed write, close still closes the socket.
		shadow.getOutputStreamSink().close();
		// With the output closed the write fails, and write2 reports that as -1 instead of
		// throwing.
		assertEquals(-1, conn.write2(new byte[] {9}));
		conn.close();
		// close must still close the socket after the failed write.
		assertFalse(socket.isConnected());
	}

	// Guards the connect error path: a socket that fails to connect gives no connection.
	@Test
	public void failedConnectGivesNull() throws IOException {
		BluetoothSocket socket = ShadowBluetoothDevice.newInstance(ADDR)
				.createRfcommSocketToServiceRecord(UUID.fromString(UUID_S));
		shadowOf(socket).setConnectException(new IOException("refused"));
		socket.close(); // the stand-in throws the connect exception only from a closed socket
		// connect returns null instead of throwing when the socket cannot connect.
		assertNull(BluetoothController.connect(ADDR, UUID_S));
	}

	// Guards the receiver: a found device (the hidden actions and extra keys all read "" here) reaches the engine.
	@Test
	public void receiverReportsAFoundDevice() {
		BluetoothDevice found = ShadowBluetoothDevice.newInstance(ADDR);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("").putExtra("", found));
		// Idling the main looper delivers the broadcast to receivers registered by the activity;
		// the test only checks that this does not throw.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Guards activity-result routing: only the enable/discoverable request codes are taken.
	@Test
	public void takesOnlyItsRequestCodes() {
		// 1 is neither of the controller's request codes, so the result is left for others.
		assertFalse(BluetoothController.OnActivityResult(1, 0, null));
		assertTrue(BluetoothController.OnActivityResult(BluetoothController.REQUEST_ENABLE, 0, null));
		assertTrue(BluetoothController.OnActivityResult(BluetoothController.REQUEST_DISCOVERABLE, 0, null));
		// After the two taken results, the adapter is discovering.
		assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
	}
}
