/*
 * Gates a standard checkbox preference behind a premium check. Each click asks the license service
 * from ServiceContainer whether the feature named by this preference's key may be shown, and only
 * then lets the base class toggle the checked state. The three constructors just forward to
 * CheckBoxPreference. Like onClick, they report their arguments and any thrown error through
 * Raldavio when the class's static flags are set, and always rethrow.
 */
package com.bravirex.ui.preferences;

import android.app.Activity;
import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.bravirex.ui.ServiceContainer;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

/**
 * Checkbox preference that toggles only when the license service's premium check passes for this
 * preference's key.
 */
@TypeMark(user = true, container = 5327021182957118005L, clazz = 5327021182957118005L)
public class PremiumCheckBoxPreference extends CheckBoxPreference
{
  /**
   * Static switches read on every call: exceptionEnabled sends thrown errors to Raldavio, and
   * parametersEnabled sends call arguments; this class never assigns either one.
   */
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;
  static { Raldavio.onClass(PremiumCheckBoxPreference.class); }

  @MethodMark(method = -298575495740768512L)
  public PremiumCheckBoxPreference(Context context) {
    // Java requires super to come first, so a failure inside the base constructor escapes the
    // catch below and is not reported.
    super(context);
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(1484879269228096415L, null, context);
      }
    } catch(Throwable e) { if(exceptionEnabled) { Raldavio.printlnException(e, 1484879269228096415L, null, context); } throw e; }
  }
  
  @Override
  @MethodMark(method = 1414059238356255112L)
  protected void onClick() {
  	// Any throwable is reported if exceptionEnabled is set and then rethrown unchanged, so callers
  	// see the same error. This includes a ClassCastException when the context is not an Activity.
  	try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(1497348880623971088L, this);
      }
      // Only toggles when the license service allows this premium setting
      if (ServiceContainer.getLicenseService().showFeaturePremium((Activity)getContext(), getKey()))
      {
        // Reached only on approval; otherwise the click is dropped, and the checked state and
        // change listener are left untouched. A preference with no key passes null to the check as
        // is.
        super.onClick();
      }
    } catch(Throwable e) { if(exceptionEnabled) { Raldavio.printlnException(e, 1497348880623971088L, this); } throw e; }
  }

  @MethodMark(method = 30022657034098025L)
  public PremiumCheckBoxPreference(Context context, AttributeSet attributeSet) {
    // The base constructor runs outside the try, so errors it throws bypass the exception report.
    super(context, attributeSet);
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-5504617621481714704L, null, context, attributeSet);
      }
    } catch(Throwable e) { if(exceptionEnabled) { Raldavio.printlnException(e, -5504617621481714704L, null, context, attributeSet); } throw e; }
  }

  @MethodMark(method = 2082351801016613856L)
  public PremiumCheckBoxPreference(Context context, AttributeSet attributeSet, int i) {
    // The int is handed to CheckBoxPreference unchanged as its default style attribute.
    super(context, attributeSet, i);
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-1087844434682185275L, null, context, attributeSet, i);
      }
    } catch(Throwable e) { if(exceptionEnabled) { Raldavio.printlnException(e, -1087844434682185275L, null, context, attributeSet, i); } throw e; }
  }
}
