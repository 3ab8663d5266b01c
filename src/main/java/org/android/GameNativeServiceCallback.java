package org.android;

public class GameNativeServiceCallback {
	
	private static GameNativeServiceCallback instance = null;
	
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
	
	public void verifyToken(String orderId, String packageName, String productId, String token) {}
	
}
