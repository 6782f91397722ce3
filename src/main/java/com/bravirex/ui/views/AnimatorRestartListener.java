/*
 * Restarts an animator each time it ends, as long as the overlay it was built for is visible and
 * not stopped, which loops the animation until either condition fails. It keeps the overlay and
 * scroll view handed to its constructor and reads only the overlay's visibility and stopped flag.
 */
package com.bravirex.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -4372523855922039040L, container = -1411785762941269443L, user = true)
public class AnimatorRestartListener extends AnimatorListenerAdapter {
	static {
		Raldavio.onClass(AnimatorRestartListener.class);
	}

	@FieldMark(field = 630867232266816867L)
	final CodeEditTextScrollView scrollView;

	@FieldMark(field = 2024010398998179751L)
	final CodeEditTextScrollView.AnimatedOverlay owner;

	@MethodMark(method = -8586189400675645696L)
	AnimatorRestartListener(CodeEditTextScrollView.AnimatedOverlay overlay,
			CodeEditTextScrollView view) {
		super();
		owner = overlay;
		scrollView = view;
	}

	@MethodMark(method = -3546821365743434445L)
	@Override
	public void onAnimationEnd(Animator animation) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1866879545032684000L, this,
						animation);
			}
			// Keep the animation looping while the owner is visible and not stopped
			if (owner.isVisible() && !owner.stopped) {
				// Both conditions are re-checked at each end. Hiding the overlay or setting
				// stopped partway through lets the current pass finish and then ends the loop,
				// because start is not called again.
				animation.start();
			}
		} catch (Throwable serious) {
			if (exceptionEnabled) {
				Raldavio.printlnException(serious, 1866879545032684000L,
						this, animation);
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
