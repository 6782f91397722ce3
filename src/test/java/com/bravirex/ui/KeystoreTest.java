package com.bravirex.ui;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import abcd.ProbeLoader;
import abcd.Probes;
import abcd.PropertyStore;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeystoreTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final int[] FIELDS = {R.id.keystore_path, R.id.keystore_name, R.id.keystore_password, R.id.keystore_confirm, R.id.keystore_years,
        R.id.key_alias, R.id.key_company, R.id.key_locality, R.id.key_state, R.id.key_password, R.id.key_confirm};

    @Before
    public void startRuntime() throws Exception {
        Probes.start();
    }

    @After
    public void stopRuntime() throws Exception {
        Probes.stop();
    }

    // Selects the menu item and fills every field with values that pass the rules. A probe hooked on the
    // dialog's constructor, loaded before the dialog's class, fires.
    private AlertDialog openAndFill() throws Exception {
        ProbeLoader.openProbes(Probes.write(Probes.file(Probes.event("keystore", Probes.hook("on_method_enter").put("member",
            new JSONObject().put("containerHash", "570958555126909067").put("methodHash", "-58103162200349085"))))), false);
        ShadowEnvironment.setExternalStorageDirectory(folder.getRoot().toPath());
        MainActivity activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get();
        MenuItem item = Start.optionsMenu(activity).findItem(R.id.menu_create_keystore);
        activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        assertEquals("keystore", PropertyStore.listAll().get(0).name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(folder.getRoot().getPath() + File.separator, field(dialog, R.id.keystore_path).getText().toString());
        String[] values = {new File(folder.getRoot(), "release.jks").getPath(), "Ann Lee", "store1", "store1", "25", "app", "Acme", "Bergen", "Vestland", "key123", "key123"};
        for (int i = 0; i < FIELDS.length; i++) {
            field(dialog, FIELDS[i]).setText(values[i]);
        }
        return dialog;
    }

    private static EditText field(AlertDialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static KeyStore load(File file, String password) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (FileInputStream stream = new FileInputStream(file)) {
            keyStore.load(stream, password.toCharArray());
        }
        return keyStore;
    }

    @Test
    public void createWritesTheKeystore() throws Exception {
        AlertDialog dialog = openAndFill();
        long before = System.currentTimeMillis() / 1000 * 1000;
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File file = new File(folder.getRoot(), "release.jks");
        assertEquals("Keystore created: " + file.getPath(), ShadowToast.getTextOfLatestToast());
        KeyStore keyStore = load(file, "store1");
        assertEquals("RSA", keyStore.getKey("app", "key123".toCharArray()).getAlgorithm());
        X509Certificate certificate = (X509Certificate) keyStore.getCertificate("app");
        assertEquals("CN=Ann Lee, O=Acme, L=Bergen, ST=Vestland", certificate.getSubjectX500Principal().getName(X500Principal.RFC1779));
        certificate.verify(certificate.getPublicKey());
        assertEquals(BigInteger.ONE, certificate.getSerialNumber());
        assertTrue(certificate.getNotBefore().getTime() >= before);
        assertEquals(25 * 365 * 86400000L, certificate.getNotAfter().getTime() - certificate.getNotBefore().getTime(), 2000);
    }

    @Test
    public void createStaysDisabledWhileARuleFails() throws Exception {
        AlertDialog dialog = openAndFill();
        Button create = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(create.isEnabled());
        int[] ids = {R.id.keystore_path, R.id.keystore_path, R.id.keystore_path, R.id.keystore_path, R.id.keystore_years, R.id.keystore_password,
            R.id.keystore_confirm, R.id.key_alias, R.id.keystore_name};
        String[] broken = {folder.newFile("old.jks").getPath(), folder.getRoot() + "/none/a.jks", "", "a.jks", "19", "s", "store2", " ", ""};
        for (int i = 0; i < ids.length; i++) {
            String good = field(dialog, ids[i]).getText().toString();
            field(dialog, ids[i]).setText(broken[i]);
            assertFalse(broken[i], create.isEnabled());
            field(dialog, ids[i]).setText(good);
            assertTrue(create.isEnabled());
        }
    }

    @Test
    public void keyPasswordsMustMatchAndDefaultToTheStorePassword() throws Exception {
        Robolectric.buildActivity(TelbeTecMainActivity.class).setup();
        File file = new File(folder.getRoot(), "k.jks");
        Date now = new Date();
        assertFalse(ServiceContainer.getSigningService().makeJksKeyStore(file.getPath(), "pw", "Ann", "pw", now, now, BigInteger.ONE, "a", "", "", "", "k1", "k2"));
        assertFalse(file.exists());
        assertTrue(ServiceContainer.getSigningService().makeJksKeyStore(file.getPath(), "pw", "Ann", "pw", now, now, BigInteger.ONE, "a", "", "", "", "", ""));
        assertNotNull(load(file, "pw").getKey("a", "pw".toCharArray()));
        // A path that can't be written gives false.
        assertFalse(ServiceContainer.getSigningService().makeJksKeyStore(folder.getRoot().getPath(), "pw", "Ann", "pw", now, now, BigInteger.ONE, "a", "", "", "", "", ""));
    }
}
