package org.android;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class GameNativeServiceCallback {
	
	private static GameNativeServiceCallback instance = null;
	
	/**
	 * The game server's answer to the last verifyToken, or null when that exchange failed.
	 */
	public IABPurchase purchase;
	
	private GameNativeServiceCallback() { }
	
	/**
	 * Creates the single instance on first call and returns it afterwards.
	 */
	public static GameNativeServiceCallback getInstance() {
		if (instance == null) {
			instance = new GameNativeServiceCallback();
		}
		return instance;
	}
	
	/**
	 * Sends the finished purchase's token to the game server at game.server.host and
	 * game.server.port and keeps its answer in purchase.
	 */
	public void verifyToken(String orderId, String packageName, String productId, String token) {
		purchase = null;
		try(Socket socket = new Socket(System.getProperty("game.server.host", "localhost"), Integer.getInteger("game.server.port", 14444))){
			DataOutputStream dos = new DataOutputStream(socket.getOutputStream());
			dos.writeInt(AndroidIABSubCommand.VERIFY_IAB_PURCHASE);
			dos.writeUTF(orderId);
			dos.writeUTF(packageName);
			dos.writeUTF(productId);
			dos.writeUTF(token);
			purchase = IABPurchase.parseIABPurchase(new DataInputStream(socket.getInputStream()));
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
}
