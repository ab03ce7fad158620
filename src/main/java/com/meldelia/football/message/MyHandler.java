/*
 * Receives game requests as Messages on its looper thread and dispatches on msg.what, reading the
 * arguments from the message Bundle or arg1. Most cases forward the request to the platform
 * returned by GameManager.getPlatform(). Several cases instead build UI on the stored activity:
 * the exit dialog, a single notice WebView and a browser intent. The update cases share
 * progressBar, manager and notification. Update_Apk creates them and starts a DownLoadThread, and
 * each later Update_Progress_Bar message carries progress in arg1 and drives both views.
 * deallocMyHandler removes the download notification on shutdown.
 */
package com.meldelia.football.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.meldelia.football.GameActivity;
import com.meldelia.football.R;
import com.meldelia.football.dialogs.CloseDialog;
import com.meldelia.football.dowload.DownLoadThread;
import com.meldelia.football.platform.GameManager;
import com.meldelia.football.platform.PlatformType;

import java.io.File;

/**
 * The handler keeps its UI state in fields between messages, so it must handle them on the thread
 * that owns the activity's views.
 */
public class MyHandler extends Handler {
	
	private Activity activity;
	private NotificationManager manager;// 通知管理器
	private Notification notification;// 通知
	private ProgressDialog progressBar;// 进度条对话框
	/**
	 * Non-null only while the notice page is open; Close_Notice_Web resets it to null so that the
	 * next open builds a fresh view.
	 */
	public WebView webView;
    private static final int webViewId = 1000;
	
	/**
	 * File name in the external storage root that both install intents point the package installer
	 * at.
	 */
	public static final String ApkPosition = "QiuWang.apk";
    /**
     * Used as the notification id for notify and cancel, and also as the PendingIntent request
     * code.
     */
    public static final int DownloadNotificationTag = 0;    // 0为后台下载tag值
	
	/**
	 * Values matched against msg.what in handleMessage.
	 */
	public static final int PlatformLogin    = 0x001;
	public static final int ServerLogin      = 0x002;
	
	public static final int Notify_Role_Create = 0x003;               // 创建角色
	public static final int Notify_Role_LevelUp = 0x004;              // 角色升级
	public static final int Notify_Login_Success = 0x005;             // 登录成功
	
	public static final int OPEN_SDK_PAY = 0x006;                     // 支付
	public static final int Switch_Account = 0x007;                   // 切换账号
	
	public static final int Exit_App = 0x008;                         // 关闭程序
	public static final int Close_App = 0x009;                        // 关闭游戏
	
	public static final int Open_Notice_Web = 10;
	public static final int Close_Notice_Web = 11;
	
	public static final int Update_Apk = 12;
	public static final int Update_Progress_Bar = 13;
	
	
	
	public static final int Open_Update_Web = 14;
	
	
	public static final int Enter_Channel_Account_Center = 15;     // 进入渠道账号中心
	
	/**
	 * The no-argument Handler constructor binds this handler to the calling thread's looper.
	 */
	public MyHandler(Activity context){
		this.activity = context;
	}
	
	/**
	 * The activity field stays null with this constructor, but the exit-dialog, web and update
	 * cases all need it.
	 */
	public MyHandler(Looper looper) {
		super(looper);
	}
	
