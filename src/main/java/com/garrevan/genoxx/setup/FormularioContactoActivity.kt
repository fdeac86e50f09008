/*
 * Collects company, RUC, contact, email and phone entries, checks them in order, and sends them
 * through VolleyReturns. Each failed check shows a warning dialog and ends the click, so only
 * input that passes all three checks reaches the request. The callback dismisses the dialog object
 * it is handed. It then shows a success dialog that closes the screen, or a toast when the reply
 * is anything else.
 */
package com.garrevan.genoxx.setup

import android.graphics.Paint
import android.os.Bundle
import android.util.Patterns
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import cn.pedant.SweetAlert.SweetAlertDialog

import com.garrevan.genoxx.Helpers.VolleyReturns
import com.garrevan.genoxx.databinding.ActivityFormularioContactoBinding

class FormularioContactoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFormularioContactoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormularioContactoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Adds the underline flag to the title's existing paint flags rather than replacing them.
        binding.textViewTitle.paintFlags = binding.textViewTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Contacto"

        binding.btnEnviar.setOnClickListener {
            // Every field is trimmed, so a field holding only spaces counts as empty below.
            val empresa = binding.editEmpresa.text.toString().trim()
            val ruc = binding.editRuc.text.toString().trim()
            val contacto = binding.editContacto.text.toString().trim()
            val correo = binding.editCorreo.text.toString().trim()
            val telefono = binding.editTelefono.text.toString().trim()

            // Validación de campos vacíos
            if (empresa.isEmpty() || ruc.isEmpty() || contacto.isEmpty() || correo.isEmpty() || telefono.isEmpty()) {
                SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Campos incompletos")
                    .setContentText("Por favor, completa todos los campos del formulario.")
                    .show()
                return@setOnClickListener
            }

            // Validación de formato de correo electrónico
            if (!Patterns.EMAIL_ADDRESS.matcher(correo).matches()) {
                SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Correo inválido")
                    .setContentText("Por favor, introduce una dirección de correo electrónico válida.")
                    .show()
                return@setOnClickListener
            }

            // Validación de número de teléfono (mínimo 7 caracteres)
            if (telefono.length < 7) {
                SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Teléfono inválido")
                    .setContentText("El número de teléfono debe tener al menos 7 dígitos.")
                    .show()
                return@setOnClickListener
            }

            // The five user values go first, in form order, followed by a fixed sixth entry, all
            // passed as one array to wsEnviarCorreoRegistro.
            val valores = arrayOf(empresa, ruc, contacto, correo, telefono, "registro@correo.example")

            VolleyReturns(this).wsEnviarCorreoRegistro(valores) { response, iDialogLoading ->
                iDialogLoading.dimmis()
                // Success requires a reply of exactly "1" after trimming; null, empty or any other
                // body goes to the error toast.
                if (response != null && response.trim() == "1") {
                    SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                        .setContentText("Hemos recibido sus datos. <br>En breve, un representante de la empresa se pondrá en contacto con usted.")
                        .setConfirmText("Aceptar")
                        .setConfirmClickListener { sweetAlertDialog ->
                            sweetAlertDialog.dismissWithAnimation()
                            // The screen closes only after the user confirms, so the success
                            // message stays visible until then.
                            finish()
                        }
                        .show()

                } else {
                    Toast.makeText(this, "Hubo un error al enviar", Toast.LENGTH_LONG).show()
                }
            }

        }
    }

    /**
     * Makes the action bar's up arrow act like Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
