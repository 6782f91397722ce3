/*
 * Opens code help from a menu item or key stroke. With no visible file it is always enabled, and
 * run opens the general code help page. With a visible file it needs an open code file and a valid
 * current span, and run passes that span to the search service's showCodeHelp. isVisible returns
 * isEnabled, so the command is hidden exactly when it is disabled. Each method wraps its body in
 * the same guard: it logs the call when parametersEnabled is set, logs any throwable when
 * exceptionEnabled is set, and rethrows it either way.
 */
package abcd;

import com.bravirex.common.AIDEHelpActivityStarter;
import com.bravirex.common.KeyStroke;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.activities.HelpPages;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuCommand;
import com.bravirex.ui.util.FileSpan;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 465002612051996932L, container = 465002612051996932L, user = true)
public class ShowCodeHelpCommand implements MenuCommand, KeyStrokeCommand {
	/**
	 * Not assigned in this class, so both stay false unless written from outside, leaving every
	 * logging branch idle.
	 */
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;

    static {
		Raldavio.onClass(ShowCodeHelpCommand.class);
	}

    @MethodMark(method = -943684357939882839L)
    public ShowCodeHelpCommand() {
        super();
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-6724311519772629792L, null);
            }
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -6724311519772629792L, null);
            }
            // The caught Throwable can be rethrown without a throws clause only while the try body
            // throws no checked exception.
            throw e;
        }
    }

	@Override
	@MethodMark(method = -3387252841710519341L)
	public KeyStroke getKeyStroke() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2129451210664709552L, this);
			}
			return new KeyStroke(36, false, true, false);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 2129451210664709552L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -2786525725894088256L)
	public int getMenuItemId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-535864780643306395L, this);
			}
			return R.id.menu_ShowCodeHelpRef;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -535864780643306395L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -891596581829854032L)
	public String getName() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1930219337727044351L, this);
			}
			return "Show Code Help";
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 1930219337727044351L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 2496414290930456824L)
	public boolean isEnabled() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(171969855117068575L, this);
			}
	        // Result for the visible-file case: it stays true only if a code file is open and the
	        // current span is valid.
	        boolean fileOpenedInEditor = true;
	        // Without an open file the general help can always be shown
	        if(!ServiceContainer.getOpenFileService().hasVisibleFile()) {
			    return true;
	        }
	        
	        // Because of ||, getCurrentFileSpan is not called when no code file is open.
	        if(!ServiceContainer.getOpenFileService().isCodeFileOpen()||!ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan().isValid()) {
	            fileOpenedInEditor = false;
	        }
	        
			return fileOpenedInEditor;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 171969855117068575L, this);
			}
			throw e;
		}
	}

    @Override
    @MethodMark(method = 139307686817388816L)
	public boolean isVisible(boolean menuOrEverywhere) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-116693011462793795L, this, menuOrEverywhere);
			}
			// The menuOrEverywhere flag is ignored; changing isEnabled also changes visibility.
			return isEnabled();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -116693011462793795L, this, new Boolean(menuOrEverywhere));
			}
			throw e;
		}
	}

    @Override
    @MethodMark(method = 2254815441454745664L)
	public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-597019694372421663L, this);
			}
			// This test matches the first check in isEnabled, so the general page opens exactly
			// when the command is enabled without a file.
			if (!ServiceContainer.getOpenFileService().hasVisibleFile()) {
				AIDEHelpActivityStarter.showHelp(ServiceContainer.getMainActivity(), null,
						HelpPages.getCodeHelpPage().toString());
			} else {
				FileSpan currentFileSpan = ServiceContainer.getMainActivity()
						.getAIDEEditorPager().getCurrentFileSpan();
	            ServiceContainer.getSearchService().showCodeHelp(currentFileSpan.file, 
													   currentFileSpan.startLine, 
													   currentFileSpan.startColumn, 
													   currentFileSpan.endLine,
													   currentFileSpan.endColumn);
			}

			// Both paths report true; failures reach the caller only as thrown exceptions.
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -597019694372421663L, this);
			}
			throw e;
		}
	}
}
