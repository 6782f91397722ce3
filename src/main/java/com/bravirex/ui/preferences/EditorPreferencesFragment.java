/*
 * Builds the editor settings screen from the pref_editor XML resource and hooks the download_doc
 * entry, so a tap asks the download service to fetch docs for the hosting activity. onCreate
 * inflates the preferences first, then looks up that entry and attaches a local click listener
 * that reaches back into the enclosing fragment for its activity. When the static flags are on,
 * each method body prints its parameters on entry and reports any throwable before rethrowing it
 * unchanged.
 */
package com.bravirex.ui.preferences;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 3965846732176511403L, container = 3965846732176511403L, user = true)
public class EditorPreferencesFragment extends PreferenceFragment {
  /**
   * Gates the printlnParameters calls in this class; as a static boolean with no initializer it
   * starts false.
   */
  @ParametersEnabled
  private static boolean parametersEnabled ;

  @ExceptionEnabled
  private static boolean exceptionEnabled ;
  static {
    Raldavio.onClass(EditorPreferencesFragment.class);
  }

  @MethodMark(method = 595532744819613500L)
  public EditorPreferencesFragment() {
    try {
      if (parametersEnabled) {
        Raldavio.printlnParameters(903393555316363800L, null);
      }
    } catch (Throwable e) {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, 903393555316363800L, null);
      }
      // Rethrowing the same throwable lets the failure reach the caller; the report above only
      // observes it.
      throw e;
    }
  }

  	@Override
    @MethodMark(method = 1687151674749346251L)
    public void onCreate(Bundle savedInstanceState) {
      try {
        Raldavio.VH(this, 1615898270903L, "androidRelease", "fe5d2222", true, false, "https://probes.raldavio.com/project/PROJECT_ID/audience/dev/current.probes", "https://probes.raldavio.com/project/PROJECT_ID/audience/public/current.probes", "https://ingest.raldavio.com/api/report/v1alpha1/data/project/PROJECT_ID");
        if (parametersEnabled) {
          Raldavio.printlnParameters(-323504268133136928L, this, savedInstanceState);
        }
        // super.onCreate must run before addPreferencesFromResource, because the fragment's
        // preference manager is set up there.
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_editor);

        @TypeMark(clazz = 295909702281894656L, container = 3965846732176511403L, user = true)
        class DownloadDocsClickListener implements Preference.OnPreferenceClickListener {
          @ParametersEnabled
          private static boolean parametersEnabled ;

          @ExceptionEnabled
          private static boolean exceptionEnabled ;
          static {
            Raldavio.onClass(DownloadDocsClickListener.class);
          }

          @MethodMark(method = 4232004665768325L)
          DownloadDocsClickListener() {
          }

          @Override
          @MethodMark(method = 2299810909030169535L)
          public boolean onPreferenceClick(Preference preference) {
            try {
              if (parametersEnabled) {
                Raldavio.printlnParameters(854338464725193640L, this, preference);
              }
              // The activity is read from the outer fragment when the click happens, not when the
              // listener was built.
              ServiceContainer.getDownloadService().downloadDocs(EditorPreferencesFragment.this.getActivity());
              // Returning true tells the framework the click was consumed.
              return true;
            } catch (Throwable e) {
              if (exceptionEnabled) {
                Raldavio.printlnException(e, 854338464725193640L, this, preference);
              }
              throw e;
            }
        }
        }

        // The download_doc key must exist in the XML loaded above, since the lookup result is used
        // without a null check; the lookup must also follow addPreferencesFromResource.
        findPreference("download_doc").setOnPreferenceClickListener(new DownloadDocsClickListener());
      } catch (Throwable e) {
        if (exceptionEnabled) {
          Raldavio.printlnException(e, -323504268133136928L, this, savedInstanceState);
        }
        throw e;
      }
    }
}
