/*
 * Builds a "Create keystore" alert dialog with eleven text fields and keeps its Create button
 * enabled only while the fields pass a fixed set of checks. When the user presses Create, it reads
 * the fields and posts keystore generation through ServiceContainer, then reports the result
 * through a KeystoreCallback. The constructor only stores the initial values. onCreateDialog
 * builds the dialog and wires one shared TextWatcher and an OnShowListener, both of which re-run
 * updateCreateButton. The Create listener hides keyboards, dismisses the dialog and calls
 * submitKeystore, which posts KeyStoreTask; that task posts CallbackTask in turn. Every method
 * body logs its parameters and any Throwable through Raldavio when its class's static flags are
 * set, then rethrows unchanged.
 */
package abcd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.util.FileSystem;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.math.BigInteger;
import java.util.Date;

/**
 * Local listener and task classes reach the private members below through the static access*
 * methods, not directly.
 */
@TypeMark(clazz = 570958555126909067L, container = 570958555126909067L, user = true)
public class KeystoreDialog extends MessageBox {
    /**
     * Held as a CharSequence because it is only handed to EditText.setText in onCreateDialog; it
     * is never read again after that.
     */
    @FieldMark(field = 1663393257271961853L)
    private CharSequence initialFilePath;
    /**
     * Copied into the name field when the dialog is built. submitKeystore reads the field, not
     * this value, so user edits win.
     */
    @FieldMark(field = -3097312497375352368L)
    private String initialName;
    /**
     * Written into both the keystore password field and its confirmation, so a supplied password
     * starts out matching and does not block the equality check in updateCreateButton.
     */
    @FieldMark(field = 3714767747166659601L)
    private String initialPassword;
    /**
     * Read only through accessCallback inside CallbackTask. If it is null, the call on it throws a
     * NullPointerException in that posted task, after the keystore has already been written.
     */
    @FieldMark(field = 1646899450280302640L)
    private KeystoreCallback callback;
    
    static { Raldavio.onClass(KeystoreDialog.class); }
/**
 * Stores the four arguments and touches no views. They take effect only when onCreateDialog later
 * puts them into the fields.
 */
@MethodMark(method = -218181820258587389L)	
    public KeystoreDialog(String ïnitialPath, String ïnitialName, String ïnitialPassword, KeystoreCallback ïcallback) {
        // The same shape wraps every method: parameters are logged first when the class flag
        // allows it, and any Throwable is logged with the same arguments and rethrown, so callers
        // still see the original exception.
        try { if (parametersEnabled) Raldavio.printlnParameters(-58103162200349085L, null, ïnitialPath, ïnitialName, ïnitialPassword, ïcallback);
    	
        this.initialFilePath = ïnitialPath;
        this.initialName = ïnitialName;
        this.initialPassword = ïnitialPassword;
        this.callback = ïcallback; } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -58103162200349085L, null, ïnitialPath, ïnitialName, ïnitialPassword, ïcallback); throw t; }
    }
/**
 * Receives the outcome of a Create press. The Cancel path and back-key cancel never call it.
 */
