/*
 * Takes the username from the form, trims it and stops with a toast when nothing is left;
 * otherwise it posts the name under Constantes.JSON_USER to Conexion.ENDPOINT_UPDATE_ESTADO_USER
 * through VolleyGeneric. The reply is read as a JSON object whose "mensaje" is shown to the user.
 * The screen closes only when "est" equals "1", so any other state leaves the form open for
 * another try.
 */
package com.garrevan.genoxx.login

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.garrevan.genoxx.R
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.databinding.ActivityOlvidePasswordBinding

import org.json.JSONObject

/**
 * Marks the user's password for reset on the server; at the next login the server asks for a new
 * one (UpdatePasswordActivity).
 */
class OlvidePasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOlvidePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOlvidePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.title = getString(R.string.text_olvide_clave_titulo)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnNext.setOnClickListener {
            // Trimming makes input of only spaces, such as "   ", count as empty, so it never
            // reaches the server.
            val usuario = binding.etUsuario.text.toString().trim()
            if (usuario.isEmpty()) {
                Toast.makeText(this, "Ingresa tu usuario", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            wsRestablecerClave(usuario)
        }
    }

    private fun wsRestablecerClave(usuario: String) {
        val parametros = hashMapOf(
            Constantes.JSON_USER to usuario
        )

        VolleyGeneric(this).volleyEndpoint(parametros, Conexion.ENDPOINT_UPDATE_ESTADO_USER) { response, dialog ->
            dialog.dimmis()
            try {
                val mainObject = JSONObject(response)
                Toast.makeText(this, mainObject.getString("mensaje"), Toast.LENGTH_LONG).show()
                if (mainObject.getString("est") == "1") {
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "Error al restablecer la contraseña", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
