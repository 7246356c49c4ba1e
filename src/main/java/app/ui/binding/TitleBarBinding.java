/*
 * Binds the title bar layout. bind() finds the button, image and title text under a LinearLayout
 * root and returns them as public fields, failing with an exception that names the first view it
 * cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordenex.application_melbetaffiliates.R;

/**
 * Binds the screen title bar, included as titlebar in activity_main.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind() with all three views present.
   */
  private TitleBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton button, @NonNull ImageView imageView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return. Because id is set before each search,
    // a missing imageView leaves id at R.id.imageView even if tvTitle is also absent.
    missingId: {
      id = R.id.button;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new TitleBarBinding((LinearLayout) rootView, button, imageView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
