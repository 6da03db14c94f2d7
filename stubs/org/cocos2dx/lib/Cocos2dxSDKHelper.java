package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the game engine's SDK bridge. The static call methods are the calls the native game
 * makes; they go to the registered delegate. nativeSDKCallMethodResp is where the native game would
 * receive the answer: here it is logged.
 */
public class Cocos2dxSDKHelper {
	private static final String TAG = "Cocos2dxSDKHelper";
	private static SDKProtocal sDelegate;

	public static void Init(SDKProtocal delegate) {
		sDelegate = delegate;
	}

	public static void callMethodCallback(String method_name, String method_param) {
		sDelegate.callMethodCallback(method_name, method_param);
	}

	public static boolean callMethodBool(String method_name, String method_param) {
		return sDelegate.callMethodBool(method_name, method_param);
	}

	public static String callMethodString(String method_name, String method_param) {
		return sDelegate.callMethodString(method_name, method_param);
	}

	public static void nativeSDKCallMethodResp(String method_name, String response) {
		Log.i(TAG, method_name + " " + response);
	}
}
