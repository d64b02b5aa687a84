/*
 * Hosts the game in a PhoneGap web view: it sets a title-less portrait window, passes the screen's
 * pixel size to JavaScript as globals, then loads game.html and makes the window fullscreen with
 * the screen kept on. The activity stores itself in a static field, so plugins can reach its
 * resources through getContext once onCreate has run. LoadFile reads a bundled asset whole into a
 * byte stream.
 */
package com.talletro.speedwar.full;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.phonegap.DroidGap;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Canvas extends DroidGap {

	private static Context mContext;
	protected PowerManager.WakeLock mWakeLock;
	int defTimeOut = 0, autoRotate = 0;

	public Resources resources;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Hide title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Setup orientation
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Setup screen info
		DisplayMetrics dm = new DisplayMetrics();
		// The metrics are read before the page loads, so the script below can pass them on.
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Call parent
		super.onCreate(savedInstanceState);
	
		// Pass information to js
		super.loadUrl("javascript:var maxsizey=" + dm.heightPixels + ",maxsizex=" + dm.widthPixels + ";");

		// Load game
		super.loadUrl("file:///android_asset/www/game.html");
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
		// Requirements
		mContext = this;
		resources = getResources();


		// Save initial screen time out setup
		defTimeOut = android.provider.Settings.System.getInt(this.getContentResolver(), android.provider.Settings.System.SCREEN_OFF_TIMEOUT, 180000);

	}

	/**
	 * On destroy event
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public static Context getContext() {
		return mContext;
	}

	public ByteArrayOutputStream LoadFile(String filename) throws IOException {

		InputStream iS = resources.getAssets().open(filename);

		byte[] buffer = new byte[iS.available()];
		// readFully fills the whole buffer or throws EOFException if the stream ends first.
		new DataInputStream(iS).readFully(buffer);
		ByteArrayOutputStream oS = new ByteArrayOutputStream();

		oS.write(buffer);

		// Closing a ByteArrayOutputStream leaves its contents readable.
		oS.close();
		iS.close();

		return oS;
	}
}
