/*
 * Binds a linear-layout row holding a copy button, a share button and a link text field, all of
 * them required. bind is the only factory, so the caller inflates the layout and hands over its
 * root. Each child is looked up once and kept in a final field.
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

public final class LinkShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonCopy;

  @NonNull
  public final AppCompatButton buttonShare;

  @NonNull
  public final EditText etLink;

  private LinkShareBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttonCopy,
      @NonNull AppCompatButton buttonShare, @NonNull EditText etLink) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonShare = buttonShare;
    this.etLink = etLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkShareBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the error.
    int id;
    // Children are looked up in the order copy, share, link. The first absent one ends the block
    // and is named in the exception, and the rest are not searched.
    missingId: {
      // The resource ids btnCopy and linkEt differ from the field names buttonCopy and etLink, so
      // changing a layout id means editing the lookup here.
      id = R.id.btnCopy;
      AppCompatButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.linkEt;
      EditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      return new LinkShareBinding((LinearLayout) rootView, buttonCopy, buttonShare, etLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
