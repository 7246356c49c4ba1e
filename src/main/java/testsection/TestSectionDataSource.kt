package testsection

import android.content.SharedPreferences

/**
 * Whether this device's partner has been let into the test section.
 */
class TestSectionDataSource(private val preferences: SharedPreferences) {

    fun isTestUser(): Boolean = preferences.getBoolean(KEY_TEST_USER, false)

    fun setTestUser(value: Boolean) = preferences.edit().putBoolean(KEY_TEST_USER, value).apply()

    private companion object {
        const val KEY_TEST_USER = "test_section_user"
    }
}
