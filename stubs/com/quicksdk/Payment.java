/* Stand-in for the QuickSDK channel SDK's Payment: there is no billing service here, so every order answers unpaid. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	/**
	 * Always reports failure in this stub, unlike QuickSDK, whose pay opens the channel's billing.
	 */
	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "no billing service",
				orderInfo.getExtrasParams());
	}
}
