/*
 * The binding of a layout with no variables. NoVariableBinding supplies all of its behaviour,
 * including tagging the root.
 */
package com.dorvoro.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBidSplashBindingImpl extends NoVariableBinding {
  public ActivityBidSplashBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
