/*
 * Main Cocos2d-x activity. The native libraries load with the class, then onCreate publishes the
 * activity as clientappObj, sets up video and the push manager (storing its client id), and
 * registers the SDK delegate with Cocos2dxSDKHelper only after its Init. Its static fields are
 * shared with SDKDelegate, and page start and end events reach MiStat only once IsMiStatInit is
 * set.
 */
package org.dravirel.clientapp;

import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxPlayVideo;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.fmod.FMODAudioDevice;

public class clientapp extends Cocos2dxActivity{

	private FMODAudioDevice mFMODAudioDevice = new FMODAudioDevice();

	public static clientapp clientappObj;
	public static boolean IsMiStatInit  = false;
	public static String getuiCID = "";

	public static final int THUMB_SIZE = 80;

	/**
	 * A missing library throws UnsatisfiedLinkError as soon as the class loads, before any
	 * lifecycle method runs.
	 */
	static
	{
		System.loadLibrary("BDVoiceRecognitionClient_V1");
		System.loadLibrary("fmodex");
		System.loadLibrary("game");
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		clientappObj = this;


		Cocos2dxPlayVideo.shareInstance();
		Cocos2dxPlayVideo.SetActivity(this);
		
		//小米游戏初始化
		PushManager.getInstance().initialize(this.getApplicationContext());
		getuiCID = PushManager.getInstance().getClientid(this.getApplicationContext());
		SDKDelegate sdk = new SDKDelegate();
		sdk.Init(this);
		
		Cocos2dxSDKHelper.Init(sdk);
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		//使用小米的onResume
		if(clientapp.IsMiStatInit)
			MiStatInterface.recordPageStart(this, "main view");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if(clientapp.IsMiStatInit)
		MiStatInterface.recordPageEnd();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		mFMODAudioDevice.start();
	}	

	@Override
	public void onStop()
	{
		// Audio stops before super.onStop, mirroring onStart, which starts it only after
		// super.onStart.
		mFMODAudioDevice.stop();
		super.onStop();
	}

}
