/*
 * Gives typed access to the fragment_edit_password layout: three AppCompatEditText fields
 * (etOldPw, etNewPw and etNewPwConfirm) plus a BLButton, all under a LinearLayoutCompat root.
 * Callers pass a container to inflate or a ready root to bind. bind checks that all four children
 * exist before returning an instance.
 */
package com.qualara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.qualara.R;

public final class FragmentEditPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final BLButton btnSave;

  @NonNull
  public final AppCompatEditText etNewPw;

  @NonNull
  public final AppCompatEditText etNewPwConfirm;

  @NonNull
  public final AppCompatEditText etOldPw;

  /**
   * Keeps the references exactly as received; the fields are final, so a binding always points at
   * one inflated tree.
   */
  public FragmentEditPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLButton btnSave, @NonNull AppCompatEditText etNewPw,
      @NonNull AppCompatEditText etNewPwConfirm, @NonNull AppCompatEditText etOldPw) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNewPw = etNewPw;
    this.etNewPwConfirm = etNewPwConfirm;
    this.etOldPw = etOldPw;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but passing false gives the root layout params for that parent and
    // leaves attachment to the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return to the throw, with id still set to that view's
    // id; btn_save is checked first and et_old_pw last.
    missingId: {
      id = R.id.btn_save;
      BLButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_new_pw;
      AppCompatEditText etNewPw = ViewBindings.findChildViewById(rootView, id);
      if (etNewPw == null) {
        break missingId;
      }

      id = R.id.et_new_pw_confirm;
      AppCompatEditText etNewPwConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwConfirm == null) {
        break missingId;
      }

      id = R.id.et_old_pw;
      AppCompatEditText etOldPw = ViewBindings.findChildViewById(rootView, id);
      if (etOldPw == null) {
        break missingId;
      }

      return new FragmentEditPasswordBinding((LinearLayoutCompat) rootView, btnSave, etNewPw,
          etNewPwConfirm, etOldPw);
    }
    // For example, a layout lacking only et_new_pw_confirm passes the first two checks, breaks at
    // the third, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
