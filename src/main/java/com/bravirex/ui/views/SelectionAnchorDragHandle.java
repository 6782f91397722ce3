/*
 * Ties a drag handle to the anchor end of the editor's selection. getLine and getColumn report the
 * anchor's position, and onDraggedTo rebuilds the selection with a new anchor while keeping the
 * selection point where it is. All positions are read from the editor returned by the enclosing
 * scroll view's getOEditorView at call time. SelectionPointDragHandle follows the same shape for
 * the opposite end.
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

@TypeMark(clazz = -2222606408631091200L, container = 1527178060401062972L, user = true)
public class SelectionAnchorDragHandle extends CodeEditTextScrollView.DragHandle
{
	static {
		Raldavio.onClass(SelectionAnchorDragHandle.class);
	}

	/**
	 * The enclosing scroll view, also passed as the outer instance to the super constructor,
	 * through which the editor is reached.
	 */
	@OuterInstance
	@FieldMark(field = -407717484944746856L)
	final CodeEditTextScrollView scrollView;
	
	@MethodMark(method = -761405048784362577L)
	SelectionAnchorDragHandle(CodeEditTextScrollView view, Drawable drawable, Drawable secondDrawable, float firstValue, float secondValue, float thirdValue, float fourthValue, long time)
	{
		// The qualified super call binds view as the outer instance of the inner DragHandle class;
		// the other arguments pass through unchanged.
		view.super(drawable, secondDrawable, firstValue, secondValue, thirdValue, fourthValue, time);
		scrollView = view;
	}

	@MethodMark(method = 1970616584818350144L)
	@Override
	protected void onClick() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3408550226486587488L, this);
			}
			// A click on the anchor handle has no effect; only the optional parameter log runs.
			return;
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, -3408550226486587488L,
						this);
			}
			throw serious;
		}
	}

	@MethodMark(method = -263718577421437971L)
	@Override
	protected int getColumn()
	{
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-4928206630243825435L, this);
			}
			// Read from the editor on each call, so the value follows selection changes made
			// elsewhere.
			return scrollView.getOEditorView().getSelectionAnchorColumn();
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, -4928206630243825435L,
						this);
			}
			throw serious;
		}
	}

	@MethodMark(method = 3584180311160107341L)
	@Override
	protected int getLine() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2583682967133946529L, this);
			}
			return scrollView.getOEditorView().getSelectionAnchorLine();
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, 2583682967133946529L,
						this);
			}
			throw serious;
		}
	}

	@MethodMark(method = -1039987260518850495L)
	@Override
	protected void onDraggedTo(int line, int column)
	{
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-977149516676167875L, this,
						new Integer(line),
						new Integer(column));
			}
			scrollView.getOEditorView().setSelection(
					line,
					column,
					scrollView.getOEditorView().getSelectionPointLine(),
					scrollView.getOEditorView().getSelectionPointColumn());
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, -977149516676167875L,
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
