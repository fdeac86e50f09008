/*
 * Loads municipal permits and a list of statuses through a view model shared with the parent
 * fragment, then lets the user store them locally. Observers are registered before the request is
 * sent. They enable the sync button only once both lists have arrived non-empty, and they close
 * the dialog with a warning when there is no connection or no permits. A button press replaces
 * every local PermisosMunicipales and Parametro record inside one Sugar transaction on the IO
 * dispatcher, reporting progress on the main thread. Success closes the dialog; failure shows an
 * error and re-enables the button for a retry.
 */
package com.garrevan.genoxx.Fragments.PermisosMunicipales.Sincronizar

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.pedant.SweetAlert.SweetAlertDialog
import com.orm.SugarRecord
import com.orm.SugarTransactionHelper
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Sugars.Parametro
import com.garrevan.genoxx.Sugars.PermisosMunicipales
import com.garrevan.genoxx.Sugars.Usuario
import com.garrevan.genoxx.databinding.FragmentSincronizarPermisosMunicipalesBinding
import com.garrevan.genoxx.models.SimpleCombo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SincronizarPermisosMunicipalesDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentSincronizarPermisosMunicipalesBinding
    /**
     * Scoped to the parent fragment through requireParentFragment, so the dialog must be shown as
     * a child fragment and shares this view model's state with its parent.
     */
    private val viewModel: SincronizarPermisosMunicipalesViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Read once, when the fragment is constructed, from the Usuario record with id 1; its fields
     * build the request in wsSincronizar.
     */
    val mUsuario: Usuario = Usuario.findById(Usuario::class.java, 1L)
    /**
     * Resolved on first use, which happens only after the fragment is attached; earlier access
     * would throw from requireActivity.
     */
    val ctx by lazy {
        requireActivity()
    }

    /**
     * Latest lists from the observers; checkEnableButton and the click handler read them.
     */
    private var permisosList: List<PermisosMunicipales>? = null
    private var estadosList: List<SimpleCombo>? = null


    interface OnDismissListener {
        fun onDialogDismissed()
    }

    /**
     * Called after every dismissal, including the ones triggered by the no-connection and no-data
     * observers and by a successful save.
     */
    var onDismissListener: OnDismissListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSincronizarPermisosMunicipalesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDialogDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
        setupActions()

        wsSincronizar()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // For example, a 1080 px wide screen gives a dialog 972 px wide.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun setupObservers() {
        viewModel.estadoInternet.observe(viewLifecycleOwner) { internet ->
            if (!internet) {
                showDialogWarning("Sin conexión", "No cuenta con conexión a interntet, intente mas tarde.")
                dismiss()
            }
        }

        viewModel.listaPermisosMunicipales.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                showDialogWarning("Datos insuficientes", "No hay datos para sincronizar.")
                dismiss()
            } else {
                permisosList = list
                checkEnableButton()
            }
        }

        viewModel.listaEstados.observe(viewLifecycleOwner) { list ->
            estadosList = list
            checkEnableButton()
        }
    }

    private fun checkEnableButton() {
        val validPermisos = !permisosList.isNullOrEmpty()
        val validEstados = !estadosList.isNullOrEmpty()
        binding.btnSincronizar.isEnabled = validPermisos && validEstados
    }

    private fun setupActions() {
        binding.btnSincronizar.setOnClickListener {
            // Disabled first so a second tap cannot start another save while one is running.
            binding.btnSincronizar.isEnabled = false
            // Local copies let the null check smart-cast and guarantee that the save uses exactly
            // the lists that were checked.
            val currentPermisos = permisosList
            val currentEstados = estadosList

            if (currentPermisos.isNullOrEmpty() || currentEstados.isNullOrEmpty()) {
                showDialogWarning("Datos insuficientes", "No hay datos para sincronizar.")
                binding.btnSincronizar.isEnabled = true
                return@setOnClickListener
            }

            guardarPermisos(currentPermisos, currentEstados)
        }
    }

    private fun wsSincronizar() {
        // Kept off until both lists arrive through the observers.
        binding.btnSincronizar.isEnabled = false
        binding.progressBar.progress = 0
        binding.tvProgressBar.text = "0%"

        val request = hashMapOf<String, String>(
            Constantes.JSON_COD_EMPRESA to mUsuario.cod_empresa,
            Constantes.JSON_COD_TRABAJADOR to mUsuario.cod_auxiliar,
            Constantes.JSON_COD_USE to mUsuario.usuario,
            Constantes.JSON_CODANEXO to mUsuario.usua_perfil
        )
        viewModel.wsGetListaPermisosMunicipales(ctx, request)
    }

    private fun guardarPermisos(listPermisos: List<PermisosMunicipales>, listSimpleCombo: List<SimpleCombo>) {
        // Runs in the fragment's lifecycleScope, so destroying the fragment cancels the save
        // coroutine.
        lifecycleScope.launch {
            binding.progressBar.progress = 0
            binding.tvProgressBar.text = "0%"

            try {
                withContext(Dispatchers.IO) {
                    // The lambda records the exception and rethrows it; the check after the
                    // transaction call rethrows it again, so the outer catch sees the failure
                    // whether or not the helper passes it on.
                    var saveError: Exception? = null
                    SugarTransactionHelper.doInTansaction {
                        try {
                            // Both tables are emptied inside the same transaction call before
                            // inserting, so the stored rows match only the fetched lists.
                            SugarRecord.deleteAll(PermisosMunicipales::class.java)
                            SugarRecord.deleteAll(Parametro::class.java)

                            // Progress runs across both lists, e.g. 3 permits and 1 status give a
                            // total of 4, so the first saved permit shows 25%.
                            val total = listPermisos.size + listSimpleCombo.size
                            var current = 0

                            for (municip in listPermisos) {
                                PermisosMunicipales().apply {
                                    regi_codigo = municip.regi_codigo
                                    nro_orden = municip.nro_orden
                                    nombre = municip.nombre
                                    proy_codigo = municip.proy_codigo
                                    proy_nombre = municip.proy_nombre
                                    unid_nombre = municip.unid_nombre
                                    gpro_codigo = municip.gpro_codigo
                                    direccion = municip.direccion
                                    distrito = municip.distrito
                                    save()
                                }
                                // Copied into a val so each launched coroutine reports its own
                                // count rather than a later value of current.
                                val done = ++current
                                // Posted as a separate coroutine from the IO thread;
                                // updateProgress switches it to the main thread.
                                lifecycleScope.launch { updateProgress(done, total) }
                            }

                            for (combo in listSimpleCombo) {
                                Parametro().apply {
                                    cod_para = combo.cod_para
                                    nom_para = combo.nom_para
                                    save()
                                }
                                val done = ++current
                                lifecycleScope.launch { updateProgress(done, total) }
                            }
                        } catch (e: Exception) {
                            saveError = e
                            throw e
                        }
                    }
                    saveError?.let { throw it }
                }
                showDialogSuccess("Éxito", "Sincronización completada correctamente.")
                dismiss()

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showDialogError("Error", e.localizedMessage ?: "Error desconocido")
                // Re-enabled so the user can retry with the same lists.
                binding.btnSincronizar.isEnabled = true
            }
        }
    }

    private suspend fun updateProgress(current: Int, total: Int) {
        withContext(Dispatchers.Main) {
            // Truncated to an integer, e.g. 1 of 3 gives 33; total is never zero here because the
            // click handler requires both lists to be non-empty.
            val progress = (current.toDouble() / total * 100).toInt()
            binding.progressBar.progress = progress
            binding.tvProgressBar.text = "$progress%"
        }
    }

    private fun showDialogWarning(title: String, message: String) {
        // Built on the activity rather than on this dialog, so the alert stays visible after
        // dismiss() is called.
        SweetAlertDialog(ctx, SweetAlertDialog.WARNING_TYPE)
            .setTitleText(title)
            .setContentText(message)
            .show()
    }

    private fun showDialogSuccess(title: String, message: String) {
        SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE)
            .setTitleText(title)
            .setContentText(message)
            .show()
    }

    private fun showDialogError(title: String, message: String) {
        SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE)
            .setTitleText(title)
            .setContentText(message)
            .show()
    }

}
