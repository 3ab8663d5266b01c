/*
 * Tests check how the in-app purchase types read data from a stream. Items and purchases are built
 * from DataInputStream data and must come back null when the bytes stop early. Purchase status is
 * worked out from its purchase and consumption states. The last test runs stubs.GameServer on a
 * loopback socket, so verifyToken gets real answers.
 */
package org.android;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;

import stubs.GameServer;

public class IABTest {

	@Test
	public void itemIsReadInSenderOrderAndNullWhenCutShort() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF("ken100");
		out.writeDouble(0.99);
		out.writeUTF("100 Ken");
		out.writeUTF("100 Ken vn");
		out.writeUTF("A bag of ken");
		out.writeUTF("Tui ken");
		out.writeUTF("bellelor.p111");
		out.writeLong(100);
		byte[] data = bytes.toByteArray();

		IABItem it = IABItem.parseItem(new DataInputStream(new ByteArrayInputStream(data)));
		assertEquals("ken100", it.sku);
		assertEquals(0.99, it.price, 0);
		assertEquals("100 Ken", it.name);
		assertEquals("100 Ken vn", it.namevn);
		assertEquals("A bag of ken", it.desc);
		assertEquals("Tui ken", it.descvn);
		assertEquals("bellelor.p111", it.packageName);
		assertEquals(100, it.ken);
		// Dropping the last byte cuts short the final long, so parseItem is expected to return
		// null rather than throw.
		byte[] cut = Arrays.copyOf(data, data.length - 1);
		assertNull(IABItem.parseItem(new DataInputStream(new ByteArrayInputStream(cut))));
	}

	@Test
	public void purchaseIsNullWhenCutShortAndFollowsStateRules() {
		// In the stub's reply order this is two flag bytes, then a string length of 3 followed by
		// only one byte.
		byte[] cut = { 1, 0, 0, 3, 'b' };
		assertNull(IABPurchase.parseIABPurchase(new DataInputStream(new ByteArrayInputStream(cut))));

		IABPurchase p = new IABPurchase();
		assertFalse(p.isPurchased());
		assertFalse(p.isConsumed());
		// A purchase counts as purchased when purchaseState is 0 and consumptionState is 1, and as
		// consumed once consumptionState is 0.
		p.purchaseState = 0;
		p.consumptionState = 1;
		assertTrue(p.isPurchased());
		assertFalse(p.isConsumed());
		p.consumptionState = 0;
		assertFalse(p.isPurchased());
		assertTrue(p.isConsumed());
	}

	@Test
	public void verifyTokenHandsTheTokenToTheGameServer() throws Exception {
		// Port 0 lets the system pick a free port, which the property below passes on.
		ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread serving = new Thread(() -> GameServer.serve(server));
		serving.setDaemon(true);
		serving.start();
		System.setProperty("game.server.port", "" + server.getLocalPort());
		GameNativeServiceCallback callback = GameNativeServiceCallback.getInstance();

		// The stub answers purchaseState 1 for a token not in paid, and echoes the order id last,
		// which lands in developerPayload.
		callback.verifyToken("GPA.1", "bellelor.p111", "ken100", "unpaid");
		assertEquals("unpaid", callback.purchase.token);
		assertEquals("ken100", callback.purchase.productId);
		assertEquals("GPA.1", callback.purchase.developerPayload);
		assertFalse(callback.purchase.isPurchased());

		GameServer.paid.add("paid");
		callback.verifyToken("GPA.2", "bellelor.p111", "ken100", "paid");
		assertTrue(callback.purchase.isPurchased());

		// Closing the socket ends the stub's loop and refuses the next connection, so purchase is
		// expected to be null.
		server.close();
		callback.verifyToken("GPA.3", "bellelor.p111", "ken100", "paid");
		assertNull(callback.purchase);
	}
}
