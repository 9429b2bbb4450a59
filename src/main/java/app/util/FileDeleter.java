/*
 * Deletes a directory tree depth-first: it removes files, recurses into subdirectories, and
 * deletes each directory only once it is empty. The result is true only when every deletion
 * succeeds.
 */
package app.util;

import android.text.TextUtils;

import app.text.StringUtils;

import java.io.File;

// NB! Files and directories are not canonicized.

public class FileDeleter {
	static {
		String separator = File.separator;
		char separatorChar = File.separatorChar;
	}

	public static boolean deleteDirectory(String folderPath) {
		String separator = File.separator;
		// Adds a trailing separator so that the path names the directory itself.
		folderPath = folderPath.endsWith(separator) ? folderPath : StringUtils
				.concat(folderPath, separator);
		File srcDir = new File(folderPath);
		if (!srcDir.exists() || !srcDir.isDirectory()) {
			return false;
		}
		boolean flag = true;
		// listFiles returns null when the directory cannot be listed, and this is treated as
		// failure.
		File[] files = srcDir.listFiles();
		if (files == null) {
			return false;
		}
		// Stops at the first failed delete, so some entries may already be gone when false is
		// returned.
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				String deletePath = files[i].getAbsolutePath();

				if (TextUtils.isEmpty(deletePath)) {
					flag = false;
				} else {
					flag = new File(deletePath).delete();
				}
				if (!flag)
					break;
			} else if (files[i].isDirectory()) {
				flag = deleteDirectory(files[i].getAbsolutePath());
				if (!flag)
					break;
			}
		}
		if (!flag)
			return false;
		// Succeeds only if the directory is empty by now.
		if (srcDir.delete())
			return true;
		else
			return false;
	}

}
