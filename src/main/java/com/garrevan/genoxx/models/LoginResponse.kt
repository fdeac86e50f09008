/*
 * The Gson-mapped login reply holds a status code and a list of Usuario records.
 */
package com.garrevan.genoxx.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("est")
    val est: Int,
    @SerializedName("usuario")
    val usuario: List<Usuario>
)
