/*
 * Shows a logcat view: a LinearLayout that inflates a layout holding a LogCatConsole, registers
 * with the LogcatService and hands every received entry to that console. The active filter's type
 * and value are kept in the "Logcat" SharedPreferences. saveFilter writes them whenever a picker
 * dialog, clearFilter or the project package filter applies one, and initView reads them back on
 * construction and reapplies the filter. syncLogcatState keeps the service running only while this
 * view is shown and not paused. Each method of LogCatBrowser runs inside a try block that may
 * print its parameters via Raldavio, prints any Throwable when exceptionEnabled is set, and
 * rethrows it.
 */
package com.bravirex.ui.browsers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravirex.common.MessageBox;
import com.bravirex.common.ValueRunnable;
import com.bravirex.ui.LogCatConsole;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.project.AndroidProjectSupport;
import com.bravirex.ui.services.LogcatService;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

/**
 * Holds two pieces of view state, paused and filtering, and two static flags that switch
 * Raldavio's parameter and exception printing for this class's methods.
 */
@TypeMark(clazz = 7477716827155690953L, container = 7477716827155690953L, user = true)
public class LogCatBrowser extends LinearLayout implements LogcatService.LogcatListener, ConsoleHost {

	/**
	 * Starts false, so the service runs as soon as the view is shown; only pause and resume change
	 * it, and syncLogcatState reads it.
	 */
	@FieldMark(field = 2213379967895764992L)
	private boolean paused;
	/**
	 * Tracks whether the stored filter type is 0 or above; initView sets it from preferences and
	 * saveFilter keeps it in step with each write, so isFiltering needs no preferences lookup.
	 */
	@FieldMark(field = 818110698334428443L)
	private boolean filtering;

