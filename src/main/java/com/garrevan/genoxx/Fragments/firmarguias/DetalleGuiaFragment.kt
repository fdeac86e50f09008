/*
 * Shows one guide picked elsewhere, lists its materials and lets the user capture and submit a
 * signature for it. When the activity-shared selection emits a guide, its fields are filled in,
 * its record code goes to this fragment's view model, and the materials request runs; the results
 * come back through the observers. Tapping sign opens FirmaActivity for a result, and the returned
 * bytes are stored as a Base64 string. Confirming sends the save request, and the status reply
 * decides which feedback the user sees.
 */
package com.garrevan.genoxx.Fragments.firmarguias

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import cn.pedant.SweetAlert.SweetAlertDialog
import com.garrevan.genoxx.FirmaActivity
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentDetalleGuiaBinding
import com.garrevan.genoxx.presentation.sharedviewmodel.GuiasSharedViewModel

class DetalleGuiaFragment : BaseGenericKotlin(R.layout.fragment_detalle_guia) {

    /**
     * Called only after the user closes the success dialog for a saved signature, just before this
     * screen is popped.
     */
    interface OnFirmaSuccessListener {
        fun onFirmaSuccess()
    }

    private var firmaSuccessListener: OnFirmaSuccessListener? = null

    fun setOnFirmaSuccessListener(listener: OnFirmaSuccessListener) {
        this.firmaSuccessListener = listener
    }

    private lateinit var binding: FragmentDetalleGuiaBinding

    /**
     * Scoped to this fragment, so the signature and record code live only as long as it does,
     * while guiasSharedViewModel is scoped to the activity and shared with the screen that chose
     * the guide.
     */
    private val viewModel: DetalleGuiaViewModel by viewModels()
    private val guiasSharedViewModel: GuiasSharedViewModel by activityViewModels()
    private val detalleGuiasAdapter: DetalleGuiasAdapter by lazy { DetalleGuiasAdapter() }

    /**
     * Matched in onActivityResult to pick out the result from FirmaActivity.
     */
    private val REQUEST_FIRMA = 333

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDetalleGuiaBinding.bind(view)

        setInit()
        setActions()
        setObservers()
    }

    private fun setInit(){
        with(binding){
            rvMateriales.adapter = detalleGuiasAdapter

            guiasSharedViewModel.selectedGuia.observe(viewLifecycleOwner) { guia ->
                // Rellenar las vistas con los datos recuperados
                etNroSerie.setText(guia.docu_serie)
                etNroComprobante.setText(guia.docu_numero)
                etFechaDocumento.setText(guia.docu_fecha)
                etProyecto.setText(guia.proy_alias)
                etTipoOperacion.setText(guia.nom_oper_tipo)
                etAlmacen.setText(guia.alma_nombre)
                etReqObra.setText(guia.requiere_obra)
                etObraAsociada.setText(guia.obra_codigo)
                etAnotaciones.setText(guia.anotaciones)

                // Set before listarMateriales so the view model already holds the current guide's
                // code when the materials request is sent.
                viewModel.setRegiCodigo(guia.regi_codigo)
                listarMateriales()
            }
        }
    }

    private fun setActions(){
        with(binding){
            btnFirmar.setOnClickListener {
                val intent = Intent(mActivity, FirmaActivity::class.java)
                // The signature screen is always opened with an empty "id" extra.
                intent.putExtra("id", "")
                startActivityForResult(intent, REQUEST_FIRMA)
            }

            btnConfirmarFirma.setOnClickListener {
                SweetAlertDialog(ctx, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("¿Confirmar transacción?")
                    .setContentText("")
                    .setConfirmText("Sí")
                    .setCancelText("Cancelar")
                    .setConfirmClickListener { dialog ->
                        dialog.dismissWithAnimation()
                        // The dialog closes before the request is sent. The outcome arrives later
                        // through getEstadoFirma.
                        grabarFirma()
                    }
                    .setCancelClickListener { dialog ->
                        dialog.dismissWithAnimation()
                    }
                    .show()
            }
        }
    }

    private fun setObservers() {
        with(viewModel) {
            getListMateriales().observe(viewLifecycleOwner) { respuesta ->
                detalleGuiasAdapter.updateList(respuesta)
            }

            // The confirm button appears only while a non-empty signature is held. The !! means a
            // null value would throw.
            getFirma().observe(viewLifecycleOwner) { respuesta ->
                if (respuesta!!.isNotEmpty()) binding.btnConfirmarFirma.show()
                else binding.btnConfirmarFirma.hide()
            }

            getEstadoFirma().observe(viewLifecycleOwner) { respuesta ->
                if (respuesta == "1") {
                    val dialog = SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE).apply {
                        setTitleText("Confirmado")
                        setContentText("El comprobante ha sido confirmado por usted correctamente.")
                        setConfirmText("Ok")
                        setConfirmClickListener { selectedDialog ->
                            selectedDialog.dismissWithAnimation()
                            // The listener runs first, and then the back press leaves the screen.
                            // Because setCancelable(false) is set, the user can only leave through
                            // this button.
                            firmaSuccessListener?.onFirmaSuccess()
                            ctx.onBackPressed()
                        }
                        setCancelable(false)
                    }
                    dialog.show()
                } else if (respuesta == "2") {
                    Toast.makeText(ctx, "Debes ingresar tu firma", Toast.LENGTH_SHORT).show()
                } else {
                    SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Error")
                        .setContentText("No se pudo grabar la firma.")
                        .show()
                }
            }
        }
    }

    private fun listarMateriales() {
        with(viewModel){
            val parametrosBusqueda = HashMap<String, String>()
            // Only the company code goes into the search parameters; the guide itself is
            // identified by the code set through setRegiCodigo.
            parametrosBusqueda["vgCodEmp"] = mUsuario.cod_empresa

            setParametrosBusqueda(parametrosBusqueda)

            wsGetListaMaterialesGuias(ctx)
        }
    }

    private fun grabarFirma() {
        with(viewModel) {
            val parametrosFirma = HashMap<String, String>()
            parametrosFirma["vgCodEmp"] = mUsuario.cod_empresa
            parametrosFirma["vgCodUse"] = mUsuario.usuario
            // Company, user name and auxiliary profile code identify who signs. The signature and
            // guide code are already in the view model.
            parametrosFirma["txtCodigoPerfil"] = mUsuario.cod_auxiliar

            setParametrosSaveFirma(parametrosFirma)

            wsSaveFirmaGuia(ctx)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FIRMA && resultCode == Activity.RESULT_OK) {
            // The !! throws if FirmaActivity returns RESULT_OK with no intent.
            val byteArrayFirma: ByteArray? = data!!.getByteArrayExtra("arrayFirma")

            if (byteArrayFirma != null) {
                val base64Firma = Base64.encodeToString(byteArrayFirma, Base64.DEFAULT)
                // Base64.DEFAULT wraps lines every 76 characters and ends with a newline. For
                // example, 100 bytes become 136 characters plus two line breaks, and removing them
                // leaves a single 136-character line.
                val base64FirmaLimpio = base64Firma.replace("\n", "")
                viewModel.setFirma(base64FirmaLimpio)
            } else {
                // When no bytes come back, any signature already held stays as it was.
                Toast.makeText(mActivity, "No se pudo cargar la firma super.", Toast.LENGTH_LONG).show()
            }
        }
    }

}
