/*
 * Startup activity that puts the UC channel platform and the message handler into GameManager,
 * keeps the screen on, and then starts the channel SDK and Baidu push. The order in onCreate
 * matters. The platform and handler are registered, and the activity is stored in ActivityHelper,
 * before initSDK runs. The UC listeners created during init look the activity up through that
 * helper.
 */
package com.meldelia.elnetor.football;

import android.os.Bundle;
import android.view.WindowManager;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.meldelia.football.GameActivity;
import com.meldelia.football.platform.GameManager;
import com.meldelia.football.platform.Platform;
import com.meldelia.elnetor.football.message.MainHandler;
import com.meldelia.elnetor.football.platform.PlatformUC;

public class MainActivity extends GameActivity
{
	private Platform platform = new PlatformUC();
	private MainHandler mainHandler = new MainHandler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		GameManager.setPlatform(platform);
		GameManager.setMainHandler(mainHandler);

		//保持屏幕常亮
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Must come before initSDK, because the logout and login callbacks call
		// ActivityHelper.getActivity() and would get null without it.
		ActivityHelper.setActivity(this);
		//初始化平台
		platform.initSDK(this);
		
		//初始化百度云推送
		PushManager.startWork(
                getApplicationContext(),
                PushConstants.LOGIN_TYPE_API_KEY,
                PushMsgUtils.getMetaValue(this, "api_key"));
	}
}
