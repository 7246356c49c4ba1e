/*
 * Binds a linear-layout row with copy and share buttons and an editable promo code field, all of
 * them required. bind is its only factory and takes an already inflated root. It looks up each
 * child by id and keeps it in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordenex.application_melbetaffiliates.R;

public final class PromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonCopy;

  @NonNull
  public final AppCompatButton buttonShare;

  @NonNull
  public final EditText etPromoCode;

  private PromoCodeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttonCopy,
      @NonNull AppCompatButton buttonShare, @NonNull EditText etPromoCode) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonShare = buttonShare;
    this.etPromoCode = etPromoCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the error.
    int id;
    // A break from any check skips the return and lands on the error path, so reaching the code
    // after this block means id holds the missing view. For example, if only etPromoCode is
    // absent, the message names that id after both buttons were found.
    missingId: {
      id = R.id.buttonCopy;
      AppCompatButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      AppCompatButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      return new PromoCodeBinding((LinearLayout) rootView, buttonCopy, buttonShare, etPromoCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
