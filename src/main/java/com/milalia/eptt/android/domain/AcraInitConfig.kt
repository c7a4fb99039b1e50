/*
 * Sets ACRA crash reports to the key-value list format, applied as a function to the configuration
 * builder.
 */
package com.milalia.eptt.android.domain

import org.acra.config.CoreConfigurationBuilder
import org.acra.data.StringFormat

internal object AcraInitConfig : (CoreConfigurationBuilder) -> Unit {

    override fun invoke(builder: CoreConfigurationBuilder) {
        builder.reportFormat = StringFormat.KEY_VALUE_LIST
    }

}
