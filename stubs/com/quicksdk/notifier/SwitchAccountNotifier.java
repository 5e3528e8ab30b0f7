/* Stand-in for the QuickSDK channel SDK's SwitchAccountNotifier: how a switch of account in the channel's screens ended. */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onFailed(String code, String msg);

	void onCancel();
}
