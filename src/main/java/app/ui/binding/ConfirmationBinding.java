/*
 * Holds typed references to the views of a confirmation screen whose root is a CoordinatorLayout:
 * a card, a code input field, a send button and an embedded progress overlay. The static bind
 * method looks each child up by resource id in a fixed order and wraps the overlay in its own
 * ProgressDialogBinding. Only after that does it cast the root and build the instance. The first
 * id not found ends the search and is reported in a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.dordenex.application_melbetaffiliates.R;

public final class ConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextInputEditText confirmationCodeInput;

  /**
   * Wraps the included overlay view, so callers reach it through progressDialog.getRoot() rather
   * than through a plain View.
   */
  @NonNull
  public final ProgressDialogBinding progressDialog;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * Parameters come in lookup order, not field order, with sendButton before cardView; bind passes
   * them by position, so any reordering here must be matched in the call there.
   */
  private ConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton sendButton, @NonNull MaterialCardView cardView,
      @NonNull ProgressDialogBinding progressDialog,
      @NonNull TextInputEditText confirmationCodeInput) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.confirmationCodeInput = confirmationCodeInput;
    this.progressDialog = progressDialog;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource just
    // searched, so the lines after the block report the first missing view in this order.
    missingId: {
      id = R.id.buttonSend;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.progressDialog;
      View progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }
      ProgressDialogBinding binding_progressDialog = ProgressDialogBinding.bind(progressDialog);

      id = R.id.tilConfirmationCode;
      TextInputEditText confirmationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCodeInput == null) {
        break missingId;
      }

      return new ConfirmationBinding((CoordinatorLayout) rootView, sendButton, cardView,
          binding_progressDialog, confirmationCodeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
