/*
 * Gives typed access to the fragment_edit_userphone layout: three AppCompatEditText fields
 * (etOldPhone, etNewPhone and etCode) and two BLButtons (btnSave and getNewCode), all under a
 * LinearLayoutCompat root. inflate builds the tree and passes it to bind. bind resolves all five
 * children by id and throws at the first missing one, so a returned binding never holds a null
 * field.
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

public final class FragmentEditUserphoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final BLButton btnSave;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etNewPhone;

  @NonNull
  public final AppCompatEditText etOldPhone;

  /**
   * This is a second BLButton besides btnSave; bind resolves it last, from get_new_code.
   */
  @NonNull
  public final BLButton getNewCode;

  /**
   * Assigns the resolved views to final fields; bind has already rejected nulls before this runs.
   */
  public FragmentEditUserphoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLButton btnSave, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etNewPhone, @NonNull AppCompatEditText etOldPhone,
      @NonNull BLButton getNewCode) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCode = etCode;
    this.etNewPhone = etNewPhone;
    this.etOldPhone = etOldPhone;
    this.getNewCode = getNewCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; attaching is the addView below, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_userphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserphoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_save, et_code, et_new_phone, et_old_phone, get_new_code; id tracks the
    // current one so the break reports it.
    missingId: {
      id = R.id.btn_save;
      BLButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_new_phone;
      AppCompatEditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.et_old_phone;
      AppCompatEditText etOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (etOldPhone == null) {
        break missingId;
      }

      id = R.id.get_new_code;
      BLButton getNewCode = ViewBindings.findChildViewById(rootView, id);
      if (getNewCode == null) {
        break missingId;
      }

      return new FragmentEditUserphoneBinding((LinearLayoutCompat) rootView, btnSave, etCode,
          etNewPhone, etOldPhone, getNewCode);
    }
    // For instance, a layout missing both et_new_phone and get_new_code fails at et_new_phone and
    // names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
