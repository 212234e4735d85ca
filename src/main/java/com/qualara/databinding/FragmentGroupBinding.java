/*
 * Gives typed access to the fragment_group layout: two AppCompatButtons, a CustomToolBar, a
 * RecyclerView and a SmartRefreshLayout, all under a LinearLayoutCompat root. inflate builds the
 * layout and passes it to bind. bind finds each of the five children by id and throws at the first
 * absent one. The fields are final, so one instance always refers to a single inflated tree.
 */
package com.qualara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.qualara.R;
import com.qualara.app.widget.CustomToolBar;

public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acBtnJoin;

  @NonNull
  public final AppCompatButton acBtnMake;

  @NonNull
  public final CustomToolBar ctbToolBar;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  /**
   * Stores the views handed over by bind, which has confirmed that each is non-null.
   */
  public FragmentGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acBtnJoin, @NonNull AppCompatButton acBtnMake,
      @NonNull CustomToolBar ctbToolBar, @NonNull RecyclerView listRecyclerView,
      @NonNull SmartRefreshLayout listSmartRefresh) {
    this.rootView = rootView;
    this.acBtnJoin = acBtnJoin;
    this.acBtnMake = acBtnMake;
    this.ctbToolBar = ctbToolBar;
    this.listRecyclerView = listRecyclerView;
    this.listSmartRefresh = listSmartRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; addView below performs the attach and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ac_btn_join, ac_btn_make, ctb_toolBar, listRecyclerView, listSmartRefresh; id is
    // reassigned before each, so a break leaves the missing one in it.
    missingId: {
      id = R.id.ac_btn_join;
      AppCompatButton acBtnJoin = ViewBindings.findChildViewById(rootView, id);
      if (acBtnJoin == null) {
        break missingId;
      }

      id = R.id.ac_btn_make;
      AppCompatButton acBtnMake = ViewBindings.findChildViewById(rootView, id);
      if (acBtnMake == null) {
        break missingId;
      }

      id = R.id.ctb_toolBar;
      CustomToolBar ctbToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ctbToolBar == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.listSmartRefresh;
      SmartRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayoutCompat.
      return new FragmentGroupBinding((LinearLayoutCompat) rootView, acBtnJoin, acBtnMake,
          ctbToolBar, listRecyclerView, listSmartRefresh);
    }
    // For example, if ctb_toolBar is present but listRecyclerView is absent, the fourth check
    // breaks, the message names listRecyclerView, and listSmartRefresh is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
