package payment

object PaymentFields {
    data class Model(val id: String, val name: String, val value: String)
}

/** A field's error as the server or the form's own rules state it. */
class PaymentFieldError(val fieldId: String, val message: String?) {
    companion object {
        fun empty() = PaymentFieldError("", null)
    }
}
