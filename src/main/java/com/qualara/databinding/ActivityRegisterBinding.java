/*
 * Gives typed access to the registration layout. bind finds the register button and the et_name,
 * et_password, et_password_enter and et_phone fields under the LinearLayoutCompat root and hands
 * them to the constructor. The inflate overloads build the view tree first. Any absent child stops
 * the binding with a NullPointerException naming it.
 */
package com.qualara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualara.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPasswordEnter;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * The constructor's field order matches the lookup order in bind, which is alphabetical by id.
   */
  public ActivityRegisterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPasswordEnter,
      @NonNull AppCompatEditText etPhone) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPasswordEnter = etPasswordEnter;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. When attachToParent is true the caller must pass a
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findChildViewById. So if et_password_enter is missing, the et_phone
    // lookup never runs and the error names et_password_enter.
    missingId: {
      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_enter;
      AppCompatEditText etPasswordEnter = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordEnter == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a LinearLayoutCompat. Any other type throws
      // ClassCastException here.
      return new ActivityRegisterBinding((LinearLayoutCompat) rootView, btnRegister, etName,
          etPassword, etPasswordEnter, etPhone);
    }
    // The name is resolved through the root's own Resources, the same ones that inflated the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
