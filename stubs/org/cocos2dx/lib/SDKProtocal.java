package org.cocos2dx.lib;

/**
 * Stand-in for the game engine's SDK interface: the calls the native game makes into Java.
 */
public interface SDKProtocal {
	void callMethodCallback(String method_name, String method_param);

	boolean callMethodBool(String method_name, String method_param);

	float callMethodFloat(String method_name, String method_param);

	int callMethodInt(String method_name, String method_param);

	String callMethodString(String method_name, String method_param);
}
