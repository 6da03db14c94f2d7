/*
 * Receives the Xiaomi login result and reports it to native code as JSON under the LoginRequest
 * name. Code 0 adds uid and session, and any other code sends only the code.
 */
package org.dravirel.clientapp;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.text.DecimalFormat;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.json.JSONException;
import org.json.JSONObject;

class SDKLoginListener implements OnLoginProcessListener {

	@Override
	public void finishLoginProcess(int code, MiAccountInfo account) 
	{
		System.out.println("----login-------" + code);
		if (code == 0) {
			double uid = account.getUid();
			String session = account.getSessionId();
			JSONObject jsonObj = new JSONObject();
			try {
				jsonObj.put("code", code);
				// The "#0" pattern prints the double uid as a whole number without exponent or
				// grouping, so 1.2345678E7 becomes "12345678"; any fraction is rounded away.
				jsonObj.put("uid", new DecimalFormat("#0").format(uid));
				jsonObj.put("session", session);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Cocos2dxSDKHelper
					.nativeSDKCallMethodResp("LoginRequest",jsonObj.toString());
		} else 
		{
			JSONObject jsonObj = new JSONObject();
			try {
				jsonObj.put("code", code);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Cocos2dxSDKHelper
					.nativeSDKCallMethodResp("LoginRequest",jsonObj.toString());
		}
	}

}
