/*
 * Menu and keyboard command that asks the user for a search text and runs a project-wide search
 * with it. run reads the editor's current span and, when the selection sits on a single line, uses
 * the trimmed selection as the default text. It then shows a text-input dialog whose callback, the
 * local QueryAcceptor, passes the entered text to the search service. isEnabled ties the command
 * to whether a project is open. As in the other commands, each method reports its call and any
 * Throwable to Raldavio when the matching static flag is set, and rethrows the failure.
 */
package abcd;

import com.bravirex.common.KeyStroke;
import com.bravirex.common.MessageBox;
import com.bravirex.common.ValueRunnable;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuItemCommand;
import com.bravirex.ui.util.FileSpan;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -3511601904516789279L, container = -3511601904516789279L, user = true)
public class SearchInProjectCommand implements MenuItemCommand, KeyStrokeCommand {
    static {
        Raldavio.onClass(SearchInProjectCommand.class);
    }

    @MethodMark(method = 2204662535804404305L)
    public SearchInProjectCommand() {
        // The same reporting wrapper as in the other methods, with null as the receiver because no
        // instance exists yet.
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(-2724034679585653720L, null, new Object[] {});
            }
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -2724034679585653720L, null, new Object[] {});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -5607852168331077925L)
    public KeyStroke getKeyStroke() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(6443888545457741615L, this, new Object[] {});
            }
            // 36 is the key code of H
            return new KeyStroke(36, true, true, true);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 6443888545457741615L, this, new Object[] {});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -4340320643256474576L)
    public int getMenuItemId() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(3742043693768240960L, this, new Object[] {});
            }
            return R.id.menu_search_in_project;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 3742043693768240960L, this, new Object[] {});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 102936657005582568L)
    public String getName() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(-771125815232666240L, this, new Object[] {});
            }
            return "Search in Project";
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -771125815232666240L, this, new Object[] {});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 2604030589421402400L)
    public boolean isEnabled() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(2730593939572450704L, this, new Object[] {});
            }
            // The project service is asked on every call, so the answer follows the project state
            // at the moment of the check.
            return ServiceContainer.getProjectService().isOpenProject();
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 2730593939572450704L, this, new Object[] {});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 157048453005607872L)
    public boolean run() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(-1893097773283912112L, this, new Object[] {});
            }
            // The span and the selection are both read from the editor pager when run is called,
            // not when the user later confirms the dialog.
            FileSpan currentFileSpan = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
            // Prefill the query with the selection only when it lies on a single line
            String what = "";
            if (currentFileSpan.startLine == currentFileSpan.endLine)
                what = ServiceContainer.getMainActivity().getAIDEEditorPager().getSelectionContent().trim();
            @TypeMark(clazz = -2215661466223810440L, container = -3511601904516789279L, user = true)
            class QueryAcceptor implements ValueRunnable<String> {
                static {
                    Raldavio.onClass(QueryAcceptor.class);
                }
            
                @MethodMark(method = -98918900434564352L)
                public QueryAcceptor() {}
                @Override
                @MethodMark(method = 6422125364388371899L)
                public void acceptValue(String value) {
                    try {
                        if (parametersEnabled) { 
                            Raldavio.printlnParameters(-1310756906246094661L, this, new Object[] {value});
                        }
                        String query = value;
                        // Queries of two characters or fewer are dropped silently: "ab" returns
                        // without searching, while "abc" is searched. A null value would throw at
                        // length(), and that exception is reported and rethrown.
                        if (!(query.length() > 2))
                            return;
                        ServiceContainer.getSearchService().search(query);
                    } catch (Throwable e) {
                        if (exceptionEnabled) {
                            Raldavio.printlnException(e, -1310756906246094661L, this, new Object[] {value});
                        }
                        throw e;
                    }
                }
                

                @ExceptionEnabled
                private static boolean exceptionEnabled;
            
                @ParametersEnabled
                private static boolean parametersEnabled;
                
            }
            // The search itself happens only when acceptValue is called, and run returns true
            // regardless of what the user enters.
            MessageBox.showTextInput(ServiceContainer.getMainActivity(),
                    R.string.menu_search_in_project, R.string.menuitem_search, what,
                    new QueryAcceptor());
            return true;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -1893097773283912112L, this, new Object[] {});
            }
            throw e;
        }
    }
    

    /**
     * Static switches that gate the exception and parameter reports for the outer class's methods;
     * the acceptor reads its own pair instead.
     */
    @ExceptionEnabled
    private static boolean exceptionEnabled;

    @ParametersEnabled
    private static boolean parametersEnabled;
    
}
