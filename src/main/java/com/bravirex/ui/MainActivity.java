package com.bravirex.ui;

import abcd.ClearFilterCommand;
import abcd.CreateKeystoreCommand;
import abcd.HideInWebAppCommand;
import abcd.KeyStrokeListCommand;
import abcd.LogCatProcessFilterCommand;
import abcd.LogcatTagFilterCommand;
import abcd.MenuCommandBase;
import abcd.PriorityFilterCommand;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SlidingDrawer;

import com.bravirex.common.KeyStroke;
import com.bravirex.common.KeyStrokeDetector;
import com.bravirex.ui.browsers.LogCatBrowser;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuCommand;
import com.bravirex.ui.command.MenuItemCommand;
import com.bravirex.ui.command.SettingsCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The IDE's main screen. Its commands are options-menu items (by the item ids of res/menu/main.xml),
// action-bar actions (MenuCommandBase, added here with their names) and key strokes.
public class MainActivity extends Activity implements KeyStrokeDetector.KeyStrokeHandler {

    final List<Object> commands = new ArrayList<>(Arrays.asList(
        new HideInWebAppCommand(),
        new SettingsCommand(),
        new CreateKeystoreCommand(),
        new ClearFilterCommand(), new PriorityFilterCommand(), new LogcatTagFilterCommand(), new LogCatProcessFilterCommand()));
    private KeyStrokeDetector keyStrokeDetector;
    private WebAppController webAppController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceContainer.init(this);
        setContentView(R.layout.main);
        keyStrokeDetector = new KeyStrokeDetector(this);
        webAppController = new WebAppController((SlidingDrawer) findViewById(R.id.bottom_panel));
    }

    public List<Object> getCommands() {
        return commands;
    }

    public WebAppController getWebAppController() {
        return webAppController;
    }

    // The LogCat panel in the bottom drawer.
    public LogCatBrowser getLogCat() {
        return (LogCatBrowser) findViewById(R.id.logcat_browser);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        for (Object command : commands) {
            if (command instanceof MenuCommandBase) {
                MenuCommandBase action = (MenuCommandBase) command;
                menu.add(Menu.NONE, action.getActionId(), Menu.NONE, action.getName()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (Object command : commands) {
            if (command instanceof MenuCommandBase) {
                MenuCommandBase action = (MenuCommandBase) command;
                MenuItem item = menu.findItem(action.getActionId());
                item.setVisible(action.isVisible());
                item.setEnabled(action.isEnabled());
            } else if (command instanceof MenuItemCommand) {
                MenuItemCommand menuCommand = (MenuItemCommand) command;
                MenuItem item = menu.findItem(menuCommand.getMenuItemId());
                item.setVisible(!(command instanceof MenuCommand) || ((MenuCommand) command).isVisible(false));
                item.setEnabled(menuCommand.isEnabled());
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (Object command : commands) {
            if (command instanceof MenuCommandBase) {
                if (((MenuCommandBase) command).getActionId() == item.getItemId()) {
                    return ((MenuCommandBase) command).run();
                }
            } else if (command instanceof MenuItemCommand && ((MenuItemCommand) command).getMenuItemId() == item.getItemId()) {
                return ((MenuItemCommand) command).run();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyStrokeDetector.onKeyDown(keyCode, event, this) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return keyStrokeDetector.onKeyUp(keyCode, event, this) || super.onKeyUp(keyCode, event);
    }

    // Runs the enabled command bound to the stroke, by its bound stroke (KeyBindingService) or an alternate one.
    @Override
    public boolean onKeyStroke(KeyStroke keyStroke) {
        for (Object command : commands) {
            if (command instanceof KeyStrokeCommand) {
                KeyStrokeCommand keyCommand = (KeyStrokeCommand) command;
                boolean bound = keyStroke.equals(ServiceContainer.getKeyBindingService().getKeyStroke(keyCommand))
                    || command instanceof KeyStrokeListCommand && ((KeyStrokeListCommand) command).getAlternateKeyStrokes().contains(keyStroke);
                if (bound && keyCommand.isEnabled()) {
                    return keyCommand.run();
                }
            }
        }
        return false;
    }
}
