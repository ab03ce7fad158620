/*
 * Stand-in for the Alipay secure-pay service, a billing service that can't be reached here. It
 * answers in the service's result form: 4001 for an empty order, else 6001 (the user cancelled),
 * unless a test's own call to answerPaid(true) makes it answer 9000.
 */
package com.alipay.android.app.sdk;

public class AliPay {
	private static boolean paid = false;

	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public String pay(String order) {
		int status = order == null || order.isEmpty() ? 4001 : paid ? 9000 : 6001;
		return "resultStatus={" + status + "};memo={};result={" + (status == 9000 ? order : "") + "}";
	}
}
