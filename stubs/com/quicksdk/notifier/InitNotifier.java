/* Stand-in for the QuickSDK channel SDK's InitNotifier: how the SDK's init ended. */
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String code, String msg);
}
