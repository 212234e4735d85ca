/*
 * Binds the item_has_bt_device layout, a CardView root holding connect, mac, name, remove and rssi
 * text views. An instance is built through bind, which is reached directly or from inflate. bind
 * requires all five children to be found by id before it creates the object. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class ItemHasBtDeviceBinding implements ViewBinding {
  /**
   * Assigned from the root given to bind, after a cast to CardView.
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

  @NonNull
  public final AppCompatTextView tvRssi;

  /**
   * Takes the views as resolved; calling it directly skips the null checks in bind.
   */
  public ItemHasBtDeviceBinding(@NonNull CardView rootView, @NonNull AppCompatTextView tvConnect,
      @NonNull AppCompatTextView tvMac, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRemove, @NonNull AppCompatTextView tvRssi) {
    this.rootView = rootView;
    this.tvConnect = tvConnect;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
    this.tvRssi = tvRssi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHasBtDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHasBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params, while attaching
    // waits for addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_has_bt_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHasBtDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order connect, mac, name, remove, rssi. Example: a row missing only
    // tv_rssi passes four lookups, leaves id at R.id.tv_rssi, and throws instead of returning.
    missingId: {
      id = R.id.tv_connect;
      // findChildViewById returns null when no descendant has the id. A view of another class
      // fails the typed assignment with a ClassCastException.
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

      id = R.id.tv_rssi;
      AppCompatTextView tvRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvRssi == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root cast happens here.
      return new ItemHasBtDeviceBinding((CardView) rootView, tvConnect, tvMac, tvName, tvRemove,
          tvRssi);
    }
    // The resource name, in package:id/name form, identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
