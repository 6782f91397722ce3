/*
 * Measures a SlidingDrawer so its size follows its handle and content. Along the sliding axis it
 * takes the offset plus the handle plus the content, and across that axis it takes the larger of
 * handle and content. The constructors read orientation and topOffset from the layout attributes,
 * and onMeasure uses them to decide which axis the handle and offset are subtracted from.
 */
package com.bravirex.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.TypeMark;

// A SlidingDrawer that measures itself to the size its handle and content
// need instead of taking all the space its parent offers.

@TypeMark(clazz=-619920423127698829L, container=-619920423127698829L, user=true)
public class WrappingSlidingDrawer extends SlidingDrawer {
	/**
	 * Space kept before the handle along the sliding axis. It is added to the measured size and
	 * taken out of the space given to the content.
	 */
	@FieldMark(field=-1727980716268968189L) private int topOffset;
	@FieldMark(field=3740104355881371705L) private boolean vertical;

	@MethodMark(method=-5943452077822599759L) public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The default of 1 makes a drawer with no orientation attribute vertical, because the
		// comparison below maps 1 to vertical.
		int orientation = attrs.getAttributeIntValue("android", "orientation", 1);
		topOffset = attrs.getAttributeIntValue("android", "topOffset", 0);
		vertical = (orientation == 1);
	}

	@MethodMark(method=2192573921874925176L) public WrappingSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		int orientation = attrs.getAttributeIntValue("android", "orientation", 1);
		topOffset = attrs.getAttributeIntValue("android", "topOffset", 0);
		vertical = (orientation == 1);
	}

	@Override
	@MethodMark(method=-137268825418187376L) protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	  int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
	  int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);   
	  int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
	  int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
	  
	  // Both dimensions need a bound, because the content's space is found by subtracting from the
	  // spec size.
	  if (widthSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.UNSPECIFIED) {
      throw new RuntimeException("SlidingDrawer cannot have UNSPECIFIED dimensions");
    }
	  int measuredWidth, measuredHeight;
	  View handle = getHandle();
	  View content = getContent();
	  // The handle is measured first because its size is subtracted from the content's space.
	  measureChild(handle, widthMeasureSpec, heightMeasureSpec);
	  if (vertical) {
	    // Example: an available height of 500 px, a 60 px handle and a topOffset of 20 give the
	    // content up to 420 px in the parent's mode. If the content measures 300 px, the height
	    // becomes 20 + 60 + 300 = 380.
	    content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSpecSize - handle.getMeasuredHeight() - topOffset, heightSpecMode));
	    measuredHeight = topOffset + handle.getMeasuredHeight() + content.getMeasuredHeight();
	    measuredWidth = content.getMeasuredWidth();
	    // Across the axis the larger of the two wins, so a 100 px wide handle over 80 px of
	    // content gives a width of 100.
	    if (handle.getMeasuredWidth() > measuredWidth) {
	      measuredWidth = handle.getMeasuredWidth();
	    }
	  } else {
	    // The horizontal case mirrors the vertical one: the offset and the handle width come out
	    // of the content's width, and its height spec is passed on unchanged.
	    content.measure(MeasureSpec.makeMeasureSpec(widthSpecSize - handle.getMeasuredWidth() - topOffset, widthSpecMode), heightMeasureSpec);
	    measuredWidth = topOffset + handle.getMeasuredWidth() + content.getMeasuredWidth();
	    measuredHeight = content.getMeasuredHeight();
	    if (handle.getMeasuredHeight() > measuredHeight) {
	      measuredHeight = handle.getMeasuredHeight();
	    }
	  }
	  setMeasuredDimension(measuredWidth, measuredHeight);
	}
}