@TypeMark(clazz = 2294193229046344800L, user = true, container = 2294193229046344800L)
    public interface KeystoreCallback {
    	
    	/**
    	 * Called with the boolean from makeJksKeyStore and the trimmed path read from the field at
    	 * submit time, which may differ from the path passed to the constructor.
    	 */
    	@MethodMark(method = -1499086120344410539L)
public void onKeystoreCreated(boolean ïsuccess, String ïpath);
    }

     	
    /**
     * Returns the dialog without showing it. The first real validation happens in the
     * OnShowListener once the buttons exist.
     */
    @MethodMark(method = -2781519187215238224L)	
    @Override
    public Dialog onCreateDialog(Activity ïactivity) {
    	try { if (parametersEnabled) Raldavio.printlnParameters(1979613089118669400L, this, ïactivity);
    	
        // The view is inflated with no parent; the AlertDialog becomes its container through
        // setView.
        final View dialogView = LayoutInflater.from(ïactivity)
            .inflate(R.layout.keystore_properties, null);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ïactivity);

// Local classes like this one carry their own static logging flags and register with Raldavio
// in their static initializer.
@TypeMark(clazz = -1001190433478586060L, user = true, container = 570958555126909067L)
        class CancelClickListener implements DialogInterface.OnClickListener {
            @ExceptionEnabled
            private static boolean exceptionEnabled;
            @ParametersEnabled
            private static boolean parametersEnabled;

            static { Raldavio.onClass(CancelClickListener.class); }

@MethodMark(method = -2253286754768567L)	
            public CancelClickListener() { }
/**
 * Hides soft keyboards first, while the fields' window tokens are still attached to the shown
 * dialog, then cancels. No callback is made, so the caller gets no result for this path.
 */
@MethodMark(method = 1166013514265621792L)	
            @Override
            public void onClick(DialogInterface ïdialog, int whichButton) {
            	try { if (parametersEnabled) Raldavio.printlnParameters(4496062484576932245L, this, ïdialog, whichButton);
            	
                KeystoreDialog.accessHideKeyboards(KeystoreDialog.this, (AlertDialog) ïdialog);
                // cancel, unlike dismiss, also runs any OnCancelListener registered on the dialog.
                ïdialog.cancel(); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 4496062484576932245L, this, ïdialog, whichButton); throw t; }
            }
        }
@TypeMark(clazz = -1001231289257012165L, user = true, container = 570958555126909067L)
        class CreateClickListener implements DialogInterface.OnClickListener {
            @ExceptionEnabled
            private static boolean exceptionEnabled;
            @ParametersEnabled
            private static boolean parametersEnabled;

            static { Raldavio.onClass(CreateClickListener.class); }

@MethodMark(method = -2057860666774112675L)	
            public CreateClickListener() { }
/**
 * Handles Create. It only runs when the button is enabled, that is, after updateCreateButton last
 * found every check true.
 */
@MethodMark(method = -643073885385984712L)	
            @Override
            public void onClick(DialogInterface ïdialog, int whichButton) {
            	try { if (parametersEnabled) Raldavio.printlnParameters(-4430016259632820416L, this, ïdialog, whichButton);
            	
                AlertDialog alertDialog = (AlertDialog) ïdialog;
                // The order is: keyboards are hidden while the window is still up, the dialog is
                // dismissed, and then submitKeystore reads the field values through this same
                // dialog object.
                KeystoreDialog.accessHideKeyboards(KeystoreDialog.this, alertDialog);
                alertDialog.dismiss();
                KeystoreDialog.accessSubmitKeystore(KeystoreDialog.this, alertDialog);
            } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -4430016259632820416L, this, ïdialog, whichButton); throw t; } }
        }
        // setCancelable(true) lets the back key cancel the dialog directly; that path skips
        // CancelClickListener and therefore hideKeyboardsFor.
        alertBuilder
            .setTitle("Create keystore")
            .setView(dialogView)
            .setCancelable(true)
            .setPositiveButton("Create", new CreateClickListener())
            .setNegativeButton("Cancel", new CancelClickListener());

        // The dialog must be created before FieldTextWatcher is declared, because the watcher
        // captures this final reference to re-check the Create button.
        final AlertDialog dialog = alertBuilder.create();

@TypeMark(clazz = -1001272145031374976L, user = true, container = 570958555126909067L)
        class FieldTextWatcher implements TextWatcher {
            @ExceptionEnabled
            private static boolean exceptionEnabled;
            @ParametersEnabled
            private static boolean parametersEnabled;

            static { Raldavio.onClass(FieldTextWatcher.class); }

@MethodMark(method = -6549398167251551180L)	
            public FieldTextWatcher() { }
/**
 * Logs only; all the work happens in afterTextChanged, once the edit is complete.
 */
@MethodMark(method = -2578553028620490291L)	
            @Override
            public void beforeTextChanged(CharSequence characters, int start, int count, int after) {  try { if (parametersEnabled) Raldavio.printlnParameters(2623127580529148979L, this, characters, start, count, after); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 2623127580529148979L, this, characters, start, count, after); throw t; } }
