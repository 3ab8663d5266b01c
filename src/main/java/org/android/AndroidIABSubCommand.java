/*
 * Integer command codes; verifyToken writes VERIFY_IAB_PURCHASE first to start its request.
 */
package org.android;

public class AndroidIABSubCommand {
	public final static int GET_IAB_ITEM_LIST = 10000;
	public final static int VERIFY_IAB_PURCHASE = 10001;
	public final static int CONSUME_IAB_PURCHASE = 10002;
	
}
