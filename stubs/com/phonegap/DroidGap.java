// Plain stand-in for PhoneGap 1.x's DroidGap (no registry serves PhoneGap): only what SpeedWar calls.
package com.phonegap;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class DroidGap extends Activity {

	public WebView appView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// PhoneGap's DroidGap also wires its JavaScript bridge.
		appView = new WebView(this);
		setContentView(appView);
	}

	public void loadUrl(String url) {
		appView.loadUrl(url);
	}
}