/**
 * Logs only, like beforeTextChanged.
 */
@MethodMark(method = -345234445527039205L)	
            @Override
            public void onTextChanged(CharSequence characters, int start, int before, int count) {  try { if (parametersEnabled) Raldavio.printlnParameters(-2238812188043829255L, this, characters, start, before, count); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -2238812188043829255L, this, characters, start, before, count); throw t; } }
/**
 * Any edit to any of the eleven fields re-runs the full validation. The watcher never looks at
 * which field or what text changed.
 */
@MethodMark(method = 1222824869806364000L)	
            @Override
            public void afterTextChanged(Editable editable) {
            	try { if (parametersEnabled) Raldavio.printlnParameters(2842193290996268860L, this, editable);
            	
                // During the setText calls below, the dialog is not yet shown, so getButton
                // returns null and updateCreateButton returns early. Only edits after show change
                // the button.
                KeystoreDialog.this.updateCreateButton(dialog);
            	} catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 2842193290996268860L, this, editable); throw t; } 
            }
        }
        // A single instance is shared by every field, which works because it keeps no per-field
        // state.
        final TextWatcher listener = new FieldTextWatcher(); 

        // The lookups here go through the inflated view directly; the find*Field helpers later go
        // through the dialog, once this view is its content.
        EditText pathField = (EditText) dialogView.findViewById(R.id.keystore_path);
        pathField.addTextChangedListener(listener);
        EditText nameField = (EditText) dialogView.findViewById(R.id.keystore_name);
        nameField.addTextChangedListener(listener);
        EditText passwordField = (EditText) dialogView.findViewById(R.id.keystore_password);
        passwordField.addTextChangedListener(listener);
        EditText confirmField = (EditText) dialogView.findViewById(R.id.keystore_confirm);
        confirmField.addTextChangedListener(listener);
        EditText yearsField = (EditText) dialogView.findViewById(R.id.keystore_years);
        yearsField.addTextChangedListener(listener);
        EditText aliasField = (EditText) dialogView.findViewById(R.id.key_alias);
        aliasField.addTextChangedListener(listener);
        EditText localityField = (EditText) dialogView.findViewById(R.id.key_locality);
        localityField.addTextChangedListener(listener);
        EditText stateField = (EditText) dialogView.findViewById(R.id.key_state);
        stateField.addTextChangedListener(listener);
        EditText keyPasswordField = (EditText) dialogView.findViewById(R.id.key_password);
        keyPasswordField.addTextChangedListener(listener);
        EditText companyField = (EditText) dialogView.findViewById(R.id.key_company);
        companyField.addTextChangedListener(listener);
        EditText keyConfirmField = (EditText) dialogView.findViewById(R.id.key_confirm);
        keyConfirmField.addTextChangedListener(listener);

        // The listeners are attached before the initial text is set, so each setText fires
        // afterTextChanged; those calls hit the null-button early return, as traced above.
        pathField.setText(initialFilePath);
        nameField.setText(initialName);
        passwordField.setText(initialPassword);
        // The confirmation field gets the same initial password, so the match check passes until
        // the user edits one of the two fields.
        confirmField.setText(initialPassword);

@TypeMark(clazz = -1001313000801674493L, user = true, container = 570958555126909067L)
        class ShowDismissListener implements DialogInterface.OnShowListener {
            @ExceptionEnabled
            private static boolean exceptionEnabled;
            @ParametersEnabled
            private static boolean parametersEnabled;

            static { Raldavio.onClass(ShowDismissListener.class); }

/**
 * Needed because the Create button only exists once the dialog is shown. Without this listener,
 * Create would stay enabled, which is the AlertDialog default, until the first edit, even with
 * invalid initial values.
 */
@MethodMark(method = -5309792208124551L)	
            public ShowDismissListener() { }
@MethodMark(method = -169254180579570520L)	
            @Override
            public void onShow(DialogInterface ïdialog) {
            	try { if (parametersEnabled) Raldavio.printlnParameters(1632029268654760989L, this, ïdialog);
            	
                // First check after show. With valid initial values, Create starts enabled;
                // otherwise it starts disabled.
                KeystoreDialog.this.updateCreateButton((AlertDialog) ïdialog);
            } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 1632029268654760989L, this, ïdialog); throw t; } }
        }
        dialog.setOnShowListener(new ShowDismissListener()); 

        return dialog;
    } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 1979613089118669400L, this, ïactivity); throw t; } }

