package abcd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;

// Shows the library folder in the file browser with the Gradle project name that a project adding it
// gives it, and lets the user change that name.
public class LibraryMappingDialog extends MessageBox {

    @Override
    public Dialog onCreateDialog(Activity activity) {
        final String folder = ServiceContainer.getFileBrowserService().getCurrentFolder();
        final EditText editText = new EditText(activity);
        editText.setSingleLine();
        editText.setText(ServiceContainer.getProjectService().getLibraryMapping().get(folder));
        return new AlertDialog.Builder(activity)
            .setTitle(R.string.lib_mapping_title)
            .setMessage(folder)
            .setView(editText)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> ServiceContainer.getProjectService().setLibraryMapping(folder, editText.getText().toString().trim()))
            .setNegativeButton(android.R.string.cancel, null)
            .create();
    }
}
