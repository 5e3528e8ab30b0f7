/*
 * Stand-in for Cocos2d-x's Lua bridge, which stands for the Lua VM inside the native engine. It logs
 * each call and keeps what each function handle received and which handles were released, so
 * that a run and a test can read what Lua got.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Cocos2dxLuaJavaBridge {
	private static final String TAG = "Lua";
	public static final Map<Integer, List<String>> received = new HashMap<Integer, List<String>>();
	public static final Set<Integer> released = new HashSet<Integer>();

	/**
	 * Only records the value in this stub, unlike Cocos2d-x, where this native call runs the Lua
	 * function and returns an int.
	 */
	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, "function " + luaFunctionId + " got: " + value);
		if (!received.containsKey(luaFunctionId)) {
			received.put(luaFunctionId, new ArrayList<String>());
		}
		received.get(luaFunctionId).add(value);
	}

	/**
	 * Only records the handle in this stub; Cocos2d-x's native call frees the Lua function's
	 * reference.
	 */
	public static void releaseLuaFunction(int luaFunctionId) {
		Log.i(TAG, "function " + luaFunctionId + " released");
		released.add(luaFunctionId);
	}
}