/**
 * Enables Create only when every condition holds. Key password, locality, state, company and key
 * confirmation are not checked. All values are trimmed, so a field of spaces counts as empty.
 */
@MethodMark(method = 386151563015636465L)	
    public void updateCreateButton(final AlertDialog ïdialog) {
    	try { if (parametersEnabled) Raldavio.printlnParameters(2639250644443242777L, this, ïdialog);
    	
        Button createButton = ïdialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Before the dialog is shown, AlertDialog has no buttons yet and getButton returns null;
        // this return makes early text-change calls harmless.
        if (createButton == null) { return; }

        String path = getFilePath(ïdialog);
        // The && chain short-circuits in order. For example, with an existing parent directory, a
        // path that does not exist yet, alias "k", years "25", owner "x", and password "ab"
        // confirmed as "ab", the button is enabled. Years "19", blank or "abc" (read as 0), or
        // password "a" (length 1), disables it.
        createButton.setEnabled(FileSystem.parentIsDirectory(path) &&
            !FileSystem.exists(path) &&
            getKeyAlias(ïdialog).length() > 0 &&
            getValidityYears(ïdialog) >= 20 &&
            getOwnerName(ïdialog).length() > 0 &&
            getPassword(ïdialog).length() >= 2 &&
            getPassword(ïdialog).equals(getConfirmPassword(ïdialog)));
        } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 2639250644443242777L, this, ïdialog); throw t; } 
    }
