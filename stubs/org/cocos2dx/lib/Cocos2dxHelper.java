/* Stand-in for Cocos2d-x's Cocos2dxHelper: the engine's resume hook, which has nothing to resume here. */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
	public static void onResume() {
	}
}
