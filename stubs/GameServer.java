/*
 * A plain stand-in for the game server, which is not rebuilt here. It answers each request in the
 * order IABPurchase.parseIABPurchase reads, and asks no store: a token is paid only when a test
 * puts it in paid.
 */
package stubs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.android.AndroidIABSubCommand;

public class GameServer {
	
	public static Set<String> paid = ConcurrentHashMap.newKeySet();
	private static Set<String> asked = ConcurrentHashMap.newKeySet();
	
	public static void main(String[] args) throws IOException {
		serve(new ServerSocket(Integer.getInteger("game.server.port", 14444), 50, InetAddress.getLoopbackAddress()));
	}
	
	/**
	 * Answers one request a connection until the server socket is closed.
	 */
	public static void serve(ServerSocket server) {
		while (!server.isClosed()) {
			try(Socket socket = server.accept()){
				DataInputStream dis = new DataInputStream(socket.getInputStream());
				DataOutputStream dos = new DataOutputStream(socket.getOutputStream());
				int subCommand = dis.readInt();
				String orderId = dis.readUTF();
				String packageName = dis.readUTF();
				String productId = dis.readUTF();
				String token = dis.readUTF();
				dos.writeBoolean(subCommand == AndroidIABSubCommand.VERIFY_IAB_PURCHASE);
				dos.writeBoolean(!asked.add(token));
				dos.writeUTF(packageName);
				dos.writeUTF(productId);
				dos.writeUTF(token);
				dos.writeUTF("inapp");
				dos.writeLong(System.currentTimeMillis());
				dos.writeInt(paid.contains(token) ? 0 : 1);
				dos.writeInt(1);
				dos.writeUTF(orderId);
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
}
