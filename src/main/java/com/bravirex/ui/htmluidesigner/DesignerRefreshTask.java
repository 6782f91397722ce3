/*
 * Wraps an HtmlUiDesigner so that its refresh can be passed to anything that accepts a Runnable.
 * run calls refresh on the designer given at construction. Two static flags decide whether the
 * call's parameters and any failure are reported through Raldavio, and the class registers itself
 * with Raldavio when it is loaded.
 */
package com.bravirex.ui.htmluidesigner;

import annotations.SyntheticField;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -644181270195840616L, container = -19640197679648051L, user = true)
public class DesignerRefreshTask implements Runnable {
  @ExceptionEnabled
  private static boolean exceptionEnabled;

  @ParametersEnabled
  private static boolean parametersEnabled;
  @FieldMark(field = -2278108066131807685L)
  @SyntheticField
  final HtmlUiDesigner target;

  static {
    Raldavio.onClass(DesignerRefreshTask.class);
  }

  @MethodMark(method = -8846768566602705793L)
  DesignerRefreshTask(final HtmlUiDesigner target) {
    this.target = target;
  }

  @Override
  @MethodMark(method = 1834060697066570889L)
  public void run() {
    try {
      if (parametersEnabled) {
        Raldavio.printlnParameters(-4926918669308888064L, this);
      }
      target.refresh();
      return;
    } catch (Throwable e) {
      // Report the failure when enabled, then rethrow it
      if (exceptionEnabled) {
        Raldavio.printlnException(e, -4926918669308888064L, this);
      }
      // The same Throwable goes back to whoever ran the task, so reporting never hides the
      // failure.
      throw e;
    }
  }
}
