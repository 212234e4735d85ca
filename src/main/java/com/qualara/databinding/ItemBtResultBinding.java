/*
 * Binds a CardView-rooted row from the item_bt_result layout and exposes its four text views.
 * inflate builds the row, adds it to a parent if asked, and delegates to bind. bind looks up the
 * texts by id and creates the object only when all four exist.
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

public final class ItemBtResultBinding implements ViewBinding {
  /**
   * bind casts the passed root to CardView, so the root must be a CardView or binding fails with a
   * ClassCastException.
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
  public final AppCompatTextView tvRssi;

  /**
   * Stores the given views unchecked; only bind ensures they were found.
   */
  public ItemBtResultBinding(@NonNull CardView rootView, @NonNull AppCompatTextView tvConnect,
      @NonNull AppCompatTextView tvMac, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRssi) {
    this.rootView = rootView;
    this.tvConnect = tvConnect;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvRssi = tvRssi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true, and in that case it must
   * be non-null.
   */
  @NonNull
  public static ItemBtResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order connect, mac, name, rssi, and the first missing view breaks out
    // with its id still in id. Example: a row lacking both tv_mac and tv_rssi reports only tv_mac.
    missingId: {
      id = R.id.tv_connect;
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

      id = R.id.tv_rssi;
      AppCompatTextView tvRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvRssi == null) {
        break missingId;
      }

      return new ItemBtResultBinding((CardView) rootView, tvConnect, tvMac, tvName, tvRssi);
    }
    // getResourceName turns the int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
