/*
 * Binds a compat linear-layout view holding two material buttons, an inner linear layout, a text
 * input field and a text view, each of them required. Only bind builds it, from a view the caller
 * has already inflated. Each child is found once by id and kept in a final public field for the
 * caller to read or wire up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dordenex.application_melbetaffiliates.R;

public final class NotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonCopy;

  @NonNull
  public final MaterialButton buttonSend;

  @NonNull
  public final LinearLayout llNotFound;

  @NonNull
  public final TextInputEditText tilAuthCode;

  @NonNull
  public final TextView tvAuthKey;

  private NotFoundBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton buttonCopy,
      @NonNull MaterialButton buttonSend, @NonNull LinearLayout llNotFound,
      @NonNull TextInputEditText tilAuthCode, @NonNull TextView tvAuthKey) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonSend = buttonSend;
    this.llNotFound = llNotFound;
    this.tilAuthCode = tilAuthCode;
    this.tvAuthKey = tvAuthKey;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NotFoundBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the error.
    int id;
    // The labeled block turns every failed lookup into a jump to the shared error path below, so
    // five lookups need only one throw. When several children are missing, the first one in the
    // order shown is the one reported.
    missingId: {
      id = R.id.buttonCopy;
      MaterialButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.llNotFound;
      LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llNotFound == null) {
        break missingId;
      }

      id = R.id.tilAuthCode;
      TextInputEditText tilAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthCode == null) {
        break missingId;
      }

      id = R.id.tvAuthKey;
      TextView tvAuthKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthKey == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat ties this binding to a layout whose root has that type; any
      // other root throws ClassCastException here.
      return new NotFoundBinding((LinearLayoutCompat) rootView, buttonCopy, buttonSend, llNotFound,
          tilAuthCode, tvAuthKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
