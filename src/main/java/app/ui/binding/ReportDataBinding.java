/*
 * Binds a report-data screen whose frame-layout root holds a media id text field, a period chip,
 * and currency, period-type and site spinners in a flexbox settings area. It also holds an inner
 * frame container, a summary report table, a swipe-to-refresh layout and an included progress
 * section. bind, the only factory, takes an already inflated root, looks up all ten children in a
 * fixed order and binds the progress include through ProgressDialogBinding. On the first absent id
 * it jumps to a shared error path that throws a NullPointerException with that id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.dordenex.application_melbetaffiliates.R;
import com.dordenex.core.ui.view.CubeGridSwipeToRefreshLayout;
import com.dordenex.core.ui.view.ReportTable;

public final class ReportDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText etMediaId;

  @NonNull
  public final Chip periodFilter;

  @NonNull
  public final ProgressDialogBinding progressDialog;

  /**
   * A frame layout inside the root frame, separate from the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout reportDataContainer;

  @NonNull
  public final FlexboxLayout reportSettings;

  @NonNull
  public final AppCompatSpinner spinnerCurrency;

  @NonNull
  public final AppCompatSpinner spinnerPeriodType;

  @NonNull
  public final AppCompatSpinner spinnerSite;

  @NonNull
  public final ReportTable summaryTable;

  @NonNull
  public final CubeGridSwipeToRefreshLayout swipeContainer;

  private ReportDataBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText etMediaId,
      @NonNull Chip periodFilter, @NonNull ProgressDialogBinding progressDialog,
      @NonNull FrameLayout reportDataContainer, @NonNull FlexboxLayout reportSettings,
      @NonNull AppCompatSpinner spinnerCurrency, @NonNull AppCompatSpinner spinnerPeriodType,
      @NonNull AppCompatSpinner spinnerSite, @NonNull ReportTable summaryTable,
      @NonNull CubeGridSwipeToRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.etMediaId = etMediaId;
    this.periodFilter = periodFilter;
    this.progressDialog = progressDialog;
    this.reportDataContainer = reportDataContainer;
    this.reportSettings = reportSettings;
    this.spinnerCurrency = spinnerCurrency;
    this.spinnerPeriodType = spinnerPeriodType;
    this.spinnerSite = spinnerSite;
    this.summaryTable = summaryTable;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDataBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the error.
    int id;
    // Each check either continues to the next lookup or breaks out. Only a full pass of all ten
    // checks reaches the return; any single failure leads to the error path.
    missingId: {
      id = R.id.etMediaId;
      TextInputEditText etMediaId = ViewBindings.findChildViewById(rootView, id);
      if (etMediaId == null) {
        break missingId;
      }

      id = R.id.periodFilter;
      Chip periodFilter = ViewBindings.findChildViewById(rootView, id);
      if (periodFilter == null) {
        break missingId;
      }

      id = R.id.progressDialog;
      View progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }
      // Binding the include here means any exception from ProgressDialogBinding.bind is raised
      // before a missing reportDataContainer or any later child would be.
      ProgressDialogBinding binding_progressDialog = ProgressDialogBinding.bind(progressDialog);

      id = R.id.reportDataContainer;
      FrameLayout reportDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportDataContainer == null) {
        break missingId;
      }

      id = R.id.reportSettings;
      FlexboxLayout reportSettings = ViewBindings.findChildViewById(rootView, id);
      if (reportSettings == null) {
        break missingId;
      }

      id = R.id.spinnerCurrency;
      AppCompatSpinner spinnerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCurrency == null) {
        break missingId;
      }

      id = R.id.spinnerPeriodType;
      AppCompatSpinner spinnerPeriodType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriodType == null) {
        break missingId;
      }

      id = R.id.spinnerSite;
      AppCompatSpinner spinnerSite = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSite == null) {
        break missingId;
      }

      id = R.id.summaryTable;
      ReportTable summaryTable = ViewBindings.findChildViewById(rootView, id);
      if (summaryTable == null) {
        break missingId;
      }

      // Looked up under the id swipe_container, not swipeContainer, the same as in the other
      // report binding.
      id = R.id.swipe_container;
      CubeGridSwipeToRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new ReportDataBinding((FrameLayout) rootView, etMediaId, periodFilter,
          binding_progressDialog, reportDataContainer, reportSettings, spinnerCurrency,
          spinnerPeriodType, spinnerSite, summaryTable, swipeContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, when
    // spinnerSite is absent, the message is the fixed prefix followed by that spinner's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
