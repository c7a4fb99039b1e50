package accounts

import android.accounts.Account
import android.os.Bundle
import com.google.android.gms.common.AccountPicker

/**
 * The options of the Play services account chooser, set field by field; build hands them to the
 * library's AccountChooserOptions.
 */
class AccountPickerOptions {
    var allowableAccountTypes: List<String>? = null
    var allowableAccounts: List<Account>? = null
    var alwaysShowAccountPicker = false
    var titleOverrideText: String? = null
    var selectedAccount: Account? = null
    var optionsForAddingAccount: Bundle? = null

    fun build(): AccountPicker.AccountChooserOptions = AccountPicker.AccountChooserOptions.Builder()
        .setAllowableAccountsTypes(allowableAccountTypes)
        .setAllowableAccounts(allowableAccounts)
        .setAlwaysShowAccountPicker(alwaysShowAccountPicker)
        .setTitleOverrideText(titleOverrideText)
        .setSelectedAccount(selectedAccount)
        .setOptionsForAddingAccount(optionsForAddingAccount)
        .build()
}
