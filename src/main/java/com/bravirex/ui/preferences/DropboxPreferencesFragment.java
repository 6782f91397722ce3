/*
 * Shows a settings screen built from a preference resource. onCreate passes this fragment and
 * fixed build values to Raldavio.VH, optionally logs its arguments, runs the base onCreate and
 * then adds the preferences from the resource. The constructor and onCreate each wrap their work
 * so that any Throwable is reported when exceptionEnabled is set and is then rethrown to the
 * caller.
 */
package com.bravirex.ui.preferences;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -6418246184154536012L, container = -6418246184154536012L, user = true)
public class DropboxPreferencesFragment extends PreferenceFragment {
  @ExceptionEnabled
  private static boolean exceptionEnabled;

  @ParametersEnabled
  private static boolean parametersEnabled;
  static {
    Raldavio.onClass(DropboxPreferencesFragment.class);
  }

  @MethodMark(method = 954101925487344777L)
  public DropboxPreferencesFragment() {
    // super() sits outside the try block, so a failure in the base constructor skips the reporting
    // below.
    super();
    try {
      if (parametersEnabled) {
        Raldavio.printlnParameters(-1706966127440587684L, null);
      }
    } catch (Throwable e) {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, -1706966127440587684L, null);
      }
      throw e;
    }
  }

  @Override
  @MethodMark(method = -379275670037860976L)
  public void onCreate(final Bundle bundle) {
    try {
      // Initialise Raldavio with the build and endpoint settings
      Raldavio.VH(this, 1615898270903L, "androidRelease", "fe5d2222", true, false, "https://probes.raldavio.com/project/PROJECT_ID/audience/dev/current.probes", "https://probes.raldavio.com/project/PROJECT_ID/audience/public/current.probes", "https://ingest.raldavio.com/api/report/v1alpha1/data/project/PROJECT_ID");
      if (parametersEnabled) {
        Raldavio.printlnParameters(-232259163942833541L, this, bundle);
      }
      // The base onCreate must come first, because it creates the preference manager that
      // addPreferencesFromResource relies on.
      super.onCreate(bundle);
      // Inflates the preference hierarchy for this compiled resource id and makes it this
      // fragment's screen.
      this.addPreferencesFromResource(2131755014);
      return;
    } catch (Throwable e) {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, -232259163942833541L, this, bundle);
      }
      throw e;
    }
  }
}
