/*
 * Binds a table settings panel whose root is a MaterialCardView holding close and save buttons and
 * a RecyclerView. bind finds the three children by id, close first, and casts the root only after
 * all are present. An absent id produces a NullPointerException carrying that resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dordenex.application_melbetaffiliates.R;

public final class TableSettingsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final RecyclerView tableRecycler;

  /**
   * Close and save share a type, so a positional swap in the call from bind would compile and bind
   * each field to the other button.
   */
  private TableSettingsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton saveButton,
      @NonNull RecyclerView tableRecycler) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.tableRecycler = tableRecycler;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TableSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; for example,
    // tableSettingsRecycler when only the buttons exist.
    missingId: {
      id = R.id.closeTableSettingsBtn;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.saveTableSettingsBtn;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tableSettingsRecycler;
      RecyclerView tableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tableRecycler == null) {
        break missingId;
      }

      return new TableSettingsBinding((MaterialCardView) rootView, closeButton, saveButton,
          tableRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
