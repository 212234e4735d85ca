/*
 * Runs login and registration through UserRepository, each as an rxHttpRequest with a loading
 * dialog, and posts the logged-in user data to loginResult and the server's message to
 * registerResult.
 */
package com.qualara.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualara.data.response.UserInfoData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import repository.UserRepository

class LoginViewModel : BaseViewModel() {
    val loginResult = MutableLiveData<UserInfoData>()
    val registerResult = MutableLiveData<String>()

    fun login(userCode: String, password: String) {
        rxHttpRequest {
            // A refused login makes await throw, so loginResult keeps its old value and the tests
            // see the message as a toast.
            request { loginResult.value = UserRepository.login(userCode, password).await() }
            loadingType = 1
            loadingMessage = "登录中....."
        }
    }

    fun register(userName: String, userCode: String, password: String) {
        rxHttpRequest {
            request { registerResult.value = UserRepository.addUser(userName, userCode, password).await() }
            loadingType = 1
            loadingMessage = "注册中....."
        }
    }
}
