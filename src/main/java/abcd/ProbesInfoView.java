package abcd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;

// The git information of a folder: its repository, branch, remotes and last commit.
public class ProbesInfoView extends MessageBox {

    private final String folder;

    public ProbesInfoView(String folder) {
        this.folder = folder;
    }

    @Override
    public Dialog onCreateDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
            .setTitle(R.string.repository_info)
            .setMessage(ServiceContainer.getGitService().getInfo(folder))
            .setPositiveButton(android.R.string.ok, null)
            .create();
    }
}
