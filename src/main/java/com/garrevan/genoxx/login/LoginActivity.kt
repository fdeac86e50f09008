/*
 * Signs the user in and sends them to PrincipalActivity. On start it reroutes to setup when no
 * server is configured, prefills a remembered user from Sugar row 1, and asks the server both for
 * the app version check and whether an access code is required. Pressing login chains requests,
 * each started in the previous one's callback: credentials, then user details, then pending
 * mandatory inspections, then the menu when none are pending. A multi-company answer instead shows
 * a picker and waits for another login. Microsoft sign-in rejoins this path by filling user and
 * password from the view model's answer and calling login.
 */
package com.garrevan.genoxx.login

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.garrevan.genoxx.MainViewModel
import com.garrevan.genoxx.PrincipalActivity
import com.garrevan.genoxx.R
import com.garrevan.genoxx.UpdatePasswordActivity
import com.garrevan.genoxx.VersionState
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.DialogLoading
import com.garrevan.genoxx.Helpers.PreferenceHelper
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.Sugars.Empresa
import com.garrevan.genoxx.Sugars.Usuario
import com.garrevan.genoxx.databinding.ActivityLoginBinding
import com.garrevan.genoxx.models.InspeccioneAsignada
import com.garrevan.genoxx.setup.FormularioContactoActivity
import com.garrevan.genoxx.setup.SetupActivity
import com.garrevan.genoxx.stubs.cuentamicrosoft.InicioSesionMicrosoft

import org.json.JSONArray
import org.json.JSONObject

