/*
 * Adds an entry to the current project, based on the folder the file browser is showing. isVisible
 * shows the command only when that folder is a key of the project service's library mapping and
 * the service also returns an advise list for it. run fetches the list again and opens a selection
 * dialog. The dialog's local callback passes the chosen string, together with that same folder, to
 * addToProject.
 */
package com.bravirex.ui.command;

import com.bravirex.common.MessageBox;
import com.bravirex.common.ValueRunnable;
import com.bravirex.ui.ServiceContainer;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.util.List;

@TypeMark(clazz = 1986559502886368768L,container = 1986559502886368768L,user = true)
public class AddToProjectCommand implements FileBrowserCommand {

    static {
        Raldavio.onClass(AddToProjectCommand.class);
    }
    /**
     * Both flags start false as static booleans; while they stay false, each try/catch wrapper
     * below only rethrows.
     */
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @MethodMark(method = 2783018278540239152L)
    public AddToProjectCommand() { try{if (parametersEnabled) {Raldavio.printlnParameters(3998965295504733128L,null);}}catch(Throwable e){if (exceptionEnabled) {Raldavio.printlnException(e,3998965295504733128L,null);}throw e;}
    }

    /**
     * Every method below logs through Raldavio only when the matching static flag is set, and
     * always rethrows, so the logging never changes the outcome.
     */
    @Override
    @MethodMark(method = -2827855459881289209L)
    public int getIconId() { try{if (parametersEnabled) {Raldavio.printlnParameters(1362387932622438521L,this);}return 2131165434;}catch(Throwable e){if (exceptionEnabled) {Raldavio.printlnException(e,1362387932622438521L,this);}throw e;}
    }

    @Override
    @MethodMark(method = 1058475703836649788L)
    public int getNameId() { try{if (parametersEnabled) {Raldavio.printlnParameters(50446141198324920L,this);}return 2131558435;}catch(Throwable e){if (exceptionEnabled) {Raldavio.printlnException(e,50446141198324920L,this);}throw e;}
    }

    /**
     * The argument is not consulted, so visibility depends only on the current folder. Both tests
     * must pass: a folder that is mapped but has a null advise list still hides the command.
     */
    @Override
    @MethodMark(method = -733311470909900859L)
    public boolean isVisible(final boolean b) { try{if (parametersEnabled) {Raldavio.printlnParameters(-805809597548481945L,this,b);}final String folder = ServiceContainer.getFileBrowserService().getCurrentFolder();
         return (ServiceContainer.getProjectService().getLibraryMapping().containsKey(folder) && ServiceContainer.getProjectService().getAddToProjectAdvise(folder) != null);}catch(Throwable e){if (exceptionEnabled) {Raldavio.printlnException(e,-805809597548481945L,this,new Boolean(b));}throw e;}
    }

    /**
     * Returns true whether or not a dialog was opened.
     */
    @Override
    @MethodMark(method = 2243538796450437837L)
    public boolean run() { try{if (parametersEnabled) {Raldavio.printlnParameters(-1692203956298764353L,this);}
        final String folder = ServiceContainer.getFileBrowserService().getCurrentFolder();
        // The list is fetched again here rather than reused from isVisible, so it is checked for
        // null once more before use.
        final List<String> addToProjectAdvise = ServiceContainer.getProjectService().getAddToProjectAdvise(folder);
        if (addToProjectAdvise != null) {
            // Adds the chosen entry of the advise list to the project
            @TypeMark(clazz = -2124776537896290509L,user = true,container = 1986559502886368768L)
            class AddToProjectCallback implements ValueRunnable<String> {
                static {Raldavio.onClass(AddToProjectCallback.class);}
                /**
                 * The local class has its own pair of static flags, separate from the command's,
                 * so acceptValue's logging is switched on or off independently.
                 */
                @ExceptionEnabled
                private static boolean exceptionEnabled;
                @ParametersEnabled
                private static boolean parametersEnabled;

                @MethodMark(method = -353871053180556795L)
                public AddToProjectCallback(final AddToProjectCommand addToProjectCommand) {
                }

                @Override
                @MethodMark(method = 3635983685387176700L)
                public void acceptValue(final String item) {
                    try{if (parametersEnabled) {Raldavio.printlnParameters(-97664565784170000L,this,item);}
                 // folder is the effectively final local captured from run. The item therefore
                 // goes to the folder that was current when the dialog opened, even if the browser
                 // has moved on since.
                 ServiceContainer.getProjectService().addToProject(folder, item);
                   }catch(Throwable e){if (exceptionEnabled) {Raldavio.printlnException(e,-97664565784170000L,this,item);}throw e;}
                }
            }
            // The title uses the same string resource id that getNameId returns, so the dialog is
            // headed with the command's own name.
            MessageBox.showSelectionDialog(ServiceContainer.getMainActivity(), ServiceContainer.getString(2131558435),
                    addToProjectAdvise, new AddToProjectCallback(this));
        }
       return true;

    }catch(Throwable e){if (exceptionEnabled) {Raldavio.printlnException(e,-1692203956298764353L,this);}throw e;}
    }
}
