/*
 * Menu command that initializes a Git repository in the file browser's current folder. It is
 * always enabled, and run delegates straight to the Git service, returning true once that call
 * returns. Raldavio logging and rethrow wrap every method.
 */
package abcd;

import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.MenuItemCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -1756214784907467157L, container = -1756214784907467157L, user = true)
public class GitInitCommand implements MenuItemCommand
{
  static
  {
    Raldavio.onClass(GitInitCommand.class);
  }
  
  
  @MethodMark(method = -612701946049158000L)
  public GitInitCommand()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(2499008618878001835L, null);
    }
    catch (Throwable e)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(e, 2499008618878001835L, null);
      throw e;
    }
  }
  
  @Override
  @MethodMark(method = 2119888662621982893L)
  public int getMenuItemId()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-960766187204664687L, this);
      return 2131230907;
    }
    catch (Throwable e)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(e, -960766187204664687L, this);
      throw e;
    }
  }
  
  @Override
  @MethodMark(method = 179574930111189459L)
  public boolean isEnabled()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(3683557029201434055L, this);
      // No precondition is checked, so the entry stays enabled whatever folder is shown and
      // whether or not a repository already exists there.
      return true;
    }
    catch (Throwable e)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(e, 3683557029201434055L, this);
      throw e;
    }
  }
  
  @Override
  @MethodMark(method = 1451762824562197329L)
  public boolean run()
  {
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(-2098145417621109675L, this);
      // The folder is read at run time, so the repository goes into whatever folder the browser
      // shows when the item is chosen. A failure from either service is logged and rethrown rather
      // than turned into false.
      ServiceContainer.getGitService().initRepository(ServiceContainer.getFileBrowserService().getCurrentFolder());
      return true;
    }
    catch (Throwable e)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(e, -2098145417621109675L, this);
      throw e;
    }
  }
  
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;
}
