/*
 * Defines the Run command, bound to a primary keystroke, two alternate keystrokes and a menu item
 * whose id also serves as the action id. What it does depends on mode. In trainer mode it runs the
 * current exercise and supplies the trainer's run hint. Outside trainer mode it resumes the
 * debugger when a session is active, and otherwise builds the project. isEnabled mirrors this only
 * in part, and every method prints its receiver through Raldavio when parametersEnabled is set,
 * then traces and rethrows any throwable when exceptionEnabled is set.
 */
package abcd;

import com.bravirex.common.KeyStroke;
import com.bravirex.ui.ServiceContainer;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.util.Arrays;
import java.util.List;

@TypeMark(clazz=-1125690028135099520L,container=-1125690028135099520L,user=true)
public class RunCommand implements KeyStrokeListCommand, MenuItemIdCommand, MenuCommandBase {

  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;

  static {
    // Runs once at class initialization, handing the class to Raldavio before any method can log.
    Raldavio.onClass(RunCommand.class);
  }
  
  @MethodMark(method=801317467946054205L)
public RunCommand() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-2638462132660542075L, null);
      }
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -2638462132660542075L, null);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=-8302637192170167L)
  public List<KeyStroke> getAlternateKeyStrokes() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(556447499286812773L, this);
      }
      // Arrays.asList yields a fixed-size list, so callers cannot add or remove strokes; a fresh
      // list is built per call.
      return Arrays.asList(new KeyStroke(99, false, false, false), new KeyStroke(85, false, false, false));
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, 556447499286812773L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=-467854576522763625L)
public KeyStroke getKeyStroke() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-6894358151434349013L, this);
      }
      // Primary keystroke: key code 33 with only the third flag true.
      return new KeyStroke(33, false, true, false);
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -6894358151434349013L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=-31569097604827244L)
public int getMenuItemId() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(1863889511366854400L, this);
      }
      return R.id.command_build_run;
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, 1863889511366854400L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=3069035956408865624L)
public String getName() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-1702832135242633248L, this);
      }
      return "Run";
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -1702832135242633248L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=7388896763249733632L)
public int getActionId() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(897958784390176188L, this);
      }
      // Delegates so that the action id always equals the menu item id.
      return getMenuItemId();
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, 897958784390176188L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=-3794792800973230896L)
public boolean isEnabled() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-2542090874942896328L, this);
      }
      // Outside trainer mode, an active debug session enables Run regardless of canRun, since run
      // then resumes instead of building. In trainer mode this branch is skipped and canRun alone
      // decides.
      if(!ServiceContainer.isTrainerMode() && ServiceContainer.getDebugger().isDebugging() ) {
        return true;
      }
      return ServiceContainer.getProjectService().canRun();
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -2542090874942896328L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=-3932681689752813625L)
public boolean isVisible() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-2665797303696077493L, this);
      }
      // The item is always shown; whether it can be used is left to isEnabled.
      return true;
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -2665797303696077493L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=1888671495371131847L)
public String getHint() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(629406644637682615L, this);
      }
      if(ServiceContainer.isTrainerMode() ) {
        return ServiceContainer.getTrainerService().getRunHint();
      } else {
        // Outside trainer mode no hint is offered.
        return null;
      }
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, 629406644637682615L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=-1231227424295352180L)
public boolean run() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-1310977944150341376L, this);
      }
      // Trainer mode is checked first, so it takes priority even while debugging; the debugger is
      // resumed only outside it.
      if(ServiceContainer.isTrainerMode() ) {
        ServiceContainer.getTrainerService().runExercise();
      } else if(ServiceContainer.getDebugger().isDebugging() ) {
        ServiceContainer.getDebugger().resume();
      } else {
        // Reached only when not in trainer mode and not debugging; the project is built with the
        // flag false.
        ServiceContainer.getProjectService().buildProject(false);
      }
      return true;
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -1310977944150341376L, this);
      }
      throw e;
    }
  }
  
}
