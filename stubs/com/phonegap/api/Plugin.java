// Plain stand-in for PhoneGap 1.x's Plugin (no registry serves PhoneGap): only what SpeedWar calls.
package com.phonegap.api;

import org.json.JSONArray;

public abstract class Plugin {

	/**
	 * PhoneGap's Plugin also holds the context and callback helpers.
	 */
	public abstract PluginResult execute(String action, JSONArray args, String callbackId);
}
