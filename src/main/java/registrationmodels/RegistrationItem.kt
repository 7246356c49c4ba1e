package registrationmodels

/** A choice of the registration form; a currency also lists the payment systems that pay in it. */
class RegistrationItem(val id: String, val name: String, val paymentSystems: List<RegistrationItem>?) {
    override fun toString() = name
}
