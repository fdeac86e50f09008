/*
 * Shows one material's code, description and unit in a bottom sheet, prefilled with any earlier
 * positive quantity, and lets the user type a new quantity and confirm it with the input's end
 * icon. The entered value is parsed and checked against stock limits chosen by item.tipo. An
 * accepted value goes to listener.onCantidadAgregada, the keyboard is hidden and the sheet is
 * dismissed. A rejected value shows a toast and the sheet stays open. The caller must assign item
 * before the view is created, and may set isChecked and listener.
 */
package com.garrevan.genoxx.Fragments.PedidosMaterial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.StocksMateriales

class AgregarCantidad : BottomSheetDialogFragment() {
    /**
     * When true, the quantity input stays enabled even for a material whose mate_controllote is
     * "1".
     */
    var isChecked: Boolean = false

    /**
     * Read in onCreateView without a check, so it must be assigned before the fragment is shown,
     * or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var item: StocksMateriales

    /**
     * If no listener is set, an accepted quantity is not delivered anywhere, but the sheet still
     * closes.
     */
    var listener: AgregarCantidadListener? = null

    interface AgregarCantidadListener {
        /**
         * Called at most once per confirmation, only after the value passes the checks for its
         * tipo, with the parsed Double.
         */
        fun onCantidadAgregada(item: StocksMateriales, cantidad: Double)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Adjusts the dialog window before the layout is inflated, so the sheet takes the
        // activity's system UI flags and resizes for the keyboard.
        dialog?.let {
            it.window?.apply {
                // Marca la ventana como no enfocable mientras se copia la visibilidad del sistema
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                // Obtiene la vista principal (DecorView) de la ventana del fragmento
                // Gives the dialog window the same system UI flags as the activity, or 0 when
                // there is no activity.
                decorView.systemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0

                // Makes the window focusable again so the quantity field can take keyboard input.
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                // Resizes the sheet when the soft keyboard opens instead of letting the keyboard
                // cover the input.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        val view = inflater.inflate(R.layout.fragment_agregar_cantidad, container, false)

        val tvCodigo = view.findViewById<TextView>(R.id.tvCodigo)
        val tvDescripcion = view.findViewById<TextView>(R.id.tvDescripcion)
        val tvUmd = view.findViewById<TextView>(R.id.tvUmd)
        val etCantidad = view.findViewById<TextInputEditText>(R.id.etCantidad)
        val ilCantidad = view.findViewById<TextInputLayout>(R.id.ilCantidad)

        // Disabled only when mate_controllote is "1" and isChecked is false; for example "1" with
        // isChecked true, or "0" with either value, leaves it enabled.
        ilCantidad.isEnabled = !item.mate_controllote.equals("1") || isChecked

        tvCodigo.text = item.codigo
        tvDescripcion.text = item.descripcion
        tvUmd.text = item.umed

        // A prior quantity is shown only when it is above zero, so "0" leaves the field empty; "2"
        // is shown as "2.0" because the Double is formatted back to text.
        item.cantidad?.let {
            if (it.toDouble() > 0.0) {
                etCantidad.setText("${it.toDouble()}")
            }
        }


        // The end icon acts as the confirm button; every exit path below either shows a toast or
        // delivers the value and dismisses.
        ilCantidad.setEndIconOnClickListener {

            if (etCantidad.text.toString() == "") {
                Toast.makeText(
                    context, "Ingrese una cantidad", Toast.LENGTH_SHORT
                ).show()
            } else {
                // Text that is not a number, such as "abc", shows the same toast and leaves the
                // click handler early.
                val cantidadIngresada = etCantidad.text.toString().toDoubleOrNull() ?: run {
                    Toast.makeText(
                        context, "Ingrese una cantidad", Toast.LENGTH_SHORT
                    ).show()
                    return@setEndIconOnClickListener
                }

                // Tipo NO: valida contra el stock y el tope del técnico
                if (item.tipo.equals("NO")) {

                    if(etCantidad.text.toString().isEmpty()){
                        Toast.makeText(
                            context, "Ingrese una cantidad", Toast.LENGTH_SHORT
                        ).show()
                    }else{
                        val stockDisponible = item.disponible.toDouble() // Obtenemos el stock disponible
                        val topeTecnico = item.tope_tecnico.toDouble()
                        val stockTecnico = item.stock_tecnico.toDouble()

                        // Verifica que la cantidad ingresada sea mayor a 0
                        if (cantidadIngresada <= 0.0) {
                            // Zero or a negative amount only clears the field, with no toast.
                            etCantidad.setText("")
                        }else{// Verifica el tope asignado al técnico, si lo tiene
                            // With a positive cap, the entry may not exceed the cap minus the
                            // person's current stock; for example tope 10 and stock 7 allow at
                            // most 3, so 4 is rejected. It must also stay within disponible.
                            if(topeTecnico>0){
                                if (cantidadIngresada > (topeTecnico-stockTecnico)) {
                                    Toast.makeText(
                                        context, "La cantidad ingresada ${cantidadIngresada}" +
                                                " supera el tope asignado" +
                                                "\no el stock del personal / contrata ${stockTecnico}" +
                                                " supera el tope asignado", Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    // This check and the one after it are complementary, so
                                    // exactly one of the toast or the acceptance runs.
                                    if (cantidadIngresada > stockDisponible) {
                                        Toast.makeText(
                                            context, "Cantidad ingresada: $cantidadIngresada supera el stock disponible", Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                    // Si hay suficiente stock, agregamos el material
                                    if (cantidadIngresada <= stockDisponible) {
                                        // Acceptance order: notify the listener, hide the keyboard
                                        // using the field's window token, then close the sheet.
                                        listener?.onCantidadAgregada(item, cantidadIngresada)

                                        val methodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                        methodManager.hideSoftInputFromWindow(etCantidad.windowToken, 0)

                                        dismiss()
                                    }
                                }
                            }else{
                                // With no cap (zero or less), only disponible limits the entry.
                                if (cantidadIngresada > stockDisponible) {
                                    Toast.makeText(
                                        context, "Cantidad ingresada: $cantidadIngresada supera el stock disponible", Toast.LENGTH_SHORT
                                    ).show()
                                }

                                // Si hay suficiente stock, agregamos el material
                                if (cantidadIngresada <= stockDisponible) {
                                    listener?.onCantidadAgregada(item, cantidadIngresada)

                                    val methodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    methodManager.hideSoftInputFromWindow(etCantidad.windowToken, 0)

                                    dismiss()
                                }
                            }
                        }
                    }
                }

                // Tipo SI: valida contra el stock y el disponible del almacén
                if (item.tipo.equals("SI")) {
                    // Two limits are checked in order: stock first, then disponible. For example,
                    // stock 10 and disponible 6 with 8 entered passes the first check and fails
                    // the second, showing the warehouse message.
                    val stockDisponible = item.stock.toDouble()
                    val stockPostVenta = item.disponible.toDouble()
                    if (cantidadIngresada > stockDisponible) {
                        Toast.makeText(
                            context, "Cantidad ingresada: $cantidadIngresada supera el stock disponible", Toast.LENGTH_SHORT
                        ).show()
                    }else{
                        if(cantidadIngresada > stockPostVenta){
                            Toast.makeText(
                                context, "Cantidad ingresada: $cantidadIngresada supera el stock del almacen", Toast.LENGTH_SHORT
                            ).show()
                        }else{
                            listener?.onCantidadAgregada(item, cantidadIngresada)

                            val methodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            methodManager.hideSoftInputFromWindow(etCantidad.windowToken, 0)

                            dismiss()

                        }

                    }
                }

                // Cualquier otro tipo se agrega sin validar stock
                if (!item.tipo.equals("NO") && !item.tipo.equals("SI")) {
                    // Any other tipo accepts whatever number was parsed, including zero or a
                    // negative value, with no stock checks.
                    listener?.onCantidadAgregada(item, cantidadIngresada)

                    val methodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    methodManager.hideSoftInputFromWindow(etCantidad.windowToken, 0)

                    dismiss()
                }

            }
        }
        return view
    }
}
