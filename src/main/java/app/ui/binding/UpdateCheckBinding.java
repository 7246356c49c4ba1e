/*
 * Binds an update-check screen under a FrameLayout with a check button, an embedded progress
 * overlay and a version text. bind looks them up by id in that order, wraps the overlay in
 * ProgressDialogBinding, and throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dordenex.application_melbetaffiliates.R;

public final class UpdateCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCheckUpdate;

  /**
   * Nested binding; its own bind casts the overlay to FrameLayout, so a different overlay root
   * fails there with ClassCastException.
   */
  @NonNull
  public final ProgressDialogBinding progressDialog;

  @NonNull
  public final TextView textViewVersionCode;

  private UpdateCheckBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnCheckUpdate,
      @NonNull ProgressDialogBinding progressDialog, @NonNull TextView textViewVersionCode) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.progressDialog = progressDialog;
    this.textViewVersionCode = textViewVersionCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCheckUpdate;
      MaterialButton btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.progressDialog;
      View progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }
      // Wrapping precedes the version text lookup, so a wrong overlay type is reported before a
      // missing textViewVersionCode.
      ProgressDialogBinding binding_progressDialog = ProgressDialogBinding.bind(progressDialog);

      id = R.id.textViewVersionCode;
      TextView textViewVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionCode == null) {
        break missingId;
      }

      // The root is cast only after all three children are found.
      return new UpdateCheckBinding((FrameLayout) rootView, btnCheckUpdate,
          binding_progressDialog, textViewVersionCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
