/*
 * Ties a drag handle to the editor's caret. getLine and getColumn supply the caret's current
 * position, and onDraggedTo moves the caret to a new line and column. Every value is read from, or
 * written to, the editor returned by the enclosing scroll view's getOEditorView at call time, so
 * the handle keeps no position of its own. A tap on the handle does nothing beyond optional
 * logging.
 */
package com.bravirex.ui.views;

import abcd.OuterInstance;

import android.graphics.drawable.Drawable;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -2222516706286540409L, container = 1527178060401062972L, user = true)
public class CaretDragHandle extends CodeEditTextScrollView.DragHandle
{
	static {
		Raldavio.onClass(CaretDragHandle.class);
	}

	/**
	 * The enclosing scroll view, the same object passed as the outer instance to the super
	 * constructor, through which the editor is reached.
	 */
	@OuterInstance
	@FieldMark(field = 2804534080755817955L)
	final CodeEditTextScrollView scrollView;
	
	@MethodMark(method = -6263863559754175284L)
	CaretDragHandle(CodeEditTextScrollView view, Drawable drawable, Drawable secondDrawable, float firstValue, float secondValue, float thirdValue, float fourthValue, long time) {
		// The qualified super call makes view the outer instance of the inner DragHandle class.
		// The two drawables, the four floats and the time are passed through unchanged.
		view.super(drawable, secondDrawable, firstValue, secondValue, thirdValue, fourthValue, time);
		scrollView = view;
	}

	@MethodMark(method = -3473395108266197907L)
	@Override
	protected void onClick() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3411034808581771019L, this);
			}
			// A click on the caret handle has no effect; only the optional parameter log runs.
			return;
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, -3411034808581771019L,
						this);
			}
			throw serious;
		}
	}

	@MethodMark(method = -1538805853135148200L)
	@Override
	protected int getColumn() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-4930989518345917780L, this);
			}
			// Read from the editor on each call rather than cached, so the value follows caret
			// moves made elsewhere.
			return scrollView.getOEditorView().getCaretColumn();
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, -4930989518345917780L,
						this);
			}
			throw serious;
		}
	}

	@MethodMark(method = -1852513749532080096L)
	@Override
	protected int getLine() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2580674161697953200L, this);
			}
			// Reads the line the same way getColumn reads the column, so the two always describe
			// the editor's caret at the moment of the call.
			return scrollView.getOEditorView().getCaretLine();
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, 2580674161697953200L,
						this);
			}
			throw serious;
		}
	}

	@MethodMark(method = -1517470144395809488L)
	@Override
	protected void onDraggedTo(int line, int column) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-462255535015077216L, this,
						new Integer(line),
						new Integer(column));
			}
			// moveCaretTo takes the column first, so the arguments are swapped relative to this
			// method's (line, column).
			scrollView.getOEditorView().moveCaretTo(column,
					line);
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, -462255535015077216L,
						this, new Integer(line),
						new Integer(column));
			}
			throw serious;
		}
	}

	/**
	 * Static switches gating parameter and exception logging through Raldavio; both default to
	 * false.
	 */
	@ParametersEnabled
	private static boolean parametersEnabled;

	@ExceptionEnabled
	private static boolean exceptionEnabled;
}
