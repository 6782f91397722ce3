/*
 * Measures and lays out the first child so it fits within a square cap of 600 density-independent
 * pixels, centering it in whatever space this layout is given. onMeasure and onLayout both go
 * through clampWidth and clampHeight, which take the smaller of the offered size and the cap from
 * getMaxWidth or getMaxHeight. The layout itself always reports the full offered size, so any
 * space the child leaves becomes equal margins on both sides. Each method logs its arguments
 * through Raldavio when parametersEnabled is set, and logs any Throwable when exceptionEnabled is
 * set before rethrowing it.
 */
package com.bravirex.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

/**
 * Extended Layout Container to restrict the width and height of it's child.
 */
@TypeMark(clazz = -7039700628554560L, container = -7039700628554560L, user = true)
public class ActivityGotoLayout extends ViewGroup {
	static {
		// Registers the class with Raldavio once, when the class is initialized.
		Raldavio.onClass(ActivityGotoLayout.class);
	}

	@MethodMark(method = -165011075487883024L)
	public ActivityGotoLayout(Context context) {
		super(context);
		// The try block only logs the arguments when parametersEnabled is set. Any Throwable is
		// logged when exceptionEnabled is set and then rethrown unchanged, so callers see the
		// original failure. The super call runs before the try, so a failure there is not logged.
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(258949633952288801L, null,
						context);
			}
			return;
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, 258949633952288801L,
						null, context);
			}
			throw serious;
		}
	}

	@MethodMark(method = -5080491569744472519L)
	public ActivityGotoLayout(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-6334031528656167312L, null,
						context, attrs);
			}
			return;
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, -6334031528656167312L,
						null, context, attrs);
			}
			throw serious;
		}
	}

	@MethodMark(method = 1874918135630427288L)
	public ActivityGotoLayout(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2415807670372947459L, null,
						context, attrs,
						defStyle);
			}
			return;
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, 2415807670372947459L,
						null, context, attrs,
						defStyle);
			}
			throw serious;
		}
	}

	@MethodMark(method = 1503241096327617335L)
	private float clampWidth(float width) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-2611304108400573624L, this,
						new Float(width));
			}
			// Returns the smaller of the offered width and the cap. For example, with density 2
			// the cap is 1200 px, so an offered 1500 becomes 1200 and an offered 800 stays 800.
			return Math.min(width, getMaxWidth(width));
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, -2611304108400573624L,
						this, new Float(width));
			}
			throw serious;
		}
	}

	/**
	 * Returns max width in physical pixels
	 */
	@MethodMark(method = -102674340223269255L)
	private float getMaxWidth(float width) {
		Float boxedWidth = new Float(width);
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(436539724560484560L, this,
						boxedWidth);
			}
			// The argument is only logged. The cap is 600 dp converted to physical pixels by the
			// display density, so it does not depend on the offered size.
			return 600.0f * getContext().getResources().getDisplayMetrics().density;
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, 436539724560484560L,
						this, boxedWidth);
			}
			throw serious;
		}
	}

	@MethodMark(method = -7257402910061516736L)
	private float clampHeight(float height) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(4109845372606184751L, this,
						new Float(height));
			}
			return Math.min(height, getMaxHeight(height));
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, 4109845372606184751L,
						this, new Float(height));
			}
			throw serious;
		}
	}

	/**
	 * Returns max height in physical pixels
	 */
	@MethodMark(method = 1288375128802837008L)
	private float getMaxHeight(float height) {
		Float boxedHeight = new Float(height);
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1142576163235709139L, this,
						boxedHeight);
			}
			// Computes the same 600 dp cap as getMaxWidth, so the child is limited to a square of
			// that size.
			return 600.0f * getContext().getResources().getDisplayMetrics().density;
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, 1142576163235709139L,
						this, boxedHeight);
			}
			throw serious;
		}
	}

	@MethodMark(method = -2345800879145865240L)
	@Override
	protected void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-229838818923902001L, this,
						new Integer(widthMeasureSpec),
						new Integer(heightMeasureSpec));
			}
			// Only the size part of each spec is used and the mode is dropped. An UNSPECIFIED spec
			// with size 0 therefore yields a zero-sized child and a zero-sized layout.
			int height = View.MeasureSpec.getSize(heightMeasureSpec);
			int width = View.MeasureSpec.getSize(widthMeasureSpec);
			float childWidth = clampWidth(width);
			float childHeight = clampHeight(height);
			// Only the first child is measured, and it must exist, because the call is made on the
			// result of getChildAt(0). The child is forced to exactly the clamped sizes, truncated
			// to int.
			getChildAt(0).measure(View.MeasureSpec.makeMeasureSpec((int) childWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((int) childHeight, View.MeasureSpec.EXACTLY));
			// This layout takes the full offered size rather than the child's size, which leaves
			// the room that onLayout splits into centering margins.
			setMeasuredDimension(width, height);
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, -229838818923902001L,
						this, new Integer(widthMeasureSpec),
						new Integer(heightMeasureSpec));
			}
			throw serious;
		}
	}

	@MethodMark(method = 25981813519919181L)
	@Override
	protected void onLayout(boolean changed,
			int left, int top,
			int right, int bottom) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(4645757774192883184L, this,
						new Boolean(changed),
						new Integer(left),
						new Integer(top),
						new Integer(right),
						new Integer(bottom));
			}
			// Child coordinates are relative to this view, so only the width and height of the
			// given bounds matter.
			float width = right - left;
			float height = bottom - top;
			float childWidth = clampWidth(width);
			float childHeight = clampHeight(height);
			// Half of the leftover space goes on each side. For example, a width of 1500 with a
			// 1200 cap gives a margin of 150, so the child spans 150 to 1350.
			float horizontalMargin = (width - childWidth) / 2;
			float verticalMargin = (height - childHeight) / 2;
			getChildAt(0).layout((int) horizontalMargin, (int) verticalMargin, (int) (width - horizontalMargin), (int) (height - verticalMargin));
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, 4645757774192883184L, this,
						new Boolean(changed),
						new Integer(left),
						new Integer(top),
						new Integer(right),
						new Integer(bottom));
			}
			throw serious;
		}
	}

	/**
	 * Static switches read by every method in this class: parametersEnabled gates argument logging
	 * and exceptionEnabled gates failure logging. Both default to false until assigned.
	 */
	@ParametersEnabled
	private static boolean parametersEnabled;

	@ExceptionEnabled
	private static boolean exceptionEnabled;
}
