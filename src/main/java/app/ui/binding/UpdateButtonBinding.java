/*
 * Binds a LinearLayoutCompat holding a single update button and exposes the root a second time as
 * container. bind looks up the button by id and throws a NullPointerException naming update_btn if
 * it is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dordenex.application_melbetaffiliates.R;

public final class UpdateButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final MaterialButton updateButton;

  private UpdateButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull MaterialButton updateButton) {
    this.rootView = rootView;
    this.container = container;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateButtonBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException first;
    // container and rootView end up the same object.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      id = R.id.update_btn;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      return new UpdateButtonBinding((LinearLayoutCompat) rootView, container, updateButton);
    }
    // Reached only by the break above, so id here is always update_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
