package com.qualara.data.response

/**
 * The signed-in user as the backend sends it: id is the record key that updates and bound devices
 * use, userId the number shown to the user, userCode the phone number that logs in.
 */
data class UserInfo(
    var id: String = "",
    var userId: String = "",
    var userName: String = "",
    var userCode: String = "",
    var password: String = ""
)
