/*
 * Stand-in for the QuickSDK channel SDK's User. There is no sign-in service here: login fails,
 * unless a test's own call has set the account that a sign-in returns. Logout always succeeds,
 * and the last role reported is kept.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
	private static final User instance = new User();
	private UserInfo signInAccount;
	private GameRoleInfo gameRoleInfo;
	private boolean createRole;

	public static User getInstance() {
		return instance;
	}

	/** Sets the account that the next sign-in returns; null makes sign-in fail again. */
	public void setSignInAccount(UserInfo account) {
		signInAccount = account;
	}

	/**
	 * Answers at once from the set account in this stub; QuickSDK's own login opens the channel's
	 * sign-in screen.
	 */
	public void login(Activity activity) {
		if (signInAccount == null) {
			QuickSDK.getInstance().loginNotifier.onFailed("-1", "no sign-in service");
		} else {
			QuickSDK.getInstance().loginNotifier.onSuccess(signInAccount);
		}
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		gameRoleInfo = roleInfo;
		createRole = isCreateRole;
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}

	public boolean isCreateRole() {
		return createRole;
	}
}
