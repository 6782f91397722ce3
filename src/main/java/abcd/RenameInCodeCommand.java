/*
 * Exposes rename-at-caret as a menu item and a key stroke for the editor. The host reads the id,
 * name, key stroke and enabled state. run takes the pager's current span, requests the analyzing
 * progress dialog and asks the engine service to start a rename from the span's start. Enabled
 * requires a visible file, a valid span and an editable file, each read from the services on every
 * call. All methods share the Raldavio wrapper, which logs entry and throwables under two static
 * flags and rethrows.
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

@TypeMark(clazz = 3620363743889067609L, container = 3620363743889067609L, user = true)
public class RenameInCodeCommand implements MenuItemCommand, KeyStrokeCommand
{
    /**
     * Creates the menu item to rename in code
     */
    @MethodMark(method = 1347640717477164720L)
    public RenameInCodeCommand()
    {
        // Kept ahead of the try because an explicit super call has to open the constructor.
        super();
        try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(3098317765174341801L, null);
            }
            return;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 3098317765174341801L, null);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -389272612798931904L)
    public KeyStroke getKeyStroke()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(-458602341358638800L, this);
            }
            // R key with the second of KeyStroke's three flags set, the same flag pattern as
            // go-to-definition's Enter.
            return new KeyStroke(KeyEvent.KEYCODE_R, false, true, false);
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -458602341358638800L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -405022147368867595L)
    public int getMenuItemId()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(4488318282287144025L, this);
            }
            // Ties this command to its menu entry; the host matches the chosen item by this id.
            return R.id.menu_rename_in_code;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 4488318282287144025L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -206909722196566917L)
    public String getName()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(-1472060985942867717L, this);
            }
            return "Rename in Code";
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -1472060985942867717L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -265182397007426421L)
    public boolean isEnabled()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(-3289249237379368221L, this);
            }
            // The checks run left to right and stop at the first false, so the span is fetched
            // only when a file is visible. Example: a read-only file with a valid span gives false
            // at the last check.
            return ServiceContainer.getOpenFileService().hasVisibleFile() && ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan().isValid() && ServiceContainer.getOpenFileService().isEditable();
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -3289249237379368221L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -135591944608515015L)
    public boolean run()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(2103746896135738869L, this);
            }
            // Only the span's start line and column are passed on; startRename reads a selection
            // over several lines itself.
            FileSpan span = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
            // The dialog is requested before startRename is called, so it is already scheduled
            // while the engine works.
            ServiceContainer.getMainActivity().delayedShowAnalyzingProgressDialog();
            // run returns true whenever startRename returns without throwing.
            ServiceContainer.getEngineService().startRename(span.file, span.startLine, span.startColumn);
            return true;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 2103746896135738869L, this);
        throw t;
        }
    }
    
    
    /**
     * Static per class, so each flag switches logging for every instance together.
     */
    @ExceptionEnabled private static boolean _ExceptionEnabled;
    @ParametersEnabled private static boolean _ParametersEnabled;
    static {
        Raldavio.onClass(RenameInCodeCommand.class);
    }
}
