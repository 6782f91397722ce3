/*
 * Wraps one DebugView in a LinearLayout that fills its parent, built the same way by both
 * constructors, and passes refresh calls to it; the console pause and resume callbacks do nothing.
 */
package com.bravirex.ui.browsers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bravirex.ui.debugger.DebugView;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -7952777071481453884L, container = -7952777071481453884L, user = true)
public class DebugBrowser extends LinearLayout implements ConsoleHost {
    @FieldMark(field = 2542993726183447776L)
    private DebugView debugView;

    @MethodMark(method = -2848893051204865040L)
    public DebugBrowser(Context context) {
        super(context);
        initViews();
    }

    @MethodMark(method = -1893150544323116745L)
    public DebugBrowser(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    @MethodMark(method = -1907980205095799575L)
    private void initViews() {
        // -1 is MATCH_PARENT for both width and height; clearing children first leaves the new
        // DebugView as the only child.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        removeAllViews();
        debugView = new DebugView(getContext());
        addView(debugView);
    }

    @Override
    @MethodMark(method = -826766099548039719L)
    public void onPause() { }

    @Override
    @MethodMark(method = 564818038797579125L)
    public void onResume() { }

    @MethodMark(method = -3967613506362259725L)
    public void refresh() {
        // Both constructors run initViews first, so debugView is set before this call.
        debugView.refresh();
    }
}
