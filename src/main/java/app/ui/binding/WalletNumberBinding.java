/*
 * Binds a LinearLayout holding a wallet number field, made of a TextInputLayout and a
 * TextInputEditText. bind finds the edit text first, then the layout, and throws a
 * NullPointerException naming whichever id it finds missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dordenex.application_melbetaffiliates.R;

public final class WalletNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before numberLayout, so if both are absent the exception names numberWalletEit.
   */
  @NonNull
  public final TextInputEditText numberInput;

  @NonNull
  public final TextInputLayout numberLayout;

  private WalletNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText numberInput, @NonNull TextInputLayout numberLayout) {
    this.rootView = rootView;
    this.numberInput = numberInput;
    this.numberLayout = numberLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.numberWalletEit;
      // The search does not depend on nesting: the edit text is found by its own id wherever it
      // sits under the root, not through numberLayout.
      TextInputEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.numberWalletTil;
      TextInputLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      return new WalletNumberBinding((LinearLayout) rootView, numberInput, numberLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
