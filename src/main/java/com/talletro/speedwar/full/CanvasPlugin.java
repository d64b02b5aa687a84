/*
 * Serves the "toDataURL" plugin action: it decodes an image asset under www/, scales it to the
 * requested width and height, writes it as a PNG into a folder on external storage, and returns
 * the saved path as JSON. Resources come from Canvas.getContext, so the Canvas activity must
 * already be created. If a file with the derived name already exists, its path is returned without
 * resizing again. I/O failures answer INVALID_ACTION, bad arguments JSON_EXCEPTION, and any other
 * action name gets a null result.
 */
package com.talletro.speedwar.full;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.phonegap.api.Plugin;
import com.phonegap.api.PluginResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CanvasPlugin extends Plugin {

	public static final String ACTION = "toDataURL";

	public static final String MIME_JPEG = "image/jpeg";
	public static final String MIME_PNG = "image/png";
	private Resources resources;

	private JSONObject imgData = new JSONObject();

	@Override
	public PluginResult execute(String action, JSONArray args,
			String callbackId) {
		PluginResult result = null;
		resources = Canvas.getContext().getResources();
		boolean bResult = false;

		// For any other action, bResult stays false, and null is returned.
		if (action.equals(ACTION)) {
			bResult = true;
		}
		try {
			if (bResult) {

				InputStream in = resources.getAssets().open(
						"www/" + args.getString(0));
				Bitmap bmp = BitmapFactory.decodeStream(in);
				in.close();
				// decodeStream returns null for undecodable data; the IOException thrown here
				// becomes INVALID_ACTION.
				if (bmp == null) {
					throw new IOException("Not an image");
				}

				Filename imgstr = new Filename(args.getString(0), '/', '.');
				// With arguments 64 and 32, the name is filename() + "_resize_64x32." +
				// extension().
				String newfilename = imgstr.filename() + "_resize_"
						+ args.getString(1) + "x" + args.getString(2) + "."
						+ imgstr.extension();

				// Resize
				int width = bmp.getWidth();
				int height = bmp.getHeight();
				// A 128-pixel-wide image with a requested width of 64 gives a scale of 0.5; getInt
				// throws JSONException for non-numeric input.
				float scaleWidth = ((float) args.getInt(1)) / width;
				float scaleHeight = ((float) args.getInt(2)) / height;
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
						height, matrix, true);

				// Create a directory
				File folder = new File("/sdcard/speedwar/");
				if (!folder.exists()) {
					folder.mkdirs();
				}

				// Save image on file system
				File file = new File(folder, newfilename);
				// Names that resolve outside the folder, for example through "../", are rejected.
				if (!file.getCanonicalPath().startsWith(
						folder.getCanonicalPath() + File.separator)) {
					throw new IOException("Invalid file name: " + newfilename);
				}
				String res = null;
				if (!file.exists()) {
					try {
						FileOutputStream out = new FileOutputStream(file);
						// PNG is lossless, so the quality value 90 has no effect.
						resizedBitmap.compress(Bitmap.CompressFormat.PNG, 90,
								out);

						out.close();

						res = file.getCanonicalPath();

					} catch (Exception e) {
						throw new IOException(e);
					}
				} else {
					res = file.getCanonicalPath();
				}
				try {

					// imgData is one object kept across calls; each call overwrites "data" and
					// "size".
					imgData.put("data", res);
					imgData.put("size", 1);

				} catch (Exception e) {
					try {
						imgData.put("debug", e);
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}
				result = new PluginResult(PluginResult.Status.OK, imgData);

			}
		} catch (IOException ioEx) {
			Log.i("TestActivity", ioEx.toString());
			result = new PluginResult(PluginResult.Status.INVALID_ACTION);
		} catch (JSONException e) {
			e.printStackTrace();
			result = new PluginResult(PluginResult.Status.JSON_EXCEPTION);
		}
		return result;
	}
}
