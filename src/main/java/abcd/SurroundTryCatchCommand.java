/*
 * Offers surround-with-try-catch as a menu item and a key stroke, wrapping the code the editor's
 * current span covers. The host reads the id, name, key stroke and enabled state. run reads the
 * span, requests the analyzing progress dialog and passes the span's start and end to the engine
 * service. Enabled depends on a selection in an editable file, checked again on each call. Each
 * method body logs entry and throwables through Raldavio under two static flags and then rethrows.
 */
package abcd;

import android.view.KeyEvent;

import com.bravirex.common.KeyStroke;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuItemCommand;
import com.bravirex.ui.util.FileSpan;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -6574963065253411921L, container = -6574963065253411921L, user = true)
public class SurroundTryCatchCommand implements MenuItemCommand, KeyStrokeCommand
{
    /**
     * Creates the menu item to surround code with try-catch
     */
    @MethodMark(method = -2666167885689276400L)
    public SurroundTryCatchCommand()
    {
        super();
        try{
        {
            if(_ParametersEnabled){
                // Constructor logging passes null in place of an instance.
                Raldavio.printlnParameters(324219766120382225L, null);
            }
            return;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 324219766120382225L, null);
        // A plain rethrow needs no throws clause here because nothing in the try throws a checked
        // exception.
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = 1268775973886827776L)
    public KeyStroke getKeyStroke()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(459706499390140032L, this);
            }
            // T with the first two KeyStroke flags set, unlike the single-flag strokes used for
            // rename and go-to-definition.
            return new KeyStroke(KeyEvent.KEYCODE_T, true, true, false);
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 459706499390140032L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = 3679023597592767775L)
    public int getMenuItemId()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(-5037800781129436897L, this);
            }
            // The menu item id the host uses to match this command to its entry.
            return R.id.menu_surround_with_try_catch;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -5037800781129436897L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -2753084886308595971L)
    public String getName()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(-286256404740877307L, this);
            }
            return "Surround with try-catch";
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -286256404740877307L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -3744145286082931359L)
    public boolean isEnabled()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(-166407011441868535L, this);
            }
            // Requires a selection rather than a valid span; the span itself is only read when run
            // fires. Example: an editable file with no selection gives false.
            return ServiceContainer.getOpenFileService().hasSelection() && ServiceContainer.getOpenFileService().isEditable();
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -166407011441868535L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -511118622822290581L)
    public boolean run()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(102300444272021787L, this);
            }
            // Read at run time; its start and end mark the code to be wrapped.
            FileSpan span = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
            // As in rename, the progress dialog is requested before the engine call starts.
            ServiceContainer.getMainActivity().delayedShowAnalyzingProgressDialog();
            // All four coordinates are passed, where rename passes only the start. run returns
            // true whenever this call returns without throwing.
            ServiceContainer.getEngineService().surroundWithTryCatch(span.file, span.startLine, span.startColumn, span.endLine, span.endColumn);
            return true;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 102300444272021787L, this);
        throw t;
        }
    }
    
    
    /**
     * Both flags start false; no code in this class sets them.
     */
    @ExceptionEnabled private static boolean _ExceptionEnabled;
    @ParametersEnabled private static boolean _ParametersEnabled;
    static {
        // Registers the class with Raldavio when the class is initialised, before any instance
        // exists.
        Raldavio.onClass(SurroundTryCatchCommand.class);
    }
}
