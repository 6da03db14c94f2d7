/*
 * Reports every payment result code to native code as a JSON object such as {"code":0} under the
 * PayRequest name.
 */
package org.dravirel.clientapp;

import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.json.JSONException;
import org.json.JSONObject;

class SDKPayListener implements OnPayProcessListener {

	@Override
	public void finishPayProcess(int code) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Cocos2dxSDKHelper.nativeSDKCallMethodResp("PayRequest",jsonObj.toString());
	}
}
