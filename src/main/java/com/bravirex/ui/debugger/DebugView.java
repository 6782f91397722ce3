package com.bravirex.ui.debugger;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.util.FileSpan;

import java.util.ArrayList;
import java.util.List;

// The debugger panel: the buttons that step and resume, the session's state, the suspended
// thread's stack and variables (a click on a variable unfolds its fields) and the breakpoints.
public class DebugView extends FrameLayout {

    private final ArrayAdapter<String> adapter;
    // per row, the variable path or breakpoint it shows, else null
    private final List<String> rowPaths = new ArrayList<>();
    private final List<String> rowBreakpoints = new ArrayList<>();

    public DebugView(Context context) {
        super(context);
        inflate(context, R.layout.debug_view, this);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.debug_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Debugger debugger = ServiceContainer.getDebugger();
                if (rowPaths.get(position) != null) {
                    debugger.toggleFields(rowPaths.get(position));
                } else if (rowBreakpoints.get(position) != null) {
                    String breakpoint = rowBreakpoints.get(position);
                    int colon = breakpoint.lastIndexOf(':');
                    debugger.toggleBreakpoint(breakpoint.substring(0, colon), Integer.parseInt(breakpoint.substring(colon + 1)));
                }
                refresh();
            }
        });
        findViewById(R.id.debug_breakpoint).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FileSpan span = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
                if (span.isValid()) {
                    ServiceContainer.getDebugger().toggleBreakpoint(span.file, span.startLine);
                    refresh();
                }
            }
        });
        findViewById(R.id.debug_resume).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceContainer.getDebugger().resume();
            }
        });
        findViewById(R.id.debug_step_over).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceContainer.getDebugger().stepOver();
            }
        });
        findViewById(R.id.debug_step_in).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceContainer.getDebugger().stepIn();
            }
        });
        findViewById(R.id.debug_step_out).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceContainer.getDebugger().stepOut();
            }
        });
        refresh();
    }

    public void refresh() {
        Debugger debugger = ServiceContainer.getDebugger();
        adapter.clear();
        rowPaths.clear();
        rowBreakpoints.clear();
        if (debugger.isDebugging() && !debugger.isSuspended()) {
            addRow(getContext().getString(R.string.debug_running, debugger.getDebuggeePackage()), null, null);
        }
        if (debugger.isSuspended()) {
            addRow(getContext().getString(R.string.debug_suspended, debugger.getDebuggeePackage(), debugger.getSuspendedThread()), null, null);
            List<String> methods = debugger.getStackMethods();
            for (int i = 0; i < methods.size(); i++) {
                addRow(methods.get(i) + "  " + debugger.getStackFileLines().get(i), null, null);
            }
            List<String> names = debugger.getVariableNames();
            for (int i = 0; i < names.size(); i++) {
                addVariable(debugger, names.get(i), names.get(i), debugger.getVariableValues().get(i), "");
            }
        }
        for (String breakpoint : debugger.getBreakpoints()) {
            addRow(getContext().getString(R.string.debug_breakpoint) + " " + breakpoint, null, breakpoint);
        }
        boolean suspended = debugger.isSuspended();
        findViewById(R.id.debug_resume).setEnabled(suspended);
        findViewById(R.id.debug_step_over).setEnabled(suspended);
        findViewById(R.id.debug_step_in).setEnabled(suspended);
        findViewById(R.id.debug_step_out).setEnabled(suspended);
    }

    private void addVariable(Debugger debugger, String path, String name, String value, String indent) {
        addRow(indent + name + " = " + value, path, null);
        List<String> fieldNames = debugger.getFieldNames(path);
        if (fieldNames != null) {
            // the first entry is the variable's own value
            for (int i = 1; i < fieldNames.size(); i++) {
                String field = fieldNames.get(i);
                addVariable(debugger, field.startsWith("[") ? path + field : path + "." + field, field, debugger.getFieldValues(path).get(i), indent + "    ");
            }
        }
    }

    private void addRow(String text, String path, String breakpoint) {
        adapter.add(text);
        rowPaths.add(path);
        rowBreakpoints.add(breakpoint);
    }
}
