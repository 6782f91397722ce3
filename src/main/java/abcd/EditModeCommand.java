/*
 * Supplies a menu action that puts the main activity's editor into edit mode. The menu host reads
 * the id, name, enabled and visible state, and calls run when the user picks the item. Visibility
 * is computed again from the main activity on each call: the item appears only while the editor
 * shows, edit mode is off and the device is not in television mode. Each method body sits in the
 * same Raldavio wrapper, which logs entry and any throwable according to two static flags and then
 * rethrows.
 */
package abcd;

import com.bravirex.common.AndroidHelper;
import com.bravirex.ui.ServiceContainer;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 1995836930907972873L, container = 1995836930907972873L, user = true)
public class EditModeCommand implements MenuCommandBase
{
    /**
     * Creates the edit mode menu item
     */
    @MethodMark(method = -652067200322759665L)
    public EditModeCommand()
    {
        // super() stays outside the try because an explicit constructor call must be the first
        // statement of a constructor.
        super();
        try{
        {
            if(_ParametersEnabled){
                // Constructors log with null as the instance, where instance methods pass this.
                Raldavio.printlnParameters(-4434104615141828816L, null);
            }
            return;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -4434104615141828816L, null);
        // Rethrowing a Throwable compiles without a throws clause because the try body throws no
        // checked exception; a call that did throw one would need declaring.
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = 4236376464443611800L)
    public int getActionId()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(3299850194603128336L, this);
            }
            // The action's item id, pinned in public.xml.
            return 2131230968;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, 3299850194603128336L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = -4129831557432301904L)
    public boolean isEnabled()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(-504296538159130140L, this);
            }
            // Always true, so only isVisible decides whether the user can reach the item.
            return true;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -504296538159130140L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = 4049452818832424829L)
    public boolean isVisible()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(-611463832373783587L, this);
            }
            // && stops at the first false. For example, if the editor is visible but already in
            // edit mode, the television check never runs. Each call asks the main activity afresh,
            // so the answer follows the current screen state.
            return ServiceContainer.getMainActivity().isEditorVisible() && !ServiceContainer.getMainActivity().getAIDEEditorPager().isEditMode() && AndroidHelper.isNotTelevisionMode(ServiceContainer.getContext());
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -611463832373783587L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = 2605519121020882845L)
    public String getName()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(-235426994016869655L, this);
            }
            return "Edit mode";
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -235426994016869655L, this);
        throw t;
        }
    }
    
    @Override
    @MethodMark(method = 550125405724848912L)
    public boolean run()
    {try{
        {
            if(_ParametersEnabled){
                Raldavio.printlnParameters(-573002421294433704L, this);
            }
            // run returns true as soon as enterEditMode returns without throwing; it does not
            // check the resulting mode.
            ServiceContainer.getMainActivity().enterEditMode();
            return true;
        }} catch (Throwable t) {
            if(_ExceptionEnabled) Raldavio.printlnException(t, -573002421294433704L, this);
        throw t;
        }
    }
    
    
    /**
     * Both flags start false and nothing in this class assigns them, so by default the wrappers
     * log nothing.
     */
    @ExceptionEnabled private static boolean _ExceptionEnabled;
    @ParametersEnabled private static boolean _ParametersEnabled;
    static {
        Raldavio.onClass(EditModeCommand.class);
    }
}
