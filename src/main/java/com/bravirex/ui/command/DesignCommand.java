package com.bravirex.ui.command;

import android.content.Intent;

import com.bravirex.appwizard.AppWizardDesignActivity;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.htmluidesigner.HtmlUiDesigner;

import java.io.File;

// Design: the visible file in its designer, an HTML file in the HTML designer, a layout (res/layout*) in the
// app wizard's layout editor.
public class DesignCommand implements MenuItemCommand {

    public int getMenuItemId() {
        return R.id.menu_design;
    }

    private static String getFile() {
        return ServiceContainer.getOpenFileService().getVisibleFile();
    }

    private static boolean isHtml(String path) {
        return path.endsWith(".html") || path.endsWith(".htm");
    }

    public boolean isEnabled() {
        String path = getFile();
        return path != null && (isHtml(path) || path.endsWith(".xml") && new File(path).getParentFile().getName().startsWith("layout"));
    }

    public boolean run() {
        String path = getFile();
        if (!isHtml(path)) {
            // The wizard reads and writes the layout file itself: it starts from the editor's text.
            ServiceContainer.getOpenFileService().saveAll(false, true);
        }
        Intent intent = new Intent(ServiceContainer.getMainActivity(), isHtml(path) ? HtmlUiDesigner.class : AppWizardDesignActivity.class);
        ServiceContainer.getMainActivity().startActivity(intent.putExtra("filePath", path));
        return true;
    }
}
