package abcd;

import android.os.Environment;
import android.widget.Toast;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.MenuItemCommand;

import java.io.File;

// Opens the keystore dialog on a new keystore in the workspace and tells the user the result.
public class CreateKeystoreCommand implements MenuItemCommand, KeystoreDialog.KeystoreCallback {

    public int getMenuItemId() {
        return R.id.menu_create_keystore;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean run() {
        String folder = Environment.getExternalStorageDirectory().getPath() + File.separator;
        MessageBox.showDialog(ServiceContainer.getMainActivity(), new KeystoreDialog(folder, "", "", this));
        return true;
    }

    public void onKeystoreCreated(boolean success, String path) {
        Toast.makeText(ServiceContainer.getContext(), (success ? "Keystore created: " : "Keystore could not be created: ") + path, Toast.LENGTH_LONG).show();
    }
}
