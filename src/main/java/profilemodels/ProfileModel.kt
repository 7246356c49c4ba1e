package profilemodels

/** The partner's profile as the server keeps it: its country, language and flag, and its account. */
data class ProfileModel(val countryId: Int, val languageId: Int, val flag: Boolean, val account: Account) {

    data class Account(val id: Int, val login: String)

    companion object {
        /** No profile loaded yet. */
        val Empty = ProfileModel(countryId = 0, languageId = 0, flag = false, account = Account(id = 0, login = ""))
    }
}
