/*
 * Runs CanvasPlugin's toDataURL action inside a Robolectric Canvas activity and checks each
 * outcome. It checks a resized PNG written under /sdcard/speedwar, INVALID_ACTION for a missing or
 * non-image file, and null for an unknown action.
 */
package com.talletro.speedwar.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.phonegap.api.PluginResult;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CanvasPluginTest {

	/**
	 * Builds a Canvas activity before each test; CanvasTest shows this makes Canvas.getContext()
	 * return it.
	 */
	@Before
	public void start() {
		Robolectric.buildActivity(Canvas.class).setup();
	}

	/**
	 * The callback id is null; args is parsed as a JSON array, such as path, width, height.
	 */
	private PluginResult execute(String action, String args) throws Exception {
		return new CanvasPlugin().execute(action, new JSONArray(args), null);
	}

	@Test
	public void toDataURLSavesResizedPng() throws Exception {
		// The name joins the base name, "resize" and width x height; deleting first means the read
		// below only sees this run's output.
		File file = new File("/sdcard/speedwar/placeholder_resize_40x30.png");
		file.delete();
		PluginResult result = execute("toDataURL", "['img/placeholder.png',40,30]");
		assertEquals(PluginResult.Status.OK, result.getStatus());
		JSONObject message = result.getMessage();
		assertEquals(file.getPath(), message.getString("data"));
		assertEquals(1, message.getInt("size"));
		BufferedImage png = ImageIO.read(file);
		assertEquals(40, png.getWidth());
		assertEquals(30, png.getHeight());
		// A path without an extension also succeeds.
		assertEquals(PluginResult.Status.OK, execute("toDataURL", "['img/placeholder',4,3]").getStatus());
	}

	@Test
	public void missingFileOrOtherAction() throws Exception {
		assertEquals(PluginResult.Status.INVALID_ACTION, execute("toDataURL", "['img/none.png',40,30]").getStatus());
		// An existing asset that is not an image fails the same way as a missing one.
		assertEquals(PluginResult.Status.INVALID_ACTION, execute("toDataURL", "['game.html',40,30]").getStatus());
		// An action other than toDataURL gives null, not a result.
		assertNull(execute("save", "[]"));
	}
}
