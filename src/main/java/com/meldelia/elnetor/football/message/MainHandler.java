/*
 * Handler that turns a showAliPay message into a payment attempt. It reads the signed string from
 * the message bundle and checks whether the payment service is set up. It then launches the
 * payment with a new PayHandler, which later receives the result. Every other message code falls
 * through and is ignored.
 */
package com.meldelia.elnetor.football.message;

import android.os.Handler;
import android.os.Message;

import com.meldelia.football.GameActivity;
import com.meldelia.elnetor.football.pay.MobileSecurePayHelper;
import com.meldelia.elnetor.football.pay.MobileSecurePayer;
import com.meldelia.elnetor.football.pay.PayHandler;

public class MainHandler extends Handler {
	/**
	 * This matches the what code that JNIListener sets. It is package-private because only classes
	 * in this package send it.
	 */
	static final int showAliPay = 1;
	
	@Override
    public void handleMessage(Message msg) {
		switch (msg.what) {
		case showAliPay: {
			GameActivity activity = GameActivity.getGameActivity();
	        String signedStr = msg.getData().getString("signedStr");
	        System.out.println("apply aliy pay:" + signedStr);    
	        MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(activity);
	        //判断是否安装支付服务
        	boolean isSetuped = mspHelper.detectMobile_sp(signedStr);
    		// If the payment service is not set up, nothing more happens here and the caller is
    		// not notified.
    		if(isSetuped) {
    			//通过控件拉起支付	
    			MobileSecurePayer msp = new MobileSecurePayer();
    			PayHandler mHandler = new PayHandler();
    			//拉起支付
    			boolean bRet = msp.pay(signedStr, mHandler, 1, activity);
    			// The progress dialog is shown only when the launch succeeded. Closing it first
    			// guarantees a fresh dialog. PayHandler dismisses it when the result message
    			// arrives.
    			if(bRet) {
    				mHandler.closeProgress();  		    
    	        	mHandler.showProgress();
    	        }
    		}    		
		}
		break;
		default:
			break;
		}

	}
}
