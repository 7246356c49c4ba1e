/*
 * Recycler row for one payment field. The text watcher, set once in init, reports an edit only
 * when a field is bound and its value has actually changed.
 */
package com.dordenex.app.presentation.registration

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WalletNumberBinding
import payment.PaymentFieldError
import payment.PaymentFields

/** One payment field: its name as the hint, its value, its error; an edit is handed to [bind]'s onChanged. */
class PaymentFieldViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = WalletNumberBinding.bind(view)
    private var field: PaymentFields.Model? = null
    private var onChanged: (PaymentFields.Model) -> Unit = {}

    init {
        binding.numberInput.doAfterTextChanged { text ->
            val edited = field?.copy(value = text.toString())
            if (edited != null && edited != field) {
                field = edited
                onChanged(edited)
            }
        }
    }

    fun bind(field: PaymentFields.Model, error: PaymentFieldError, onChanged: (PaymentFields.Model) -> Unit) {
        // field is null while the text is being set, so the watcher ignores this programmatic
        // change and onChanged is not called for the bound value; field is restored last.
        this.field = null
        this.onChanged = onChanged
        binding.numberLayout.hint = field.name
        binding.numberInput.setText(field.value)
        binding.numberLayout.error = error.message
        this.field = field
    }
}
