/*
 * Final ViewBinding implementation with no fields, constructors or methods declared.
 */
package com.bravirex.ui.rewrite.databinding;

import androidx.viewbinding.ViewBinding;

public final class EditorBinding implements ViewBinding {

}
