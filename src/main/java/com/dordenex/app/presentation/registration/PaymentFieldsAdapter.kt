/*
 * Shows editable payment fields in a RecyclerView and pairs each field with its matching error
 * when it is bound. Field and error lists are replaced as a whole, and each change redraws the
 * full list. Edits from view holders are written back into the stored list and passed on to the
 * constructor callback.
 */
package com.dordenex.app.presentation.registration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordenex.application_melbetaffiliates.R
import payment.PaymentFieldError
import payment.PaymentFields

class PaymentFieldsAdapter(
  private val oneFieldsEntry: (String) -> Unit,
) : RecyclerView.Adapter<PaymentFieldViewHolder>() {

  private val fields = mutableListOf<PaymentFields.Model>()
  private val errors = mutableListOf<PaymentFieldError>()

  override fun getItemCount(): Int = fields.size
  /**
   * Returns a separate list, so later edits do not change what the caller holds.
   */
  fun snapshotFields(): List<PaymentFields.Model> = fields.toList()

  override fun onBindViewHolder(holder: PaymentFieldViewHolder, position: Int) {
    val field = fields[position]
    // The last error matching the field wins
    val error = errors.lastOrNull { it.fieldId == field.id } ?: PaymentFieldError.empty()
    holder.bind(field, error, onFieldChanged)
  }

  fun replaceFields(newFields: List<PaymentFields.Model>, value:String) {
    // Every incoming field gets the same value. For example, three fields and "x" give three
    // models that all hold "x".
    val copy = newFields.map{ it.copy(value = value) }

    fields.clear()
    fields.addAll(copy)
    notifyDataSetChanged()
  }

  fun setErrors(errors: List<PaymentFieldError>) {
    this.errors.clear()
    this.errors.addAll(errors)

    notifyDataSetChanged()
  }

  fun clearErrors() {
    errors.clear()
    notifyDataSetChanged()
  }

  fun clearFields() {
    fields.clear()
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentFieldViewHolder {
    val view = LayoutInflater
      .from(parent.context)
      .inflate(R.layout.item_wallets_filed, parent, false)
    return PaymentFieldViewHolder(view)
  }

  /**
   * Replaces each stored model that has the edited field's id and reports the new value once per
   * match. Duplicate ids therefore fire the callback more than once. No redraw is requested.
   */
  private val onFieldChanged:(PaymentFields.Model) -> Unit = { field ->
    for ((i, f) in fields.withIndex()) {
      if (f.id == field.id) {
        fields[i] = field
        oneFieldsEntry(field.value)
      }
    }
  }
}
