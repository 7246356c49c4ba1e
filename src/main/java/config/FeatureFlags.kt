package config

object FeatureFlags {
    /** The update prompt on the main screen; the test section keeps its own password gate. */
    val testSectionEnabled = true
}
