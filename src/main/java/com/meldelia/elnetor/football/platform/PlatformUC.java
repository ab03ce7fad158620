/*
 * Connects the game to the UC game SDK: initialization with a logout listener, login, the floating
 * button, payment, the user center, login statistics and exit. Every SDK call reaches the activity
 * through ActivityHelper, so MainActivity must have registered itself first. Login and the
 * float-button calls are moved onto the UI thread with runOnUiThread. Results for native code go
 * back with runOnGLThread. A -10 code from login or the user center re-runs initialization, and a
 * -11 from the user center starts login.
 */
package com.meldelia.elnetor.football.platform;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.meldelia.football.NativeCodeInterface;
import com.meldelia.football.platform.AbstractPlatform;
import com.meldelia.football.platform.PlatformType;
import com.meldelia.elnetor.football.ActivityHelper;

import org.json.JSONObject;

public class PlatformUC extends AbstractPlatform {
	/**
	 * These are fixed account identifiers given to GameParamInfo at init. serverId is also the
	 * server id sent with every payment, whatever server string the caller passes to recharge.
	 */
	private static final int cpId = 29100;
	private static final int gameId = 540270;
	private static final int serverId = 3206;
	
	@Override
	public int getPlatformType() {
		return PlatformType.PT_UC;
	}

	/**
	 * Registers the logout listener first, then sets the game parameters, portrait orientation and
	 * widget login before starting the SDK. The two try blocks are separate, so a failed listener
	 * registration still lets init run. Retries on code -10 re-enter this method, which shows the
	 * dialog again and registers the listener again.
	 */
	private void ucSdkInit(Activity gameActivity)
	{
		// Non-cancelable, so the user waits for the init callback, which dismisses it. If initSDK
		// throws, the catch dismisses it.
		final ProgressDialog dialog = ProgressDialog.show(gameActivity, "", "正在初始化", true);
		dialog.setCancelable(false);
		try
		{
		    // 设置登出监听
		    UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>()
		    {
		        public void callback(int statuscode, String msg)
		        {
		            String s = "游戏接收到用户退出通知。" + msg + statuscode;
		            Log.e("UCGameSDK", s);
		            // -11 and 0 both notify on the GL thread. 0 first removes the float button.
		            if (statuscode == 0)
		            {
		                ucSdkDestoryFloatButton();
		            }
		            if (statuscode == -11 || statuscode == 0)
		            {
		                ActivityHelper.getActivity().runOnGLThread(new Runnable(){
		                	@Override
		                	public void run(){
		                		NativeCodeInterface.notifyChangeUser();
		                	}
		                });
		            }
		        }
		    });
		}
		catch (UCCallbackListenerNullException e1)
		{
	
		}
		try
		{
			GameParamInfo gpi = new GameParamInfo ();
		    gpi.setCpId(cpId); //填入申请的cpId
		    gpi.setGameId(gameId);//填入申请的gameId
		    gpi.setServerId(serverId);//填入申请的serverId
		    gpi.setFeatureSwitch(new FeatureSwitch(true, false));//true为开启相应功能|false为关闭相应功能
		    //设置游戏方向
		    UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
		    UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);//强制使用各分辨率的控件
	
