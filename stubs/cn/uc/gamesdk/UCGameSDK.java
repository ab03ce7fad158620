/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be
 * reached here: the SDK itself. It keeps the game's ids from initSDK, starts a session with a new
 * session id on login, puts a plain "UC" button on the activity for the float button, logs the
 * extend data and payments, and answers every call on the main looper with the codes the game
 * handles. Payments answer unpaid unless a test's own call to answerPaid(true) says otherwise.
 * logout() plays the player logging out inside UC's own screens. initSDK throws while a test's own
 * call to failInit(true) holds, as the SDK does when it can't start.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static final String FLOAT_BUTTON = "UCFloatButton";
	private static final UCGameSDK sdk = new UCGameSDK();
	private static boolean paid = false;
	private static boolean initFails = false;

	private GameParamInfo gameParams;
	private UCCallbackListener<String> logoutListener;
	private String sid;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void failInit(boolean fail) {
		initFails = fail;
	}

	private static void require(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}

	private static <T> void answer(final UCCallbackListener<T> listener, final int code, final T data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.callback(code, data);
			}
		});
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		require(listener);
		logoutListener = listener;
	}

	public void setOrientation(UCOrientation orientation) {
		Log.i(TAG, "orientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType faceType) {
		Log.i(TAG, "login UI " + faceType);
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		require(listener);
		if (initFails) {
			throw new IllegalStateException("UC SDK could not start");
		}
		gameParams = info;
		Log.i(TAG, "initSDK " + info + " log " + logLevel + " debug " + debug);
		answer(listener, 0, "init ok");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		require(listener);
		if (gameParams == null) {
			answer(listener, -10, "not initialised");
			return;
		}
		sid = UUID.randomUUID().toString();
		answer(listener, 0, "login ok");
	}

	public String getSid() {
		return sid;
	}

	public void logout() {
		if (logoutListener == null) {
			return;
		}
		if (sid == null) {
			answer(logoutListener, -11, "not logged in");
			return;
		}
		sid = null;
		answer(logoutListener, 0, "logged out");
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		require(listener);
		if (activity.getWindow().getDecorView().findViewWithTag(FLOAT_BUTTON) == null) {
			Button button = new Button(activity);
			button.setText("UC");
			button.setTag(FLOAT_BUTTON);
			button.setVisibility(View.GONE);
			activity.addContentView(button, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		}
		answer(listener, 0, "float button created");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
		View button = activity.getWindow().getDecorView().findViewWithTag(FLOAT_BUTTON);
		if (button != null) {
			button.setX((float) x);
			button.setY((float) y);
			button.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void destoryFloatButton(Activity activity) {
		View button = activity.getWindow().getDecorView().findViewWithTag(FLOAT_BUTTON);
		if (button != null) {
			((ViewGroup) button.getParent()).removeView(button);
		}
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		require(listener);
		Log.i(TAG, "pay " + info);
		if (paid) {
			answer(listener, 0, new OrderInfo(info));
		} else {
			answer(listener, -500, null);
		}
	}

	public void enterUserCenter(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		require(listener);
		answer(listener, gameParams == null ? -10 : sid == null ? -11 : 0, "user center");
	}

	public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
		new AlertDialog.Builder(activity)
				.setTitle("UC")
				.setMessage("退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-702, "exit");
					}
				})
				.setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-703, "continue");
					}
				})
				.show();
	}
}
