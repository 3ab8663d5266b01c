// The store's part: hands a finished purchase to the callback and prints the game server's answer.
import org.android.GameNativeServiceCallback;

public class VerifyToken {
	public static void main(String[] args) {
		GameNativeServiceCallback callback = GameNativeServiceCallback.getInstance();
		callback.verifyToken(args[0], args[1], args[2], args[3]);
		System.out.println(callback.purchase);
	}
}
