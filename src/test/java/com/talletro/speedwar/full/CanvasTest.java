/*
 * Checks Canvas after Robolectric's full setup. It checks the start page loaded into appView, the
 * window flags, portrait orientation and the static context. It also checks that LoadFile reads an
 * asset's bytes.
 */
package com.talletro.speedwar.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CanvasTest {

	@Test
	public void startShowsGameFullScreen() {
		Canvas canvas = Robolectric.buildActivity(Canvas.class).setup().get();
		assertEquals("file:///android_asset/www/game.html", Shadows.shadowOf(canvas.appView).getLastLoadedUrl());
		int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		// Masking with both flags checks that each is set while ignoring any other window flags.
		assertEquals(flags, canvas.getWindow().getAttributes().flags & flags);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, canvas.getRequestedOrientation());
		// getContext is static, so this checks that it returns this very instance.
		assertSame(canvas, Canvas.getContext());
	}

	@Test
	public void loadFileReadsAssetOrThrows() throws Exception {
		Canvas canvas = Robolectric.buildActivity(Canvas.class).setup().get();
		// LoadFile's path is relative to the assets folder, so it is compared with the source file
		// under src/main/assets.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/www/game.html")), canvas.LoadFile("www/game.html").toByteArray());
		// A missing asset throws IOException.
		assertThrows(IOException.class, () -> canvas.LoadFile("www/none.html"));
	}
}
