/*
 * Gives typed access to a feedback screen laid out inside a NestedScrollView: four cards and two
 * text views, found by id under the root. bind checks the cards first, then the text views, and
 * stops at the first id it cannot find by throwing a NullPointerException with that resource name.
 * The scroll view field is not looked up; it is the root itself, so scrollView and getRoot()
 * return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordenex.application_melbetaffiliates.R;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvFeedback;

  @NonNull
  public final CardView cvMail;

  @NonNull
  public final CardView cvSkype;

  @NonNull
  public final CardView cvTelegram;

  /**
   * Same object as rootView; no child lookup is made for it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvTelegram;

  private FeedbackBinding(@NonNull NestedScrollView rootView, @NonNull CardView cvFeedback,
      @NonNull CardView cvMail, @NonNull CardView cvSkype, @NonNull CardView cvTelegram,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvMail,
      @NonNull TextView tvTelegram) {
    this.rootView = rootView;
    this.cvFeedback = cvFeedback;
    this.cvMail = cvMail;
    this.cvSkype = cvSkype;
    this.cvTelegram = cvTelegram;
    this.scrollView = scrollView;
    this.tvMail = tvMail;
    this.tvTelegram = tvTelegram;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the failed lookup, which the lines after the block turn into the
    // exception message.
    missingId: {
      id = R.id.cvFeedback;
      CardView cvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cvFeedback == null) {
        break missingId;
      }

      id = R.id.cvMail;
      CardView cvMail = ViewBindings.findChildViewById(rootView, id);
      if (cvMail == null) {
        break missingId;
      }

      id = R.id.cvSkype;
      CardView cvSkype = ViewBindings.findChildViewById(rootView, id);
      if (cvSkype == null) {
        break missingId;
      }

      id = R.id.cvTelegram;
      CardView cvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (cvTelegram == null) {
        break missingId;
      }

      // Casting here, before the two text view lookups, means a root of another type fails with
      // ClassCastException even when tvMail or tvTelegram is also absent.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvMail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvTelegram;
      TextView tvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      // The root goes in twice: once as rootView and once as scrollView, already cast above.
      return new FeedbackBinding((NestedScrollView) rootView, cvFeedback, cvMail, cvSkype,
          cvTelegram, scrollView, tvMail, tvTelegram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
