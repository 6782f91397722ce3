package com.bravirex.ui.browsers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravirex.common.KeyStrokeDetector;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.FileBrowserCommand;
import com.bravirex.ui.util.FileSystem;
import com.bravirex.ui.views.CustomKeysListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The file browser panel: the folder's path, then a ".." row, the rows of the file-browser commands
// that apply here, the folders and the files. A click runs the command, opens the folder or opens the
// file in the editor.
public class FileBrowser extends LinearLayout {

    private final KeyStrokeDetector.KeyStrokeHandler keyStrokeHandler;
    private final TextView pathView;
    private final FileBrowser$Adapter adapter;

    public FileBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        keyStrokeHandler = ServiceContainer.getMainActivity();
        pathView = new TextView(context);
        pathView.setPadding(16, 16, 16, 16);
        addView(pathView);
        adapter = new FileBrowser$Adapter(this);
        CustomKeysListView list = new CustomKeysListView(context);
        list.setOnItemSelectedListener(new FileBrowser$1(this, list));
        list.setOnKeyEventListener(new FileBrowser$2(this));
        list.setOnItemClickListener((parent, view, position, id) -> open(adapter.getItemAt(position)));
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    public void refresh() {
        String folder = ServiceContainer.getFileBrowserService().getCurrentFolder();
        pathView.setText(folder);
        List<FileBrowser$Data> rows = new ArrayList<>();
        if (FileSystem.getParent(folder) != null) {
            rows.add(new FileBrowser$Data(this, FileSystem.getParent(folder), "..", false));
        }
        for (Object command : ServiceContainer.getMainActivity().getCommands()) {
            if (command instanceof FileBrowserCommand && ((FileBrowserCommand) command).isVisible(false)) {
                rows.add(new FileBrowser$Data(this, (FileBrowserCommand) command));
            }
        }
        List<String> paths = new ArrayList<>();
        String[] names = new File(folder).list();
        for (String name : names == null ? new String[0] : names) {
            paths.add(new File(folder, name).getPath());
        }
        Collections.sort(paths, new FileNameComparator(this));
        for (String path : paths) {
            rows.add(new FileBrowser$Data(this, path, FileSystem.getName(path), new File(path).isDirectory()));
        }
        adapter.setItems(rows);
    }

    private void open(FileBrowser$Data item) {
        if (item.command != null) {
            item.command.run();
        } else if (item.isFile()) {
            ServiceContainer.getOpenFileService().open(item.path);
            adapter.notifyDataSetChanged();
            if (getParent() instanceof DrawerLayout) {
                ((DrawerLayout) getParent()).closeDrawer(this);
            }
        } else {
            ServiceContainer.getFileBrowserService().openFolder(item.path);
        }
    }

    // Coming into view, the browser lists its folder again (other jobs may have written to it) and the
    // rows show again which file the editor shows.
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && adapter != null) {
            refresh();
        }
    }

    // The git actions of the repository folder shown.
    public void openGitActions() {
        ServiceContainer.getGitService().showActions(ServiceContainer.getFileBrowserService().getCurrentFolder());
    }

    void setSelectedItem(FileBrowser$Data item) {
        ServiceContainer.getFileBrowserService().setSelection(item == null ? null : item.path);
    }

    static KeyStrokeDetector.KeyStrokeHandler getKeyStrokeTarget(FileBrowser fileBrowser) {
        return fileBrowser.keyStrokeHandler;
    }

    // Gradle and Maven build files get the build icon.
    static boolean usesBuildIcon(String name) {
        return name.endsWith(".gradle") || name.endsWith(".gradle.kts") || name.equals("pom.xml");
    }

    // True for an entry inside an archive file (a path below a file that is no folder).
    static boolean isFileInArchive(File file) {
        for (File parent = file.getParentFile(); parent != null; parent = parent.getParentFile()) {
            if (parent.isFile()) {
                return true;
            }
        }
        return false;
    }

    // Hidden folders sort after the others.
    static boolean isSortedLast(String name) {
        return name.startsWith(".");
    }
}
