/*
 * Shows the key-binding editor as a fragment whose view is a fresh KeyBindingsView, and adds an
 * options-menu action that restores default bindings. onCreate opts into the options menu and
 * onCreateOptionsMenu inflates its items. onOptionsItemSelected handles the reset item by opening
 * a confirmation dialog that carries the reset work as a local Runnable. That Runnable resets
 * bindings through the key-binding service, then refreshes the displayed view so it shows the new
 * defaults. When the static flags allow, every method prints its parameters and reports throwables
 * before rethrowing them.
 */
package com.bravirex.ui.preferences;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 341889297030401769L, container = 341889297030401769L, user = true)
public class KeyBindingsPreferencesFragment extends Fragment {
  /**
   * Gates the printlnParameters calls here; it has no initializer, so it starts false.
   */
  @ParametersEnabled
  private static boolean parametersEnabled ;

  @ExceptionEnabled
  private static boolean exceptionEnabled ;
  static {
    Raldavio.onClass(KeyBindingsPreferencesFragment.class);
  }

  @MethodMark(method = -1350227049776961577L)
  public KeyBindingsPreferencesFragment() {
    try {
      if (parametersEnabled) {
        Raldavio.printlnParameters(-1284392346574156664L, null);
      }
    } catch (Throwable e) {
      if (exceptionEnabled) {
        Raldavio.printlnException(e, -1284392346574156664L, null);
      }
      // The same throwable is rethrown after the optional report, so callers see the original
      // failure.
      throw e;
    }
  }

  	@Override
    @MethodMark(method = -830513176905978000L)
    public void onCreate(Bundle savedInstanceState) {
      try {
        Raldavio.VH(this, 1615898270903L, "androidRelease", "fe5d2222", true, false, "https://probes.raldavio.com/project/PROJECT_ID/audience/dev/current.probes", "https://probes.raldavio.com/project/PROJECT_ID/audience/public/current.probes", "https://ingest.raldavio.com/api/report/v1alpha1/data/project/PROJECT_ID");
        if (parametersEnabled) {
          Raldavio.printlnParameters(70204760242238336L, this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        // Without this, the framework does not call onCreateOptionsMenu for this fragment, and the
        // reset action never appears.
        setHasOptionsMenu(true);
      } catch (Throwable e) {
        if (exceptionEnabled) {
          Raldavio.printlnException(e, 70204760242238336L, this, savedInstanceState);
        }
        throw e;
      }
    }

    @Override
    @MethodMark(method = -152610699944873819L)
    public boolean onOptionsItemSelected(MenuItem item) {
      try {
        if (parametersEnabled) {
          Raldavio.printlnParameters(-1690813508373502719L, this, item);
        }
        // Only the reset item is handled here; any other id falls through to the superclass call
        // below.
        if (item.getItemId() == R.id.menu_reset_keybindings) {

          @TypeMark(clazz = 159513137324753568L, container = 341889297030401769L, user = true)
          class ResetKeyBindingsRunnable implements Runnable {
            @ParametersEnabled
            private static boolean parametersEnabled ;

            @ExceptionEnabled
            private static boolean exceptionEnabled ;
            static {
              Raldavio.onClass(ResetKeyBindingsRunnable.class);
            }

            @MethodMark(method = 280805053584495993L)
            ResetKeyBindingsRunnable() {
            }

            @Override
            @MethodMark(method = -1328183033938220000L)
            public void run() {
              try {
                if (parametersEnabled) {
                  Raldavio.printlnParameters(-851003983592724299L, this);
                }
                // Defaults are restored in the service first, so the refresh below reads the new
                // state.
                ServiceContainer.getKeyBindingService().resetToDefaults();

                // getView returns null once the fragment's view is gone, and instanceof is false
                // for null, so the refresh is skipped then; it is also skipped for any view that
                // is not a KeyBindingsView.
                View view = getView();
                if (view instanceof KeyBindingsView) {
                  ((KeyBindingsView) view).refresh();
                }
              } catch (Throwable e) {
                if (exceptionEnabled) {
                  Raldavio.printlnException(e, -851003983592724299L, this);
                }
                throw e;
              }
            }
          }


          // The reset is wrapped in a Runnable and handed to the dialog instead of being run here,
          // so this method itself changes no bindings.
          MessageBox.showConfirmDialog(getActivity(),
            "Reset Keybindings",
            "Really restore default keybindings? All changes will be lost.",
            new ResetKeyBindingsRunnable(), null);

          // Returning true marks the selection as consumed, so the superclass never sees it.
          return true;
        }

        return super.onOptionsItemSelected(item);
      } catch (Throwable e) {
        if (exceptionEnabled) {
          Raldavio.printlnException(e, -1690813508373502719L, this, item);
        }
        throw e;
      }
    }

  	@Override
    @MethodMark(method = -1519040003579431781L)
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      try {
        if (parametersEnabled) {
          Raldavio.printlnParameters(3180673585439285775L, this, menu, inflater);
        }
        inflater.inflate(R.menu.keybindings_menu_actions, menu);
      } catch (Throwable e) {
        if (exceptionEnabled) {
          Raldavio.printlnException(e, 3180673585439285775L, this, menu, inflater);
        }
        throw e;
      }
    }

    @Override
    @MethodMark(method = -16224507773041464L)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      try {
        if (parametersEnabled) {
          Raldavio.printlnParameters(-1070520077919918032L, this, inflater, container, savedInstanceState);
        }
        // Builds the view in code from the container's context instead of inflating a layout.
        // getView later returns this instance, which is the type the reset Runnable's instanceof
        // check looks for.
        return new KeyBindingsView(container.getContext());
      } catch (Throwable e) {
        if (exceptionEnabled) {
          Raldavio.printlnException(e, -1070520077919918032L, this, inflater, container, savedInstanceState);
        }
        // Rethrows the original throwable after the optional report, so view creation still fails
        // visibly.
        throw e;
      }
  }
}
