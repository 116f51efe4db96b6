package com.lannoro.foundation.util.share;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Class for Filter File List. Accept the directory and the sub file name whose
 * extends name is in the ext array. The extends name check is not case
 * sensitive.
 */
public class FilenameExtFilter implements FilenameFilter {
	private HashSet<String> mExts;

	public FilenameExtFilter(String[] exts) {
		mExts = new HashSet<String>();
		if (exts != null) {
			mExts.addAll(Arrays.asList(exts));
		}
	}

	@Override
	public boolean accept(File dir, String filename) {
		// Directories pass whatever their name.
		if(new File(dir + File.separator + filename).isDirectory()){
			return true;
		}
		// Only the text after the last dot is checked, so "a.tar.gz" gives "gz"; names without a
		// dot fail.
		int i = filename.lastIndexOf('.');
		if (i != -1) {
			CharSequence s = filename.subSequence(i + 1, filename.length());
			String ext = s.toString().toLowerCase();
			return contains(ext);
		}
		return false;
	}

	/**
	 * Only the query is lower-cased, so constructor entries must be lower case to match.
	 */
	public boolean contains(String ext) {
		return mExts.contains(ext.toLowerCase());
	}
}