@MethodMark(method = -1427299092932691195L)	
    private void submitKeystore(AlertDialog view) {
        try { if (parametersEnabled) Raldavio.printlnParameters(1327163876020088477L, this, view);
    	
        String path = getFilePath(view);
        // Every keystore created here gets serial number one.
        BigInteger serialNumber = BigInteger.ONE;
        String ownerName = getOwnerName(view);
        String keystorePass = getPassword(view);
        String keystoreConfirm = getPassword(view);
        String keyAlias = getKeyAlias(view);
        // The validity window starts now and runs for the entered number of years. Validation has
        // already ensured at least 20.
        Date startDate = new Date();
        // The long cast keeps the per-year product from overflowing int, whose maximum is
        // 2,147,483,647. For 25 years the offset is 788,400,000,000 ms. Leap days are not counted.
        Date endDate = new Date(System.currentTimeMillis() +
            ((long) 365 * 24 * 60 * 60 * 1000) * getValidityYears(view)); // 31'536'000'000ms

        // These four values and the key confirmation are passed through as read; nothing above
        // requires them to be non-empty or to match.
        String stateName = getStateName(view);
        String locality = getLocality(view);
        String company = getCompany(view);
        String keyPass = getKeyPassword(view);
        String confirmKeyPass = getKeyPasswordConfirm(view);

@TypeMark(clazz = -1001353856567910716L, user = true, container = 570958555126909067L)
        class KeyStoreTask implements Runnable {
            @ExceptionEnabled
            private static boolean exceptionEnabled;
            @ParametersEnabled
            private static boolean parametersEnabled;

            static { Raldavio.onClass(KeyStoreTask.class); }

@MethodMark(method = -8101933413119601007L)	
			public KeyStoreTask() { }
@MethodMark(method = 1501367121222623483L)	
			@Override
			public void run() {
				try { if (parametersEnabled) Raldavio.printlnParameters(7923873369785754519L, this);
				
            // The result is held in a final local so that CallbackTask, declared next, can capture
            // it.
            final boolean success = ServiceContainer.getSigningService().makeJksKeyStore(path, keystorePass, ownerName, keystoreConfirm, startDate, endDate, serialNumber, keyAlias, stateName, locality, company, keyPass, confirmKeyPass);
@TypeMark(clazz = 3172324934362683971L, user = true, container = 570958555126909067L)
            	class CallbackTask implements Runnable {
                    @ExceptionEnabled
                    private static boolean exceptionEnabled;
                    @ParametersEnabled
                    private static boolean parametersEnabled;

                    static { Raldavio.onClass(CallbackTask.class); }

@MethodMark(method = 3705365440965431616L)	
					public CallbackTask() { }
@MethodMark(method = 274293329890145500L)	
					@Override
					public void run() {
						try { if (parametersEnabled) Raldavio.printlnParameters(7928225560053656088L, this);
						
                        // Goes through accessCallback because the field is private to the outer
                        // class.
                        KeystoreDialog.accessCallback(KeystoreDialog.this).onKeystoreCreated(success, path);
                    } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 7928225560053656088L, this); throw t; } }
                }
            // A failure inside makeJksKeyStore is logged and rethrown before this post, so in that
            // case no callback is delivered.
            ServiceContainer.post(new CallbackTask()); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 7923873369785754519L, this); throw t; } } 
        }
        // Returns as soon as the task is posted. The Create listener gets no result back; only the
        // callback does.
        ServiceContainer.post(new KeyStoreTask());  
    	} catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 1327163876020088477L, this, view); throw t; } 
    }

 	/**
 	 * Asks the input method manager to hide the soft keyboard for the window of each of the eleven
 	 * fields in turn, with flags 0.
 	 */
 	@MethodMark(method = 6889585926751959904L)	
     private void hideKeyboardsFor(AlertDialog dialog) { try { if (parametersEnabled) Raldavio.printlnParameters(-2921395968523535616L, this, dialog);
        // The service is taken from the dialog's own context.
        final InputMethodManager imm = (InputMethodManager) 
            dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        
        EditText pathField = findFilePathField(dialog);
        imm.hideSoftInputFromWindow(pathField.getWindowToken(), 0);
        EditText keystoreName = findNameField(dialog);
        imm.hideSoftInputFromWindow(keystoreName.getWindowToken(), 0);
        EditText keystorePass = findPasswordField(dialog);
        imm.hideSoftInputFromWindow(keystorePass.getWindowToken(), 0);
        EditText keystoreConfirm = findConfirmField(dialog);
        imm.hideSoftInputFromWindow(keystoreConfirm.getWindowToken(), 0);
        EditText keystoreYears = findYearsField(dialog);
        imm.hideSoftInputFromWindow(keystoreYears.getWindowToken(), 0);
        EditText keyAlias = findAliasField(dialog);
        imm.hideSoftInputFromWindow(keyAlias.getWindowToken(), 0);
        EditText keyLocality = findLocalityField(dialog);
        imm.hideSoftInputFromWindow(keyLocality.getWindowToken(), 0);
        EditText keyState = findStateField(dialog);
        imm.hideSoftInputFromWindow(keyState.getWindowToken(), 0);
        EditText keyCompany = findCompanyField(dialog);
        imm.hideSoftInputFromWindow(keyCompany.getWindowToken(), 0);
        EditText keyPass = findKeyPasswordField(dialog);
        imm.hideSoftInputFromWindow(keyPass.getWindowToken(), 0);
        EditText keyConfirm = findKeyPasswordConfirmField(dialog);
        imm.hideSoftInputFromWindow(keyConfirm.getWindowToken(), 0);
      } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -2921395968523535616L, this, dialog); throw t;}} 

	/**
	 * Trimmed, so "  /a/b.jks " is checked and submitted as "/a/b.jks".
	 */
	@MethodMark(method = 15549895966954180L)	
    private String getFilePath(AlertDialog view) {
    	try { if (parametersEnabled) Raldavio.printlnParameters(-5122548082567647564L, this, view);
    	return findFilePathField(view).getText().toString().trim(); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -5122548082567647564L, this, view); throw t;}
    }

	@MethodMark(method = -1051873170851904687L)	
    private String getOwnerName(AlertDialog view) {
    	try { if (parametersEnabled) Raldavio.printlnParameters(39354419913805817L, this, view);
    	return findNameField(view).getText().toString().trim(); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 39354419913805817L, this, view); throw t;}
    }

	/**
	 * Trimming also applies to passwords: " ab " becomes "ab", which passes the two-character
	 * minimum and is what gets submitted.
	 */
	@MethodMark(method = 680720132582765184L)	
    private String getPassword(AlertDialog view) {
    	try { if (parametersEnabled) Raldavio.printlnParameters(813534989046649408L, this, view);
    	return findPasswordField(view).getText().toString().trim(); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 813534989046649408L, this, view); throw t;}
    }

	/**
	 * Blank input, non-numbers and values beyond int range all throw NumberFormatException and
	 * fall back to 0. For example, "99999999999" yields 0. "-5" parses to -5, and both fail the
	 * at-least-20 check.
	 */
	@MethodMark(method = 2752373511361579575L)	
    private int getValidityYears(AlertDialog alertView) { 
        try { if (parametersEnabled) Raldavio.printlnParameters(-1700181441206012625L, this, alertView);
    	
        int years = 0;
        try {
            // Trimmed before parsing because Integer.parseInt rejects surrounding spaces; " 30 "
            // yields 30.
            String yearsString = findYearsField(alertView).getText().toString().trim();
            years = Integer.parseInt(yearsString);
        }
        catch (NumberFormatException nfe) { /* input that is not a number counts as zero years */ }
        return years; } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -1700181441206012625L, this, alertView); throw t;}
    }

	/**
	 * The public static access* methods let the local classes reach private members; any caller
	 * holding an instance can use them too.
	 */
	@MethodMark(method = -1480279901509471464L)	
    public static KeystoreCallback accessCallback(KeystoreDialog keystoreDialog) {
    	return keystoreDialog.callback;
    }

	/**
	 * Entry point from CreateClickListener into the private submit logic.
	 */
	@MethodMark(method = -617544188156875031L)	
    public static void accessSubmitKeystore(KeystoreDialog keystoreDialog, AlertDialog dialog) {
    	keystoreDialog.submitKeystore(dialog);
    }

	/**
	 * Entry point from both button listeners into the private keyboard hiding.
	 */
	@MethodMark(method = 1366943581903687632L)	
    public static void accessHideKeyboards(KeystoreDialog keystoreDialog, AlertDialog dialog) {
    	keystoreDialog.hideKeyboardsFor(dialog);
    }

	/**
	 * Must be non-empty after trimming for Create to be enabled.
	 */
	@MethodMark(method = 588842031307012704L)	
    private String getKeyAlias(AlertDialog viewAlert) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(1232354463437978600L, this, viewAlert);
    	
        return findAliasField(viewAlert).getText().toString().trim();  
        } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 1232354463437978600L, this, viewAlert); throw t;}
    }

	@MethodMark(method = 40081365516300291L)	
    private String getLocality(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(-1580144667537984053L, this, view);
    	
        return findLocalityField(view).getText().toString().trim();  
        } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -1580144667537984053L, this, view); throw t;}
    }

	@MethodMark(method = -3080236751416757776L)	
    private String getStateName(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(-1316555455924435320L, this, view);
    	
        return findStateField(view).getText().toString().trim();  
        } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -1316555455924435320L, this, view); throw t;}
    }

	@MethodMark(method = 1313307645035191148L)	
    private String getCompany(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(1148106482757580012L, this, view);
    	
        return findCompanyField(view).getText().toString().trim();  
        } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 1148106482757580012L, this, view); throw t;}
    }

	@MethodMark(method = -822389887291286556L)	
    private String getKeyPassword(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(112449284067021700L, this, view);
    	
        return findKeyPasswordField(view).getText().toString().trim();  
        } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 112449284067021700L, this, view); throw t;}
    }

	@MethodMark(method = 518173262568870417L)	
    private String getKeyPasswordConfirm(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(-594061320860409207L, this, view);
    	
        return findKeyPasswordConfirmField(view).getText().toString().trim();  
        } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -594061320860409207L, this, view); throw t;}
    }

	/**
	 * Compared with the trimmed password in updateCreateButton, so a trailing space typed in only
	 * one of the two fields does not break the match.
	 */
	@MethodMark(method = 3366550914960961752L)	
    private String getConfirmPassword(AlertDialog viewAlert) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(-647006229061864208L, this, viewAlert);
    	
        return findConfirmField(viewAlert).getText().toString().trim(); 
        } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -647006229061864208L, this, viewAlert); throw t;}

    }

