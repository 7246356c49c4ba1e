// The partner server stand-in's registration (see PartnerServer.kt): the form's choices and the
// fields of each payment system come from the seed's "registration"; a valid form creates a
// partner, kept in memory beside the seed's, who can then sign in.
package partnerserver

internal class RegistrationSeed(
    val terms: String,
    val promoCodes: List<String>,
    val countries: List<Country>,
    val currencies: List<Currency>,
    val paymentSystems: List<PaymentSystem>
) {
    class Country(val id: String, val name: String, val regions: Map<String, String>)
    class Currency(val id: String, val name: String, val paymentSystems: List<String>)
    class PaymentSystem(val id: String, val name: String, val fields: List<Field>)
    class Field(val id: String, val name: String, val pattern: String, val error: String)
}

internal class RegistrationForm(
    val login: String?, val password: String?, val countryId: String?, val regionId: String?, val currencyId: String?,
    val paymentSystemId: String?, val fields: List<Map<String, String>>?, val promoCode: String?, val terms: Boolean
)

internal class Registration(private val seed: RegistrationSeed, private val partners: MutableList<PartnerServer.Partner>) {

    fun fields() = mapOf(
        "countries" to seed.countries.map { item(it.id, it.name) },
        "currencies" to seed.currencies.map { currency ->
            item(currency.id, currency.name) + ("paymentSystems" to currency.paymentSystems.map { id -> item(id, system(id)!!.name) })
        },
        "terms" to seed.terms,
        "promoCode" to seed.promoCodes.first()
    )

    fun regions(countryId: String?) =
        seed.countries.firstOrNull { it.id == countryId }?.regions.orEmpty().map { (id, name) -> item(id, name) }

    fun paymentFields(paymentSystemId: String?) =
        mapOf("fields" to system(paymentSystemId)?.fields.orEmpty().map { item(it.id, it.name) })

    /** The created partner's message, or the list of field errors. */
    @Synchronized
    fun register(form: RegistrationForm): Any {
        val errors = mutableListOf<Map<String, String>>()
        fun check(valid: Boolean, fieldId: String, message: String) {
            if (!valid) errors += mapOf("fieldId" to fieldId, "message" to message)
        }
        val login = form.login.orEmpty()
        check(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(login), "login", "Enter an e-mail address")
        check(partners.none { it.login.equals(login, ignoreCase = true) }, "login", "This login is taken")
        check(form.password.orEmpty().length >= 8, "password", "At least 8 characters")
        val country = seed.countries.firstOrNull { it.id == form.countryId }
        check(country != null, "countryId", "Choose a country")
        check(country == null || form.regionId in country.regions, "regionId", "Choose a region of the country")
        val currency = seed.currencies.firstOrNull { it.id == form.currencyId }
        check(currency != null, "currencyId", "Choose a currency")
        val system = system(form.paymentSystemId)
        check(system != null && currency?.paymentSystems.orEmpty().contains(system.id), "paymentSystemId", "Choose a payment system of the currency")
        system?.fields.orEmpty().forEach { field ->
            val value = form.fields.orEmpty().firstOrNull { it["id"] == field.id }?.get("value").orEmpty()
            check(Regex(field.pattern).matches(value), field.id, field.error)
        }
        check(form.promoCode.isNullOrEmpty() || form.promoCode in seed.promoCodes, "promoCode", "Unknown promo code")
        check(form.terms, "terms", "Accept the terms")
        if (errors.isNotEmpty()) return errors
        val partner = PartnerServer.Partner(partners.maxOf { it.id } + 1, login, form.password!!, false, false)
        partners += partner
        return "Partner ${partner.id} is registered: sign in as $login"
    }

    private fun system(id: String?) = seed.paymentSystems.firstOrNull { it.id == id }

    private fun item(id: String, name: String) = mapOf("id" to id, "name" to name)
}
