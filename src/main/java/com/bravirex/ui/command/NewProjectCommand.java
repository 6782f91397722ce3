package com.bravirex.ui.command;

import abcd.TemplateDialog;

import android.os.Environment;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;

import java.util.Locale;

// New Project: the template dialog, creating projects in the workspace.
public class NewProjectCommand implements MenuItemCommand {

    public int getMenuItemId() {
        return R.id.menu_new_project;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean run() {
        MessageBox.showDialog(ServiceContainer.getMainActivity(),
            new TemplateDialog(Environment.getExternalStorageDirectory().getPath(), Locale.getDefault().getLanguage().equals("zh")));
        return true;
    }
}
