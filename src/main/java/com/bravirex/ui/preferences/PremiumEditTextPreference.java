/*
 * Gates a standard text preference behind a premium check. A click opens the edit dialog only
 * after the license service from ServiceContainer approves the feature named by this preference's
 * key. The three constructors forward to EditTextPreference unchanged. Every method reports its
 * arguments through Raldavio when parametersEnabled is set, and reports errors when
 * exceptionEnabled is set before rethrowing them.
 */
package com.bravirex.ui.preferences;

import android.app.Activity;
import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

import com.bravirex.ui.ServiceContainer;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

/**
 * Text preference whose edit dialog opens only when the license service's premium check passes for this
 * preference's key.
 */
@TypeMark(user = true, container = 2843684356806961605L, clazz = 2843684356806961605L)
public class PremiumEditTextPreference extends EditTextPreference
{
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;
  static { Raldavio.onClass(PremiumEditTextPreference.class); }

  @MethodMark(method = -522412731478259303L)
  public PremiumEditTextPreference(Context context) {
    // Java requires super to come first, so failures in the base constructor escape the handler
    // and are never reported.
    super(context);
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(2053614198873463168L, null, context);
      }
    } catch(Throwable e) { if(exceptionEnabled) { Raldavio.printlnException(e, 2053614198873463168L, null, context); } throw e; }
  }
  
  @Override
  @MethodMark(method = 2536873568174199771L)
  protected void onClick() {
  	// The catch rethrows every throwable after optional reporting. A ClassCastException from
  	// casting a non-Activity context therefore still reaches the caller.
  	try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(844178414244059475L, this);
      }
      // Only opens the editor when the license service allows this premium setting
      if (ServiceContainer.getLicenseService().showFeaturePremium((Activity)getContext(), getKey()))
      {
        // Reached only when the check returns true; on refusal the dialog never opens, so the
        // stored text cannot be changed through this preference.
        super.onClick();
      }
    } catch(Throwable e) { if(exceptionEnabled) { Raldavio.printlnException(e, 844178414244059475L, this); } throw e; }
  }

  @MethodMark(method = 108712673824616280L)
  public PremiumEditTextPreference(Context context, AttributeSet attributeSet) {
    // Errors from this base call occur before the try and are not reported.
    super(context, attributeSet);
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-1140647077838907165L, null, context, attributeSet);
      }
    } catch(Throwable e) { if(exceptionEnabled) { Raldavio.printlnException(e, -1140647077838907165L, null, context, attributeSet); } throw e; }
  }

  @MethodMark(method = 726243278105096399L)
  public PremiumEditTextPreference(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-2528493553406871488L, null, context, attributeSet, i);
      }
    } catch(Throwable e) { if(exceptionEnabled) { Raldavio.printlnException(e, -2528493553406871488L, null, context, attributeSet, i); } throw e; }
  }
}
