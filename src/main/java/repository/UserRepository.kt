/*
 * Builds request wrappers for the appUser account endpoints: login/app, add/appUser and
 * update/appUser. Every method starts from r_2.f0 with a path, chains named string parameters
 * through P0, and wraps the request with rxhttp.a_2.b. The Type built with typeOf tells c.j to
 * expect a String body or, for login, UserInfoData.
 */
package repository

import com.qualara.data.response.UserInfoData
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import x7.c
import x7.r_2

@OptIn(ExperimentalStdlibApi::class)
object UserRepository {
    /**
     * The three update methods share one path and each sends id plus exactly one other field, so a
     * caller that changes several fields makes one call per field.
     */
    fun updateUserName(id: String, userName: String): rxhttp.wrapper.coroutines.a_2<String> {
        return rxhttp.a_2.b(
            r_2.f0("update/appUser")
                .P0("id", id)
                .P0("userName", userName),
            c.j<String>(typeOf<String>().javaType))
    }

    /**
     * The password is sent as given; nothing in this method transforms it.
     */
    fun updatePassword(id: String, password: String): rxhttp.wrapper.coroutines.a_2<String> {
        return rxhttp.a_2.b(
            r_2.f0("update/appUser")
                .P0("id", id)
                .P0("password", password),
            c.j<String>(typeOf<String>().javaType))
    }

    fun updateUserCode(id: String, userCode: String): rxhttp.wrapper.coroutines.a_2<String> {
        return rxhttp.a_2.b(
            r_2.f0("update/appUser")
                .P0("id", id)
                .P0("userCode", userCode),
            c.j<String>(typeOf<String>().javaType))
    }

    /**
     * This is the only method here that expects a UserInfoData response instead of a String.
     */
    fun login(userCode: String, password: String): rxhttp.wrapper.coroutines.a_2<UserInfoData> {
        return rxhttp.a_2.b(
            r_2.f0("login/app")
                .P0("userCode", userCode)
                .P0("password", password),
            c.j<UserInfoData>(
                typeOf<UserInfoData>().javaType))
    }

    /**
     * All three fields go in one request, and none of them is checked for emptiness here.
     */
    fun addUser(
        userName: String,
        userCode: String,
        password: String
    ): rxhttp.wrapper.coroutines.a_2<String> {
        return rxhttp.a_2.b(
            r_2.f0("add/appUser")
                .P0("userName", userName)
                .P0("userCode", userCode)
                .P0("password", password),
            c.j<String>(typeOf<String>().javaType))
    }
}
