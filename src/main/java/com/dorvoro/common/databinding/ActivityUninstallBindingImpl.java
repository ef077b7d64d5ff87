/*
 * A layout binding without variables. Its constructor only hands the root to NoVariableBinding,
 * which tags it.
 */
package com.dorvoro.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityUninstallBindingImpl extends NoVariableBinding {
  public ActivityUninstallBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
