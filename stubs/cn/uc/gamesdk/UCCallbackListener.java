/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be
 * reached here: the listener through which the SDK answers with a status code and data.
 */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	public void callback(int statuscode, T data);
}
