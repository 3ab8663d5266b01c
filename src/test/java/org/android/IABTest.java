package org.android;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

import org.junit.Test;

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
		byte[] cut = Arrays.copyOf(data, data.length - 1);
		assertNull(IABItem.parseItem(new DataInputStream(new ByteArrayInputStream(cut))));
	}

	@Test
	public void purchaseIsNullWhenCutShortAndFollowsStateRules() {
		byte[] cut = { 1, 0, 0, 3, 'b' };
		assertNull(IABPurchase.parseIABPurchase(new DataInputStream(new ByteArrayInputStream(cut))));

		IABPurchase p = new IABPurchase();
		assertFalse(p.isPurchased());
		assertFalse(p.isConsumed());
		p.purchaseState = 0;
		p.consumptionState = 1;
		assertTrue(p.isPurchased());
		assertFalse(p.isConsumed());
		p.consumptionState = 0;
		assertFalse(p.isPurchased());
		assertTrue(p.isConsumed());
	}
}
