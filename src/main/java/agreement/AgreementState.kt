/*
 * Singleton exposing one mutable Boolean LiveData, initially false, that any caller can set, plus
 * TAG and DEBUG constants.
 */
package agreement

import androidx.lifecycle.MutableLiveData

object AgreementState {
    const val TAG = "Acme"
    const val DEBUG = false

    private val agreementLiveData = MutableLiveData(false)
    fun getAgreementLiveData(): MutableLiveData<Boolean> {
        return agreementLiveData
    }
}