/**
 * Every find*Field helper looks the view up through the dialog window, so it only finds the fields
 * once the inflated layout is the dialog's content.
 */
@MethodMark(method = -3483383981477383305L)	
    private EditText findConfirmField(AlertDialog view) {
    	try { if (parametersEnabled) Raldavio.printlnParameters(2381288683859117063L, this, view);
    	return (EditText) view.findViewById(R.id.keystore_confirm); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 2381288683859117063L, this, view); throw t;}
     }

@MethodMark(method = 2769040807497675256L)	
     private EditText findLocalityField(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(-768590386549048032L, this, view);
    	return (EditText) view.findViewById(R.id.key_locality); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -768590386549048032L, this, view); throw t;}
     }

@MethodMark(method = 5538169492134630813L)	
     private EditText findPasswordField(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(-3539060210161209411L, this, view);
    	return (EditText) view.findViewById(R.id.keystore_password); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -3539060210161209411L, this, view); throw t;}
    }

@MethodMark(method = -2253710304931857511L)	
     private EditText findKeyPasswordField(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(533699287818600881L, this, view);
    	return (EditText) view.findViewById(R.id.key_password); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 533699287818600881L, this, view); throw t;}
    }

@MethodMark(method = -2320893560256460623L)	
     private EditText findFilePathField(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(-922651158293970687L, this, view);
    	return (EditText) view.findViewById(R.id.keystore_path); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -922651158293970687L, this, view); throw t;}
    }

