/*
 * Gathers string key constants and one mutable position counter in a single object so other code
 * can refer to them by name. The nested BUS object keeps two event-name keys apart from the rest.
 */
package com.lannoro.pi.utils

object ConstantKey {

    /**
     * Unlike every other member here, this is a var: it is shared process-wide through the object
     * singleton and starts at 1.
     */
    var mCurrent_PlayAnim_Position = 1
    const val SWITCHING_DEVICES = "switching_devices"
    const val SEARCH_HISTORY = "search_history"
    const val ORDER = "order"
    const val TITLE = "title"
    const val DATA = "data"
    const val BEAN = "bean"
    const val IS_FIRST_IN = "is_first_in"
    const val ID = "id"
    const val URL = "url"
    const val LOCATION_INFO = "location_info"
    const val PAY_RESULT = "pay_result"
    const val LOGIN_INFO = "login_info"
    const val USER_INFO = "user_info"
    const val HEADER_DATA = "header_data"
    const val COUNT = "count"
    const val IS_LOGIN = "is_login"
    const val ACCOUNT = "account"
    const val PASSWORD = "password"
    const val SEND_FILE = "send_file"
    const val INDEX = "index"
    const val FINGERPRINT_OPEN = "fingerprint_open"
    const val BIND_DEVICE = "bind_device"
    const val AGREE_USE_PROTOCOL = "agree_use_protocol"
    const val TYPE = "type"
    const val PATH = "path"
    const val ACTION = "action"
    const val STATE = "state"
    const val PAY_TYPE = "pay_type"

    /**
     * Referenced as ConstantKey.BUS.X, so these two names cannot clash with the top-level keys.
     */
    object BUS {

        const val FINGERPRINT_SUCCESS = "fingerprint_success"
        const val LOGIN_SUCCESS = "login_success"

    }


}
