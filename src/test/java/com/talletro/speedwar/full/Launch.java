/*
 * Starts Canvas under Robolectric and prints its loaded URL; when the property is set, it runs the
 * action once and prints status and message.
 */
package com.talletro.speedwar.full;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.phonegap.api.PluginResult;

/** The start: launches Canvas as Android would; with -DtoDataURL='[file,width,height]' does PhoneGap's bridge's part. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Canvas canvas = Robolectric.buildActivity(Canvas.class).setup().get();
		System.out.println(Shadows.shadowOf(canvas.appView).getLastLoadedUrl());
		String args = System.getProperty(CanvasPlugin.ACTION);
		// A value that is not a JSON array makes the JSONArray constructor throw, failing the run.
		if (args != null) {
			PluginResult result = new CanvasPlugin().execute(CanvasPlugin.ACTION, new JSONArray(args), null);
			System.out.println(result.getStatus() + " " + result.getMessage());
		}
	}
}
