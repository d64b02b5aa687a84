/*
 * Splits a path string into base name and extension using the separators given to the constructor,
 * each method searching from the end.
 */
package com.talletro.speedwar.full;

public class Filename {

	private String fullPath;
	private char pathSeparator, extensionSeparator;

	public Filename(String str, char sep, char ext) {
		fullPath = str;
		pathSeparator = sep;
		extensionSeparator = ext;
	}

	public String extension() {
		int dot = fullPath.lastIndexOf(extensionSeparator);
		// A dot before the last path separator belongs to a folder: in "a.b/c" the dot at 1
		// precedes the separator at 3, giving "".
		return dot > fullPath.lastIndexOf(pathSeparator) ? fullPath.substring(dot + 1) : "";
	}

	public String filename() {
		String name = fullPath.substring(fullPath.lastIndexOf(pathSeparator) + 1);
		int dot = name.lastIndexOf(extensionSeparator);
		return dot < 0 ? name : name.substring(0, dot);
	}
}
