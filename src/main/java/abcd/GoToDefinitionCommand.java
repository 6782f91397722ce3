/*
 * Offers go-to-definition as both a menu item and a key stroke, acting on the span the editor
 * pager currently reports. The host reads the menu id, name and key stroke, asks isEnabled or
 * isVisible, and calls run. run hands the span's file and both corners to the search service.
 * Enabled and visible are the same check, read fresh from the services on each call, so whenever
 * the command is disabled it is also hidden. Each method is wrapped to log entry and throwables
 * through Raldavio when the class's static flags are set.
 */
package abcd;

import android.view.KeyEvent;

import com.bravirex.common.KeyStroke;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuCommand;
import com.bravirex.ui.util.FileSpan;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

/**
 * Goto definition command
 */
@TypeMark(clazz = -2146700596797251949L, container = -2146700596797251949L, user = true)
public class GoToDefinitionCommand implements MenuCommand, KeyStrokeCommand
{
    /**
     * Creates the go to definition command menu item
     */
    @MethodMark(method = -1006314407851436052L)
    public GoToDefinitionCommand()
    {
        super();
        try{
        {
            if(_ParametersEnabled){
                // Logged with a null instance because the constructor has no this to report.
                Raldavio.printlnParameters(-6111366829181711715L, null);
            }
            return;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -6111366829181711715L, null);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -4739214654258972852L)
    public KeyStroke getKeyStroke()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(3131566647231675172L, this);
            }
            // Enter key with only the second of KeyStroke's three flags set; what each flag means
            // is defined by KeyStroke.
            return new KeyStroke(KeyEvent.KEYCODE_ENTER, false, true, false);
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 3131566647231675172L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -2202439882712742717L)
    public int getMenuItemId()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(-1691847768269719761L, this);
            }
            return R.id.menu_go_to_definition;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -1691847768269719761L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -1613066482526710227L)
    public String getName()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(1918895741741378193L, this);
            }
            return "GoTo Definition";
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 1918895741741378193L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -841796359870830031L)
    public boolean isEnabled()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(3860166885746565981L, this);
            }
            // hasVisibleFile is tested first, so the pager's span is fetched only when a file is
            // showing. Example: with no file open, the result is false and getCurrentFileSpan is
            // never called.
            return ServiceContainer.getOpenFileService().hasVisibleFile() && ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan().isValid();
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 3860166885746565981L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -390207895332771313L)
    public boolean isVisible(boolean fromFileContextMenu)
    {try{
        {
            if(_ParametersEnabled){
                // The boolean goes in bare here, where the catch boxes it with Boolean.valueOf;
                // varargs autoboxing gives the same Boolean object either way.
                Raldavio.printlnParameters(1299418966125918267L, this, fromFileContextMenu);
            }
            // fromFileContextMenu is ignored, so the item shows exactly when isEnabled is true,
            // whichever menu asks.
            return isEnabled();
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 1299418966125918267L, this, Boolean.valueOf(fromFileContextMenu));
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = 1309399158831674295L)
    public boolean run()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(642690637274827875L, this);
            }
            // The span is read again here rather than kept from isEnabled, so run uses whatever
            // the pager reports at the moment the command fires.
            FileSpan span = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
            // Passes start and end line and column, and null for the last parameter. run returns
            // true whenever goToDefinition returns without throwing.
            ServiceContainer.getSearchService().goToDefinition(span.file, span.startLine, span.startColumn, span.endLine, span.endColumn, null);
            return true;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 642690637274827875L, this);
        throw t;
        }
    }
    
    
    /**
     * Static, so one switch turns logging on or off for every instance of this command.
     */
    @ExceptionEnabled private static boolean _ExceptionEnabled;
    @ParametersEnabled private static boolean _ParametersEnabled;
    static {
        Raldavio.onClass(GoToDefinitionCommand.class);
    }
}