	/**
	 * Chooses a channel-specific format for the extra order info; any other channel gets an empty
	 * string. For example, serverId "3", playerId "42" and orderId "A1" on the first format give
	 * "sId:3_cId:<channel>_pId:42_oId:A1". In the shown code, the result is only logged.
	 */
	private String getExtraInfo(String serverId, String playerId, String orderId, String rechargeType ,String goodsRefId){
		String extraInfo = "";
		int chanelid = GameManager.getPlatform().getPlatformType();
		switch(chanelid){
		case PlatformType.PT_3G:
		case PlatformType.PT_XiaoMi:
        	extraInfo = String.format("sId:%s_cId:%s_pId:%s_oId:%s", 
        			serverId,
        			chanelid,
        			playerId,
        			orderId);
            break;
            
		case PlatformType.PT_ChongChong:
		case PlatformType.PT_ChongChong1:
			extraInfo = String.format("serverIdxx%s_chargeTypexx%s_refIdxx%s_channelIdxx%s",
					serverId,
					rechargeType,
					goodsRefId,
					chanelid);			
			break;
			
		default:
			break;
		}
		return extraInfo;
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void handleMessage(Message msg)
	{
		// Handler.handleMessage is empty by default, so this call adds no behaviour.
		super.handleMessage(msg);
		Log.v("-------Myhandler:handleMsg-------","msg.what=" + msg.what + ", type=" + msg.arg1);

        int serverId;
        String pId;
        String oId;
        String serverName;
        String rName;
        int rLevel;

        String strServerId;
        String assName;
        String billTitle;
        int cash;
        int gameCurrency;
        int vipLevel;
        int roleLevel;
        String extraInfo;

        // 游戏充值的具体类型
        int refId;
        int chargeType;
        
		switch(msg.what)
		{
        // ---------------------------------------------------------------
        // sdk login
		case PlatformLogin:  // 平台登录
            GameManager.getPlatform().loginGame("");
			break;
		case ServerLogin: // 服务器登录
			// Bundle.getInt returns 0 when a key is missing, so an absent serverId logs into
			// server 0.
			serverId = msg.getData().getInt("serverId");
            GameManager.getPlatform().serverLogin(serverId);
			break;

        // ---------------------------------------------------------------
        // Sdk Method
        case Notify_Role_Create: // 创建角色
            rName = msg.getData().getString("roleName");
            GameManager.getPlatform().onRoleCreate(rName);
			break;
		case Notify_Role_LevelUp: // 角色升级
            rLevel = msg.getData().getInt("level");
            GameManager.getPlatform().onRoleLevelUp(rLevel);
			break;

		case Notify_Login_Success: // 登录成功
            strServerId = msg.getData().getString("serverId");
            pId = msg.getData().getString("roleId");
            serverName = msg.getData().getString("serverName");
            rName = msg.getData().getString("roleName");
            rLevel = msg.getData().getInt("roleLevel");
            // The platform expects the level as text, hence the concatenation with an empty
            // string.
            GameManager.getPlatform().onLoginSuccess(pId, rName, "" + rLevel, strServerId, serverName);
			break;
		case OPEN_SDK_PAY: // 支付

            strServerId = msg.getData().getString("serverId");
            oId = msg.getData().getString("orderId");
            pId = msg.getData().getString("roleId");
            serverName = msg.getData().getString("serverName");
            assName = msg.getData().getString("assName");
            rName = msg.getData().getString("roleName");
            billTitle = msg.getData().getString("billTitle");
            // The pay amounts and levels default to 0 if the sender omits them, and they are
            // forwarded unchecked.
            cash = msg.getData().getInt("amount");
            gameCurrency = msg.getData().getInt("balance");
            vipLevel = msg.getData().getInt("vipLv");
            roleLevel = msg.getData().getInt("roleLv");
            
            // 游戏充值的具体类型
            chargeType = msg.getData().getInt("chargeType");
            refId = msg.getData().getInt("refId");
            // The charge type and ref id are stringified only for the extra-info format.
            extraInfo = getExtraInfo(strServerId, pId, oId, "" + chargeType, ""+refId);
            Log.v("-------Myhandler:handleMsg-------",extraInfo);

            GameManager.getPlatform().recharge(cash, gameCurrency, vipLevel, roleLevel,
                    pId, oId, strServerId, serverName,
                    assName, rName, billTitle);
            break;
        case Switch_Account: // 切换账号
            GameManager.getPlatform().switchAccount();
			break;

        case Exit_App:// 退出程序
        {
            // 客户端确认弹出框
            CloseDialog closeDialog = CloseDialog.createDisMissDialog(this.activity);
            // Uses the dismissable variant, so confirming here destroys the platform instead of
            // only releasing the scene.
            closeDialog.create().show();
        }
        break;
        
		// ---------------------------------------------------------------
        // 打开浏览器
        case Open_Notice_Web: {

            String webUrl = msg.getData().getString("URL");
            int w = msg.getData().getInt("width");
            int h = msg.getData().getInt("height");

            // The view is created and sized only once. Width and height from later messages are
            // ignored while it exists, and only the URL is reloaded.
            if(webView == null){
                webView = new WebView(this.activity);
                webView.getSettings().setJavaScriptEnabled(true);
                WebClient webClient = new WebClient();
                webView.setWebViewClient(webClient);
                webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(w, h);
                webParams.gravity = Gravity.CENTER;
                webView.setLayoutParams(webParams);
                webView.setId(webViewId);

                // Adds the view on top of the activity's existing content rather than replacing
                // it.
                this.activity.addContentView(webView, webParams);
            }
            webView.requestFocus();
            webView.loadUrl(webUrl);
            return;
        }
        
        case Close_Notice_Web : {
	        // A second close message, or one sent before any open, finds webView null and does
	        // nothing.
	        if(webView != null){
	        	webView.setVisibility(android.view.View.GONE);
	        	webView.clearFocus();
	        	webView.clearView();
	        	((android.view.ViewGroup) webView.getParent()).removeView(webView);
	        	webView.destroy();
	        	
	        	// Moves focus back to the activity view with this id, which must exist in the
	        	// current layout.
	        	activity.findViewById(8192).requestFocus();
	        	webView = null;
	        }
            return;
        }
        
      //打开浏览器
        case Open_Update_Web: {
            String webUrl = msg.getData().getString("URL");
	        Uri u = Uri.parse(webUrl);
	        // Opens the URL in whatever external app handles ACTION_VIEW, unlike the notice page,
	        // which loads inside the game.
	        Intent it = new Intent(Intent.ACTION_VIEW, u);
	        this.activity.startActivity(it);
            return;
        }
			
		// ---------------------------------------------------------------
        // 更新
        case Update_Apk: {

            String updateUrl = msg.getData().getString("URL");
            // A null dialog or a negative progress value means no download is running, so a new
            // one starts. Otherwise the earlier download's state is reused.
            if (progressBar == null || progressBar.getProgress() < 0) {

                // initNotification runs only once, so notification is always set whenever
                // progressBar is non-null.
                if (manager == null)
                    initNotification();
                if (progressBar == null) {
                    progressBar = new ProgressDialog(this.activity);
                }

                notification.contentView.setImageViewResource(R.id.imageView,
                        R.drawable.icon);
                notification.contentView.setTextViewText(R.id.text,
                        this.activity.getText(R.string.UpdateText) + "0%");
                notification.contentView.setProgressBar(
                        R.id.progress_horizontal, 100, 0, false);
                // Posts the notification at 0% before the download thread starts.
                manager.notify(DownloadNotificationTag, notification);

                progressBar.setTitle(this.activity.getText(R.string.UpdateTitle));
                progressBar.setMessage(this.activity.getText(R.string.PleaseWait));
                progressBar.setCancelable(false);
                progressBar
                        .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressBar.show();

                // The download runs off this thread and is expected to report progress back
                // through Update_Progress_Bar messages.
                DownLoadThread thread = new DownLoadThread(updateUrl);
                thread.start();
            } else {
                // 如果已经开始下载，显示进度；下载完成则直接安装
                System.out.println("pBar.getProgress() = "
                        + progressBar.getProgress());
                progressBar.show();
                // The completion branch only cancels the dialog and keeps the object, so progress
                // stays at 100. A later Update_Apk message therefore lands here and launches the
                // installer directly instead of downloading again.
                if (progressBar.getProgress() >= 100) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(
                            Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                    ApkPosition)),
                            "application/vnd.android.package-archive");
                    this.activity.startActivity(intent);
                }
            }
			return ;
        }

