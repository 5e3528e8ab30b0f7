/* Stand-in for the QuickSDK channel SDK's ExitNotifier: how the SDK's exit ended. */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String code, String msg);
}
