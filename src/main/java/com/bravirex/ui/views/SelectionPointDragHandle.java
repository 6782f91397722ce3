/*
 * Ties a drag handle to the point end of the editor's selection. getLine and getColumn report the
 * point's position, and onDraggedTo rebuilds the selection with a new point while keeping the
 * anchor where it is. All positions are read from the editor returned by the enclosing scroll
 * view's getOEditorView at call time. SelectionAnchorDragHandle follows the same shape for the
 * opposite end.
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

@TypeMark(clazz = -2222696110971578697L, container = 1527178060401062972L, user = true)
public class SelectionPointDragHandle extends CodeEditTextScrollView.DragHandle
{
	static {
		Raldavio.onClass(SelectionPointDragHandle.class);
	}

	/**
	 * The enclosing scroll view, also passed as the outer instance to the super constructor,
	 * through which the editor is reached.
	 */
	@OuterInstance
	@FieldMark(field = 2946343153197969693L)
	final CodeEditTextScrollView scrollView;
	
	@MethodMark(method = -7447957298163603152L)
	SelectionPointDragHandle(CodeEditTextScrollView view, Drawable drawable, Drawable secondDrawable, float firstValue, float secondValue, float thirdValue, float fourthValue, long time)
	{
		// The qualified super call binds view as the outer instance of the inner DragHandle class;
		// the other arguments pass through unchanged.
		view.super(drawable, secondDrawable, firstValue, secondValue, thirdValue, fourthValue, time);
		scrollView = view;
	}

	@MethodMark(method = 773198236962353671L)
	@Override
	protected void onClick() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3406065160198578867L, this);
			}
			// A click on the point handle has no effect; only the optional parameter log runs.
			return;
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, -3406065160198578867L,
						this);
			}
			throw serious;
		}
	}

	@MethodMark(method = 21732606741443676L)
	@Override
	protected int getColumn()
	{
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-4925423257948908000L, this);
			}
			// Read from the editor on each call, so the value follows selection changes made
			// elsewhere.
			return scrollView.getOEditorView().getSelectionPointColumn();
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, -4925423257948908000L,
						this);
			}
			throw serious;
		}
	}

	@MethodMark(method = 2406061886367154336L)
	@Override
	protected int getLine() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2586692256762764948L, this);
			}
			return scrollView.getOEditorView().getSelectionPointLine();
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, 2586692256762764948L,
						this);
			}
			throw serious;
		}
	}

	@MethodMark(method = 539304826565078640L)
	@Override
	protected void onDraggedTo(int line, int column)
	{
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-1494513585001066148L, this,
						new Integer(line),
						new Integer(column));
			}
			scrollView.getOEditorView().setSelection(
					scrollView.getOEditorView().getSelectionAnchorLine(),
					scrollView.getOEditorView().getSelectionAnchorColumn(),
					line,
					column);
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, -1494513585001066148L,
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
