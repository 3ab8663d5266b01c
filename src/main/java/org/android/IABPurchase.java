/*
 * Holds a purchase record decoded from the game server's reply to verifyToken, and classifies its
 * two int states. parseIABPurchase reads two booleans, four strings, a long, two ints and a final
 * string, in that order.
 */
package org.android;

import java.io.DataInputStream;
import java.io.IOException;

public class IABPurchase {

	public boolean isSuccess;
	public boolean isOldPurchase;			

	public String packageName;
	public String productId;
	public String token;
	public String kind;

	public long purchaseTime;

	/**
	 * 999 marks a state not yet read; since it is not 0, a fresh object counts as neither
	 * purchased nor consumed.
	 */
	public int purchaseState = 999;
	public int consumptionState = 999; // default unconsumed
	public String developerPayload;

	/**
	 * True only when purchaseState is 0 and consumptionState is not 0; for example, states 0 and 1
	 * give true, while 0 and 0 give false.
	 */
	public boolean isPurchased() {
		return !isConsumed() && purchaseState == 0;
	}

	public boolean isConsumed() {
		return consumptionState == 0;
	}

	public static IABPurchase parseIABPurchase(DataInputStream dis) {
		IABPurchase it = null;
		try{
			 it = new IABPurchase();
			 
			 it.isSuccess = dis.readBoolean();
			 it.isOldPurchase = dis.readBoolean();
			 
			 it.packageName = dis.readUTF();
			 it.productId = dis.readUTF();
			 it.token = dis.readUTF();
			 it.kind = dis.readUTF();
			 it.purchaseTime = dis.readLong();
			 it.purchaseState = dis.readInt();
			 it.consumptionState = dis.readInt();		
			 it.developerPayload = dis.readUTF();
		}catch(IOException e){
			e.printStackTrace();
			// A short or failed read returns null, which verifyToken then keeps as its purchase.
			return null;
		}
		return it;
	}
	
	@Override
	public String toString() {
		return "IABPurchase [isSuccess=" + isSuccess + ", isOldPurchase="
				+ isOldPurchase + ", packageName=" + packageName
				+ ", productId=" + productId + ", token=" + token + ", kind="
				+ kind + ", purchaseTime=" + purchaseTime + ", purchaseState="
				+ purchaseState + ", consumptionState=" + consumptionState
				+ ", developerPayload=" + developerPayload + "]";
	}
	
}
