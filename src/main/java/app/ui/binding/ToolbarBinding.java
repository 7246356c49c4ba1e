/*
 * Binds the toolbar layout. bind() finds the left drawer, logo and right drawer buttons under a
 * LinearLayout root and returns them as public fields; the first missing button stops the bind
 * with an exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordenex.application_melbetaffiliates.R;

/**
 * Binds the toolbar, included as toolbar in activity_main.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton leftDrawerButton;

  @NonNull
  public final AppCompatImageButton logoButton;

  @NonNull
  public final AppCompatImageButton rightDrawerButton;

  /**
   * Private constructor, so instances exist only after bind() has found all three buttons.
   */
  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton leftDrawerButton, @NonNull AppCompatImageButton logoButton, @NonNull AppCompatImageButton rightDrawerButton) {
    this.rootView = rootView;
    this.leftDrawerButton = leftDrawerButton;
    this.logoButton = logoButton;
    this.rightDrawerButton = rightDrawerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Searches run left drawer, logo, then right drawer, and id holds the id of the current
    // search. With the logo and right drawer buttons both missing, the message names logoButton.
    missingId: {
      id = R.id.leftDrawerButton;
      AppCompatImageButton leftDrawerButton = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerButton == null) {
        break missingId;
      }

      id = R.id.logoButton;
      AppCompatImageButton logoButton = ViewBindings.findChildViewById(rootView, id);
      if (logoButton == null) {
        break missingId;
      }

      id = R.id.rightDrawerButton;
      AppCompatImageButton rightDrawerButton = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ToolbarBinding((LinearLayout) rootView, leftDrawerButton, logoButton, rightDrawerButton);
    }
    // Only a break reaches here; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
