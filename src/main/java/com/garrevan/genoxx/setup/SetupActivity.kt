/*
 * Takes a RUT, strips its hyphens, and asks ServerConfigHelper for a matching server URL and
 * company name. On a match it stores both through PreferenceHelper, writes the URL into the
 * OptionHost record with id 1, and opens LoginActivity. It then finishes itself so Back does not
 * return here. A separate contact link opens FormularioContactoActivity instead.
 */
package com.garrevan.genoxx.setup

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.garrevan.genoxx.Helpers.PreferenceHelper
import com.garrevan.genoxx.Helpers.ServerConfigHelper
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.OptionHost
import com.garrevan.genoxx.databinding.ActivitySetupBinding
import com.garrevan.genoxx.login.LoginActivity

class SetupActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySetupBinding
    private var optionHost: OptionHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //listeners
        binding.textContactAnchor.setOnClickListener{
            val intent = Intent(this,FormularioContactoActivity::class.java)
            startActivity(intent)
        }

        applyAnimations()

        binding.btnValidar.setOnClickListener {

            var rut = binding.editRut.text.toString().trim()
            if (rut.isEmpty()) {
                Toast.makeText(this, "Ingresa un RUT", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // All hyphens are removed, so "12345678-9" is looked up as "123456789".
            if (rut.contains("-")){
                rut = rut.replace("-","")
            }

            // A null URL means no server matches the RUT; in that case nothing is saved and the
            // screen stays open.
            val url = ServerConfigHelper.findServerByRut(this, rut)
            if (url == null) {
                Toast.makeText(this, "RUT no válido", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val nombreEmpresa = ServerConfigHelper.findEmpresaByRut(this, rut)

            PreferenceHelper.saveServerUrl(this, url)
            PreferenceHelper.saveEmpresa(this, nombreEmpresa!!)

            //guardar SOLO HOST
            var host = OptionHost.findById(OptionHost::class.java, 1L)
            // When no record with id 1 exists, a new one is created; the URL is then set and saved
            // in both cases.
            if (host == null){
                host = OptionHost()
            }

            host.host = url
            host.save()
            //debug
            Log.e("host es", "Ahora es: ${host.host}")
            Log.e("host es", OptionHost.findById(OptionHost::class.java, 1L).toString())

            Toast.makeText(this, "Conectando a: $nombreEmpresa", Toast.LENGTH_SHORT).show()
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }

    }

    /**
     * Runs once from onCreate and plays R.anim.fade_in_and_move_up on the whole container.
     */
    private fun applyAnimations() {
        val animationFadeInAndMoveUp = AnimationUtils.loadAnimation(this, R.anim.fade_in_and_move_up)
        binding.container.startAnimation(animationFadeInAndMoveUp)
    }
}
