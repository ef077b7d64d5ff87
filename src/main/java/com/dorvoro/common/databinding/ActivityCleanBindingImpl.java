/*
 * A layout binding without variables. NoVariableBinding tags its root and makes every update a
 * no-op.
 */
package com.dorvoro.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCleanBindingImpl extends NoVariableBinding {
  public ActivityCleanBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
