/*
 * The base for bindings that hold no variables and watch no observables. Building one tags the
 * root view. Every update hook is a no-op that reports nothing pending, unknown or changed.
 */
package com.dorvoro.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** What the generated bindings of layouts without variables all implement. */
public abstract class NoVariableBinding extends ViewDataBinding {
  protected NoVariableBinding(DataBindingComponent component, View root) {
    // Zero local fields, so there are no observables to listen to.
    super(component, root, 0);
    // This tag lets DataBindingUtil.getBinding(root) find this binding again.
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
