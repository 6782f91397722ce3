/*
 * Groups a screen's list, text input and toolbar into one object, so callers reach them through
 * final fields instead of looking each view up.
 */
package com.bravirex.ui.rewrite.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityPermissionEditBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  public final EditText editText;

  public final MaterialToolbar toolbar;

  /**
   * The root layout is a parameter but is not stored; only the other three views are kept, and
   * each is set once here.
   */
  public ActivityPermissionEditBinding(LinearLayout rootView,
      RecyclerView recyclerView, EditText editText,
      MaterialToolbar toolbar) {
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.toolbar = toolbar;
  }
}
