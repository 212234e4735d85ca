package com.qualara.data.response

/** A list answer of the backend. */
data class ApiPagerResponse<T>(var list: ArrayList<T> = arrayListOf())
