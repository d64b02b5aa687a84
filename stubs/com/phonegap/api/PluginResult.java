// Plain stand-in for PhoneGap 1.x's PluginResult (no registry serves PhoneGap): only what SpeedWar calls.
package com.phonegap.api;

import org.json.JSONObject;

public class PluginResult {

	/**
	 * PhoneGap's Status also has NO_RESULT and ERROR.
	 */
	public enum Status { OK, INVALID_ACTION, JSON_EXCEPTION }

	private final Status status;
	private final JSONObject message;

	public PluginResult(Status status) {
		this(status, null);
	}

	public PluginResult(Status status, JSONObject message) {
		this.status = status;
		this.message = message;
	}

	public Status getStatus() {
		return status;
	}

	public JSONObject getMessage() {
		return message;
	}
}
