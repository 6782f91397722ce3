package com.bravirex.appwizard;

import android.os.Bundle;
import android.util.Xml;

import androidx.fragment.app.FragmentActivity;

import com.bravirex.appwizard.runtime.model.SectionInfo;
import com.bravirex.common.UndoManager;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.services.OpenFileModel;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

// The app wizard's design screen: one section, the layout file given as "filePath", in a SectionFragment.
// Its undo history lives here, so that it outlasts the fragment's views and a rotation.
public class AppWizardDesignActivity extends FragmentActivity {

    private final UndoManager undoManager = new UndoManager();
    private File layoutFile;
    private SectionInfo section;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            undoManager.restoreState(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        layoutFile = new File(getIntent().getStringExtra("filePath"));
        section = new SectionInfo(layoutFile.getName(), layoutFile.getName().replaceFirst("\\.xml$", ""), 0);
        setTitle(section.getTitle());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, SectionFragment.newInstance(section)).commitNow();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        undoManager.saveState(outState);
    }

    // The editor shows the section's file as the wizard wrote it, as saved (the visible file is the section's).
    @Override
    protected void onPause() {
        super.onPause();
        OpenFileModel model = ServiceContainer.getOpenFileService().getOpenFileModel(layoutFile.getPath());
        String text = FileUtils2.readFile(layoutFile.getPath());
        if (model != null && !model.getText().equals(text)) {
            int last = model.getLineCount() - 1;
            model.replace(0, 0, last, model.getColumnCount(last), text);
            ServiceContainer.getOpenFileService().saveAll(false, true);
        }
    }

    public UndoManager getUndoManager() {
        return undoManager;
    }

    public String getProjectPath() {
        return ServiceContainer.getProjectService().getCurrentAppHome();
    }

    public String getLayoutSource(String sectionLayoutName) {
        return FileUtils2.readFile(new File(layoutFile.getParentFile(), sectionLayoutName + ".xml").getPath());
    }

    public String getSectionLayoutPath(int sectionId) {
        return new File(layoutFile.getParentFile(), section.getLayout() + ".xml").getPath();
    }

    // The project's strings (res/values/strings.xml beside the layout folder), which the preview shows for
    // "@string/" references; a styled string (<b>, <i>...) gives its text.
    public Map<String, String> getDesignData() {
        Map<String, String> strings = new HashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(FileUtils2.readFile(new File(layoutFile.getParentFile().getParentFile(), "values/strings.xml").getPath())));
            String name = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("string")) {
                    strings.put(name = parser.getAttributeValue(null, "name"), "");
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("string")) {
                    name = null;
                } else if (event == XmlPullParser.TEXT && name != null) {
                    strings.put(name, strings.get(name) + parser.getText());
                }
            }
        } catch (Exception e) {
            // No strings, or broken ones: the references show as they are written.
        }
        return strings;
    }
}
