/*
 * Describes one browser row: either a filesystem entry with a path, or a command with a resource
 * name and icon. The first constructor derives the row icon from the directory flag and the name.
 */
package com.bravirex.ui.browsers;

import com.bravirex.ui.AppFileIcons;
import com.bravirex.ui.R;
import com.bravirex.ui.command.FileBrowserCommand;

class FileBrowser$Data {
	public FileBrowserCommand command;
	final FileBrowser browser;
	public boolean directory;
	public int iconId;
	public String name;
	public String path;

	public FileBrowser$Data(FileBrowser owner, String filePath, String displayName, boolean isDirectory) {
		browser = owner;
		path = filePath;
		name = displayName;
		directory = isDirectory;
		// directory and name are assigned first because isParentDirectory reads them. A
		// non-directory named '..' gets the navigate-before icon, and the adapter relies on that
		// icon to spot the parent row.
		if (isDirectory) {
			iconId = AppFileIcons.getIconId(filePath);
		} else if (isParentDirectory()) {
			iconId = R.drawable.ic_navigate_before;
		} else if (FileBrowser.usesBuildIcon(displayName)){
			iconId = R.drawable.ic_editor_tab_build_white_24dp;
		}else{
			iconId = R.drawable.ic_editor_tab_class_white_24dp;
		}
	}

	public FileBrowser$Data(FileBrowser owner, FileBrowserCommand fileBrowserCommand) {
		this.browser = owner;
		this.command = fileBrowserCommand;
		this.iconId = fileBrowserCommand.getIconId();
		int nameId = fileBrowserCommand.getNameId();
		// A zero name id leaves name null. Command rows also keep path null, which the adapter
		// uses to skip file handling.
		if (nameId != 0) {
			this.name = owner.getContext().getResources().getString(nameId);
		}
	}

	public boolean isParentDirectory() {
		return (!this.directory) && (this.name.equals(".."));
	}

	public boolean isFile() {
		return (!this.directory) && (!isParentDirectory());
	}
}
