/*
 * Lists the files attached to a notification in a RecyclerView, each row showing the file's
 * comment and an icon chosen from the file extension. Tapping a jpg, png or jpeg row shows the
 * image in a dialog. Any other row asks the system to open the file's URL with ACTION_VIEW. The
 * adapter keeps the list it receives and shows whatever that list holds.
 */
package com.garrevan.genoxx.Fragments.Home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.DetalleNotificacion;

import java.util.List;

public class NotificacionAdapter extends RecyclerView.Adapter<NotificacionAdapter.ViewHolder> {

    LayoutInflater mInflater;
    Context context;
    List<DetalleNotificacion> mData;
    PrincipalActivity mActivity;

    // data is passed into the constructor
    public NotificacionAdapter(Context context, List<DetalleNotificacion> data, PrincipalActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
        this.mActivity = activity;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout parameters
        // while leaving attaching to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_archivo_notificacion, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binData(mData.get(position));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDescripcion;
        ImageView imgIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            tvDescripcion = itemView.findViewById(R.id.tvDescripcion);
        }

        /**
         * The extension test is case-sensitive: "FOTO.JPG" yields "JPG", which matches no branch,
         * so the row gets the generic attachment icon and opens through ACTION_VIEW.
         */
        public void binData(DetalleNotificacion detalleNotificacion) {

            // The name is cut at its last dot. parts[1] is the text after the last dot, or empty
            // when there is none: "foto.jpg" gives "jpg", "a.b.pdf" gives "pdf".
            String archivo = detalleNotificacion.getArchivo();
            int punto = archivo.lastIndexOf('.');
            String[] parts  = {archivo, punto >= 0 ? archivo.substring(punto + 1) : ""};

            if (parts[1].equals("pdf")) {
                imgIcon.setImageResource(R.drawable.ic_pdf);
            } else if (parts[1].equals("jpg") || (parts[1].equals("png"))  || (parts[1].equals("jpeg"))) {
                imgIcon.setImageResource(R.drawable.ic_image);
            }else if (parts[1].equals("mp4")) {
                imgIcon.setImageResource(R.drawable.ic_video_library);
            }else{
                imgIcon.setImageResource(R.drawable.ic_attach_file);
            }

            tvDescripcion.setText(detalleNotificacion.getComentario());

            // A new listener on every bind, so a recycled row acts on its current item; parts is
            // captured by the lambda.
            itemView.setOnClickListener(v -> {
                if (parts[1].equals("jpg") || (parts[1].equals("png"))  || (parts[1].equals("jpeg"))) {

                    // The dialog layout is inflated without a parent, and the full image URL is
                    // loaded into its image view.
                    View viewInflater = LayoutInflater.from(context).inflate(R.layout.sample, null);
                    ImageView dialogavatar = viewInflater.findViewById(R.id.dialog_imageview);
                    Glide.with(context).load(detalleNotificacion.getRuta_completa()).into(dialogavatar);

                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    // With a null listener the CERRAR button still closes the dialog.
                    alert.setPositiveButton("CERRAR", null);
                    alert.setView(viewInflater);
                    alert.show();

                }else if(parts[1].equals("mp4")){

                    Uri url = Uri.parse(detalleNotificacion.getRuta_completa());
                    Intent intent = new Intent(Intent.ACTION_VIEW,url);
                    // context comes from the constructor; DetalleNotificacionFragment passes its
                    // activity, so no new-task flag is needed. If no app handles it, nothing is opened.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }

                }else{
                    // Same as the mp4 branch: pdf and any other files are handed to whatever app
                    // handles their URL.
                    Uri url = Uri.parse(detalleNotificacion.getRuta_completa());
                    Intent intent = new Intent(Intent.ACTION_VIEW,url);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            });
        }
    }

}
