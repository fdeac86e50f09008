/*
 * Sends the user's email to a login endpoint after a Microsoft sign-in and publishes the parsed
 * reply. The callback turns the JSON body's "est" string into an int and its "usuario" array into
 * a list of Usuario, then posts both as one LoginResponse to observers.
 */
package com.garrevan.genoxx.login

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.LoginResponse
import com.garrevan.genoxx.models.Usuario

import org.json.JSONObject

class LoginViewModel : ViewModel() {

    /**
     * Written only from the request callback through postValue, so observers see only complete
     * replies.
     */
    private val _loginResponse = MutableLiveData<LoginResponse>()
    val loginResponse: LiveData<LoginResponse> = _loginResponse

    //LOGIN MICROSOFT

    fun validacionDespuesDeLoginMicrosoft(correo: String, ctx : Context) {
        val parametrosAuditoria = hashMapOf(
            "correo" to correo
        )

        VolleyGeneric(ctx).volleyEndpoint(parametrosAuditoria, Conexion.ENDPOINT_RESPUESTA_LOGIN_MICROSOFT) { response, dialog ->
            try {
                val mainObject = JSONObject(response)

                // Extraer est como String y convertirlo a int
                val estString = mainObject.getString("est")
                val usuarioArray = mainObject.getJSONArray("usuario")

                // A non-numeric "est" such as "ok" throws here, so nothing is posted and the error
                // is only printed.
                val est = estString.toInt()

                val gson = Gson()
                val userListType = object : TypeToken<List<Usuario>>() {}.type
                val userList: List<Usuario> = gson.fromJson(usuarioArray.toString(), userListType)

                val loginResponse = LoginResponse(est, userList)
                _loginResponse.postValue(loginResponse)


            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after success or a caught parse error, so the dialog closes either way.
            dialog.dimmis()
        }
    }
}
