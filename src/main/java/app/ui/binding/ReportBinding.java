/*
 * Binds a report screen whose frame-layout root holds a period chip, currency and period-type
 * spinners in a flexbox settings area, a report container, a report table, a swipe-to-refresh
 * layout and an included progress section. bind is the only factory and takes an inflated root. It
 * looks up each child by id, wraps the included progress view in its own ProgressDialogBinding,
 * and throws a NullPointerException naming the first required id it cannot find. Every field is
 * final and assigned once, so the binding describes one fixed view tree.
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
import com.dordenex.application_melbetaffiliates.R;
import com.dordenex.core.ui.view.CubeGridSwipeToRefreshLayout;
import com.dordenex.core.ui.view.ReportContainer;
import com.dordenex.core.ui.view.ReportTable;

public final class ReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Chip periodFilter;

  /**
   * Holds a nested binding for the included progress view rather than the view itself.
   */
  @NonNull
  public final ProgressDialogBinding progressDialog;

  @NonNull
  public final ReportContainer reportContainer;

  @NonNull
  public final FlexboxLayout reportSettings;

  @NonNull
  public final AppCompatSpinner spinnerCurrency;

  @NonNull
  public final AppCompatSpinner spinnerPeriodType;

  @NonNull
  public final ReportTable subpartnersList;

  @NonNull
  public final CubeGridSwipeToRefreshLayout swipeContainer;

  private ReportBinding(@NonNull FrameLayout rootView, @NonNull Chip periodFilter,
      @NonNull ProgressDialogBinding progressDialog, @NonNull ReportContainer reportContainer,
      @NonNull FlexboxLayout reportSettings, @NonNull AppCompatSpinner spinnerCurrency,
      @NonNull AppCompatSpinner spinnerPeriodType, @NonNull ReportTable subpartnersList,
      @NonNull CubeGridSwipeToRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.periodFilter = periodFilter;
    this.progressDialog = progressDialog;
    this.reportContainer = reportContainer;
    this.reportSettings = reportSettings;
    this.spinnerCurrency = spinnerCurrency;
    this.spinnerPeriodType = spinnerPeriodType;
    this.subpartnersList = subpartnersList;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the error.
    int id;
    // The search order decides which id is reported when several children are absent. For example,
    // if both spinnerCurrency and subpartnersList are missing, only spinnerCurrency is named,
    // because the break happens at its check.
    missingId: {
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
      // The include is bound right after it is found and before the remaining lookups. Anything
      // thrown by ProgressDialogBinding.bind propagates unchanged, and no later child is checked.
      ProgressDialogBinding binding_progressDialog = ProgressDialogBinding.bind(progressDialog);

      id = R.id.reportContainer;
      ReportContainer reportContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportContainer == null) {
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

      id = R.id.subpartnersList;
      ReportTable subpartnersList = ViewBindings.findChildViewById(rootView, id);
      if (subpartnersList == null) {
        break missingId;
      }

      // The resource id is swipe_container while the field is swipeContainer, so the lookup must
      // keep the underscore form.
      id = R.id.swipe_container;
      CubeGridSwipeToRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new ReportBinding((FrameLayout) rootView, periodFilter, binding_progressDialog,
          reportContainer, reportSettings, spinnerCurrency, spinnerPeriodType, subpartnersList,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
