/*
 * The binding of a layout without variables, built like its siblings. NoVariableBinding tags the
 * root.
 */
package com.dorvoro.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWechatWithdrawBindingImpl extends NoVariableBinding {
  public ActivityWechatWithdrawBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
