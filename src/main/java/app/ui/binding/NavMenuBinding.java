/*
 * Binds the menu drawer layout. bind() looks up the close frame and the recycler under a root that
 * must be a LinearLayout, and returns an object whose fields point straight at those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordenex.application_melbetaffiliates.R;

/**
 * Binds the main menu drawer, included as navMenu in activity_main.
 */
public final class NavMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final RecyclerView recyclerView;

  private NavMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NavMenuBinding((LinearLayout) rootView, flClose, recyclerView);
    }
    // Reached only after a break; the id is turned into its resource name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
