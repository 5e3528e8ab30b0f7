/* Stand-in for the QuickSDK channel SDK's PayNotifier: how a payment ended. */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onFailed(String cpOrderID, String message, String extrasParams);

	void onCancel(String cpOrderID);
}
