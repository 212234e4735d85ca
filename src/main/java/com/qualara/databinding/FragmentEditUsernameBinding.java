/*
 * Gives typed access to the fragment_edit_username layout: one AppCompatEditText and a BLButton
 * under a LinearLayoutCompat root. inflate builds the layout and hands it to bind, which requires
 * both children to exist.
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

public final class FragmentEditUsernameBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final BLButton btnSave;

  @NonNull
  public final AppCompatEditText etName;

  public FragmentEditUsernameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLButton btnSave, @NonNull AppCompatEditText etName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUsernameBinding bind(@NonNull View rootView) {
    int id;
    // btn_save is looked up before et_name, so if both are absent only btn_save is reported.
    missingId: {
      id = R.id.btn_save;
      BLButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayoutCompat.
      return new FragmentEditUsernameBinding((LinearLayoutCompat) rootView, btnSave, etName);
    }
    // getResourceName converts the int id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
