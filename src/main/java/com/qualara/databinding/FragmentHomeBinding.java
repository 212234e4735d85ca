/*
 * Holds typed references to the views of the fragment_home layout, so callers can reach them
 * without repeated id lookups. An instance comes from inflate, which builds the layout and hands
 * its root to bind, or from bind on a root the caller already has. bind resolves every required
 * child by id and calls the constructor only after all of them are found. The fields are final and
 * set once, so an instance stays tied to the one view tree it was bound from. A missing child
 * stops binding with an exception naming its id, rather than returning a partly filled object.
 */
package com.qualara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualara.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the given root to LinearLayoutCompat, so the layout's top
   * element must be of that class or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton acibConnectBt;

  @NonNull
  public final BannerViewPager bannerHome;

  @NonNull
  public final CardView cvConnectDevice;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayoutCompat llcDisconnect;

  @NonNull
  public final LinearLayoutCompat llcRemove;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final AppCompatTextView tvMac;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPower;

  /**
   * Stores the views as given and does not check them; bind is the path that ensures each one was
   * actually found.
   */
  public FragmentHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton acibConnectBt, @NonNull BannerViewPager bannerHome,
      @NonNull CardView cvConnectDevice, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayoutCompat llcDisconnect, @NonNull LinearLayoutCompat llcRemove,
      @NonNull RecyclerView rvDevices, @NonNull AppCompatTextView tvMac,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPower) {
    this.rootView = rootView;
    this.acibConnectBt = acibConnectBt;
    this.bannerHome = bannerHome;
    this.cvConnectDevice = cvConnectDevice;
    this.ivImage = ivImage;
    this.llcDisconnect = llcDisconnect;
    this.llcRemove = llcRemove;
    this.rvDevices = rvDevices;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvPower = tvPower;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root element have no container type to be resolved
   * against.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // of the parent's type, while attaching is done by hand below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Always holds the id requested most recently, so when the block is left early it names the
    // view that was not found.
    int id;
    // A null from any lookup breaks out of this labelled block, and reaching the return means all
    // ten children were found. Example: if iv_image is absent, the first three lookups succeed, id
    // is left at R.id.iv_image, and the remaining six lookups never run.
    missingId: {
      id = R.id.acib_connect_bt;
      // findChildViewById searches only the root's descendants and returns null when nothing
      // matches. A view of another class under this id fails the typed assignment with a
      // ClassCastException.
      AppCompatImageButton acibConnectBt = ViewBindings.findChildViewById(rootView, id);
      if (acibConnectBt == null) {
        break missingId;
      }

      id = R.id.banner_home;
      BannerViewPager bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.cv_connect_device;
      CardView cvConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (cvConnectDevice == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llc_disconnect;
      LinearLayoutCompat llcDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (llcDisconnect == null) {
        break missingId;
      }

      id = R.id.llc_remove;
      LinearLayoutCompat llcRemove = ViewBindings.findChildViewById(rootView, id);
      if (llcRemove == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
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

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded.
      return new FragmentHomeBinding((LinearLayoutCompat) rootView, acibConnectBt, bannerHome,
          cvConnectDevice, ivImage, llcDisconnect, llcRemove, rvDevices, tvMac, tvName, tvPower);
    }
    // Turns the numeric id into its resource name, in package:id/name form, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