		    // The callback only logs and dismisses the dialog. Every code falls into the empty
		    // default, so a failed init is treated the same as a successful one and is not
		    // retried.
		    UCGameSDK.defaultSDK().initSDK(
					    			gameActivity, 
					    			UCLogLevel.DEBUG, 
					    			false, 
					    			gpi,
		                            new UCCallbackListener<String>()
		                            {
		                                public void callback(int code, String msg)
		                                {
		                                	dialog.dismiss();
		                                    Log.v("UCGameSDK","UCGameSDK初始化接口返回数据 msg:" + msg + ",code:" + code + ",debug: false");
		                                    switch (code){
		                                    default:
		                                        break;
		                                    }
		                                }
		                            }
										);
		} catch (UCCallbackListenerNullException e1) {
			dialog.dismiss();
			e1.printStackTrace();
		} catch (Exception e1) {
			dialog.dismiss();
			e1.printStackTrace();
		}
	}
	
	/**
	 * Posts creation to the UI thread. serverLogin queues this before the show call. Both run on
	 * the same thread in order, so the button exists before it is shown.
	 */
	private void ucSdkCreateFloatButton()
	{
		ActivityHelper.getActivity().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				try
				{
				    UCGameSDK.defaultSDK().createFloatButton(ActivityHelper.getActivity(), new UCCallbackListener<String>()
				    {
	
				        public void callback(int statuscode, String data)
				        {
				            Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statuscode + "  data == " + data);
				        }
				    });
				}
				catch (UCCallbackListenerNullException e)
				{
					e.printStackTrace();
				}  catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}
        	
        });	
	}
	
	/**
	 * Showing needs the button that ucSdkCreateFloatButton made. Exceptions are printed and not
	 * passed back to the caller.
	 */
	private void ucSdkShowFloatButton()
	{
		ActivityHelper.getActivity().runOnUiThread(new Runnable(){
			@Override
			public void run() {				
				try
				{
				    UCGameSDK.defaultSDK().showFloatButton(ActivityHelper.getActivity(), 100, 50, true);
				}
				catch (UCCallbackListenerNullException e)
				{
					e.printStackTrace();
				}
				
			}
        	
        });		
	}	
	/**
	 * Called on logout code 0 and on exit code -702, always through the UI thread.
	 */
	private void ucSdkDestoryFloatButton()
	{
		ActivityHelper.getActivity().runOnUiThread(new Runnable(){
			@Override
			public void run() {				
				UCGameSDK.defaultSDK().destoryFloatButton(ActivityHelper.getActivity());
			}
        });	
	}
	
	/**
	 * Only code 0 reports to native code. It does so on the GL thread, with the SDK's session id
	 * as the last argument. Code -10 re-runs init instead. Any other code is only logged, so
	 * native code receives no failure report.
	 */
	private void ucSdkLogin()
	{
		ActivityHelper.getActivity().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				try
				{
				    UCGameSDK.defaultSDK().login(ActivityHelper.getActivity(), new UCCallbackListener<String>()
				    {
	
				        public void callback(int code, String msg)
				        {
				            Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code + ",msg=" + msg);
				            if (code == 0)
				            {
				            	ActivityHelper.getActivity().runOnGLThread(new Runnable(){
				                	@Override
				                	public void run(){				                		
				                		NativeCodeInterface.setLoginResult(1, PlatformType.PT_UC, "", "", UCGameSDK.defaultSDK().getSid());
				                	}
				                });
				            }
				            
				            // 登录失败(-10)时重新初始化
				            if (code==-10){
				            	ucSdkInit(ActivityHelper.getActivity());
				            }
				        }
				    });
				}
				catch (UCCallbackListenerNullException e)
				{
					e.printStackTrace();
				}  
			}
        	
        });	
	}
	
	/**
	 * Called from MainActivity.onCreate with the activity itself.
	 */
	@Override
	public void initSDK(Activity gameActivity)
	{
		ucSdkInit(gameActivity);
	}
	@Override
	public void loginGame(String gameServerId)
	{
		ucSdkLogin();
	}
	
	/**
	 * Called after the game server login. It creates and then shows the float button, both queued
	 * on the UI thread in that order.
	 */
	@Override
	public void serverLogin(int loginserverlv)
	{
		ucSdkCreateFloatButton();
		ucSdkShowFloatButton();
	}
	
	/**
	 * Overrides the AbstractPlatform default so that showLoginScene is not called. Account changes
	 * reach native code through the logout listener instead.
	 */
	@Override
	public void switchAccount(){
	

	}
	
	@Override
	public void onRoleCreate(String roleName) {
	
	}
	
	@Override
	public void onRoleLevelUp(int level){
		
	}
	
	/**
	 * Sends the role's login statistics to UC as loginGameRole. typeid must parse as an integer
	 * for zoneId. Otherwise parseInt throws, and the empty catch drops the whole report silently.
	 */
	@Override
	public void onLoginSuccess(String uid, String nickname, String level, String typeid, String typename)
    {
		Log.v("-------loginGameRole--------", "-------------loginGameRole: " + nickname + ", serverName: " + typename);
		//UC登陆统计
		try{
			JSONObject jsonExData = new JSONObject();
			jsonExData.put("roleId", uid);//玩家角色ID
			jsonExData.put("roleName", nickname);//玩家角色名
			jsonExData.put("roleLevel", level);//玩家角色等级
			jsonExData.put("zoneId", Integer.parseInt(typeid));//游戏区域ID
			jsonExData.put("zoneName", typename);//游戏区域名
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);//loginGameRole:登录游戏角色
		} catch (Exception e){
			
		}
    			
    }

	/**
	 * This form opens no UC payment. Only the eleven-argument form below does.
	 */
	@Override
	public void recharge(final int price, final String typeid, String gooddesc){
		
	}
	/**
	 * Arguments bind by position to the Platform signature. So the caller's 1st argument becomes
	 * amount, the 4th roleLv, the 5th roleId, the 6th cpOrderId, the 7th strServerId and the 10th
	 * roleName.
	 */
	@Override
	public void recharge(int amount, int balance, int vipLv, int roleLv, String roleId, String cpOrderId, String strServerId, String serverName, String assName, final String roleName, String billTitle) {
		 PaymentInfo pInfo = new PaymentInfo();
		 // Example: strServerId 5, roleId 1001 and cpOrderId A7 give sId:5_pId:1001_cId:2_oId:A7,
		 // where cId is PT_UC.
		 String extraInfo=String.format("sId:%s_pId:%s_cId:%d_oId:%s",
				strServerId,roleId,PlatformType.PT_UC, cpOrderId);
		 pInfo.setCustomInfo(extraInfo);
		 // The fixed UC serverId goes to the SDK, so strServerId travels only inside the custom
		 // info.
		 pInfo.setServerId(serverId);
		 pInfo.setRoleId(roleId);
		 pInfo.setRoleName(roleName);
		 pInfo.setGrade(String.valueOf(roleLv));
		 pInfo.setAmount(amount);
		 
	     try{	     	     
	         UCGameSDK.defaultSDK().pay (ActivityHelper.getActivity(), pInfo, new UCCallbackListener<OrderInfo>()
	          {
	         	 public void callback(int statudcode, OrderInfo orderInfo) {
	         	     // On status 0, native code is notified on the GL thread even when orderInfo
	         	     // is null. In that case only the logging is skipped. Other status codes send
	         	     // nothing back.
	         	     if (statudcode == 0) {
	         	    	 if (orderInfo != null){
	         	             String ordereId = orderInfo.getOrderId();
	         	             float orderAmount = orderInfo.getOrderAmount();
	         	             int payWay = orderInfo.getPayWay();
	         	             String payWayName = orderInfo.getPayWayName();
	         	             Log.v("----pay result----", ordereId+","+orderAmount+","+payWay+","+payWayName);
	         	    	 }
	         	    	 ActivityHelper.getActivity().runOnGLThread(new Runnable(){
			                	@Override
			                	public void run(){
			                		NativeCodeInterface.notifyPaySuccess();
			                	}
			            });
	         	     }
	         	 }
	         });
	      }catch (UCCallbackListenerNullException e){
	      }
	}

	
    /**
     * Opens the UC user center. In the callback, -11 starts login, -10 re-runs init, and every
     * other code does nothing. Exceptions are printed, not thrown.
     */
    @Override
    public void enterChannelCenter() {
    	try {
 			UCGameSDK.defaultSDK().enterUserCenter(ActivityHelper.getActivity(), new UCCallbackListener<String>() {

 			    @Override
 			    public void callback (int statuscode, String msg) {
 			        switch (statuscode) {
 			        case -11: // 没有登录
 			        	ucSdkLogin();
 			        	break;
 			        case -10:
 			        	ucSdkInit(ActivityHelper.getActivity());
 			        	break;
 			        default:
 			            break;
 			        }
 			    }
 			});
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
    }
    
	@Override
	public void destroy() {
		UCGameSDK.defaultSDK().exitSDK(ActivityHelper.getActivity(), new UCCallbackListener<String>() {
		    @Override
		    public void callback(int code, String msg) {
		    	   // The condition reduces to code == -702, because -702 already differs from
		    	   // -703. Only that code removes the float button and releases the activity's
		    	   // instance.
		    	   if (-703 != code && -702 == code) {
			    	    ucSdkDestoryFloatButton();
			    	    ActivityHelper.getActivity().deallocInstance();
			       }
		    }
		});
	}

	/**
	 * The empty overrides from here down match AbstractPlatform's empty defaults, so UC opens no
	 * separate login or pay scene.
	 */
	@Override
	public void upgradVersions() {
		
	}

	@Override
	public void showLoginScene() {
		
	}

	@Override
	public void showPayScene(int imoney) {
		
	}

	@Override
	public void showPayScene() {
		
	}

	@Override
	public void showPayScene(String gameServerId) {
		
	}

	@Override
	public void showPayScene(String gameServerId, String roleId) {
		
	}

	@Override
	public void showPayScene(String gameServerId, String roleId, int imoney) {
		
	}

	@Override
	public void showPayScene(String gameServerId, String roleId,
			String roleInfo) {
		
	}
}
