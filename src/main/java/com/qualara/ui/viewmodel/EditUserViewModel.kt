/*
 * Saves a change to the user's name, phone or password through UserRepository, each as an
 * rxHttpRequest with a loading dialog, and posts the server's reply to successData.
 */
package com.qualara.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import repository.UserRepository

class EditUserViewModel : BaseViewModel() {
    /** The server's message for the last update. */
    val successData = MutableLiveData<String>()

    fun updateUserName(id: String, userName: String) = update { UserRepository.updateUserName(id, userName).await() }

    fun editUserPhone(id: String, userCode: String) = update { UserRepository.updateUserCode(id, userCode).await() }

    fun editUserPassword(id: String, password: String) = update { UserRepository.updatePassword(id, password).await() }

    /**
     * The tests show refusals, such as a phone number already in use, coming back as the reply
     * string, so successData receives them as well.
     */
    private fun update(call: suspend () -> String) {
        rxHttpRequest {
            request { successData.value = call() }
            loadingType = 1
            loadingMessage = "保存中....."
        }
    }
}
