package com.bravirex.ui.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bravirex.common.KeyStroke;
import com.bravirex.common.KeyStrokeEditText;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.services.KeyBindingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Lists the main activity's key-stroke commands with their strokes; tapping one edits its stroke.
public class KeyBindingsView extends ListView {

    private final List<KeyStrokeCommand> commands = new ArrayList<>();

    public KeyBindingsView(Context context) {
        super(context);
        for (Object command : ServiceContainer.getMainActivity().getCommands()) {
            if (command instanceof KeyStrokeCommand) {
                commands.add((KeyStrokeCommand) command);
            }
        }
        setOnItemClickListener((parent, view, position, id) -> edit(commands.get(position)));
        refresh();
    }

    public void refresh() {
        KeyBindingService service = ServiceContainer.getKeyBindingService();
        List<Map<String, String>> rows = new ArrayList<>();
        for (KeyStrokeCommand command : commands) {
            Map<String, String> row = new HashMap<>();
            row.put("name", command.getName());
            KeyStroke keyStroke = service.getKeyStroke(command);
            row.put("keyStroke", keyStroke != null ? String.valueOf(keyStroke) : "");
            rows.add(row);
        }
        setAdapter(new SimpleAdapter(getContext(), rows, android.R.layout.simple_list_item_2,
            new String[] {"name", "keyStroke"}, new int[] {android.R.id.text1, android.R.id.text2}));
    }

    // The field takes the next key stroke pressed; OK binds it to the command.
    private void edit(final KeyStrokeCommand command) {
        final KeyBindingService service = ServiceContainer.getKeyBindingService();
        final KeyStrokeEditText editText = new KeyStrokeEditText(getContext());
        KeyStroke keyStroke = service.getKeyStroke(command);
        if (keyStroke != null) {
            editText.setKeyStroke(keyStroke);
        }
        new AlertDialog.Builder(getContext())
            .setTitle(command.getName())
            .setView(editText)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                if (editText.getKeyStroke() != null) {
                    service.setKeyStroke(command, editText.getKeyStroke());
                    refresh();
                }
            })
            .setNegativeButton(android.R.string.cancel, null)
            .show();
    }
}
