/* Stand-in for the QuickSDK channel SDK's LogoutNotifier: how a sign-out ended. */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String code, String msg);
}
