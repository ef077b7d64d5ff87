/*
 * The binding of a layout without variables. NoVariableBinding tags the root and ignores every
 * variable.
 */
package com.dorvoro.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityNotificationBindingImpl extends NoVariableBinding {
  public ActivityNotificationBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