/**
 * Shared by getValidityYears and hideKeyboardsFor.
 */
@MethodMark(method = -1846300353548245272L)	
     private EditText findYearsField(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(-403346432161697728L, this, view);
    	return (EditText) view.findViewById(R.id.keystore_years); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -403346432161697728L, this, view); throw t;}
    }

@MethodMark(method = 46347621939896660L)	
     private EditText findNameField(AlertDialog view) {
    	try { if (parametersEnabled) Raldavio.printlnParameters(1917094992085727348L, this, view);
    	return (EditText) view.findViewById(R.id.keystore_name); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 1917094992085727348L, this, view); throw t;}
    }

@MethodMark(method = -2385989018343730425L)	
     private EditText findAliasField(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(-954561341241826065L, this, view);
    	return (EditText) view.findViewById(R.id.key_alias); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -954561341241826065L, this, view); throw t;}
    }

@MethodMark(method = -2970835056011249893L)	
     private EditText findStateField(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(-3173741928503173101L, this, view);
    	return (EditText) view.findViewById(R.id.key_state); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, -3173741928503173101L, this, view); throw t;}
    }

@MethodMark(method = 2886593429845302861L)	
     private EditText findCompanyField(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(3106608217135157805L, this, view);
    	return (EditText) view.findViewById(R.id.key_company); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 3106608217135157805L, this, view); throw t;}
    }

@MethodMark(method = -1695426915671515776L)	
     private EditText findKeyPasswordConfirmField(AlertDialog view) { 
    	try { if (parametersEnabled) Raldavio.printlnParameters(1205083892986867056L, this, view);
    	return (EditText) view.findViewById(R.id.key_confirm); } catch(Throwable t) { if (exceptionEnabled) Raldavio.printlnException(t, 1205083892986867056L, this, view); throw t;}
    }

    /**
     * Outer logging flags, without initialisers: one would run after Raldavio.onClass in the static
     * block and switch off the flags it set. The local classes each keep their own pair.
     */
    @ParametersEnabled
	private static boolean parametersEnabled;
	@ExceptionEnabled
	private static boolean exceptionEnabled;
}
