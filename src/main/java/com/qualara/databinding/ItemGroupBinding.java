/*
 * Binds the item_group layout, a CardView that holds a nested RecyclerView and five text views.
 * Instances come from inflate, which creates the tree and passes its root on, or from bind on an
 * existing root. bind resolves all six children before construction, so it never passes a null
 * view to the constructor. The nested RecyclerView is exposed as it is; nothing here sets an
 * adapter or layout manager on it.
 */
package com.qualara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualara.R;

public final class ItemGroupBinding implements ViewBinding {
  /**
   * Set from the root passed to bind, after a cast to CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Takes views that have already been resolved; calling it directly skips the lookups in bind.
   */
  public ItemGroupBinding(@NonNull CardView rootView, @NonNull RecyclerView rvUser,
      @NonNull AppCompatTextView tvChange, @NonNull AppCompatTextView tvExit,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.rvUser = rvUser;
    this.tvChange = tvChange;
    this.tvExit = tvExit;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater uses the parent only to build layout
    // params. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order rv_user, tv_change, tv_exit, tv_name, tv_num, tv_share. A null
    // at the fourth leaves id at R.id.tv_name and skips the last two lookups.
    missingId: {
      id = R.id.rv_user;
      // Only descendants of the root are searched. A view with this id that is not a RecyclerView
      // fails the typed assignment with a ClassCastException.
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_change;
      AppCompatTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The CardView cast is reached only after every child has been found.
      return new ItemGroupBinding((CardView) rootView, rvUser, tvChange, tvExit, tvName, tvNum,
          tvShare);
    }
    // Converts the id to its resource name so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
