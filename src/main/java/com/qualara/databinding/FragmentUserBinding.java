/*
 * Gives typed access to the nine required children of the fragment_user layout and to its
 * LinearLayoutCompat root. inflate builds the view tree from the layout resource and forwards the
 * root to bind. bind resolves each child by id in a fixed order and constructs the object only
 * when all of them are present. The fields are final, so one instance refers to the single tree it
 * was bound from.
 */
package com.qualara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualara.R;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's top element to be a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvAbout;

  @NonNull
  public final CardView cvExit;

  @NonNull
  public final CardView cvGuide;

  @NonNull
  public final CardView cvUpgrade;

  @NonNull
  public final AppCompatImageButton ibEdit;

  @NonNull
  public final AppCompatTextView tvCallId;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Accepts the views without checks; bind is the path that ensures non-null values.
   */
  public FragmentUserBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cvAbout,
      @NonNull CardView cvExit, @NonNull CardView cvGuide, @NonNull CardView cvUpgrade,
      @NonNull AppCompatImageButton ibEdit, @NonNull AppCompatTextView tvCallId,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.cvAbout = cvAbout;
    this.cvExit = cvExit;
    this.cvGuide = cvGuide;
    this.cvUpgrade = cvUpgrade;
    this.ibEdit = ibEdit;
    this.tvCallId = tvCallId;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater generate matching layout
    // params, while attaching is done just below. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block can report it.
    int id;
    // A break on any null skips the constructor call. Example: with cv_guide missing, cv_about and
    // cv_exit are found, id stays at R.id.cv_guide, and the later six lookups are never run.
    missingId: {
      id = R.id.cv_about;
      // Lookups search the root's descendants only. A view of a different class under this id
      // fails the typed assignment with a ClassCastException.
      CardView cvAbout = ViewBindings.findChildViewById(rootView, id);
      if (cvAbout == null) {
        break missingId;
      }

      id = R.id.cv_exit;
      CardView cvExit = ViewBindings.findChildViewById(rootView, id);
      if (cvExit == null) {
        break missingId;
      }

      id = R.id.cv_guide;
      CardView cvGuide = ViewBindings.findChildViewById(rootView, id);
      if (cvGuide == null) {
        break missingId;
      }

      id = R.id.cv_upgrade;
      CardView cvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (cvUpgrade == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      AppCompatImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.tv_call_id;
      AppCompatTextView tvCallId = ViewBindings.findChildViewById(rootView, id);
      if (tvCallId == null) {
        break missingId;
      }

      // FragmentHomeBinding uses the same tv_name id. Each binding searches only below its own
      // root, so the two lookups find different views.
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

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentUserBinding((LinearLayoutCompat) rootView, cvAbout, cvExit, cvGuide,
          cvUpgrade, ibEdit, tvCallId, tvName, tvPhone, tvVersion);
    }
    // The resource name, in package:id/name form, makes the message identify the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
