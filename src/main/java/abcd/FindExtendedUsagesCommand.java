/*
 * Runs an extended-usages search on the editor's current file span from a menu item or key stroke.
 * isEnabled allows it only while a code file is open and the pager reports a valid span. run then
 * passes the span's file, start line and column, and end line and column to the search service,
 * and returns true. Every method wraps its body in the same guard: it logs the call when
 * parametersEnabled is set, logs any throwable when exceptionEnabled is set, and rethrows it
 * either way.
 */
package abcd;

import com.bravirex.common.KeyStroke;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuItemCommand;
import com.bravirex.ui.util.FileSpan;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -4581574782419649491L, container = -4581574782419649491L, user = true)
public class FindExtendedUsagesCommand implements MenuItemCommand, KeyStrokeCommand {
	/**
	 * Neither flag is assigned in this class; unless written from outside, both stay false and
	 * every logging branch is skipped.
	 */
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;

	static {
		Raldavio.onClass(FindExtendedUsagesCommand.class);
	}

    @MethodMark(method = -1925656819496894165L)
	public FindExtendedUsagesCommand() {
		super();
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(987002696787161172L, null);
			}
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 987002696787161172L, null);
			}
			// Rethrowing the caught Throwable compiles without a throws clause only because the
			// try body throws no checked exception; adding a call that does would require one.
			throw e;
		}
	}

	@Override
	@MethodMark(method = -1871924422793019855L)
	public KeyStroke getKeyStroke() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3878072313257155637L, this);
			}
			return new KeyStroke(35, true, true, false);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -3878072313257155637L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 1068532894763366728L)
	public int getMenuItemId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-127111603786457316L, this);
			}
			return R.id.menu_find_extended_usages;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -127111603786457316L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -3199918574106350768L)
	public String getName() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-622765853186689128L, this);
			}
			return "Find Extended Usages";
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -622765853186689128L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 2780228304489719276L)
	public boolean isEnabled() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-151631260611581096L, this);
			}
			// The && short-circuits, so the pager's span is only queried once a code file is known
			// to be open.
			return ServiceContainer.getOpenFileService().isCodeFileOpen()
					&& ServiceContainer.getMainActivity().getAIDEEditorPager()
							.getCurrentFileSpan().isValid();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -151631260611581096L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -1713268008288169776L)
	public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(34912683848900820L, this);
			}
			FileSpan currentFileSpan = ServiceContainer.getMainActivity()
					.getAIDEEditorPager().getCurrentFileSpan();
			ServiceContainer.getSearchService().findExtendedUsages(currentFileSpan.file,
					currentFileSpan.startLine, currentFileSpan.startColumn, currentFileSpan.endLine,
					currentFileSpan.endColumn);
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 34912683848900820L, this);
			}
			throw e;
		}
	}
}