	@MethodMark(method = -8894555743536720705L)
	public LogCatBrowser(Context context, AttributeSet attrs) {
		// super must run first, because initView below uses getContext and adds child views to
		// this layout.
		super(context, attrs);
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(4840727608924488435L, null, context, attrs);
			}
			initView();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 4840727608924488435L, null, context, attrs);
			}
			// Rethrowing the caught Throwable compiles without a throws clause because the try
			// body can only throw unchecked exceptions; callers see the original exception
			// unchanged.
			throw e;
		}
	}

	@MethodMark(method = 340326867897008000L)
	public LogCatBrowser(Context context) {
		// Same path as the two-argument constructor, without XML attributes.
		super(context);
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(3391270462590117360L, null, context);
			}
			initView();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 3391270462590117360L, null, context);
			}
			throw e;
		}
	}

	@MethodMark(method = -154818912667366899L)
	private void initView() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-234241693491009035L, this);
			}
			// -1 is MATCH_PARENT, so the browser fills its parent in both directions.
			setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
			// Inflated with a null parent, so it is not attached yet; the addView call below makes
			// it this layout's child.
			final View root = LayoutInflater.from(getContext()).inflate(R.layout.logcat_browser, null);
			// Clearing first leaves the inflated root as the only child, so getConsole's lookup
			// finds the console from this layout.
			removeAllViews();
			addView(root);
			ImageView button = root.findViewById(R.id.logcat_settings);
			// Local class that captures the button variable and the enclosing browser; it has its
			// own static print flags, separate from the outer class's.
			@TypeMark(clazz = -153627786828878808L, container = 7477716827155690953L, user = true)
			class ConsoleClickListener implements View.OnClickListener {

				@ExceptionEnabled
				private static boolean exceptionEnabled;
				@ParametersEnabled
				private static boolean parametersEnabled;

				@MethodMark(method = 395710455355549976L)
				ConsoleClickListener() {
					super();
				}

				@Override
				@MethodMark(method = 412114772980334500L)
				public void onClick(View view) {
					try {
						if (parametersEnabled) {
							Raldavio.printlnParameters(3171283024174060605L, this, view);
						}
						// Opens the console's menu anchored to the settings button that was
						// clicked.
						LogCatBrowser.this.getConsole().showMenu(button, false);
					} catch (Throwable e) {
						if (exceptionEnabled) {
							Raldavio.printlnException(e, 3171283024174060605L, this, view);
						}
						throw e;
					}
				}

				static {
					// Registers this class with Raldavio once, when it is loaded.
					Raldavio.onClass(ConsoleClickListener.class);
				}
			}
			button.setOnClickListener(new ConsoleClickListener());
			// Mode 0 is Context.MODE_PRIVATE; saveFilter uses the same file name and keys.
			SharedPreferences prefs = getContext().getSharedPreferences("Logcat", 0);
			// -1 is returned when nothing has been saved, so filtering becomes false and no case
			// of the switch below runs.
			int type = prefs.getInt("FilterType", -1);
			String value = prefs.getString("FilterValue", "");
			filtering = type >= 0;
			// Codes match those passed to saveFilter. For example, a stored type 1 with value
			// "net" sets filtering to true and calls filterByTag("net").
			switch (type) {
				case 0:
					getConsole().filterByPriority(value);
					break;
				case 1:
					getConsole().filterByTag(value);
					break;
				case 2:
					getConsole().filterByProcess(value);
					break;
				case 3:
					getConsole().filterByPackage(value);
					break;
			}
			// Registered after the saved filter is reapplied, so entries delivered from then on
			// reach a console that already has that filter set.
			ServiceContainer.getLogcatService().addListener(this);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -234241693491009035L, this);
			}
			throw e;
		}
	}

	// Filter types: -1 none, 0 priority, 1 tag, 2 process, 3 package.
	@MethodMark(method = -1044960461859182555L)
	private void saveFilter(int type, String value) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1816673659634517117L, this, new Integer(type), value);
			}
			// Opens the same preferences file that initView reads on the next construction.
			SharedPreferences prefs = getContext().getSharedPreferences("Logcat", 0);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("FilterType", type);
			editor.putString("FilterValue", value);
			// commit writes synchronously on the calling thread, so both keys are stored before
			// filtering is updated.
			editor.commit();
			// For example, clearFilter passes -1, which gives false; the pickers pass 0, 1 or 2,
			// which give true.
			filtering = type >= 0;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 1816673659634517117L, this, new Integer(type), value);
			}
			throw e;
		}
	}

	@MethodMark(method = 364511122984474760L)
	private void syncLogcatState() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3598202661913812744L, this);
			}
			// isShown is true only when this view and all its ancestors are visible and it is
			// attached to a window. So a parent set to GONE stops the service even if paused is
			// false.
			ServiceContainer.getLogcatService().setRunning(isShown() && !paused);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -3598202661913812744L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = 882312505897087104L)
	private LogCatConsole getConsole() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-1552867225769129280L, this);
			}
			// Looked up in this view's own hierarchy on every call rather than cached; the return
			// type drives the generic cast to LogCatConsole.
			return findViewById(R.id.logcat_console);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -1552867225769129280L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 1112033654621593713L)
	public void clearLog() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-2534558566514297031L, this);
			}
			// ConsoleHost entry point; it only empties the console and leaves the service's
			// running state alone.
			getConsole().clear();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -2534558566514297031L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = -2527078742703146520L)
	public void showPriorityDialog() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3641153637260431752L, this);
			}
			// Callback given to the choice dialog; when the user picks a priority, it stores
			// filter type 0 and then applies the filter to the console.
			@TypeMark(clazz = -153877302910276143L, container = 7477716827155690953L, user = true)
			class PriorityPicker implements ValueRunnable<String> {

				@ExceptionEnabled
				private static boolean exceptionEnabled;
				@ParametersEnabled
				private static boolean parametersEnabled;

				@MethodMark(method = -20639818822962153L)
				PriorityPicker() {
					super();
				}

				@Override
				@MethodMark(method = -3381115934500031820L)
				public void acceptValue(String value) {
					try {
						if (parametersEnabled) {
							Raldavio.printlnParameters(595725316876507713L, this, value);
						}
						// Saving before applying keeps the stored code 0 in step with case 0 in
						// initView, so the priority filter comes back after the view is rebuilt.
						LogCatBrowser.this.saveFilter(0, value);
						LogCatBrowser.this.getConsole().filterByPriority(value);
					} catch (Throwable e) {
						if (exceptionEnabled) {
							Raldavio.printlnException(e, 595725316876507713L, this, value);
						}
						throw e;
					}
				}

				static {
					Raldavio.onClass(PriorityPicker.class);
				}
			}
			// The choices are the priorities the console reports, and MessageBox passes the chosen
			// string to acceptValue.
			MessageBox.showChoice(ServiceContainer.getMainActivity(), "Priority", getConsole().getAllPriortities(),
					new PriorityPicker());
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -3641153637260431752L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 3049936414248735089L)
	public void refreshLogcat() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-2240505120460587047L, this);
			}
			// Brings the running state in line with visibility and pause before asking the service
			// to refresh.
			syncLogcatState();
			ServiceContainer.getLogcatService().refresh();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -2240505120460587047L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = 4246548946701607620L)
	public void showTagDialog() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3258842333447503116L, this);
			}
			@TypeMark(clazz = -153794130887206992L, container = 7477716827155690953L, user = true)
			class TagPicker implements ValueRunnable<String> {

				@ExceptionEnabled
				private static boolean exceptionEnabled;
				@ParametersEnabled
				private static boolean parametersEnabled;

				@MethodMark(method = -370408332297940839L)
				TagPicker() {
					super();
				}

				@Override
				@MethodMark(method = 5903198995169523032L)
				public void acceptValue(String value) {
					try {
						if (parametersEnabled) {
							Raldavio.printlnParameters(-5773722507881654125L, this, value);
						}
						// Code 1 matches case 1 in initView.
						LogCatBrowser.this.saveFilter(1, value);
						LogCatBrowser.this.getConsole().filterByTag(value);
					} catch (Throwable e) {
						if (exceptionEnabled) {
							Raldavio.printlnException(e, -5773722507881654125L, this, value);
						}
						throw e;
					}
				}

				static {
					Raldavio.onClass(TagPicker.class);
				}
			}
			// The choices are the tags the console reports.
			MessageBox.showChoice(ServiceContainer.getMainActivity(), "Tag", getConsole().getAllTags(), new TagPicker());
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -3258842333447503116L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = -1744784372956744576L)
	public boolean isFiltering() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3874567268021625792L, this);
			}
			// Reflects the last value read in initView or written by saveFilter.
			return filtering;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -3874567268021625792L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = -1621415586408853272L)
	public void clearFilter() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(385753486758046632L, this);
			}
			// Type -1 with an empty value makes the next initView skip the switch, and filtering
			// becomes false here.
			saveFilter(-1, "");
			getConsole().clearFilter();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 385753486758046632L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = 382305012951961373L)
	public void clearEntries() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-2005681202283578379L, this);
			}
			// Delegates to the console only; the stored filter is left as it is.
			getConsole().clearEntries();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -2005681202283578379L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = 2377984418875603295L)
	public boolean isPaused() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3205440259059028185L, this);
			}
			// True between a pause call and the next resume.
			return paused;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -3205440259059028185L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = -228461589162173529L)
	public void clearSelection() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(3706890429276918991L, this);
			}
			// Delegates to the console.
			getConsole().clearSelection();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 3706890429276918991L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = 1524495452378622989L)
	public void pause() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-2186967230605215707L, this);
			}
			// Flag first, then sync, so syncLogcatState already sees paused as true and stops the
			// service.
			paused = true;
			syncLogcatState();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -2186967230605215707L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = 1897166901448677705L)
	public void scrollToBottom() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-131349981993044319L, this);
			}
			// Delegates to the console.
			getConsole().scrollToBottom();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -131349981993044319L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = -1590113433712439416L)
	public void resume() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(836057295500169096L, this);
			}
			// The service only restarts if the view is also shown; otherwise it starts later, when
			// onVisibilityChanged calls syncLogcatState.
			paused = false;
			syncLogcatState();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 836057295500169096L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 1602208028153535760L)
	public void onLogEntry(LogcatService.LogEntry entry) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-4444229387523971408L, this, entry);
			}
			// Called by the LogcatService for each entry once initView has registered this
			// listener.
			getConsole().addEntry(entry);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -4444229387523971408L, this, entry);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 238041878469925768L)
	protected void onVisibilityChanged(View changedView, int visibility) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-286682196272051320L, this, changedView, new Integer(visibility));
			}
			// changedView may be this view or an ancestor. Calling super first and then syncing
			// lets isShown reflect the new visibility.
			super.onVisibilityChanged(changedView, visibility);
			syncLogcatState();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -286682196272051320L, this, changedView, new Integer(visibility));
			}
			throw e;
		}
	}

	@MethodMark(method = 4243112327804280421L)
	public void applyProjectPackageFilter() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3258117951479065443L, this);
			}
			// Only an Android Gradle project at the current app home gets a filter; for any other
			// path, nothing is saved and the current filter stays in place.
			String path = ServiceContainer.getProjectService().getCurrentAppHome();
			if (AndroidProjectSupport.isAndroidGradleProject(path)) {
				// The package name depends on both the project path and the project's selected
				// flavor.
				String value = AndroidProjectSupport.getProjectPackageName(path, ServiceContainer.getProjectService().getFlavor());
				// Code 3 matches case 3 in initView, so this package filter is restored on the
				// next construction.
				saveFilter(3, value);
				getConsole().filterByPackage(value);
			}
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -3258117951479065443L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = -162421642667544016L)
	public void refreshConsole() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-240674225994284784L, this);
			}
			// Delegates to the console; unlike refreshLogcat, it does not touch the service.
			getConsole().refresh();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -240674225994284784L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = 3328125019043283081L)
	public void showProcessDialog() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2216493261410518929L, this);
			}
			@TypeMark(clazz = -153710958860074547L, container = 7477716827155690953L, user = true)
			class ProcessPicker implements ValueRunnable<String> {

				@ExceptionEnabled
				private static boolean exceptionEnabled;
				@ParametersEnabled
				private static boolean parametersEnabled;

				@MethodMark(method = -116852146288126392L)
				ProcessPicker() {
					super();
				}

				@Override
				@MethodMark(method = -226374247970761303L)
				public void acceptValue(String value) {
					try {
						if (parametersEnabled) {
							Raldavio.printlnParameters(-137603247206014620L, this, value);
						}
						// Code 2 matches case 2 in initView.
						LogCatBrowser.this.saveFilter(2, value);
						LogCatBrowser.this.getConsole().filterByProcess(value);
					} catch (Throwable e) {
						if (exceptionEnabled) {
							Raldavio.printlnException(e, -137603247206014620L, this, value);
						}
						throw e;
					}
				}

				static {
					Raldavio.onClass(ProcessPicker.class);
				}
			}
			// The choices are the processes the console reports.
			MessageBox.showChoice(ServiceContainer.getMainActivity(), "Process", getConsole().getAllProcesses(), new ProcessPicker());
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 2216493261410518929L, this);
			}
			throw e;
		}
	}

	static {
		// Registers the outer class with Raldavio when it is loaded.
		Raldavio.onClass(LogCatBrowser.class);
	}

	/**
	 * Static and shared by all LogCatBrowser instances; nothing in this class assigns these flags,
	 * so they stay false and print nothing unless set from outside it.
	 */
	@ParametersEnabled
	private static boolean parametersEnabled;
	@ExceptionEnabled
	private static boolean exceptionEnabled;
}
