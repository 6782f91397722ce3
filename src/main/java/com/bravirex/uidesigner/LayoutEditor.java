package com.bravirex.uidesigner;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bravirex.common.UndoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The visual editor of one layout, in the given (vertical LinearLayout) container: the Add, Undo and Redo
// buttons, the preview built from real views, and the properties of the element last touched in the preview.
// Every change records the layout's XML in the UndoManager, and undo and redo bring such a snapshot back.
public abstract class LayoutEditor implements UndoManager.UndoManagerListener {

    private static final String UNDO_FIELD = "layout";

    private final String layoutXml;
    private final UndoManager undoManager;
    private final Button undoButton;
    private final Button redoButton;
    private final FrameLayout preview;
    private final LinearLayout properties;
    private DesignElement root;
    private DesignElement selected;
    private Map<String, String> strings = new HashMap<>();
    private String filePath;
    private boolean modified;

    public LayoutEditor(ViewGroup container, String layoutXml, String projectPath, UndoManager undoManager) {
        this.layoutXml = layoutXml;
        this.undoManager = undoManager;
        Context context = container.getContext();
        LinearLayout buttons = new LinearLayout(context);
        Button add = new Button(context);
        add.setText("Add...");
        add.setOnClickListener(v -> onAddItem());
        buttons.addView(add);
        undoButton = new Button(context);
        undoButton.setText("Undo");
        undoButton.setOnClickListener(v -> undoManager.undo());
        buttons.addView(undoButton);
        redoButton = new Button(context);
        redoButton.setText("Redo");
        redoButton.setOnClickListener(v -> undoManager.redo());
        buttons.addView(redoButton);
        container.addView(buttons);
        preview = new FrameLayout(context);
        container.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2));
        ScrollView scroll = new ScrollView(context);
        properties = new LinearLayout(context);
        properties.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(properties);
        container.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        undoManager.addListener(this);
    }

    protected void onSectionLoad(boolean modified) {
    }

    protected void onSectionReset() {
    }

    protected void onAddItem() {
    }

    protected void onEditProperty(Property property) {
    }

    // Reads the layout; its first snapshot starts the undo history (unless it is the history's latest one).
    public void load() {
        show(layoutXml);
        undoManager.recordIfChanged(UNDO_FIELD, getXml(), 0);
        onStacksChanged();
    }

    private void show(String xml) {
        try {
            root = DesignElement.parse(xml);
        } catch (Exception e) {
            // A layout that doesn't parse starts over.
            root = DesignElement.newRoot();
            onSectionReset();
        }
        selected = root;
        showPreview();
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    // The design data: the project's strings.
    public void update(Map<String, String> designData) {
        strings = designData;
        showPreview();
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getXml() {
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        root.write(out, "");
        return out.toString();
    }

    // Into the selected element if it is a group, else into the root; a scroll view holds one child, which
    // takes it instead.
    public void addElement(DesignElement element) {
        DesignElement parent = selected.view instanceof ViewGroup ? selected : root;
        while ((parent.view instanceof ScrollView || parent.view instanceof HorizontalScrollView || parent.view instanceof NestedScrollView)
            && !parent.children.isEmpty()) {
            parent = parent.children.get(0);
        }
        parent.children.add(element);
        selected = element;
        changed();
    }

    void setProperty(DesignElement element, String name, String value) {
        if (value.isEmpty()) {
            element.attributes.remove(name);
        } else {
            element.attributes.put(name, value);
        }
        changed();
    }

    // A value set again unchanged is no step of the undo history.
    private void changed() {
        showPreview();
        undoManager.recordIfChanged(UNDO_FIELD, getXml(), 0);
        saved();
    }

    private void saved() {
        setModified(true);
        onSectionLoad(true);
    }

    @Override
    public void onStacksChanged() {
        undoButton.setEnabled(undoManager.hasRepeatedName());
        redoButton.setEnabled(undoManager.canRedo());
    }

    // The snapshot that undo or redo reached.
    @Override
    public void onChange(String fieldName, String value, int position) {
        if (fieldName.equals(UNDO_FIELD)) {
            show(value);
            saved();
        }
    }

    private void showPreview() {
        preview.removeAllViews();
        preview.addView(build(root, preview.getContext()));
        showProperties();
    }

    private View build(DesignElement element, Context context) {
        View view = PropertyBindings.createView(element.tag, context);
        element.view = view;
        BindingTarget target = new BindingTarget(view);
        for (Map.Entry<String, String> attribute : element.attributes.entrySet()) {
            PropertyBindings.PropertyBinding binding = PropertyBindings.BINDINGS.get(attribute.getKey());
            if (binding != null && target.accepts(binding)) {
                target.applyValue(binding, PropertyBindings.convert(binding, attribute.getValue(), context, strings));
            }
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(size(element, "android:layout_width", context), size(element, "android:layout_height", context)));
        if (view instanceof ViewGroup) {
            for (DesignElement child : element.children) {
                ((ViewGroup) view).addView(build(child, context));
            }
        }
        // A list (AdapterView) takes no click listener: it can't be picked in the preview.
        if (!(view instanceof AdapterView)) {
            view.setOnClickListener(v -> {
                selected = element;
                showProperties();
            });
        }
        return view;
    }

    private static int size(DesignElement element, String name, Context context) {
        String value = element.attributes.get(name);
        if ("match_parent".equals(value) || "fill_parent".equals(value)) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        try {
            return PropertyBindings.toInt(value, context);
        } catch (Exception e) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    // The selected element's attributes, then the others its view takes; a click edits one.
    private void showProperties() {
        properties.removeAllViews();
        TextView title = new TextView(properties.getContext());
        title.setText(selected.tag);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        properties.addView(title);
        List<String> names = new ArrayList<>(selected.attributes.keySet());
        BindingTarget target = new BindingTarget(selected.view);
        for (Map.Entry<String, PropertyBindings.PropertyBinding> binding : PropertyBindings.BINDINGS.entrySet()) {
            if (!names.contains(binding.getKey()) && target.accepts(binding.getValue())) {
                names.add(binding.getKey());
            }
        }
        for (String name : names) {
            if (name.startsWith("xmlns:")) {
                continue;
            }
            String value = selected.attributes.containsKey(name) ? selected.attributes.get(name) : "";
            DesignElement element = selected;
            TextView row = new TextView(properties.getContext());
            row.setText(name + " = " + value);
            row.setPadding(0, 8, 0, 8);
            row.setOnClickListener(v -> onEditProperty(new Property(this, element, name, value)));
            properties.addView(row);
        }
    }
}
