package com.qualara.data.response

/** What login/app answers: the session token and the user. */
data class UserInfoData(var token: String = "", var userInfo: UserInfo = UserInfo())
