package com.bravirex.uidesigner;

// One attribute of a layout element as the property list shows it; setting its value edits the layout.
public class Property {

    private final LayoutEditor editor;
    private final DesignElement element;
    private final String name;
    private final String value;

    Property(LayoutEditor editor, DesignElement element, String name, String value) {
        this.editor = editor;
        this.element = element;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    // An empty value removes the attribute.
    public void setValue(String value) {
        editor.setProperty(element, name, value);
    }
}
