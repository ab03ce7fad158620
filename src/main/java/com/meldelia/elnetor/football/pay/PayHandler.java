/*
 * Handles the result of one payment attempt and shows it to the player. MainHandler shows the
 * progress dialog after launching a payment. A result message with what 1 closes the dialog,
 * parses the numeric resultStatus from the result string and shows the matching text resource as a
 * long toast. Every step catches and prints its own exceptions, so a malformed result produces no
 * toast instead of crashing the handler.
 */
package com.meldelia.elnetor.football.pay;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.meldelia.football.GameActivity;
import com.meldelia.football.R;

public class PayHandler extends Handler
{
	private ProgressDialog mProgress = null;
	/**
	 * Safe to call repeatedly. It dismisses and forgets the dialog only if one is showing, so a
	 * second call does nothing.
	 */
	public void closeProgress()
	{
		try {
			if(mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}	
		
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Creates a dialog only when none is held, so repeated calls never stack dialogs. The text
	 * comes from the paying string resource.
	 */
	public void showProgress()
	{
		try {
			if(mProgress == null) {
				GameActivity activity = GameActivity.getGameActivity();
				mProgress = BaseHelper.showProgress(activity, null, (String) activity.getText(R.string.paying), false, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void handleMessage(Message msg)
	{
		try {
			// The result text travels in msg.obj. A null value makes indexOf throw below, and that
			// exception is caught without a toast.
			String strRet = (String)msg.obj;
			System.out.println("result = " + strRet);
			
			GameActivity activity = GameActivity.getGameActivity();
			switch (msg.what)
			{
			case 1:
				 //结果解析
				 closeProgress();
				 try {
					 // This string is used only for its length of 14, which skips the marker and
					 // its opening brace. For example, resultStatus={9000};memo=... yields the
					 // slice 9000. A non-numeric slice makes valueOf throw, which is caught below.
					 String tradeStatus = "resultStatus={";
					 int statusStart = strRet.indexOf("resultStatus=");
					 statusStart+=tradeStatus.length();
					 int statusEnd = strRet.indexOf("};memo=");
					 tradeStatus = strRet.substring(statusStart, statusEnd);
					 int state = Integer.valueOf(tradeStatus);
					 String text = null;
					 // A status code with no case leaves text null, so the player sees nothing for
					 // it.
					 switch (state)
					 {
					 case 9000:
						 text = (String) activity.getText(R.string.alypay_result_9000);
						 break;
					 case 4000:
						 text = (String) activity.getText(R.string.alypay_result_4000);
						 break;
					 case 4001:
						 text = (String) activity.getText(R.string.alypay_result_4001);
						 break;
					 case 4003:
						 text = (String) activity.getText(R.string.alypay_result_4003);
						 break;
					 case 4004:
						 text = (String) activity.getText(R.string.alypay_result_4004);
						 break;
					 case 4005:
						 text = (String) activity.getText(R.string.alypay_result_4005);
						 break;
					 case 4006:
						 text = (String) activity.getText(R.string.alypay_result_4006);
						 break;
					 case 4010:
						 text = (String) activity.getText(R.string.alypay_result_4010);
						 break;
					 case 6000:
						 text = (String) activity.getText(R.string.alypay_result_6000);
						 break;
					 case 6001:
						 text = (String) activity.getText(R.string.alypay_result_6001);
						 break;
					 case 6002:
						 text = (String) activity.getText(R.string.alypay_result_6002);
						 break;
					 }
					 if (text != null) {
						 Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
					 }
				 } catch (Exception e) {
					 e.printStackTrace();
				 }
				 break;
			default:
				break;
			}			
			
			// Default Handler processing runs after the local work, for every message code.
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