/**
 * Only the activity's fields carry state between server answers; a configuration change recreates
 * it and reruns both startup requests in onCreate.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var viewModel: LoginViewModel
    private lateinit var mainViewModel: MainViewModel

    // Empresas del usuario cuando el servidor pide elegir una; codEmpresa es la elegida
    private var listEmpresas: List<Empresa> = ArrayList()
    /**
     * Empty means no company chosen; it is still sent with every login, and mostrarEmpresas clears
     * it whenever a new list arrives.
     */
    private var codEmpresa = ""

    // El servidor activa el código de acceso (segundo factor) para su empresa
    private var codigoRequerido = false

    // Enlace de la nueva versión que dio la validación de versión; se descarga al conceder el permiso
    private var urlApp = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sin servidor configurado primero se valida el RUT de la empresa
        if (!PreferenceHelper.isConfigured(this)) {
            startActivity(Intent(this, SetupActivity::class.java))
            finish()
            // Returning before inflation keeps the rest of onCreate from touching binding, which
            // is still uninitialized here.
            return
        }

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLogin)
        supportActionBar?.title = PreferenceHelper.getEmpresa(this) ?: getString(R.string.app_name)

        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        binding.tvVersion.text = "Versión " + packageManager.getPackageInfo(packageName, 0).versionName
        // codigoRequerido is still false, so the access-code card starts hidden until the
        // multifactor check answers.
        mostrarCodigoAcceso()
        // The company picker stays hidden until a login answer with est 2 fills it.
        binding.tlEmpresas.visibility = View.GONE

        // Usuario recordado del último ingreso
        val recordado = Usuario.findById(Usuario::class.java, 1L)
        // recorded is compared with true so a null flag counts as not remembered; only the user
        // name is prefilled, never the password.
        if (recordado != null && recordado.recorded == true) {
            binding.tiUser.setText(recordado.usuario)
            binding.cbRecordar.isChecked = true
        }

        //listeners
        binding.btLogin.setOnClickListener { login() }

        binding.btLoginMs.setOnClickListener {
            // The e-mail from Microsoft sign-in goes to the view model; its answer comes back
            // through the loginResponse observer below, not here.
            InicioSesionMicrosoft.iniciarSesion(this) { correo ->
                viewModel.validacionDespuesDeLoginMicrosoft(correo, this)
            }
        }

        binding.tvOlvideClave.setOnClickListener {
            startActivity(Intent(this, OlvidePasswordActivity::class.java))
        }

        binding.btnContacto.setOnClickListener {
            startActivity(Intent(this, FormularioContactoActivity::class.java))
        }

        binding.btnCerrar.setOnClickListener { finish() }

        // pos indexes listEmpresas because the adapter labels are built from that list in the same
        // order; a null cod_para becomes empty and login then asks for a company again.
        binding.spEmpresas.setOnItemClickListener { _, _, pos, _ ->
            codEmpresa = listEmpresas[pos].cod_para ?: ""
        }

        //observers
        // El correo de Microsoft da el usuario y la clave con que sigue el login normal
        viewModel.loginResponse.observe(this) { loginResponse ->
            if (loginResponse.est == 1 && loginResponse.usuario.isNotEmpty()) {
                // Only the first matching user is used; filling the fields and calling login sends
                // it through the same checks as a typed login, access code included.
                binding.tiUser.setText(loginResponse.usuario[0].usuario)
                binding.tiPassword.setText(loginResponse.usuario[0].usuaClave)
                login()
            } else {
                Toast.makeText(this, "Tu correo no está registrado", Toast.LENGTH_LONG).show()
            }
        }

        mainViewModel.versionInfo.observe(this) { versionInfo ->
            when (versionInfo.estado) {
                VersionState.REQUIERE_ACTUALIZACION -> {
                    // cont_campo03 es el enlace de descarga de la nueva versión
                    urlApp = versionInfo.versionApp?.cont_campo03 ?: ""
                    // urlApp is saved before the dialog so onRequestPermissionsResult can download
                    // the same link after the permission prompt.
                    DialogLoading(this).DialogActulizar("Actualización Requerida",
                        getString(R.string.text_version_obsoleta), this, urlApp).show()
                    mainViewModel.onNavegacionRealizada()
                }
                VersionState.SDK_OBSOLETO -> {
                    DialogLoading(this).DialogMensaje("Actualización Requerida",
                        "La versión de Android de este equipo ya no es compatible con la aplicación", this).show()
                    mainViewModel.onNavegacionRealizada()
                }
                else -> {}
            }
        }

        // Both startup requests are issued on each onCreate that gets past the setup check;
        // neither depends on the other's answer.
        mainViewModel.validarVersionApp(this)
        wsValidarAutenticacionMultifactor()
    }

    // El OK del diálogo de actualización pide el permiso de almacenamiento; concedido, empieza la descarga
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull treats an empty result, as when the prompt is cancelled, as not granted, so
        // no download starts.
        if (requestCode == DialogLoading.PERMISSION_WRITE_EXTERNAL_STORAGE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            DialogLoading(this).descargarApp(this, urlApp)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_login, menu)
        // Cambiar de servidor es volver a validar el RUT de la empresa
        menu.findItem(R.id.change_dev_prod)?.setOnMenuItemClickListener {
            PreferenceHelper.clear(this)
            startActivity(Intent(this, SetupActivity::class.java))
            finish()
            // Returning true marks the item click as handled.
            true
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun mostrarCodigoAcceso() {
        // Card and input layout are toggled together from codigoRequerido; this runs at start and
        // again after the server answers.
        val visibilidad = if (codigoRequerido) View.VISIBLE else View.GONE
        binding.cardCodigoAcceso.visibility = visibilidad
        binding.tlCodigo.visibility = visibilidad
    }

    private fun wsValidarAutenticacionMultifactor() {
        VolleyGeneric(this).volleyEndpoint(HashMap(), Conexion.ENDPOINT_ACTIVAR_AUTENTICACION_MULTIFACTOR, { response, dialog ->
            try {
                val datos = JSONObject(response).getJSONArray("datos")
                // True only when datos has a row whose cont_campo02 is exactly "ACTIVO"; an empty
                // datos, say [], gives false, and "activo" would too.
                codigoRequerido = datos.length() > 0 && datos.getJSONObject(0).getString("cont_campo02") == "ACTIVO"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after the try, so on a parse error the card still reflects the previous value
            // (false on first start) and the dialog is still closed.
            mostrarCodigoAcceso()
            dialog.dimmis()
        }, false)
    }

    private fun login() {
        val user = binding.tiUser.text.toString().trim()
        // The user and code are trimmed but the password is sent exactly as typed, spaces
        // included.
        val pass = binding.tiPassword.text.toString()
        val codigo = binding.tiCodigo.text.toString().trim()

        if (user.isEmpty() || pass.isEmpty()) {
            Toast.makeText(this, "Ingresa usuario y contraseña", Toast.LENGTH_SHORT).show()
            return
        }
        if (codigoRequerido && codigo.isEmpty()) {
            Toast.makeText(this, "Ingresa el código de acceso", Toast.LENGTH_SHORT).show()
            return
        }
        // The company check applies only once the picker has been shown, so a first attempt sends
        // an empty company code.
        if (binding.tlEmpresas.visibility == View.VISIBLE && codEmpresa.isEmpty()) {
            Toast.makeText(this, "Selecciona una empresa", Toast.LENGTH_SHORT).show()
            return
        }

        // txtCodigo is always sent, empty when no code is required.
        val parametros = hashMapOf(
            Constantes.JSON_USER to user,
            Constantes.JSON_PASS to pass,
            Constantes.JSON_COD_EMPRESA to codEmpresa,
            "txtCodigo" to codigo
        )

        VolleyGeneric(this).volleyEndpoint(parametros, Conexion.ENDPOINT_LOGIN) { response, dialog ->
            dialog.dimmis()
            // The dialog is dismissed before parsing, so a malformed answer still leaves the
            // screen usable.
            try {
                val mainObject = JSONObject(response)
                // getString coerces a numeric est, so 1 and "1" both match; anything else,
                // including 0, shows the server's mensaje.
                when (mainObject.getString("est")) {
                    // empresas[0] es la empresa con la que se ingresó
                    "1" -> wsGetUsuario(user, mainObject.getJSONArray("empresas").getJSONObject(0).getString("cod_para"))
                    // El usuario pertenece a varias empresas: debe elegir una
                    "2" -> {
                        mostrarEmpresas(mainObject.getJSONArray("empresas"))
                        Toast.makeText(this, mainObject.getString("mensaje"), Toast.LENGTH_LONG).show()
                    }
                    else -> Toast.makeText(this, mainObject.getString("mensaje"), Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // A missing est, empresas or cod_para all land here.
                e.printStackTrace()
                Toast.makeText(this, "Error al iniciar sesión", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * optString turns absent keys into empty strings, so an entry without cod_para is listed but
     * cannot satisfy the company check.
     */
    private fun mostrarEmpresas(empresas: JSONArray) {
        val lista = ArrayList<Empresa>()
        for (i in 0 until empresas.length()) {
            val item = empresas.getJSONObject(i)
            lista.add(Empresa(item.optString("cod_para"), item.optString("nom_para"), item.optString("cod_grupo")))
        }
        listEmpresas = lista
        // Clearing the old choice and text keeps a code from a previous list from being sent with
        // the new one.
        codEmpresa = ""
        binding.spEmpresas.setText("")
        binding.spEmpresas.setAdapter(ArrayAdapter(this, R.layout.item_dropdown_menu, lista.map { it.labelEmpresa() }))
        binding.tlEmpresas.visibility = View.VISIBLE
    }

    /**
     * Uses the company code from the login answer, not codEmpresa, which may still be empty when
     * est was 1.
     */
    private fun wsGetUsuario(user: String, codEmpresaLogin: String) {
        val parametros = hashMapOf(
            Constantes.JSON_COD_EMPRESA to codEmpresaLogin,
            Constantes.JSON_COD_USE to user
        )

        VolleyGeneric(this).volleyEndpoint(parametros, Conexion.ENDPOINT_GET_USUARIO) { response, dialog ->
            dialog.dimmis()
            try {
                val datos = JSONObject(response).getJSONArray("datos")
                if (datos.length() == 0) {
                    Toast.makeText(this, "Usuario no encontrado", Toast.LENGTH_SHORT).show()
                } else {
                    val usuarioObj = datos.getJSONObject(0)
                    // This path neither saves the user nor finishes, so returning from
                    // UpdatePasswordActivity lands back on this screen.
                    if (usuarioObj.optString("usua_resetea") == "1") {
                        // El servidor pide cambiar la contraseña antes de ingresar
                        Toast.makeText(this, "Debes actualizar tu contraseña", Toast.LENGTH_LONG).show()
                        val intent = Intent(this, UpdatePasswordActivity::class.java)
                        intent.putExtra(Constantes.EXTRA_USUARIO, usuarioObj.toString())
                        startActivity(intent)
                    } else {
                        // The user is saved to row 1 before the inspections check, so it is stored
                        // even if that check fails.
                        wsValidacionDespuesDeLogin(guardarUsuario(usuarioObj))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "Error al obtener el usuario", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Todas las pantallas leen el usuario de la fila 1
    private fun guardarUsuario(usuarioObj: JSONObject): Usuario {
        // Missing fields become empty strings through optString; the eleventh argument is always
        // empty here.
        val usuario = Usuario(
            usuarioObj.optString("cod_empresa"),
            usuarioObj.optString("nom_empresa"),
            usuarioObj.optString("pais"),
            usuarioObj.optString("tipo"),
            usuarioObj.optString("usuario"),
            usuarioObj.optString("nom_usuario"),
            usuarioObj.optString("estado"),
            usuarioObj.optString("cod_auxiliar"),
            usuarioObj.optString("usua_clave"),
            usuarioObj.optString("usua_resetea"),
            "",
            usuarioObj.optString("usua_perfil"),
            usuarioObj.optString("fecha_naci"),
            usuarioObj.optString("trabTipo")
        )
        // Con id, Sugar actualiza la fila 1; sin id inserta, y la primera fila de la tabla es la 1
        if (Usuario.findById(Usuario::class.java, 1L) != null) {
            usuario.id = 1L
        }
        // The user is saved even when the box is unchecked; recorded false only stops onCreate
        // from prefilling the name next time.
        usuario.recorded = binding.cbRecordar.isChecked
        usuario.save()
        return usuario
    }

    // Inspecciones obligatorias pendientes: con alguna, el menú no se carga y se abren ellas
    private fun wsValidacionDespuesDeLogin(usuario: Usuario) {
        // The profile parameter carries cod_auxiliar, not usua_perfil.
        val parametros = hashMapOf(
            Constantes.JSON_COD_EMPRESA to usuario.cod_empresa,
            Constantes.JSON_COD_USE to usuario.usuario,
            Constantes.JSON_COD_PERFIL to usuario.cod_auxiliar
        )

        VolleyGeneric(this).volleyEndpoint(parametros, Conexion.ENDPOINT_VALIDACION_AFTER_LOGIN) { response, dialog ->
            dialog.dimmis()
            try {
                val datos = JSONObject(response).getJSONArray("datos")
                // Jackson maps every row of datos to an InspeccioneAsignada; a row it cannot map
                // throws and shows the error toast instead of navigating.
                val pendientes: ArrayList<InspeccioneAsignada> = ObjectMapper().readValue(datos.toString(),
                    object : TypeReference<ArrayList<InspeccioneAsignada>>() {})
                if (pendientes.isEmpty()) {
                    wsGetMenu(usuario)
                } else {
                    // An empty menu string goes along with the pending list, since the menu
                    // request is skipped on this path.
                    abrirPrincipal("", pendientes)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "Error al validar el ingreso", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun wsGetMenu(usuario: Usuario) {
        val parametros = hashMapOf(
            Constantes.JSON_COD_EMPRESA to usuario.cod_empresa,
            Constantes.JSON_COD_USE to usuario.usuario
        )

        // El menú pasa tal cual llega; PrincipalActivity lo lee como MenuResponse
        VolleyGeneric(this).volleyEndpoint(parametros, Conexion.ENDPOINT_GET_MENU) { response, dialog ->
            dialog.dimmis()
            // The menu answer is not parsed or checked here, and no pending inspections are
            // passed.
            abrirPrincipal(response, ArrayList())
        }
    }

    private fun abrirPrincipal(menu: String, pendientes: ArrayList<InspeccioneAsignada>) {
        val intent = Intent(this, PrincipalActivity::class.java)
        intent.putExtra(Constantes.EXTRA_MENU, menu)
        // The ArrayList goes in as a Serializable extra.
        intent.putExtra(Constantes.EXTRA_PENDIENTES, pendientes)
        startActivity(intent)
        // Finishing removes login from the back stack, so Back from PrincipalActivity does not
        // return here.
        finish()
    }
}
