/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be
 * reached here: the order that a paid payment made.
 */
package cn.uc.gamesdk.info;

import java.util.UUID;

public class OrderInfo {
	private String orderId = UUID.randomUUID().toString();
	private float orderAmount;

	public OrderInfo(PaymentInfo payment) {
		orderAmount = payment.amount;
	}

	public String getOrderId() {
		return orderId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}

	/**
	 * No pay screen is shown here, so no way of paying was chosen.
	 */
	public int getPayWay() {
		return 0;
	}

	public String getPayWayName() {
		return "";
	}
}
