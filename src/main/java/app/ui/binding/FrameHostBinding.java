/*
 * Binds a constraint-layout root that hosts a single frame layout child, and bind is the only way
 * to build an instance from a view the caller has already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordenex.application_melbetaffiliates.R;

public final class FrameHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHost;

  private FrameHostBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flHost) {
    this.rootView = rootView;
    this.flHost = flHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameHostBinding bind(@NonNull View rootView) {
    int id = R.id.flHost;
    FrameLayout flHost = ViewBindings.findChildViewById(rootView, id);
    // A missing frame has no valid result, so bind throws at once with a message ending in the
    // resource name of flHost.
    if (flHost == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new FrameHostBinding((ConstraintLayout) rootView, flHost);
  }
}
