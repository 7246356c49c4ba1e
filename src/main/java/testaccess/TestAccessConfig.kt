package testaccess

/**
 * The test section's password. This build configures none, so no value opens the section.
 */
class TestAccessConfig {
    val password: String? = null
}
