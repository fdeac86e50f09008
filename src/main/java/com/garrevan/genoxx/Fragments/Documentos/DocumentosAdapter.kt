/*
 * Shows groups of documents in a RecyclerView. Each row holds a group name and a nested
 * RecyclerView listing that group's arrHijos. Every nested list gets its own ItemDocumentoAdapter
 * with this outer adapter as its listener. A tap on any document therefore comes back to
 * onItemClick here, which opens the document's nom_archivo through ACTION_VIEW.
 */
package com.garrevan.genoxx.Fragments.Documentos

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.Documentos
import com.garrevan.genoxx.models.GrupoDocumentos

class DocumentosAdapter(
    private val mData: List<GrupoDocumentos>,
    private val context: Context
) :
    RecyclerView.Adapter<DocumentosAdapter.ViewHolder>(), ItemDocumentoAdapter.OnItemClickListener {

    interface OnItemClickListener {
        fun onItemClick(item: GrupoDocumentos)
    }

    /**
     * Overwritten on every bindData, so it points at the adapter of the group bound most recently.
     * Each nested RecyclerView keeps its own adapter.
     */
    private lateinit var itemDocumentoAdapter: ItemDocumentoAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_grupo_documentos, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.bindData(item)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * nom_archivo is parsed as a URI and handed to any app that can view it. If no app handles it,
     * nothing is opened.
     */
    override fun onItemClick(item: Documentos) {

        val nom_archivo = item.nom_archivo
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(nom_archivo))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtNomGrupo: TextView = itemView.findViewById(R.id.txtNomGrupo)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

        fun bindData(item: GrupoDocumentos) {
            txtNomGrupo.text = item.nom_grupo
            // A fresh inner adapter and layout manager are built on every bind, so a recycled row
            // no longer shows the previous group's documents.
            itemDocumentoAdapter = ItemDocumentoAdapter(item.arrHijos, context, this@DocumentosAdapter)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = itemDocumentoAdapter
        }
    }
}
