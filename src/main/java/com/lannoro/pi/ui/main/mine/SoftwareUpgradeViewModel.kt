/*
 * Holds the version text as a state flow, empty at first, for the upgrade screen's data binding.
 */
package com.lannoro.pi.ui.main.mine

import com.lannoro.pi.basic.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class SoftwareUpgradeViewModel : BaseViewModel() {

    val currentVersion = MutableStateFlow("")
}
