package analytics

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class AnalyticsViewModel
