/*
 * Binds a report screen under a FrameLayout with nine children: an add-site button, a site address
 * input, category and language spinners, a flexbox of settings, a swipe-to-refresh layout, a
 * report container, a report table and an embedded progress overlay. bind resolves them by id in
 * alphabetical id order, which differs from both field and constructor order, and wraps the
 * overlay in ProgressDialogBinding as soon as it is found. The first unresolved id ends the search
 * with a NullPointerException carrying its resource name. The root is cast only after all lookups
 * pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.dordenex.application_melbetaffiliates.R;
import com.dordenex.core.ui.view.CubeGridSwipeToRefreshLayout;
import com.dordenex.core.ui.view.ReportContainer;
import com.dordenex.core.ui.view.ReportTable;

public final class ReportSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addSiteButton;

  @NonNull
  public final CubeGridSwipeToRefreshLayout cubeGridRefreshLayout;

  @NonNull
  public final FlexboxLayout reportSettingsLayout;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final ReportContainer container;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final ProgressDialogBinding progressDialog;

  @NonNull
  public final TextInputEditText siteAddressInput;

  @NonNull
  public final ReportTable table;

  /**
   * Parameter order matches the lookup order in bind, not field order. The two Spinner parameters
   * share a type, so swapping categorySpinner and languageSpinner at the call would compile yet
   * bind each field to the wrong dropdown.
   */
  private ReportSettingsBinding(@NonNull FrameLayout rootView, @NonNull Button addSiteButton,
      @NonNull CubeGridSwipeToRefreshLayout cubeGridRefreshLayout,
      @NonNull TextInputEditText siteAddressInput, @NonNull FlexboxLayout reportSettingsLayout,
      @NonNull ProgressDialogBinding progressDialog, @NonNull ReportContainer container,
      @NonNull ReportTable table, @NonNull Spinner categorySpinner,
      @NonNull Spinner languageSpinner) {
    this.rootView = rootView;
    this.addSiteButton = addSiteButton;
    this.cubeGridRefreshLayout = cubeGridRefreshLayout;
    this.reportSettingsLayout = reportSettingsLayout;
    this.categorySpinner = categorySpinner;
    this.container = container;
    this.languageSpinner = languageSpinner;
    this.progressDialog = progressDialog;
    this.siteAddressInput = siteAddressInput;
    this.table = table;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check breaks here with id left on that lookup; for example, a missing
    // spinnerLanguage means the eight earlier views were found.
    missingId: {
      id = R.id.buttonAddSite;
      Button addSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (addSiteButton == null) {
        break missingId;
      }

      id = R.id.cubeGridSwipeToRefreshLayout;
      // Assigned without an explicit cast; a view of another class under this id throws
      // ClassCastException here rather than returning null.
      CubeGridSwipeToRefreshLayout cubeGridRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (cubeGridRefreshLayout == null) {
        break missingId;
      }

      id = R.id.etSiteAddress;
      TextInputEditText siteAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (siteAddressInput == null) {
        break missingId;
      }

      id = R.id.flexboxReportSettings;
      FlexboxLayout reportSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportSettingsLayout == null) {
        break missingId;
      }

      id = R.id.progressDialog;
      View progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }
      // Wrapped immediately, so a non-FrameLayout overlay fails before the container, table and
      // spinners are checked.
      ProgressDialogBinding binding_progressDialog = ProgressDialogBinding.bind(progressDialog);

      id = R.id.reportContainer;
      ReportContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.reportTable;
      ReportTable table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.spinnerLanguage;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, so the root type is checked last.
      return new ReportSettingsBinding((FrameLayout) rootView, addSiteButton, cubeGridRefreshLayout,
          siteAddressInput, reportSettingsLayout, binding_progressDialog, container, table,
          categorySpinner, languageSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
