/*
 * Builds the two-button exit confirmation dialogs as AlertDialog.Builder instances, which the
 * caller must still turn into a dialog with create() and then show. One variant blocks the back
 * key; confirming releases the game scene, and cancelling returns to the login scene. The other
 * variant can be dismissed normally; confirming destroys the platform, and cancelling only closes
 * the dialog.
 */
package com.meldelia.football.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meldelia.football.GameActivity;
import com.meldelia.football.R;
import com.meldelia.football.platform.GameManager;

public class CloseDialog extends AlertDialog.Builder
{
	public CloseDialog(Context context) {
		super(context);
	}
	
	/**
	 * 确认退出时释放游戏场景，取消时返回登录界面。
	 * @param context
	 * @return
	 */
	public static CloseDialog createNoDisMissDialog(Context context){
		// Every key, including a first back press, falls through to return false, so this listener
		// never consumes an event and the dialog's own key handling still runs.
		DialogInterface.OnKeyListener keylistener=new DialogInterface.OnKeyListener(){
		     @Override
		     public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event){
		         switch (keyCode){
		             case KeyEvent.KEYCODE_BACK:
		                 if (event.getRepeatCount() == 0){
		                 }
		             default:
		                 return false;
		         }
		     }
		 };
		
		CloseDialog builder = new CloseDialog(context);
		builder.setTitle(context.getText(R.string.SureToExitTitle))
				.setMessage(context.getText(R.string.SureToExitMsg))
				.setOnKeyListener(keylistener)
				.setCancelable(false)	// 屏蔽返回键
				.setPositiveButton(context.getText(R.string.Sure), new DialogInterface.OnClickListener(){
					// Reads the static GameActivity.myGameScene, so that scene must be set before
					// the user confirms.
					public void onClick(DialogInterface dialog, int which)
					{
						// 确认退出分支
						GameActivity.myGameScene.deallocInstance();
					}
				}).setNegativeButton(context.getText(R.string.Cancle), new AlertDialog.OnClickListener() // Cancel
				{
					// Cancelling here does more than close the dialog: it routes the player back
					// to the login scene through the platform.
					public void onClick(DialogInterface dialog, int which)
					{
						// 退出取消分支
						GameManager.getPlatform().showLoginScene();
					}
				});
		return builder;
	}
	
	/**
	 * 关闭游戏按钮，退出游戏。
	 * @param context
	 * @return
	 */
	public static CloseDialog createDisMissDialog(Context context){
		// Unlike createNoDisMissDialog, this builder keeps the default cancelable state and has no
		// key listener, so the back key dismisses it without running either button callback.
		CloseDialog builder = new CloseDialog(context);
		builder.setTitle(context.getText(R.string.SureToExitTitle))
				.setMessage(context.getText(R.string.SureToExitMsg))
				.setPositiveButton(context.getText(R.string.Sure), new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which)
					{
						// 确认退出分支
						GameManager.getPlatform().destroy();
					}
				}).setNegativeButton(context.getText(R.string.Cancle), new AlertDialog.OnClickListener() // Cancel
				{
					// Left empty on purpose: the button's built-in dismissal is the only effect.
					public void onClick(DialogInterface dialog, int which)
					{
						// 退出取消分支
					}
				});
		return builder;
	}
}
