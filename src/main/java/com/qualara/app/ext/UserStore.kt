/*
 * Holds the current user in one LiveData that LoginActivity fills and UserDetailActivity reads.
 */
package com.qualara.app.ext

import androidx.lifecycle.MutableLiveData
import com.qualara.data.response.UserInfo

/** The signed-in user, shared by every screen. */
object UserStore {
    val userInfo = MutableLiveData<UserInfo>()
}
