/*
 * Builds the source-control settings screen. On creation it first makes a Raldavio VH call with
 * this fragment and fixed build and endpoint arguments. It then lets PreferenceFragment set up its
 * preference manager and inflates the screen's preference XML into it.
 */
package com.bravirex.ui.preferences;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(user = true, container = 603884684380552704L, clazz = 603884684380552704L)
public class SourceControlPreferencesFragment extends PreferenceFragment
{
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;
  static { Raldavio.onClass(SourceControlPreferencesFragment.class); }

  /**
   * The framework needs this public no-argument constructor to recreate the fragment; it only
   * reports that it ran when parametersEnabled is set.
   */
  @MethodMark(method = -2016149702743741381L)
  public SourceControlPreferencesFragment() {
    super();
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(1136088310899510247L, null);
      }
    } catch(Throwable e) { if(exceptionEnabled) { Raldavio.printlnException(e, 1136088310899510247L, null); } throw e; }
  }
  
  @Override
  @MethodMark(method = -195769011502148312L)
  public void onCreate(Bundle bundle) {
  	try {
      // Runs on every creation, including recreation, before any base setup, with this fragment
      // and fixed arguments.
      Raldavio.VH(this, 1615898270903L, "androidRelease", "fe5d2222", true, false, "https://probes.raldavio.com/project/PROJECT_ID/audience/dev/current.probes", "https://probes.raldavio.com/project/PROJECT_ID/audience/public/current.probes", "https://ingest.raldavio.com/api/report/v1alpha1/data/project/PROJECT_ID");
      if(parametersEnabled) {
        Raldavio.printlnParameters(-43311346465784320L, this, bundle);
      }
      super.onCreate(bundle);
      // Must follow super.onCreate, which creates the PreferenceManager this call inflates into;
      // the integer is the XML resource id.
      addPreferencesFromResource(2131755017);
    } catch(Throwable e) { if(exceptionEnabled) { Raldavio.printlnException(e, -43311346465784320L, this, bundle); } throw e; }
  }
}
