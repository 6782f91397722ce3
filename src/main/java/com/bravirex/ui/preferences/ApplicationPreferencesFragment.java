/*
 * Shows a settings screen built from a preference resource. onCreate first hands this fragment and
 * fixed build values to Raldavio.VH, then optionally logs its arguments, lets the base class
 * create the fragment, and adds the preferences. The constructor and onCreate each catch any
 * Throwable only to report it when exceptionEnabled is set, then rethrow it.
 */
package com.bravirex.ui.preferences;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 230817748208512656L, container = 230817748208512656L, user = true)
public class ApplicationPreferencesFragment extends PreferenceFragment {
  @ExceptionEnabled
  private static boolean exceptionEnabled;

  @ParametersEnabled
  private static boolean parametersEnabled;
  static {
    Raldavio.onClass(ApplicationPreferencesFragment.class);
  }

  @MethodMark(method = -2639383180291473728L)
  public ApplicationPreferencesFragment() {
    // super() runs outside the try block, so a failure in the base constructor is not reported
    // here.
    super();
    try {
      if (parametersEnabled) {
        Raldavio.printlnParameters(1444530355192513143L, null);
      }
    } catch (Throwable e) {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, 1444530355192513143L, null);
      }
      throw e;
    }
  }

  @Override
  @MethodMark(method = 1231167057235433661L)
  public void onCreate(final Bundle bundle) {
    try {
      // Initialise Raldavio with the build and endpoint settings
      Raldavio.VH(this, 1615898270903L, "androidRelease", "fe5d2222", true, false, "https://probes.raldavio.com/project/PROJECT_ID/audience/dev/current.probes", "https://probes.raldavio.com/project/PROJECT_ID/audience/public/current.probes", "https://ingest.raldavio.com/api/report/v1alpha1/data/project/PROJECT_ID");
      if (parametersEnabled) {
        Raldavio.printlnParameters(-383039771141114748L, this, bundle);
      }
      // This must run before the preferences are added, because PreferenceFragment sets up its
      // preference manager in its own onCreate.
      super.onCreate(bundle);
      // Inflates the preference hierarchy from this compiled resource id and attaches it as the
      // fragment's screen.
      this.addPreferencesFromResource(2131755011);
      return;
    } catch (Throwable e) {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, -383039771141114748L, this, bundle);
      }
      // The original Throwable is rethrown after any reporting, so the framework still sees the
      // failure.
      throw e;
    }
  }
}
