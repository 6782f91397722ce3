package io.github.telbetec.aide.preference;

import android.content.SharedPreferences;

import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.project.AndroidProjectSupport;

// The settings of the added features, kept in the app's default preferences (set when the app starts).
public class TelbeTecSetting {

    public static SharedPreferences preferences;

    // The app module folder of the open project.
    public static String getProjectPath() {
        return AndroidProjectSupport.getAppModule(ServiceContainer.getProjectService().getCurrentAppHome()).getPath();
    }
}
