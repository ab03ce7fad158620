/*
 * Application subclass that only runs FrontiaApplication's own startup.
 */
package com.meldelia.elnetor.football;

import com.baidu.frontia.FrontiaApplication;

public class MainApplication extends FrontiaApplication {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
