package acraconfig

/**
 * The crash reporter's configuration builder under the name the app's code uses; build() gives the
 * configuration that AcraSetup.init takes.
 */
typealias ConfigBuilder = org.acra.config.CoreConfigurationBuilder
