/*
 * Holds typed references to the views of the activity_user_detail layout under a
 * LinearLayoutCompat root: five LinearLayoutCompat containers and three AppCompatTextViews.
 * Several fields with the tv prefix, such as tvEditName and tvUserClear, are LinearLayoutCompat
 * containers rather than text views. Both inflate overloads end in bind, which resolves all eight
 * children by id before constructing the instance and throws if any is missing.
 */
package com.qualara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualara.R;

public final class ActivityUserDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llcWechat;

  @NonNull
  public final LinearLayoutCompat tvEditName;

  @NonNull
  public final LinearLayoutCompat tvEditPassword;

  @NonNull
  public final LinearLayoutCompat tvEditPhone;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final LinearLayoutCompat tvUserClear;

  @NonNull
  public final AppCompatTextView tvWechatStatus;

  /**
   * Takes views that are already resolved and keeps them in final fields; nothing is looked up or
   * validated here.
   */
  public ActivityUserDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llcWechat, @NonNull LinearLayoutCompat tvEditName,
      @NonNull LinearLayoutCompat tvEditPassword, @NonNull LinearLayoutCompat tvEditPhone,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhone,
      @NonNull LinearLayoutCompat tvUserClear, @NonNull AppCompatTextView tvWechatStatus) {
    this.rootView = rootView;
    this.llcWechat = llcWechat;
    this.tvEditName = tvEditName;
    this.tvEditPassword = tvEditPassword;
    this.tvEditPhone = tvEditPhone;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvUserClear = tvUserClear;
    this.tvWechatStatus = tvWechatStatus;
  }

  /**
   * Returns the same view that was given to bind, typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when no container is known yet; the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false yields layout params suited to that parent
    // without adding the view; the explicit addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id in id, so a break leaves the failing id there for the
    // message below; the order here decides which id is reported when several are absent.
    missingId: {
      id = R.id.llc_wechat;
      LinearLayoutCompat llcWechat = ViewBindings.findChildViewById(rootView, id);
      if (llcWechat == null) {
        break missingId;
      }

      id = R.id.tv_edit_name;
      LinearLayoutCompat tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tv_edit_password;
      LinearLayoutCompat tvEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPassword == null) {
        break missingId;
      }

      id = R.id.tv_edit_phone;
      LinearLayoutCompat tvEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_clear;
      LinearLayoutCompat tvUserClear = ViewBindings.findChildViewById(rootView, id);
      if (tvUserClear == null) {
        break missingId;
      }

      id = R.id.tv_wechat_status;
      AppCompatTextView tvWechatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatStatus == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast assumes the layout's root element is a
      // LinearLayoutCompat.
      return new ActivityUserDetailBinding((LinearLayoutCompat) rootView, llcWechat, tvEditName,
          tvEditPassword, tvEditPhone, tvName, tvPhone, tvUserClear, tvWechatStatus);
    }
    // For example, if llc_wechat is found but tv_edit_name is not, the break happens at the second
    // check and the message shows tv_edit_name's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
