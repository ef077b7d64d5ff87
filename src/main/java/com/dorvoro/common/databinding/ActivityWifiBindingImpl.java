/*
 * A layout binding without variables. The constructor passes the root to NoVariableBinding, which
 * tags it.
 */
package com.dorvoro.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWifiBindingImpl extends NoVariableBinding {
  public ActivityWifiBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
