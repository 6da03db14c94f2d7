/*
 * Bridges the Cocos2d-x SDK protocol to the Xiaomi game center and statistics libraries. Init must
 * run first: it stores the activity, creates the login and pay listeners, initialises the
 * platform, the update check and MiStat, and sets clientapp.IsMiStatInit. callMethodCallback
 * starts login or payment by name, and the listeners send results back to native code through
 * Cocos2dxSDKHelper.nativeSDKCallMethodResp. callMethodBool records statistics events once
 * IsMiStatInit is set, and callMethodString exposes the push client id kept in clientapp.
 */
package org.dravirel.clientapp;

import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.cocos2dx.lib.SDKProtocal;
import org.json.JSONObject;

public class SDKDelegate implements SDKProtocal {
	private static final String TAG = "SDKDelegateMi";
	private Cocos2dxActivity mActivity;
	private SDKLoginListener mLoginListener;
	private SDKPayListener mPayListener;
	
	public void Init(final Cocos2dxActivity activity) {
		mActivity = activity;
		mLoginListener = new SDKLoginListener();
		mPayListener = new SDKPayListener();

		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId("YOUR_APP_ID");
		appInfo.setAppKey("YOUR_APP_KEY");
		appInfo.setOrientation(ScreenOrientation.horizontal);
		MiCommplatform.Init(mActivity, appInfo);
		
		XiaomiUpdateAgent.update(mActivity);
		Log.i(TAG, "StartMiStat!");
		MiStatInterface.initialize(mActivity.getApplicationContext(), appInfo.getAppId(), appInfo.getAppKey());
		// Set last, so the Record methods and clientapp's page tracking reach MiStat only after
		// initialize has returned without throwing.
		clientapp.IsMiStatInit = true;
	}

	@Override
	public void callMethodCallback(String method_name, String method_param) {
		Log.i(TAG, "callMethodCallback:" + method_name);
		
		// Unknown method names fall through with no response sent, and a null method_name throws
		// here.
		if (method_name.equals("LoginRequest"))
		{
			Log.i(TAG, "LoginRequest Start!");
			MiCommplatform.getInstance().miLogin(mActivity,mLoginListener);
		}
		else if (method_name.equals("PayRequest"))
		{
			Log.i(TAG, "PayRequest Start!");
			
			JSONObject jsonObj;
			try {		
				// Parsing and every getInt or getString below throw on malformed text or a missing
				// key; the catch turns that into a "param error" response for PayRequest.
				jsonObj = new JSONObject(method_param);
				int money = jsonObj.getInt("money");
				// A negative amount is rejected at once with "param error", while zero passes
				// through to the purchase.
				if(money <0)
				{
					Cocos2dxSDKHelper
							.nativeSDKCallMethodResp("PayRequest","param error");
					
				}
				else
				{
					String order_id = jsonObj.getString("order_num");
					String user_info = jsonObj.getString("server");
					//小米计费sdk
					MiBuyInfo miBuyInfo = new MiBuyInfo();
					miBuyInfo.setCpOrderId(order_id);
					miBuyInfo.setCpUserInfo(user_info);
					miBuyInfo.setAmount(money);//充值金额
					Bundle mBundle = new Bundle();
					mBundle.putString("balance", jsonObj.getString("balance"));//玩家账户中的游戏币数量
					mBundle.putString("vip", jsonObj.getString("vip"));  //vip级别
					mBundle.putString("lv", jsonObj.getString("role_level")); //角色的等级
					mBundle.putString("partyName",jsonObj.getString("party"));//工会
					mBundle.putString("roleName", jsonObj.getString("role_name")); //游戏角色名
					mBundle.putString("roleId",jsonObj.getString("role_id")); //游戏角色ID
					mBundle.putString("serverName",jsonObj.getString("server_name"));
					miBuyInfo.setExtraInfo(mBundle); //设置额外信息
					
					// The anonymous listener forwards every code unchanged to mPayListener, which
					// reports it to native code.
					MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo,
							new OnPayProcessListener() {
								@Override
								public void finishPayProcess(int code)
								{
									switch(code){
										default:
											mPayListener.finishPayProcess(code);
											break;
											
									}
								}
							});
				}
			} catch (Exception e) {
				e.printStackTrace();
				Cocos2dxSDKHelper
						.nativeSDKCallMethodResp("PayRequest","param error");
			}
			
		}
	}
//RecordCount RecordNumeric RecordCalculate RecordString
	@Override
	public boolean callMethodBool(String method_name, String method_param) {
		// Each branch also requires clientapp.IsMiStatInit, so events sent before Init are
		// dropped. The method returns false in every case, whether an event was recorded or an
		// exception was logged.
		try
		{
			if(method_name.equals("RecordCount") && clientapp.IsMiStatInit)
			{
				// method_param is colon separated, e.g. "shop:buy:3". Missing parts or a non-integer value
				// throw and are only logged, and extra parts are ignored.
				String[] param_list =method_param.split(":");
				
				MiStatInterface.recordCountEvent(param_list[0], param_list[1]);
			}
			else if(method_name.equals("RecordCalculate") && clientapp.IsMiStatInit)
			{
				String[] param_list =method_param.split(":");
				//method_param = category:key:value
				MiStatInterface.recordCalculateEvent(param_list[0], param_list[1],Integer.parseInt(param_list[2]));
			}
			else if(method_name.equals("RecordString") && clientapp.IsMiStatInit)
			{
				String[] param_list =method_param.split(":");
				
				// Needs at least three colon-separated parts, and a value containing a colon is
				// cut at it because only param_list[2] is used.
				MiStatInterface.recordStringPropertyEvent( param_list[0],param_list[1],param_list[2] );
			}
			else if(method_name.equals("RecordNumeric") && clientapp.IsMiStatInit)
			{
				String[] param_list =method_param.split(":");
				
				MiStatInterface.recordNumericPropertyEvent( param_list[0],param_list[1],Integer.parseInt(param_list[2]) );
			}
	 	}catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public float callMethodFloat(String method_name, String method_param) {
		// No float methods are handled, so every name gets 0.
		return 0;
	}

	@Override
	public int callMethodInt(String method_name, String method_param) {
		return 0;
	}

	@Override
	public String callMethodString(String method_name, String method_param) {
		// Returns whatever client id clientapp.onCreate stored; any other name gets an empty
		// string.
		if(method_name.equals("GeTuiCID"))
			return clientapp.getuiCID;
		else
			return "";
	}

}
