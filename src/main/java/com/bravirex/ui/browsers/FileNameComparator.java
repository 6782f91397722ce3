/*
 * Orders paths by their lowercased file name. Names for which notPreProcessorFile is true come
 * first, and within that group names flagged by isSortedLast go to its end. The remaining names
 * sort by extension, then by the full name.
 */
package com.bravirex.ui.browsers;

import com.bravirex.ui.util.FileSystem;
import com.raldavio.annotation.MethodMark;

import java.util.Comparator;

public class FileNameComparator implements Comparator<String> {

	final FileBrowser browser;

	@MethodMark(method = -325579663024767977L)
	FileNameComparator(FileBrowser fileBrowser) {
		browser = fileBrowser;
	}

	@Override
	@MethodMark(method = -174904292936851685L)
	public int compare(String first, String second) {
		boolean firstFlag = FileSystem.notPreProcessorFile(first);
		boolean secondFlag = FileSystem.notPreProcessorFile(second);

		first = FileSystem.getName(first).toLowerCase();
		second = FileSystem.getName(second).toLowerCase();
		if ((firstFlag) && (!secondFlag)) {
			return -1;
		}
		if ((!firstFlag) && (secondFlag)) {
			return 1;
		}
		if ((firstFlag) && (secondFlag)) {
			// isSortedLast receives the lowercased name, not the original path.
			firstFlag = FileBrowser.isSortedLast(first);
			secondFlag = FileBrowser.isSortedLast(second);
			if ((firstFlag) && (!secondFlag)) {
				return 1;
			}
			if ((!firstFlag) && (secondFlag)) {
				return -1;
			}
			return first.compareTo(second);
		}
		// otherwise order by extension, then by name
		int i = first.lastIndexOf(".");
		String firstExtension;
		// 'i > 0' ignores a leading dot, so '.gitignore' has an empty extension and sorts before
		// 'a.java', since '' < '.java'.
		if (i > 0) {
			firstExtension = first.substring(i);
		} else {
			firstExtension = "";
		}
		i = second.lastIndexOf(".");
		String secondExtension;
		if (i > 0) {
			secondExtension = second.substring(i);
		} else {
			secondExtension = "";
		}
		i = firstExtension.compareTo(secondExtension);
		if (i != 0) {
			return i;
		}
		return first.compareTo(second);
	}

}
