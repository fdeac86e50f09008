package com.garrevan.genoxx.Fragments.PermisosMunicipales.Lista

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.Sugars.PermisosMunicipales
import com.garrevan.genoxx.databinding.ItemPermisoMunicipalBinding
import java.util.Locale

class PermisosMunicipalesAdapter(
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<PermisosMunicipalesAdapter.PermisosMunicipalesHolder>() {

    /**
     * Interfaz para el click en un elemento.
     */
    interface OnItemClickListener {
        fun onItemClick(item: PermisosMunicipales)
    }

    // Mantenemos:
    // - originalList: la lista completa recibida en updateList
    // - filteredList: la lista que se muestra en pantalla (filtrada o no)
    private var originalList: List<PermisosMunicipales> = emptyList()
    private var filteredList: MutableList<PermisosMunicipales> = mutableListOf()

    /**
     * Se llama cuando debemos crear un nuevo ViewHolder.
     * Lo inflamos con la vista `item_permiso_municipal.xml` usando ViewBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermisosMunicipalesHolder {
        // attachToRoot is false because RecyclerView adds the item view to parent itself.
        val binding = ItemPermisoMunicipalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PermisosMunicipalesHolder(binding)
    }

    /**
     * Se llama para vincular el elemento en la posición [position]
     * con un ViewHolder. Aquí llamamos a `bind` del holder.
     */
    override fun onBindViewHolder(holder: PermisosMunicipalesHolder, position: Int) {
        // position indexes filteredList, never originalList.
        holder.bind(filteredList[position])
    }

    /**
     * Retorna la cantidad de elementos que deberá mostrar el RecyclerView.
     */
    override fun getItemCount(): Int = filteredList.size

    /**
     * Actualiza la lista completa que se usará como base para filtrar.
     * También inicializa `filteredList` con todos los elementos.
     */
    fun updateList(newList: List<PermisosMunicipales>) {
        // Replaces the base list and drops any active filter, so the caller must call filtrar
        // again to keep showing a search.
        originalList = newList
        // Copiamos la lista recibida a una MutableList para que se pueda modificar.
        filteredList = newList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Filtra la lista según el texto de búsqueda [query].
     * Recorre originalList y mantiene los elementos que contengan el texto buscado
     * en alguno de los campos principales (regi_codigo, nombre, nro_orden, proy_nombre).
     */
    fun filtrar(query: String) {
        // Trimming first means a query of only spaces counts as empty and shows every item. For
        // example, "  Lima " becomes "lima" and matches a field "Obra LIMA Norte".
        val textoBusqueda = query.trim().lowercase(Locale.getDefault())

        filteredList = if (textoBusqueda.isEmpty()) {
            // Si el texto está vacío, mostramos todos los elementos originales.
            originalList.toMutableList()
        } else {
            // Filtramos por los campos de búsqueda.
            originalList.filter { pm ->
                (pm.regi_codigo ?: "").lowercase(Locale.ROOT).contains(textoBusqueda) ||
                        (pm.nombre ?: "").lowercase(Locale.ROOT).contains(textoBusqueda) ||
                        (pm.nro_orden ?: "").lowercase(Locale.ROOT).contains(textoBusqueda) ||
                        (pm.proy_nombre ?: "").lowercase(Locale.ROOT).contains(textoBusqueda)
            }.toMutableList()
        }

        // The whole list is replaced, so there are no single-item changes to report.
        notifyDataSetChanged()
    }

    /**
     * ViewHolder que representa un item de la lista.
     * Aquí enlazamos los TextView del layout con los campos del objeto PermisosMunicipales.
     */
    inner class PermisosMunicipalesHolder(
        private val binding: ItemPermisoMunicipalBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Enlaza un objeto [permiso] con las vistas del layout.
         * Aquí se setean los textos en los TextView según los atributos de PermisosMunicipales.
         */
        fun bind(permiso: PermisosMunicipales) {
            // Nro de Orden
            binding.tvNroOrden.text = permiso.nro_orden ?: ""

            // Nombre
            binding.tvNombre.text = permiso.nombre ?: ""

            // Proyecto
            binding.tvProyecto.text = permiso.proy_nombre ?: ""

            // Unidad (nombre de la unidad)
            binding.tvUnidad.text = permiso.unid_nombre ?: ""

            // Dirección
            binding.tvDireccion.text = permiso.direccion ?: ""

            // Distrito
            binding.tvDistrito.text = permiso.distrito ?: ""

            // Manejamos el click sobre toda la vista del item
            binding.root.setOnClickListener {
                // Each bind sets a new click listener, so a recycled view reports the item bound
                // last.
                listener.onItemClick(permiso)
            }
        }
    }
}
