/*
 * Binds the main screen layout, whose drawer-layout root holds an app bar, a collapsing toolbar, a
 * coordinator, an extended floating action button and five included sub-layouts. Callers inflate
 * through either inflate overload or pass a ready root to bind. For each include, bind hands the
 * found view to that sub-layout's own bind, so the result exposes nested binding objects rather
 * than bare views. A missing top-level child raises a NullPointerException naming its id, and any
 * exception from a nested bind passes straight through.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dordenex.application_melbetaffiliates.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the FrameHostBinding for the included content view, so the host frame is reached as
   * content.flHost.
   */
  @NonNull
  public final FrameHostBinding content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ExtendedFloatingActionButton efab;

  @NonNull
  public final NavMenuBinding navMenu;

  @NonNull
  public final NavUserBinding navUser;

  @NonNull
  public final TitleBarBinding titlebar;

  @NonNull
  public final ToolbarBinding toolbar;

  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameHostBinding content,
      @NonNull CoordinatorLayout coordinator, @NonNull ExtendedFloatingActionButton efab,
      @NonNull NavMenuBinding navMenu, @NonNull NavUserBinding navUser,
      @NonNull TitleBarBinding titlebar, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.coordinator = coordinator;
    this.efab = efab;
    this.navMenu = navMenu;
    this.navUser = navUser;
    this.titlebar = titlebar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the drawer root that bind casts. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the error.
    int id;
    // Outer lookups and nested binds are interleaved in the order shown, so a failure inside an
    // included layout surfaces before any later outer child is searched. For example, if flHost is
    // missing inside content and efab is missing too, the error comes from FrameHostBinding and
    // names flHost, not efab.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // FrameHostBinding.bind throws its own NullPointerException if flHost is absent. That
      // exception is not caught here, so it escapes before coordinator is looked up.
      FrameHostBinding binding_content = FrameHostBinding.bind(content);

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.efab;
      ExtendedFloatingActionButton efab = ViewBindings.findChildViewById(rootView, id);
      if (efab == null) {
        break missingId;
      }

      id = R.id.navMenu;
      View navMenu = ViewBindings.findChildViewById(rootView, id);
      if (navMenu == null) {
        break missingId;
      }
      NavMenuBinding binding_navMenu = NavMenuBinding.bind(navMenu);

      id = R.id.navUser;
      View navUser = ViewBindings.findChildViewById(rootView, id);
      if (navUser == null) {
        break missingId;
      }
      NavUserBinding binding_navUser = NavUserBinding.bind(navUser);

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      TitleBarBinding binding_titlebar = TitleBarBinding.bind(titlebar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to DrawerLayout, so a root of another type throws ClassCastException, but
      // only after every child has been found.
      return new MainActivityBinding((DrawerLayout) rootView, appbar, collapsingToolbar,
          binding_content, coordinator, efab, binding_navMenu, binding_navUser, binding_titlebar,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
