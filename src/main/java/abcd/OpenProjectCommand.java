/*
 * File browser command that opens the folder currently shown as a project. isVisible offers it
 * only when that folder is a project root other than the current app home, and getNameId asks the
 * project service for the label for that folder. run reads the folder once and passes it to
 * openProject. When no files are open, openProject opens the folder directly; otherwise it asks a
 * yes/no question with two runnables, one that closes all open files and then opens the project,
 * and one that opens it without closing them. Every method logs and rethrows through Raldavio when
 * its static flags are set.
 */
package abcd;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.FileBrowserCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -1190281173621753128L, container = -1190281173621753128L, user = true)
public class OpenProjectCommand implements FileBrowserCommand {
  
  static
  {
    Raldavio.onClass(OpenProjectCommand.class);
  }
  
  @MethodMark(method = 224325951161843456L)
  public OpenProjectCommand() {
    try {
      if (parametersEnabled)
        Raldavio.printlnParameters(3180787111569725985L, null);
    } catch (Throwable e) {
      if (exceptionEnabled)
        Raldavio.printlnException(e, 3180787111569725985L, null);
      throw e;
    }
  }

  @Override
  @MethodMark(method = -107748899651494215L)
  public int getIconId() {
    try {
      if (parametersEnabled)
        Raldavio.printlnParameters(-3476290094914613852L, this);
      // The icon is fixed, unlike the name below, which depends on the folder.
      return 2131165437;
    } catch (Throwable e) {
      if (exceptionEnabled)
        Raldavio.printlnException(e, -3476290094914613852L, this);
      throw e;
    }
  }

  @Override
  @MethodMark(method = 946505528008808760L)
  public int getNameId() {
    try {
      if (parametersEnabled)
        Raldavio.printlnParameters(1887549290019663435L, this);
      // The label id is recomputed from the folder shown at call time, so it follows the browser
      // as it navigates.
      return ServiceContainer.getProjectService().getOpenProjectNameStringId(ServiceContainer.getFileBrowserService().getCurrentFolder());
    } catch (Throwable e) {
      if (exceptionEnabled)
        Raldavio.printlnException(e, 1887549290019663435L, this);
      throw e;
    }
  }

  @Override
  @MethodMark(method = -698507040643562325L)
  public boolean isVisible(boolean shift) {
    try {
      if (parametersEnabled)
        Raldavio.printlnParameters(726024713292933120L, this, shift);
      String path = ServiceContainer.getFileBrowserService().getCurrentFolder();
      // The shift flag is not consulted. Example: a project root that equals getCurrentAppHome()
      // gives false, so that folder is never offered.
      return ServiceContainer.getProjectService().isProjectRoot(path) && !path.equals(ServiceContainer.getProjectService().getCurrentAppHome());
    } catch (Throwable e) {
      if (exceptionEnabled)
        Raldavio.printlnException(e, 726024713292933120L, this, shift);
      throw e;
    }
  }

  @Override
  @MethodMark(method = 95384088273986343L)
  public boolean run() {
    try {
      if (parametersEnabled)
        Raldavio.printlnParameters(-2346519617592191664L, this);
      // The folder is read once here, and both runnables below capture this value. If the browser
      // moves on before the user answers, the folder shown at this moment is still the one opened.
      openProject(ServiceContainer.getFileBrowserService().getCurrentFolder());
      return true;
    } catch (Throwable e) {
      if (exceptionEnabled)
        Raldavio.printlnException(e, -2346519617592191664L, this);
      throw e;
    }
  }

  @MethodMark(method = -5396488992656185360L)
  private void openProject(final String path) {
    try {
      if (parametersEnabled)
        Raldavio.printlnParameters(1222204451262130793L, this, path);
      // With files open, ask whether to close them before switching projects
      if (ServiceContainer.getOpenFileService().hasOpenFiles()) {
        // Opens the project without touching the files that are currently open.
        @TypeMark(clazz = 2694307442871912296L, container = -1190281173621753128L, user = true)
        class OpenProjectRunnable implements Runnable {

          static
          {
            Raldavio.onClass(OpenProjectRunnable.class);
          }

          @MethodMark(method = 6129824132232109407L)
          public OpenProjectRunnable() {
          }

          @Override
          @MethodMark(method = 981809465564403168L)
          public void run() {
            try {
              if (parametersEnabled)
                Raldavio.printlnParameters(-511893790282933068L, this);
              ServiceContainer.getProjectService().openProject(path);
            } catch (Throwable e) {
              if (exceptionEnabled)
                Raldavio.printlnException(e, -511893790282933068L, this);
              throw e;
            }
          }

          @ExceptionEnabled
          private static boolean exceptionEnabled;
          @ParametersEnabled
          private static boolean parametersEnabled;
        }

        // Closes all files first and only then opens the project, so the project opens with no
        // files left open.
        @TypeMark(clazz = 2694179269054365581L, container = -1190281173621753128L, user = true)
        class CloseFilesThenOpen implements Runnable {

          static
          {
            Raldavio.onClass(CloseFilesThenOpen.class);
          }

          @MethodMark(method = 8396316340871205957L)
          public CloseFilesThenOpen() {
          }

          @Override
          @MethodMark(method = 1205914294742455500L)
          public void run() {
            try {
              if (parametersEnabled)
                Raldavio.printlnParameters(-511882028391170087L, this);
              ServiceContainer.getOpenFileService().closeAllFiles(true, false);
              ServiceContainer.getProjectService().openProject(path);
            } catch (Throwable e) {
              if (exceptionEnabled)
                Raldavio.printlnException(e, -511882028391170087L, this);
              throw e;
            }
          }

          @ExceptionEnabled
          private static boolean exceptionEnabled;
          @ParametersEnabled
          private static boolean parametersEnabled;
        }

        // On this path openProject opens nothing itself; the opening happens in whichever runnable
        // the user's answer selects.
        MessageBox.showYesNo(ServiceContainer.getMainActivity(), R.string.e_close_files_before_opening_project_title,
          R.string.e_close_files_before_opening_project, new CloseFilesThenOpen(), new OpenProjectRunnable());
      } else {
        // With no open files the prompt is skipped and the project opens immediately.
        ServiceContainer.getProjectService().openProject(path);
      }
    } catch (Throwable e) {
      if (exceptionEnabled)
        Raldavio.printlnException(e, 1222204451262130793L, this, path);
      throw e;
    }
  }

  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;
}
