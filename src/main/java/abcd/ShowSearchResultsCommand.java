package abcd;

import com.bravirex.common.KeyStroke;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuItemCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

/**
 * Search-results command reached from a menu item or a key stroke. It uses the same
 * report-and-rethrow wrapper as the other commands.
 */
@TypeMark(clazz = -1401119370987670173L, container = -1401119370987670173L, user = true)
public class ShowSearchResultsCommand implements MenuItemCommand, KeyStrokeCommand {

	@MethodMark(method = -409483487561405872L)
	public ShowSearchResultsCommand() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-584371484952783667L, null);
			}
			return;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -584371484952783667L, null);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -2034323519642068512L)
	public KeyStroke getKeyStroke() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(6278032869521920944L, this);
			}
			return new KeyStroke(10, false, true, false);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 6278032869521920944L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -4076155819997515019L)
	public int getMenuItemId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1735118752928967147L, this);
			}
			return 2131230985;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 1735118752928967147L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -2028301993598762661L)
	public String getName() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(975461979278795337L, this);
			}
			// A literal name rather than a resource id, unlike getNameId in the file-browser
			// commands.
			return "Show Search Results";
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 975461979278795337L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 1289822756814679467L)
	public boolean isEnabled() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(3624096995026951845L, this);
			}
			// Always enabled. No selection or folder check applies.
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 3624096995026951845L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 162841890739369465L)
	public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2364573371752429959L, this);
			}
			// Returns true once the main activity has been asked to show results. A failure there
			// is reported and rethrown, never turned into false.
			ServiceContainer.getMainActivity().showSearchResults();
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 2364573371752429959L, this);
			}
			throw e;
		}
	}

	@ExceptionEnabled
	private static boolean exceptionEnabled = false;

	@ParametersEnabled
	private static boolean parametersEnabled = false;

	static {
		// Registers the class with Raldavio when the class is initialised.
		Raldavio.onClass(ShowSearchResultsCommand.class);
	}
}
