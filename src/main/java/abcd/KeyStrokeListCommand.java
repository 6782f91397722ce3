package abcd;

import com.bravirex.common.KeyStroke;
import com.bravirex.ui.command.KeyStrokeCommand;

import java.util.List;

// A key stroke command that also runs on its alternate strokes.
public interface KeyStrokeListCommand extends KeyStrokeCommand {

    List<KeyStroke> getAlternateKeyStrokes();
}
