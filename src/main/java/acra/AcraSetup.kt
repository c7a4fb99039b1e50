package acra

/**
 * The crash reporter's entry point under the name the app's code uses: AcraSetup.init(application,
 * configuration, checkReportsOnApplicationStart) is the library's ACRA.init.
 */
typealias AcraSetup = org.acra.ACRA
