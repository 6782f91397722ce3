package abcd;

import com.bravirex.ui.command.MenuItemCommand;

public interface MenuItemIdCommand extends MenuItemCommand {
}
