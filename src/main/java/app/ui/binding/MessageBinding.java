/*
 * Binds a message-compose screen under a FrameLayout: a send button, a text input, a scroll view,
 * a counter text and an embedded progress overlay. bind finds each by id in that order and wraps
 * the overlay in ProgressDialogBinding as soon as it is found. It throws a NullPointerException
 * naming the first id it cannot resolve.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dordenex.application_melbetaffiliates.R;

public final class MessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextInputEditText messageInput;

  /**
   * Nested binding rather than a raw view; its root is cast to FrameLayout inside
   * ProgressDialogBinding.bind.
   */
  @NonNull
  public final ProgressDialogBinding progressDialog;

  /**
   * Found by id as a child, unlike FeedbackBinding, where the scroll view is the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView counterText;

  private MessageBinding(@NonNull FrameLayout rootView, @NonNull Button sendButton,
      @NonNull TextInputEditText messageInput, @NonNull ProgressDialogBinding progressDialog,
      @NonNull NestedScrollView scrollView, @NonNull TextView counterText) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.messageInput = messageInput;
    this.progressDialog = progressDialog;
    this.scrollView = scrollView;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSend;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.progressDialog;
      View progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }
      // Wrapping happens before the scroll view and counter are looked up, so an overlay that is
      // not a FrameLayout throws ClassCastException even if those later views are missing.
      ProgressDialogBinding binding_progressDialog = ProgressDialogBinding.bind(progressDialog);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type surfaces only when every child exists.
      return new MessageBinding((FrameLayout) rootView, sendButton, messageInput,
          binding_progressDialog, scrollView, counterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
