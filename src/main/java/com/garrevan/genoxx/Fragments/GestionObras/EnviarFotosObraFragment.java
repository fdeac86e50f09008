/*
 * Lets the user collect up to 50 photos for an order from the camera or the gallery, scale each to
 * fit 1920 px and keep it as a Base64 JPEG, then upload them as JSON posts in blocks of five. The
 * blocks are sent one after another: each background task's onPostExecute starts the next block,
 * and the last step clears the list. Any result other than 1 saves that block's payload as
 * BackupRequest records instead, split by size. fotosList is shared by the buttons, the activity
 * results, the adapter and the upload. rutaFoto carries the camera file path across the camera
 * round trip.
 */
package com.garrevan.genoxx.Fragments.GestionObras;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Adapters.FotosAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.Fotos;
import com.garrevan.genoxx.models.Ordenes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class EnviarFotosObraFragment extends BaseGeneric {

    /**
     * Bundle keys written by the newInstance factories and read back in onCreate, so each name
     * must match on both sides.
     */
    private static final String ARG_ORDEN = "ARG_ORDEN";
    private static final String ARG_PERMISSION_GALERY = "ARG_PERMISSION_GALERY";
    private static final String ARG_COORD = "ARG_COORD";
    private static final String ARG_MENU = "ARG_MENU";

    private Ordenes mOrden;
    private String mPermissionGalery;
    /**
     * Picks the upload endpoint: "TRABAJO_COMERCIAL" selects the commercial-works endpoint and any
     * other value selects the orders endpoint. Both factories always store it.
     */
    private String mMenu ="";

    private RecyclerView rvListaFotos;

    private DialogLoading dialog;
    private RequestQueue requestQueue;

    private FloatingActionButton flOpen;
    private FloatingActionButton flCamera;
    private FloatingActionButton flGalery;
    private MaterialButton btnEnviarFoto;

    private TextInputEditText etNroGuia;
    /*variables guardar fotos camara*/
    private final String CARPETA_RAIZ="GENOXX/";
    private final String RUTA_IMAGEN=CARPETA_RAIZ+"GENOXXIMG";
    /**
     * finalimage holds the last camera photo after resizing.
     */
    private Bitmap bitmap,finalimage;
    private String lati;
    private String longi;
    private TextInputLayout tlNroGuia;
    private String path = "";

    /**
     * Absolute path of the file handed to the camera. It is set before the camera starts and read
     * when the result arrives, and onSaveInstanceState keeps it so a recreated fragment can still
     * find the photo.
     */
    private String rutaFoto;

    /**
     * Staging list for gallery picks. It is emptied after each result is decoded into fotosList.
     */
    private ArrayList<Uri> selectedImageUris = new ArrayList<>();

    /**
     * Every count check, the adapter and the upload work from this list, which is created anew in
     * onCreateView.
     */
    private List<Fotos> fotosList ;

    /**
     * Sending needs at least minFotos photos. The camera and gallery buttons refuse once maxFotos
     * are held, and multi-select gallery results are trimmed to the free slots.
     */
    private static final int minFotos= 1;
    private static final int maxFotos= 50;

    private Boolean isFABOpen;


    public EnviarFotosObraFragment() {
        // Required empty public constructor
    }

    /**
     * Stores an empty menu, so uploads from this instance go to the orders endpoint.
     */
    public static EnviarFotosObraFragment newInstance(Ordenes orden,String tipoFile) {
        EnviarFotosObraFragment fragment = new EnviarFotosObraFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDEN, orden);
        args.putSerializable(ARG_PERMISSION_GALERY, tipoFile);
        args.putString(ARG_MENU,"");
        fragment.setArguments(args);
        return fragment;
    }

    public static EnviarFotosObraFragment newInstance(Ordenes orden,String tipoFile,String menu) {
        EnviarFotosObraFragment fragment = new EnviarFotosObraFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDEN, orden);
        args.putString(ARG_MENU,menu);
        args.putSerializable(ARG_PERMISSION_GALERY, tipoFile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path when the fragment was recreated while the camera app was open.
        if (savedInstanceState != null) {
            rutaFoto = savedInstanceState.getString("rutaFoto");
        }
        // init calls equals on mPermissionGalery, so the fragment expects to be created through
        // one of the newInstance factories.
        if (getArguments() != null) {
            mOrden = (Ordenes) getArguments().getSerializable(ARG_ORDEN);
            mMenu = getArguments().getString(ARG_MENU);
            mPermissionGalery = (String) getArguments().getSerializable(ARG_PERMISSION_GALERY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_enviar_fotos_obra, container, false);
        isFABOpen = false;


        mActivity.setTitle("Enviar Fotos de la Obra");
        dialog = new DialogLoading(mActivity);
        // init looks up every view from rootView, so it must run after the inflate above.
        init();

        requestQueue= GenericUtil.colaSolicitudes(mActivity);

        getCoordenada();

        fotosList = new ArrayList<>();

        // validaPermisos also starts the permission request when access is missing. The open
        // button then stays hidden until onRequestPermissionsResult reports both grants.
        if(validaPermisos()){
            flOpen.setVisibility(View.VISIBLE);
            GenericUtil.etiquetaFab(flOpen).setVisibility(View.VISIBLE);
        }else{
            flOpen.setVisibility(View.GONE);
            GenericUtil.etiquetaFab(flOpen).setVisibility(View.GONE);
        }

        flOpen.setOnClickListener(v -> {

            getCoordenada();

            // The same button toggles the two action buttons in and out, tracked by isFABOpen.
            if(!isFABOpen){
                showFABMenu();
            }else{
                closeFABMenu();
            }
        });

        flGalery.setOnClickListener(view -> {
            getCoordenada();
            // Length here equals the list size. With 49 photos the picker still opens; at 50 it
            // shows the limit message instead.
            if(fotosList.toArray().length < maxFotos){
                cargarImagen();

            }else{
                Snackbar.make(view, "Maximo " + maxFotos + " Fotos", BaseTransientBottomBar.LENGTH_SHORT).show();
            }
        });

        flCamera.setOnClickListener(view -> {
            getCoordenada();

            if(fotosList.toArray().length < maxFotos){
                tomarFoto();
            }else{
                Snackbar.make(view, "Maximo " + maxFotos + " Fotos", BaseTransientBottomBar.LENGTH_SHORT).show();
            }
        });

        btnEnviarFoto.setOnClickListener(view -> {
            // The upload starts only when at least one photo is held, so enviarFotosEnBloques
            // never gets an empty list.
            if(fotosList.toArray().length >= minFotos){
                enviarFotosEnBloques(view);
            }else{
                Snackbar.make(view, "Minimo " + minFotos + " Fotos", BaseTransientBottomBar.LENGTH_SHORT).show();
            }
        });

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("rutaFoto", rutaFoto);
    }

    private void init(){
        flOpen          = rootView.findViewById(R.id.flOpen);
        etNroGuia       = rootView.findViewById(R.id.etNroGuia);
        tlNroGuia       = rootView.findViewById(R.id.tlNroGuia);
        flCamera        = rootView.findViewById(R.id.flCamera);
        flGalery        = rootView.findViewById(R.id.flGalery);
        btnEnviarFoto        = rootView.findViewById(R.id.btnEnviarFoto);
        rvListaFotos    = rootView.findViewById(R.id.rvListaFotos);

        // For type "TD06" the gallery button is hidden and the guide-number field is shown, so
        // only camera photos plus a guide number are sent. Every other type allows the gallery and
        // hides the field.
        if(mPermissionGalery.equals("TD06")){
            flGalery.setVisibility(View.GONE);
            GenericUtil.etiquetaFab(flGalery).setVisibility(View.GONE);
            tlNroGuia.setVisibility(View.VISIBLE);
        }else{
            flGalery.setVisibility(View.VISIBLE);
            GenericUtil.etiquetaFab(flGalery).setVisibility(View.VISIBLE);
            tlNroGuia.setVisibility(View.GONE);
        }

    }
    private void enviarFotosEnBloques(View view) {
        int tamañoBloque = 5; // Tamaño del bloque de imágenes a enviar
        // For example, 12 photos give blocks of 5, 5 and 2, sent in three posts.
        List<List<Fotos>> bloques = dividirEnChunks(fotosList, tamañoBloque);

        enviarSiguienteBloque(bloques, 0, view);
    }

    private void enviarSiguienteBloque(List<List<Fotos>> bloques, int index, View view) {
        Log.e("enviarSiguienteBloque", "index: " + index);
        Log.e("bloques", "bloques: " + bloques.size());

        // Each block moves on whatever its result, so reaching the end means every block was
        // attempted, not that all were accepted. Setting a new grid layout manager re-lays out the
        // view after the list is cleared.
        if (index >= bloques.size()) {
            Snackbar.make(view, "Enviado Correctamente", BaseTransientBottomBar.LENGTH_SHORT).show();
            fotosList.clear();
            etNroGuia.setText("");
            rvListaFotos.setLayoutManager(new GridLayoutManager(mActivity, 2));
            return;
        }

        List<Fotos> bloqueActual = bloques.get(index);

        // super.onPostExecute runs the backup handling first, and only then does the next block
        // start. This keeps the posts strictly sequential, never parallel.
        wsSaveFotos wsSaveFotos = new wsSaveFotos(bloqueActual, view) {
            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                // Llamada recursiva para enviar el siguiente bloque después de que el actual haya terminado
                enviarSiguienteBloque(bloques, index + 1, view);
            }
        };
        wsSaveFotos.execute();
    }

    /**
     * The field initializers run when the task is constructed on the UI thread, loading the host
     * and user records with id 1. dato is kept as a field so onPostExecute can reuse the same
     * payload for the backup.
     */
    private class wsSaveFotos extends AsyncTask<String,String,Integer> {

        String url = "";
        private List<Fotos> fotosAGuardar;

        OptionHost host = OptionHost.findById(OptionHost.class, Long.valueOf(1));
        Usuario usuario = Usuario.findById(Usuario.class, Long.valueOf(1));
        private View view;
        JSONObject dato = new JSONObject();

        public wsSaveFotos(List<Fotos> fotosAGuardar,View view) {
            this.fotosAGuardar = fotosAGuardar;
            this.view = view;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.loading();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Only 1 skips the backup path in onPostExecute. An empty body gives 0, any exception
            // gives 2, and any other body is used as its parsed integer.
            int resp=0;

            // The same endpoint choice is repeated in onPostExecute, so the backup records point
            // at the endpoint that was tried.
            if (mMenu.equals("TRABAJO_COMERCIAL")){
                url = Conexion.ENDPOINT_SAVE_FOTO_OBRAS_MATERIALES_TRABAJOS_COMERCIALES;
            }else{
                url = Conexion.ENDPOINT_SAVE_FOTOS_ORDENES;
            }

            // Both the connect and the read wait are bounded by Constantes.WS_TIMEOUT_VAL.
            HttpParams parameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(parameters, Constantes.WS_TIMEOUT_VAL);
            HttpConnectionParams.setSoTimeout(parameters, Constantes.WS_TIMEOUT_VAL);

            HttpClient httpClient = new DefaultHttpClient(parameters);

            HttpPost httpPost = new HttpPost(host.getHost() +  url);
            httpPost.setHeader("content-type", "application/json; charset=utf-8");

            try {

                dato.put(Constantes.JSON_REG_CODIGO, mOrden.getCodRegistro());
                dato.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                dato.put(Constantes.JSON_DESC_ARCHIVO,"");
                dato.put("txtNroGuia",etNroGuia.getText());
                dato.put(Constantes.JSON_REGISTRO_USUARIO,usuario.getUsuario());
                dato.put("txtTipoArchivo",mPermissionGalery);
                dato.put(Constantes.JSON_CORD_X,mlatitud);
                dato.put(Constantes.JSON_CORD_y,mlongitude);
                // The block is stored as its ArrayList string form, each Fotos's own toString
                // joined as "[a, b]".
                dato.put(Constantes.JSON_FOTOS,fotosAGuardar.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String respuesta;

            try {
                httpPost.setEntity(new StringEntity(dato.toString(), "UTF-8"));



                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();
                respuesta = EntityUtils.toString(entity);
                Log.e("aa",respuesta);

                if (respuesta.isEmpty()) {
                    resp = 0;
                }else {
                    // A body that is not an integer throws NumberFormatException, which the catch
                    // below turns into 2.
                    resp = Integer.parseInt(respuesta);

                }



            }catch (Exception e){
                e.printStackTrace();
                Log.e("aa",String.valueOf(e.getMessage()));
                e.getStackTrace();
                resp = 2;
            }
            // Runs after both the success and the exception path, releasing the client's
            // connections for this block.
            httpClient.getConnectionManager().shutdown();


            return resp;

        }

        @Override
        protected void onPostExecute(Integer result) {
            // The loading dialog is shown and dismissed once per block.
            dialog.dimmis();

            if (result != 1) {
                List<BackupRequest> backupRequests = new ArrayList<>();
                List<String> jsonChunks = null;

                // Verificar si el JSON es muy grande y dividirlo
                if (mActivity != null) {
                    // The payload is split with PrincipalActivity.MAX_LENGHT. When mActivity is
                    // null, no pieces are produced, so nothing is saved for this block.
                    jsonChunks = mActivity.separarporTamaño(dato.toString(), PrincipalActivity.MAX_LENGHT);
                }

                // All pieces of one payload share this millisecond timestamp as their code. For
                // example, three pieces would all carry the same value.
                String nuevoCodRegistro = String.valueOf(new Date().getTime());
                String url;

                if (mMenu.equals("TRABAJO_COMERCIAL")){
                    url = Conexion.ENDPOINT_SAVE_FOTO_OBRAS_MATERIALES_TRABAJOS_COMERCIALES;
                }else{
                   url =  Conexion.ENDPOINT_SAVE_FOTOS_ORDENES;
                }

                // Crear las solicitudes según el tamaño del JSON
                if (jsonChunks != null) {
                    for (String chunk : jsonChunks) {
                        backupRequests.add(new BackupRequest(url, chunk,
                                nuevoCodRegistro));
                    }
                }

                // Guardar las solicitudes de backup
                for (BackupRequest backupRequest : backupRequests) {
                    // Each piece is persisted as its own record.
                    backupRequest.save();
                }

                // Limpiar la lista de solicitudes después de guardarlas
                backupRequests.clear();

                // Every failed block opens this dialog. Pressing Ok clears the photos and the
                // guide number, just as the success path does.
                if (mActivity != null) {
                    new MaterialAlertDialogBuilder(mActivity)
                            .setTitle("Exito")
                            .setMessage("Enviado Correctamente a cola")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    fotosList.clear();
                                    etNroGuia.setText("");
                                    rvListaFotos.setLayoutManager(new GridLayoutManager(mActivity, 2));
                                }
                            })
                            .show();
                }
            }
        }
    }


    /**
     * Each subList is copied into a new list, so the blocks do not depend on fotosList, which is
     * cleared later. For size 12 and chunk 5: i=0 gives [0,5), i=5 gives [5,10), and i=10 gives
     * fin=min(12,15)=12. An empty list yields no chunks.
     */
    private List<List<Fotos>> dividirEnChunks(List<Fotos> lista, int tamañoChunk) {
        List<List<Fotos>> chunks = new ArrayList<>();
        for (int i = 0; i < lista.size(); i += tamañoChunk) {
            int fin = Math.min(lista.size(), i + tamañoChunk);
            List<Fotos> chunk = new ArrayList<>(lista.subList(i, fin));
            chunks.add(chunk);
        }
        return chunks;
    }

    private boolean validaPermisos() {

        // Both camera and storage must be granted. Either one missing leads to the request path
        // and a false result.
        if (mActivity.checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED
                && mActivity.checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            return true;
        }


        // The rationale flag is true after an earlier denial, so the user first sees the
        // explanatory dialog. Otherwise the request is made directly with code 100.
        if ((shouldShowRequestPermissionRationale(CAMERA)) || (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) ){
            cargarDialogoRecomendacion();
        }else{
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE,CAMERA},100);
        }

        return false;
    }

    /**
     * The dialog has only an accept button, which repeats the request with code 100.
     */
    private void cargarDialogoRecomendacion() {

            AlertDialog.Builder dialogo = new AlertDialog.Builder(mActivity);
            dialogo.setTitle("Permisos Desactivados");
            dialogo.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App");

            dialogo.setPositiveButton("Aceptar", (dialogInterface, which) -> {
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE,CAMERA},100);
            });
            dialogo.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100){
            // The results come in the order requested, storage then camera, so both entries must
            // be granted. Any denial reopens the explanatory dialog, which asks again.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                flOpen.setVisibility(View.VISIBLE);
                GenericUtil.etiquetaFab(flOpen).setVisibility(View.VISIBLE);
            }else{
                cargarDialogoRecomendacion();

            }
        }
    }

    /**
     * Creates the target file first and passes its content URI through the FileProvider authority,
     * so the camera writes the full-size image there. If file creation fails, the error is only
     * logged and the camera is not launched.
     */
    private void tomarFoto() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File foto = null;

        try {
            foto = guardarImagen();
        }catch (Exception e){
            Log.e("erro_save_foto",e.toString());

        }

        if (foto != null) {
            Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.garrevan.genoxx.providers.FileProvider", foto);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            startActivityForResult(intent, 20);
        }



    }


    private File guardarImagen() throws IOException {
        // Seconds since the epoch form the name prefix. createTempFile appends its own random
        // part, so two photos taken in the same second still get distinct files.
        String timeStap=System.currentTimeMillis()/1000+"";
        String imageFileName="foto_"+timeStap;

        // Crea una referencia a la carpeta de almacenamiento que deseas utilizar
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // Crea un archivo en la carpeta de almacenamiento con el nombre deseado
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Recorded before the camera starts, since the result intent is read by path from this
        // field.
        rutaFoto = image.getAbsolutePath();

        return image;
    }

    private void cargarImagen() {


        // Results come back with code 10 and may hold several images when multiple selection is
        // supported.
        Intent intent=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent,  10);
    }

    /**
     * Fits the image into a newSize square while keeping its aspect ratio. For 4000x3000 the ratio
     * is 1.333, giving 1920x1440. For 3000x4000 the ratio is 0.75, giving 1440x1920. A square
     * image takes the else branch and becomes 1920x1920. Smaller images are scaled up the same
     * way, so 800x600 becomes 1920x1440.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float aspectRatio = (float) width / (float) height;

        int newWidth = newSize;
        int newHeight = newSize;

        if (aspectRatio > 1) {
            newHeight = (int) (newSize / aspectRatio);
        } else {
            newWidth = (int) (newSize * aspectRatio);
        }

        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results leave the list and the grid untouched.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode) {
                case 10:

                        // Obtener las imágenes seleccionadas de la galería
                        ClipData clipData = data.getClipData();
                        // A multi-select result stops once the staged count reaches the free
                        // slots. For example, with 47 photos held and 5 picked, only 3 are added.
                        if (clipData != null) {
                            int count = clipData.getItemCount();
                            for (int i = 0; i < count; i++) {

                                if (selectedImageUris.size() >= (maxFotos - fotosList.size()) ) {
                                    Toast.makeText(mActivity, "Has alcanzado el número máximo de imágenes seleccionadas.", Toast.LENGTH_SHORT).show();
                                    break; // Salir del bucle si se alcanza el límite de imágenes seleccionadas
                                }

                                Uri imageUri = clipData.getItemAt(i).getUri();
                                selectedImageUris.add(imageUri);
                            }
                        } else if (data.getData() != null) {
                            // Selección de imagen única
                            Uri imageUri = data.getData();
                            selectedImageUris.add(imageUri);
                        }


                        // Each URI is decoded, resized and Base64-encoded. An IOException skips
                        // only that image.
                        for (Uri uri : selectedImageUris) {
                            try {
                                Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), uri);
                                Bitmap resizedBitmap = getResizedBitmap(imageBitmap, 1920);
                                fotosList.add(new Fotos(resizedBitmap,convertirImgString(resizedBitmap)));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        selectedImageUris.clear();

                break;
                case 20:

                    // Si se seleccionó una imagen de la cámara, obtén el mapa de bits
                    Bitmap imageBitmap = BitmapFactory.decodeFile(rutaFoto);
                    finalimage = getResizedBitmap(imageBitmap, 1920);

                    fotosList.add(new Fotos(finalimage,convertirImgString(finalimage)));
                    break;
            }

            // A new adapter is built after every result, with item clicks routed to borrarFoto.
            FotosAdapter adapter = new FotosAdapter(fotosList, mActivity, "1", new FotosAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Fotos fotos) {
                    borrarFoto(fotos);
                }
            });

            rvListaFotos.setHasFixedSize(true);
            rvListaFotos.setLayoutManager(new GridLayoutManager(mActivity, 2));

            rvListaFotos.setAdapter(adapter);

        }


    }

    private void borrarFoto(Fotos item) {
        // Removal uses the Fotos equals; the grid is refreshed by setting a new layout manager.
        fotosList.remove(item);
        rvListaFotos.setLayoutManager(new GridLayoutManager(mActivity, 2));

    }

    private String convertirImgString(Bitmap fotoFinal){
        ByteArrayOutputStream array = new ByteArrayOutputStream();
        // Quality 100 keeps full JPEG detail. Base64.DEFAULT wraps the output with line breaks
        // every 76 characters.
        fotoFinal.compress(Bitmap.CompressFormat.JPEG, 100, array);
        byte[] imagenByte = array.toByteArray();
        return Base64.encodeToString(imagenByte, Base64.DEFAULT);
    }

    private void closeFABMenu() {
        isFABOpen=false;
        // Animates both action buttons back to their resting offset of 0.
        flCamera.animate().translationY(0);
        flGalery.animate().translationY(0);
    }

    private void showFABMenu() {
        isFABOpen=true;
        // Negative offsets move the buttons up, using two dimension resources, so they stack above
        // the open button at different heights.
        flCamera.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        flGalery.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
    }

}
