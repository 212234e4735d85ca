/*
 * Binds the item_has_bt_device_bac layout, a CardView with four text views. It has the same
 * children as ItemHasBtDeviceBinding in this package, except that it has no tv_rssi. inflate
 * builds the card and delegates to bind, which finds each text view by id and creates the object
 * only if all four are present.
 */
package com.qualara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualara.R;

public final class ItemHasBtDeviceBacBinding implements ViewBinding {
  /**
   * bind casts the root it receives to CardView, so a root of any other class fails there.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView tvConnect;

  @NonNull
  public final AppCompatTextView tvMac;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRemove;

  /**
   * Stores the views unchecked; bind is what ensures they are non-null.
   */
  public ItemHasBtDeviceBacBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvConnect, @NonNull AppCompatTextView tvMac,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRemove) {
    this.rootView = rootView;
    this.tvConnect = tvConnect;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHasBtDeviceBacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params unless attachToParent is true, and then it
   * must not be null.
   */
  @NonNull
  public static ItemHasBtDeviceBacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_has_bt_device_bac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHasBtDeviceBacBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If both tv_name and tv_remove are missing, only tv_name is
    // reported, because it is looked up first and the break skips the rest.
    missingId: {
      id = R.id.tv_connect;
      // Searches below the root only. A view of another class under this id fails the typed
      // assignment with a ClassCastException.
      AppCompatTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      AppCompatTextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      AppCompatTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The CardView cast runs last, after every child lookup has succeeded.
      return new ItemHasBtDeviceBacBinding((CardView) rootView, tvConnect, tvMac, tvName, tvRemove);
    }
    // Maps the int id held in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
