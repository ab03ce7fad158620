/*
 * Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity), which the
 * project does not ship. In place of the engine's GL surface it shows a plain focusable view with
 * the id 8192; there is no GL thread here, so runOnGLThread queues the work on the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View glSurface = new View(this);
		glSurface.setId(8192);
		glSurface.setFocusable(true);
		setContentView(glSurface);
	}

	public void runOnGLThread(Runnable runnable) {
		new Handler(getMainLooper()).post(runnable);
	}
}
