package config

object FeatureFlags {
    /** The test section and the update prompt are for test builds; this is a release build. */
    val testSectionEnabled = false
}
