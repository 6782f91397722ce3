/*
 * Groups a dialog's scroll container, label and two text inputs into one object exposed as final
 * public fields.
 */
package com.bravirex.ui.rewrite.databinding;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogCreateProjectBinding implements ViewBinding {
  public final ScrollView scrollView;

  public final TextView textView;

  public final EditText editText;

  public final EditText editText2;

  /**
   * Stores the four views exactly as passed, so field order follows parameter order.
   */
  public DialogCreateProjectBinding(ScrollView scrollView,
      TextView textView, EditText editText, EditText editText2) {
    this.scrollView = scrollView;
    this.textView = textView;
    this.editText = editText;
    this.editText2 = editText2;
  }
}
