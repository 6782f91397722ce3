/*
 * Shows a settings screen from a preference resource and then passes that screen to
 * PreferenceScreenHelper for further setup. onCreate gives Raldavio.VH this fragment and fixed
 * build values, optionally logs its arguments, runs the base onCreate, inflates the preferences
 * and finally calls the helper. Both the constructor and onCreate report any Throwable when
 * exceptionEnabled is set and then rethrow it unchanged.
 */
package com.bravirex.ui.preferences;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 631692062087055200L, container = 631692062087055200L, user = true)
public class CodestylePreferencesFragment extends PreferenceFragment {
  @ExceptionEnabled
  private static boolean exceptionEnabled;

  @ParametersEnabled
  private static boolean parametersEnabled;
  static {
    Raldavio.onClass(CodestylePreferencesFragment.class);
  }

  @MethodMark(method = -2119772858750031912L)
  public CodestylePreferencesFragment() {
    // The base constructor is called outside the try block, so its failures are not reported.
    super();
    try {
      if (parametersEnabled) {
        Raldavio.printlnParameters(-1405633209821580960L, null);
      }
    } catch (Throwable e) {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, -1405633209821580960L, null);
      }
      throw e;
    }
  }

  @Override
  @MethodMark(method = 1318332402541472413L)
  public void onCreate(final Bundle bundle) {
    try {
      // Initialise Raldavio with the build and endpoint settings
      Raldavio.VH(this, 1615898270903L, "androidRelease", "fe5d2222", true, false, "https://probes.raldavio.com/project/PROJECT_ID/audience/dev/current.probes", "https://probes.raldavio.com/project/PROJECT_ID/audience/public/current.probes", "https://ingest.raldavio.com/api/report/v1alpha1/data/project/PROJECT_ID");
      if (parametersEnabled) {
        Raldavio.printlnParameters(-44788906499922977L, this, bundle);
      }
      // PreferenceFragment creates its preference manager here, which the resource inflation on
      // the next line needs.
      super.onCreate(bundle);
      this.addPreferencesFromResource(2131755012);
      // This call must follow the inflation, because the helper needs the screen filled from the
      // resource. getActivity is used because the fragment is attached by the time onCreate runs.
      PreferenceScreenHelper.setup(this.getActivity(), this.getPreferenceScreen());
      return;
    } catch (Throwable e) {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, -44788906499922977L, this, bundle);
      }
      throw e;
    }
  }
}
