/*
 * Shows a list of photos, each with its image, an editable text field, a read-only description
 * label and a delete button, and keeps typed text inside each Fotos item. The mode string given to
 * the constructor decides, per row, whether the field edits the description, edits the comment, or
 * is hidden. RecyclerView calls onCreateViewHolder to inflate a row and onBindViewHolder to fill
 * it through ViewHolder.bindData, which also wires each row's clicks to the OnItemClickListener.
 * Edits go straight into the Fotos objects of the list passed in, so the caller reads them from
 * that same list.
 */
package com.garrevan.genoxx.Fragments.GestionObras;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Fotos;

import java.util.List;

public class FotosMaterialesCampoAdapter extends RecyclerView.Adapter<FotosMaterialesCampoAdapter.ViewHolder> {

    private List<Fotos> mData;
    private LayoutInflater mInflater;
    private Context context;
    private ImageView imgFoto;
    private MaterialButton btnDelete;
    final OnItemClickListener listener;
    /**
     * Mode code checked in bindData: "1" edits the description, "5" shows it read-only, "6" shows
     * the description and edits the comment, and any other value hides the editor and blanks the
     * description.
     */
    private String opcion;
    private String descripcion;

    /**
     * A long press on the row calls onItemClick, btnDelete calls OnDeleteItemClickListener, and
     * tapping the image calls OnViewItemClickListener, each with the bound item.
     */
    public interface OnItemClickListener {
        void onItemClick(Fotos item);
        void OnDeleteItemClickListener(Fotos item);
        void OnViewItemClickListener(Fotos item);

    }

    public FotosMaterialesCampoAdapter(List<Fotos> mData, Context context, String opcion, OnItemClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
        this.listener = listener;
        this.opcion = opcion;
    }

    /**
     * Same as the other constructor, but also keeps a descripcion string.
     */
    public FotosMaterialesCampoAdapter(List<Fotos> mData, Context context, String opcion, String descripcion, OnItemClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
        this.listener = listener;
        this.opcion = opcion;
        this.descripcion = descripcion;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_fotos_materiales_campo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Swaps in the caller's list as the data source; the caller's list is not copied.
     */
    public void setItems(List<Fotos> fotos) {
        mData = fotos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFoto;
        EditText etDesFoto;
        TextView txtDescripcion;
        MaterialButton btnDelete;
        /**
         * Watcher currently attached to etDesFoto, kept so the next bind of this recycled row can
         * detach it.
         */
        TextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);

            imgFoto = itemView.findViewById(R.id.imgFoto);
            etDesFoto = itemView.findViewById(R.id.etDesFoto);
            txtDescripcion = itemView.findViewById(R.id.txtDescripcion);
            btnDelete = itemView.findViewById(R.id.btnDelete);

        }

        void bindData(final Fotos item) {
            imgFoto.setImageBitmap(item.getImgbBitmap());
            // A recycled row still carries the watcher bound to its previous item, so it is
            // removed first; otherwise the setText below, and later typing, would write into that
            // older item.
            etDesFoto.removeTextChangedListener(watcher);

            etDesFoto.setText(item.getImgDescripcion());


            if (opcion.equals("1")) {
                etDesFoto.setVisibility(View.VISIBLE);
                etDesFoto.addTextChangedListener(watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Copies the full text into the item on every change, so the list always
                        // holds the latest description without a separate save step.
                        item.setImgDescripcion(etDesFoto.getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }else if (opcion.equals("5")) {
                etDesFoto.setVisibility(View.GONE);
                txtDescripcion.setVisibility(View.VISIBLE);
                txtDescripcion.setText(item.getImgDescripcion());
            }else if (opcion.equals("6")) {
                txtDescripcion.setVisibility(View.VISIBLE);
                txtDescripcion.setText(item.getImgDescripcion());
                // The editor now holds the comment, replacing the description set just above,
                // while the description moves to the read-only label.
                etDesFoto.setText(item.getImgComentario());
                etDesFoto.setVisibility(View.VISIBLE);
                etDesFoto.addTextChangedListener(watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        item.setImgComentario(etDesFoto.getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }else {
                etDesFoto.setVisibility(View.GONE);
                // Outside the handled modes the description in the data itself is cleared, not
                // just hidden.
                item.setImgDescripcion("");
            }

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemClick(item);
                    // Returning true consumes the long press so it is not also handled as a normal
                    // click.
                    return true;
                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnDeleteItemClickListener(item);
                }
            });

            imgFoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnViewItemClickListener(item);
                }
            });
        }
    }
}
