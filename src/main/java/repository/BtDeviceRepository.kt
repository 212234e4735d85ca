/*
 * Builds request wrappers for the Bluetooth device endpoints: add, delete and select on
 * appUserDevice. Each method starts a request from an r_2 builder with an endpoint path and its
 * data, then passes it to rxhttp.a_2.b together with the result of c.j for the expected response
 * type.
 */
package repository

import com.qualara.data.response.ApiPagerResponse
import com.qualara.data.response.BindBtDevice
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import x7.c
import x7.r_2

/**
 * The opt-in is needed because typeOf(...).javaType is marked experimental in the standard
 * library.
 */
@OptIn(ExperimentalStdlibApi::class)
object BtDeviceRepository {
    /**
     * Unlike the other two calls, this one starts from d0 and passes the whole BindBtDevice object
     * through T0, not as named P0 parameters.
     */
    fun bindDevice(device: BindBtDevice): rxhttp.wrapper.coroutines.a_2<String> {
        return rxhttp.a_2.b(
            r_2.d0("add/appUserDevice")
                .T0(device),
            c.j<String>(typeOf<String>().javaType))
    }

    fun unbindDevice(id: String): rxhttp.wrapper.coroutines.a_2<String> {
        return rxhttp.a_2.b(
            r_2.f0("del/appUserDevice")
                .P0("id", id),
            c.j<String>(typeOf<String>().javaType))
    }

    /**
     * typeOf keeps the BindBtDevice type argument in the Type passed to c.j, which a plain class
     * literal would erase.
     */
    fun getUserDevices(userId: String): rxhttp.wrapper.coroutines.a_2<ApiPagerResponse<BindBtDevice>> {
        return rxhttp.a_2.b(
            r_2.f0("sel/appUserDevice")
                .P0("userId", userId),
            c.j<ApiPagerResponse<BindBtDevice>>(
                typeOf<ApiPagerResponse<BindBtDevice>>().javaType))
    }
}
