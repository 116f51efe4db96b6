/*
 * Holds the avatar URL as a state flow, starting as empty.
 */
package com.lannoro.pi.ui.main.mine

import com.lannoro.pi.basic.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class UserInfoViewModel :BaseViewModel(){
    val avatar = MutableStateFlow("")
}