		case Update_Progress_Bar:              // 更新下载进度条
            // The loop body runs at most once; the for (;;) only lets each exit path leave with
            // break.
            for (; ; ) {
                int value = msg.arg1;

                // A progress message that arrives before Update_Apk, or after an error reset, is
                // ignored.
                if (progressBar == null) {
                    System.out.println("pBar is null");
                    break;
                }
                // 如果下载出现异常，提示信息
                if (value <= -1) {
                    // 设置TextView并显示通知
                    notification.contentView.setTextViewText(R.id.text,
                            this.activity.getText(R.string.DownLoadError));
                    notification.contentView.setProgressBar(
                            R.id.progress_horizontal, 100, -1, false);
                    manager.notify(DownloadNotificationTag, notification);
                    // 设置dialog并显示
                    progressBar.setMessage(this.activity.getText(R.string.DownLoadError)
                            + "\n"
                            + this.activity.getText(R.string.PleaseCheckNet));
                    // Setting progressBar to null after dismissing it makes the next Update_Apk
                    // start a fresh download.
                    progressBar.dismiss();
                    progressBar = null;
                    break;
                }
                // 如果下载正常，更新显示进度
                progressBar.setProgress(value);
                // The notification is redrawn only on multiples of 5 to limit updates. For
                // example, 45 refreshes it and 47 updates only the dialog. The value 100 is left
                // to the completion branch below.
                if (value % 5 == 0 && value != 100) {
                    notification.contentView.setTextViewText(R.id.text, ""
                            + this.activity.getText(R.string.UpdateText) + value + "%");
                    notification.contentView.setProgressBar(
                            R.id.progress_horizontal, 100, value, false);
                    manager.notify(DownloadNotificationTag, notification);
                }
                // 如果下载结束，弹出安装提示
                if (value >= 100) {
                    // 设置PendingIntent，使得点击notification便安装更新文件
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(
                            Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                    ApkPosition)),
                            "application/vnd.android.package-archive");
                    // Tapping the finished notification now opens the installer, replacing the
                    // relaunch intent set in initNotification.
                    PendingIntent pIntent = PendingIntent.getActivity(
                            this.activity,
                            DownloadNotificationTag, intent, 0);
                    notification.contentIntent = pIntent;
                    // 设置TextView并显示通知
                    notification.contentView
                            .setTextViewText(
                                    R.id.text,
                                    "" + this.activity.getText(R.string.UpdateText) + value
                                            + "%\n"
                                            + this.activity.getText(R.string.UpdateTextEnd));
                    notification.contentView.setProgressBar(
                            R.id.progress_horizontal, 100, value, false);
                    // FLAG_AUTO_CANCEL removes the notification once the user taps it.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    manager.notify(DownloadNotificationTag, notification);
                    // 关闭对话框
                    progressBar.cancel();
                }

                break;
            }

            break;
        case Enter_Channel_Account_Center: // 进入渠道账号中心
            GameManager.getPlatform().enterChannelCenter();
            break;
		}
	}
	
	/**
	 * Keeps every followed link inside the same WebView; returning true tells WebView the load was
	 * handled here.
	 */
	private class WebClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);                                             
			return true;
		}
	}

	/**
	 * 初始化通知.
	 */
	@SuppressWarnings("deprecation")
	private void initNotification()
	{
		// Reads the activity through GameActivity.getGameActivity() rather than the stored
		// activity field.
		GameActivity act = GameActivity.getGameActivity();
		manager = (NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.icon, act.getText(R.string.UpdateTitle), System.currentTimeMillis());
		
		// 这里只定义了布局文件
		notification.contentView = new RemoteViews(act.getPackageName(), R.layout.notification);
		// Until the download completes, tapping the notification relaunches the activity with its
		// own starting intent.
		PendingIntent pIntent = PendingIntent.getActivity(act, 0, act.getIntent(), 0);
		notification.contentIntent = pIntent;
	}

	/**
	 * 释放.
	 */
	public void deallocMyHandler(){
		// manager is null if no update was ever started, so there is nothing to cancel in that
		// case.
		if(manager != null)
			manager.cancel(DownloadNotificationTag);
		
	}
}
