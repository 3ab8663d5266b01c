/*
 * Decodes one store item from a DataInputStream into public fields, with a readable toString for
 * logging. parseItem reads the fields in a fixed order, so the sender must write them in exactly
 * that order.
 */
package org.android;

import java.io.DataInputStream;

public class IABItem {
	public double price;
	public String sku;
	public String name;
	public String namevn;
	public String desc;
	public String descvn;
	public String packageName;
	public long ken;
	
	public static IABItem parseItem(DataInputStream dis) {
		IABItem it = null;
		try{
			it = new IABItem();
			it.sku = dis.readUTF();
			it.price = dis.readDouble();
						
			it.name = dis.readUTF();
			it.namevn = dis.readUTF();
			
			it.desc = dis.readUTF();
			it.descvn = dis.readUTF();
			
			it.packageName = dis.readUTF();
			it.ken = dis.readLong();
		}catch(Exception e){
			e.printStackTrace();
			// Any read failure, including a stream that ends mid-item, yields null rather than a
			// partly filled item, so callers must check for null.
			return null;
		}
		return it;
	}
	@Override
	public String toString() {
		return "IABItem [price=" + price + ", sku=" + sku + ", name=" + name
				+ ", namevn=" + namevn + ", desc=" + desc + ", descvn="
				+ descvn + ", packageName=" + packageName + ", ken=" + ken
				+ "]";
	}
	
}
