/*
 * A ListView that lets one outside listener see each key down and key up event before the list
 * does. If the listener returns true, the event is consumed there; otherwise the usual ListView
 * key handling runs. The superOnKeyUp and superOnKeyDown methods run that usual handling directly
 * and skip the listener. requestFocus declines focus while one of the list's children is focused.
 */
package com.bravirex.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ListView;

import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz=-285407883451740000L, container=-285407883451740000L, user=true)
public class CustomKeysListView extends ListView {
  /**
   * Holds a single listener, and setting a new one replaces the old. While it is null, every key
   * event goes straight to the ListView handling.
   */
  @FieldMark(field=1544908190932456740L) private CustomKeysListView.OnKeyEventListener keyEventListener;
  
  @TypeMark(clazz=3317823711126157656L, container=3317823711126157656L, user=true)
	static public interface OnKeyEventListener {
    @MethodMark(method=6955073476216526871L) public boolean onKeyUp(int keyCode, KeyEvent event);
    @MethodMark(method=-443537743742380560L) public boolean onKeyDown(int keyCode, KeyEvent event);
	}

  @MethodMark(method=39250702618053388L) public CustomKeysListView(Context context) {
    super(context);
  }

  @MethodMark(method=4377450378235856201L) public CustomKeysListView(Context context, AttributeSet attruibuteSet) {
    super(context, attruibuteSet);
  }
  
  @MethodMark(method=-1580557330461916296L) public CustomKeysListView(Context context, AttributeSet attruibuteSet, int style) {
    super(context, attruibuteSet, style);
  }

  /**
   * Calls ListView's handling directly and skips the listener. A listener can therefore delegate
   * from inside its own onKeyUp without the call coming back to itself.
   */
  @MethodMark(method=3141083957549299296L) public boolean superOnKeyUp(int keyCode, KeyEvent event) {
    return super.onKeyUp(keyCode, event);
  }

  @MethodMark(method=-5009213870086303961L) public boolean superOnKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  @MethodMark(method=381656032063659257L) public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The listener is asked first. A true result stops the event here, and false falls through to
    // the ListView.
    if (keyEventListener != null && keyEventListener.onKeyDown(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

	@Override
	@MethodMark(method=109809147435068828L) public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyEventListener != null && keyEventListener.onKeyUp(keyCode, event)) {
      return true;
    }
    return super.onKeyUp(keyCode, event);
	}

  // Ignore the focus request while a child already holds the focus
  @Override
  @MethodMark(method=797235652950538416L) public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
    // Returning false tells the caller that focus did not move, so the focused child keeps it.
    if (getFocusedChild() != null) {
      return false;
    }
    return super.requestFocus(direction, previouslyFocusedRect);
  }	

  @MethodMark(method=139062941324123360L) public void setOnKeyEventListener(CustomKeysListView.OnKeyEventListener listener) {
    keyEventListener = listener;
  }
}
