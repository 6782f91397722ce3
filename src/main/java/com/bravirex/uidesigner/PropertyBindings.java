package com.bravirex.uidesigner;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

// The layout attributes the preview shows, each bound to the setter that applies it to a view (BindingTarget),
// and the conversion of the attribute's text to the setter's value.
public class PropertyBindings {

    static final Map<String, PropertyBinding> BINDINGS = new LinkedHashMap<>();

    static {
        add("android:text", null, "setText()", CharSequence.class, null, TextView.class);
        add("android:hint", null, "setHint()", CharSequence.class, null, TextView.class);
        add("android:textSize", null, "setTextSize()", float.class, null, TextView.class);
        add("android:textColor", null, "setTextColor()", int.class, null, TextView.class);
        add("android:checked", null, "setChecked()", boolean.class, null, CompoundButton.class);
        add("android:orientation", null, "setOrientation()", int.class, null, LinearLayout.class);
        add("android:scaleType", null, "setScaleType()", Enum.class, ImageView.ScaleType.class, ImageView.class);
        add("android:gravity", null, "setGravity()", int.class, null, View.class);
        add("android:background", null, "setBackgroundColor()", int.class, null, View.class);
        for (String side : new String[] {"", "Left", "Top", "Right", "Bottom", "Start", "End"}) {
            add("android:padding" + side, ProxyViewPaddings.class, "setPadding" + side + "()", int.class, null, View.class);
        }
    }

    private static void add(String attribute, Class<?> targetType, String propertyName, Class<?> rawType, Class<?> enumType, Class<?> acceptedType) {
        PropertyBinding binding = new PropertyBinding();
        binding.targetType = targetType;
        binding.propertyName = propertyName;
        binding.typeInfo = new TypeInfo();
        binding.typeInfo.rawType = rawType;
        binding.enumType = enumType;
        binding.acceptedType = acceptedType;
        BINDINGS.put(attribute, binding);
    }

    // The view of a tag: a widget of android.widget (View of android.view) or a class by its full name; a
    // class that can't be had shows as a text with the tag.
    static View createView(String tag, Context context) {
        String name = tag.contains(".") ? tag : tag.equals("View") ? "android.view.View" : "android.widget." + tag;
        try {
            return (View) Class.forName(name).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            TextView view = new TextView(context);
            view.setText(tag);
            return view;
        }
    }

    // The setter's value for the attribute's text, "@string/" references looked up in strings; null if the
    // text doesn't convert.
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(PropertyBinding binding, String value, Context context, Map<String, String> strings) {
        Class<?> type = binding.typeInfo.rawType;
        try {
            if (type == CharSequence.class) {
                return value.startsWith("@string/") && strings.containsKey(value.substring(8)) ? strings.get(value.substring(8)) : value;
            } else if (type == float.class) {
                return Float.parseFloat(value.replaceAll("[a-z]+$", ""));
            } else if (type == boolean.class) {
                return Boolean.parseBoolean(value);
            } else if (type == Enum.class) {
                return Enum.valueOf((Class) binding.enumType, value.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase());
            }
            return toInt(value, context);
        } catch (Exception e) {
            return null;
        }
    }

    // Colours (#rrggbb), orientations, dimensions (px, dp, sp) and gravities (center|top...).
    static int toInt(String value, Context context) throws Exception {
        if (value.startsWith("#")) {
            return Color.parseColor(value);
        } else if (value.equals("vertical") || value.equals("horizontal")) {
            return value.equals("vertical") ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
        } else if (value.matches("-?[0-9.]+[a-z]*")) {
            String unit = value.replaceAll("^-?[0-9.]+", "");
            int unitType = unit.startsWith("d") ? TypedValue.COMPLEX_UNIT_DIP : unit.equals("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX;
            return Math.round(TypedValue.applyDimension(unitType, Float.parseFloat(value.substring(0, value.length() - unit.length())), context.getResources().getDisplayMetrics()));
        }
        int gravity = 0;
        for (String name : value.split("\\|")) {
            gravity |= Gravity.class.getField(name.trim().toUpperCase()).getInt(null);
        }
        return gravity;
    }

    public static class PropertyBinding {

        // A type wrapping the view that takes the value instead (built with its (Object) constructor), or null.
        public Class<?> targetType;
        // A setter "name()" or a public field.
        public String propertyName;
        public TypeInfo typeInfo;
        public Class<?> enumType;
        // The views the binding applies to.
        public Class<?> acceptedType;
    }

    public static class TypeInfo {

        public Class<?> rawType;
    }
}
