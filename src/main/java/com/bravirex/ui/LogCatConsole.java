package com.bravirex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.bravirex.ui.browsers.ConsoleHost;
import com.bravirex.ui.services.LogcatService;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

// The log entries of the LogCat panel, one line each; only those that pass the filter show.
public class LogCatConsole extends ListView {

    private static final String PRIORITIES = "VDIWEFA";
    // As LogCatBrowser stores them: -1 none, 0 priority, 1 tag, 2 process, 3 package.
    private int filterType = -1;
    private String filterValue;
    private final List<LogcatService.LogEntry> entries = new ArrayList<>();
    private final ArrayAdapter<String> lines;

    public LogCatConsole(Context context, AttributeSet attrs) {
        super(context, attrs);
        lines = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        setAdapter(lines);
    }

    public void addEntry(LogcatService.LogEntry entry) {
        entries.add(entry);
        if (accepts(entry)) {
            lines.add(entry.time + " " + entry.priority + "/" + entry.tag + " (" + entry.process + "): " + entry.message);
        }
    }

    public void filterByPriority(String priority) {
        setFilter(0, priority);
    }

    public void filterByTag(String tag) {
        setFilter(1, tag);
    }

    public void filterByProcess(String process) {
        setFilter(2, process);
    }

    // The app's process and its other processes ("package:name").
    public void filterByPackage(String packageName) {
        setFilter(3, packageName);
    }

    public void clearFilter() {
        setFilter(-1, null);
    }

    // The priorities the log holds, lowest first.
    public List<String> getAllPriortities() {
        List<String> priorities = new ArrayList<>();
        for (char priority : PRIORITIES.toCharArray()) {
            for (LogcatService.LogEntry entry : entries) {
                if (entry.priority.equals(String.valueOf(priority))) {
                    priorities.add(entry.priority);
                    break;
                }
            }
        }
        return priorities;
    }

    public List<String> getAllTags() {
        TreeSet<String> tags = new TreeSet<>();
        for (LogcatService.LogEntry entry : entries) {
            tags.add(entry.tag);
        }
        return new ArrayList<>(tags);
    }

    public List<String> getAllProcesses() {
        TreeSet<String> processes = new TreeSet<>();
        for (LogcatService.LogEntry entry : entries) {
            processes.add(entry.process);
        }
        return new ArrayList<>(processes);
    }

    public void clear() {
        clearEntries();
        clearSelection();
    }

    public void clearEntries() {
        entries.clear();
        lines.clear();
    }

    public void clearSelection() {
        clearChoices();
        requestLayout();
    }

    public void scrollToBottom() {
        setSelection(lines.getCount() - 1);
    }

    // Lists the entries again under the filter.
    public void refresh() {
        List<LogcatService.LogEntry> all = new ArrayList<>(entries);
        clearEntries();
        for (LogcatService.LogEntry entry : all) {
            addEntry(entry);
        }
    }

    // The console's own menu; the one caller passes false, which changes nothing here.
    public void showMenu(View anchor, boolean flag) {
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        menu.getMenu().add("Clear").setOnMenuItemClickListener(item -> {
            clear();
            return true;
        });
        menu.getMenu().add("Refresh").setOnMenuItemClickListener(item -> {
            getHost().refreshLogcat();
            return true;
        });
        menu.show();
    }

    private ConsoleHost getHost() {
        ViewParent parent = getParent();
        while (!(parent instanceof ConsoleHost)) {
            parent = parent.getParent();
        }
        return (ConsoleHost) parent;
    }

    private boolean accepts(LogcatService.LogEntry entry) {
        switch (filterType) {
            case 0:
                return PRIORITIES.indexOf(entry.priority) >= PRIORITIES.indexOf(filterValue);
            case 1:
                return entry.tag.equals(filterValue);
            case 2:
                return entry.process.equals(filterValue);
            case 3:
                return entry.process.equals(filterValue) || entry.process.startsWith(filterValue + ":");
            default:
                return true;
        }
    }

    private void setFilter(int type, String value) {
        filterType = type;
        filterValue = value;
        refresh();
    }
}
