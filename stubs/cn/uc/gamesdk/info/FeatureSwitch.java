/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be
 * reached here: the SDK's features switched on or off at init.
 */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	private boolean first;
	private boolean second;

	public FeatureSwitch(boolean first, boolean second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public String toString() {
		return "features=" + first + "," + second;
	}
}
