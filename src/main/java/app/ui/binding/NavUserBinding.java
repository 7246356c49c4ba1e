/*
 * Binds the user drawer layout. bind() finds the close button, recycler, scroll view, user button
 * and user header under a FrameLayout root, and the returned object exposes them as public fields,
 * with the root behind getRoot(). Any missing view stops the bind with an exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordenex.application_melbetaffiliates.R;

/**
 * Binds the user menu drawer, included as navUser in activity_main.
 */
public final class NavUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageButton userButton;

  @NonNull
  public final LinearLayout userHeader;

  /**
   * Private: instances come only from bind(), which has already checked each view.
   */
  private NavUserBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageButton closeButton, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull AppCompatImageButton userButton, @NonNull LinearLayout userHeader) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.userButton = userButton;
    this.userHeader = userHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavUserBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order and id is updated before each search, so a break leaves
    // id on the first missing one. If both scrollView and userHeader are absent, the exception
    // names scrollView.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.userButton;
      AppCompatImageButton userButton = ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      id = R.id.userHeader;
      LinearLayout userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a FrameLayout.
      return new NavUserBinding((FrameLayout) rootView, closeButton, recyclerView, scrollView, userButton, userHeader);
    }
    // Reached only by a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
