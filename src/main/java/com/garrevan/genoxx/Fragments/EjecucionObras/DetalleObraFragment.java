/*
 * Shows one work order passed in as an Obras object and lets the user record its execution. Three
 * cascading spinners filled from local database records choose a family, then a sub-family, then
 * an activity. The user attaches one to three photos from the camera or gallery, and each photo is
 * resized and Base64-encoded as it is added. Pressing send validates the form, writes a local
 * ActividadesOrden record and starts wsSaveEjecucion, which posts the form as JSON. If the post
 * throws, the payload is split into BackupRequest rows that are saved locally as a queue, and only
 * a queued or registered result closes the screen.
 */
package com.garrevan.genoxx.Fragments.EjecucionObras;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
import com.garrevan.genoxx.Sugars.ActividadesOrden;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.ComboActividadesConOrden;
import com.garrevan.genoxx.Sugars.FamiliaSugar;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.SubFamiliaSugar;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.Fotos;
import com.garrevan.genoxx.models.Obras;
import com.garrevan.genoxx.models.Opciones;
import com.garrevan.genoxx.models.SimpleCombo;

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

/**
 * Relies on members declared by BaseGeneric rather than here (mActivity, rootView, mUsuario,
 * mlatitud, mlongitude, getCoordenada). Instances must be built through newInstance, because
 * onCreateView dereferences mObras without a null check.
 */
public class DetalleObraFragment extends BaseGeneric {
    /**
     * Bundle key written by newInstance and read back in onCreate; both must use it or mObras
     * stays null.
     */
    private static final String ARG_OBRA = "Obra";
    private Obras mObras;

    RecyclerView recyclerView;
    /*Values*/
    TextView tvNroOrden, tvNroOrden2, tvEstado, tvProyecto, tvNomProyecto, tvUndNegocio, tvTipoObra, tvNombre, tvDistrito, tvDireccion;
    TextInputEditText etComentario, etCantidad;
    TextInputLayout tiCantidad;
    MaterialButton btnEnviar;
    FloatingActionButton flOpen, flGalery, flCamera, flGps;
    DialogLoading dialog;

    /*============ FOTOS ================*/
    private Bitmap finalimage, bitmap;
    /**
     * True while the camera and gallery buttons are slid out; flOpen's listener reads it to choose
     * between showFABMenu and closeFABMenu.
     */
    private Boolean isFABOpen;
    /**
     * Photos attached so far, each with its resized bitmap and Base64 JPEG. Its size gates the
     * picker buttons (below maxFotos) and the send button (at least minFotos), and it is written
     * into the request body.
     */
    private List<Fotos> fotosList;
    /**
     * Absolute path of the temp file handed to the camera; guardarImagen sets it and the request
     * code 20 branch of onActivityResult decodes it, so it must not change between those two
     * calls.
     */
    private String rutaFoto;
    /*========================= */

    public LocationManager locationManager;
    private Spinner spActividad, spFamilia, spSubFamilia;

    /**
     * Value of the chosen activity, set by mostrarOpcionElegida at the start of each send; the
     * placeholder option gives an empty string, which stops the send.
     */
    private String spElegido;


    /**
     * Today's date as yyyy-MM-dd, captured once when the view is built and used as the fecha of
     * the local ActividadesOrden record.
     */
    CharSequence fechaactual;
    private static final String TAG = "DetalleObraFragment";

    /**
     * Options behind spActividad in spinner order; index 0 is always the placeholder with empty
     * value and empty unit, so listener positions map straight onto this list.
     */
    private ArrayList<Opciones> opcionesArrayList;
    /**
     * Pieces of a failed request, filled on the background thread and saved, then replaced, in
     * onPostExecute.
     */
    ArrayList<BackupRequest> backupRequests = new ArrayList<>();
    /**
     * Entries behind spFamilia and spSubFamilia in spinner order, each list starting with a
     * placeholder whose codes are empty; the selection listeners read them by position.
     */
    private final ArrayList<SimpleCombo> listFamilia = new ArrayList<> ();
    private final ArrayList<SimpleCombo> listSubfamilia = new ArrayList<> ();
    TextInputEditText etTramo;

    /**
     * A new photo is allowed while the list holds fewer than 3, so at most 3 are attached; sending
     * needs at least 1.
     */
    private static final int maxFotos = 3;
    private static final int minFotos = 1;

    public DetalleObraFragment(){

    }

    /**
     * Stores the order as a Serializable argument so onCreate can restore it, including when the
     * framework recreates the fragment from its arguments.
     */
    public static DetalleObraFragment newInstance(Obras obras) {
        DetalleObraFragment fragment = new DetalleObraFragment ();
        Bundle args = new Bundle();
        args.putSerializable(ARG_OBRA, obras);
        fragment.setArguments (args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mObras = (Obras) getArguments().getSerializable(ARG_OBRA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate (R.layout.fragment_detalle_obra, container, false);

        tvNroOrden = rootView.findViewById(R.id.tvNroOrden);
        tvNroOrden2 = rootView.findViewById(R.id.tvNroOrden2);
        tvEstado = rootView.findViewById(R.id.tvEstado);
        tvProyecto = rootView.findViewById(R.id.tvProyecto);
        tvNomProyecto = rootView.findViewById(R.id.tvNomProyecto);
        tvUndNegocio = rootView.findViewById(R.id.tvUndNegocio);
        tvTipoObra = rootView.findViewById(R.id.tvTipoObra);
        tvNombre = rootView.findViewById(R.id.tvNombre);
        tvDistrito = rootView.findViewById(R.id.tvDistrito);
        tvDireccion = rootView.findViewById(R.id.tvDireccion);
        etComentario = rootView.findViewById(R.id.etComentario);
        btnEnviar = rootView.findViewById(R.id.btnEnviar);
        flOpen = rootView.findViewById(R.id.flOpen);
        flCamera = rootView.findViewById(R.id.flCamera);
        flGalery = rootView.findViewById(R.id.flGalery);
        flGps = rootView.findViewById(R.id.flGps);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        spActividad = rootView.findViewById(R.id.spActividad);
        spFamilia = rootView.findViewById(R.id.spFamilia);
        spSubFamilia = rootView.findViewById(R.id.spSubFamilia);
        tiCantidad = rootView.findViewById(R.id.tiCantidad);
        etTramo = rootView.findViewById(R.id.etTramo);
        etCantidad = rootView.findViewById(R.id.etCantidad);

        // The location manager is only asked whether the GPS provider is on before a send.
        locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        opcionesArrayList = new ArrayList<>();
        btnEnviar.setEnabled(true);
        fechaactual = DateFormat.format("yyyy-MM-dd", new Date().getTime());

        // The FAB menu starts closed, and fotosList is created before any button listener can run.
        isFABOpen = false;
        dialog = new DialogLoading (mActivity);
        // getCoordenada runs here and again before each photo and each send; the coordinates
        // posted come from the inherited mlatitud and mlongitude.
        getCoordenada();

        Log.e("rep",mObras.getRegi_codigo());
        // mostrarDetalle also fills the family spinner, which starts the cascade into the other
        // two spinners.
        mostrarDetalle();
        fotosList = new ArrayList<>();

        // The photo menu is shown only when camera and storage permissions are both already
        // granted; otherwise validaPermisos starts a request and onRequestPermissionsResult
        // reveals the menu once both are granted.
        if (validaPermisos()) {
            flOpen.setVisibility(View.VISIBLE);
            GenericUtil.etiquetaFab(flOpen).setVisibility(View.VISIBLE);
        }else {
            flOpen.setVisibility(View.GONE);
            GenericUtil.etiquetaFab(flOpen).setVisibility(View.GONE);
        }

        flOpen.setOnClickListener(view -> {
            if (!isFABOpen){
                showFABMenu();
            }else {
                closeFABMenu();
            }
        });

        flGalery.setOnClickListener(view -> {
            getCoordenada();
            // With 0, 1 or 2 photos the gallery opens; at 3 the attempt is refused with a message.
            if (fotosList.toArray().length < maxFotos) {
                cargarImagen();
            }else {
                Toast.makeText(mActivity,"Maximo 3 Fotos",Toast.LENGTH_SHORT).show();
            }

        });

        flCamera.setOnClickListener(view -> {
            getCoordenada();
            if (fotosList.toArray().length < maxFotos) {
                tomarFoto();
            }else {
                Toast.makeText(mActivity,"Maximo 3 Fotos",Toast.LENGTH_SHORT).show();
            }
        });

        btnEnviar.setOnClickListener(view -> {
            // Checks run in order: activity chosen, photo count, non-empty comment, and the first
            // failure shows its own message. Only when all pass is the button disabled and the
            // send started.
            mostrarOpcionElegida();
            getCoordenada();
            if (!spElegido.equals("")) {
                if (fotosList.toArray().length >= minFotos) {
                    if (etComentario.getText().toString().length() > 0) {
                        // Looks up local records for this activity, date and order, leaving out
                        // codes whose six characters from position 6 read CIERRE; the result feeds
                        // only the log line below.
                        List<ActividadesOrden> actividadesOrden = ActividadesOrden.findWithQuery (ActividadesOrden.class, "select * from actividades_orden where codactividad = ? and fecha = ? and codiregistro = ? and substr(CODACTIVIDAD,6,6) " +
                                        " <> 'CIERRE'",
                                spElegido, fechaactual.toString(), mObras.getRegi_codigo());


                        // Disabling before the asynchronous send keeps a second tap from posting
                        // twice; every path that stays on this screen enables it again.
                        btnEnviar.setEnabled(false);
                        // The local activity record is written before the GPS check, so it is
                        // saved even when the user is sent to location settings instead of
                        // sending.
                        ActividadesOrden actividadesOrden1 = new ActividadesOrden (spElegido, fechaactual.toString(), mObras.getRegi_codigo());
                        actividadesOrden1.save ();

                        // A send needs the GPS provider on; otherwise the settings screen opens
                        // and the user must tap send again after enabling it.
                        if (locationManager.isProviderEnabled (LocationManager.GPS_PROVIDER)) {
                            new wsSaveEjecucion (view).execute();
                            Log.e("fe", "" + actividadesOrden.size());
                        } else {
                            startActivity (new Intent (Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText (mActivity, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show ();
                            btnEnviar.setEnabled(true);
                        }


                    }else {
                        Toast.makeText(getContext(),"Ingrese un comentario",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getContext(),"Minimo 1 Fotos",Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(),"Seleccione una actividad",Toast.LENGTH_SHORT).show();
            }
        });

        flGps.setOnClickListener(view -> {
            // Only coordenada_x is checked for emptiness. The geo URI centres the map at zoom 16
            // and labels the pin with the order number, e.g. geo:LAT,LON?z=16&q=LAT,LON(NRO).
            if (!mObras.getCoordenada_x().equals("")) {
                String lat = mObras.getCoordenada_x();
                String lon = mObras.getCoordenada_y();

                Uri gmmIntentUri = Uri.parse (
                        "geo:" + lat + "," + lon + "?z=16&q=" + lat + "," + lon + "(" + mObras.getNro_orden () + ")");


                Intent comogeoloc = new Intent (Intent.ACTION_VIEW, gmmIntentUri);
                startActivity (comogeoloc);
            }else {
                Toast.makeText(mActivity,"Esta obra no tiene coordenadas",Toast.LENGTH_SHORT).show();
            }

        });

        spFamilia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Picking a family rebuilds the sub-family list from that entry's code; the
                // placeholder at position 0 passes an empty code.
                armarComboSubfamilia(listFamilia.get(pos).getCod_para());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        spSubFamilia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // The sub-family entry's group code is passed as familia and its own code as
                // subfamilia to filter the activities.
                armarComboActividades(listSubfamilia.get(pos).getCod_grupo (), listSubfamilia.get(pos).getCod_para ());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        spActividad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // The third Opciones field holds the activity's medida, appended to the quantity
                // hint when present: a medida of U gives "Cantidad (U)", while the placeholder's
                // empty unit gives plain "Cantidad".
                String text = opcionesArrayList.get (pos).getObliga_horas ();
                if(text.isEmpty()) {
                    tiCantidad.setHint("Cantidad");
                }else {
                    tiCantidad.setHint("Cantidad " + "(" + text + ")");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        return rootView;
    }

    private void mostrarDetalle(){
        tvNroOrden.setText(mObras.getNro_orden());
        tvNroOrden2.setText(mObras.getNro_orden2());
        tvProyecto.setText(mObras.getProy_codigo());
        tvNomProyecto.setText(mObras.getProy_alias());
        tvUndNegocio.setText(mObras.getUnid_nombre());
        tvTipoObra.setText(mObras.getTipo_obra());
        tvNombre.setText(mObras.getNombre());
        tvDistrito.setText(mObras.getDistrito());
        tvDireccion.setText(mObras.getDireccion());
        // Fills the family spinner here so it is ready before the user interacts with the form.
        armarComboFamilia();
        // estado_ejecucion "0" shows PENDIENTE; any other value shows EJECUTADO.
        if (mObras.getEstado_ejecucion().equals("0")){
            tvEstado.setText("PENDIENTE");
        }else{
            tvEstado.setText("EJECUTADO");
        }
    }

    /**
     * Appends a placeholder and then one entry per local FamiliaSugar row, using the family name
     * as both code and label.
     */
    private void armarComboFamilia(){
        listFamilia.add(new SimpleCombo("","SELECCIONE TIPO REGISTRO"));
        List<FamiliaSugar> familiaSugarList = FamiliaSugar.listAll(FamiliaSugar.class);
        for (FamiliaSugar item: familiaSugarList) {
            SimpleCombo opciones = new SimpleCombo(item.getFamilia(),item.getFamilia());
            listFamilia.add(opciones);
        }
        ArrayAdapter<SimpleCombo> dataAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_dropdown_item, listFamilia);
        spFamilia.setAdapter(dataAdapter);
    }

    /**
     * Clears and refills the sub-family list for the given family, and also empties the activity
     * options so an earlier activity cannot remain chosen after a family change.
     */
    private void armarComboSubfamilia(String familia){
        listSubfamilia.clear();
        opcionesArrayList.clear();
        listSubfamilia.add(new SimpleCombo("","SELECCIONE AGRUPACIÓN",""));
        List<SubFamiliaSugar> subFamiliaSugarList = SubFamiliaSugar.find(SubFamiliaSugar.class,"familia = ?", familia);
        for (SubFamiliaSugar item: subFamiliaSugarList) {
            SimpleCombo opciones = new SimpleCombo(item.getSubfamilia(),item.getSubfamilia (),item.getFamilia ());
            listSubfamilia.add(opciones);
        }
        ArrayAdapter<SimpleCombo> dataAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_dropdown_item, listSubfamilia);
        spSubFamilia.setAdapter(dataAdapter);

    }


    /**
     * Activities are filtered by the order's project code (contcampo05) plus family and
     * sub-family. Each option's value joins cont_parametro and cont_campo06 with a dash, e.g. P1
     * and A give "P1-A", which is the code sent to the server.
     */
    private void armarComboActividades(String familia, String subfamilia){
        opcionesArrayList.clear();
        List<ComboActividadesConOrden> comboActividadesList = ComboActividadesConOrden.find(ComboActividadesConOrden.class, "contcampo05 = ? and familia = ? and subfamilia = ?",mObras.getProy_codigo (), familia, subfamilia);
        opcionesArrayList.add(new Opciones("", "SELECIONE ACTIVIDAD", ""));
        for (int i = 0; i < comboActividadesList.size(); i++){
         opcionesArrayList.add(new Opciones(comboActividadesList.get(i).getCont_parametro() +"-"+ comboActividadesList.get(i).getCont_campo06(),
                 comboActividadesList.get(i).getCont_campo01(),comboActividadesList.get(i).getMedida()));

        }
        ArrayAdapter<Opciones> dataAdapter = new ArrayAdapter<> (mActivity, android.R.layout.simple_spinner_dropdown_item, opcionesArrayList);
        spActividad.setAdapter(dataAdapter);
    }

    /**
     * spActividad must already hold an adapter, that is, a sub-family has been chosen; the
     * placeholder yields an empty value.
     */
    private void mostrarOpcionElegida() {
        Opciones seleccionado = (Opciones)spActividad.getSelectedItem();
        spElegido = seleccionado.getValor();

    }


    /*============================== FOTOS ==========================*/

    private void tomarFoto() {
        // The camera writes the full-size image into a temp file passed as EXTRA_OUTPUT, and the
        // result returns under request code 20. If the file cannot be created, the camera is not
        // opened.
        Intent camara = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File imagefile = null;
        try {

            imagefile = guardarImagen();

        }catch (Exception e){
            Log.e ("erro_save_foto",e.toString ());
        }

        if (imagefile != null) {
            // FileProvider turns the file into a content URI the camera app can write to; the
            // authority string must match the provider the app registers.
            Uri urifile = FileProvider.getUriForFile(getActivity(), "com.garrevan.genoxx.providers.FileProvider", imagefile);
            camara.putExtra(MediaStore.EXTRA_OUTPUT, urifile);
            startActivityForResult(camara, 20);
        }
    }

    /**
     * Compresses to JPEG at quality 75 and returns Base64 with DEFAULT flags, which split the text
     * into lines. Example: a 1920x1440 bitmap becomes one JPEG byte array, then one Base64 string.
     */
    private String convertirImgString(Bitmap bitmap,String rutaFoto) {

        ByteArrayOutputStream array = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,75, array);
        byte[] imagenByte = array.toByteArray();
        return Base64.encodeToString(imagenByte, Base64.DEFAULT);

    }

    /**
     * Opens the gallery image picker; its result comes back under request code 10.
     */
    private void cargarImagen() {
        Intent galeria = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galeria.setType("image/*");
        startActivityForResult(galeria,10); //indicador
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 comes from validaPermisos and cargarDialogoRecomendacion, which both request
        // storage and then camera, so both entries of grantResults must be granted. Any denial
        // shows the rationale dialog again, whose button repeats the request.
        if (requestCode == 100) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                flOpen.setVisibility(View.VISIBLE);
                GenericUtil.etiquetaFab(flOpen).setVisibility(View.VISIBLE);

            } else {
                cargarDialogoRecomendacion();

            }
        }
    }

    /**
     * Names the file foto_ plus the seconds since the epoch; createTempFile adds random
     * characters, so two shots in the same second still get distinct files in the app's external
     * pictures folder.
     */
    private File guardarImagen() throws IOException {

        String nombreImagen = "foto_" + (System.currentTimeMillis() / 1000);
        File imagen = File.createTempFile(nombreImagen, ".jpg", getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        rutaFoto = imagen.getAbsolutePath();
        return imagen;

    }
    /**
     * Scales so the longer side equals maxSize, keeping the ratio, and also enlarges smaller
     * images. With 1920, 4000x3000 becomes 1920x1440, 3000x4000 becomes 1440x1920 and a square
     * becomes 1920x1920.
     */
    public  Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the photo list and grid stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 10:

                    // Gallery branch: the bitmap is loaded from the picked URI, and the DATA
                    // column of the same URI gives the file path passed to convertirImgString.
                    Uri miPaht = data.getData();
                    String [] miProyeccion = {MediaStore.MediaColumns.DATA};

                    try {

                        Bitmap bitmap = MediaStore.Images.Media.getBitmap (getContext ().getContentResolver (), miPaht);

                        Cursor cursor = getActivity ().getContentResolver ().query (miPaht, miProyeccion, null, null, null);
                        cursor.moveToFirst ();
                        int columnIndex = cursor.getColumnIndex (miProyeccion[0]);
                        String path = cursor.getString (columnIndex);//ruta real
                        cursor.close ();
                        // Downscaled to 1920 on the longer side before encoding to bound the size
                        // of each Base64 string.
                        bitmap = getResizedBitmap (bitmap,1920);
                        finalimage = bitmap;

                        fotosList.add (new Fotos (finalimage,convertirImgString (finalimage,path)));

                    }catch (IOException e){
                        e.printStackTrace();
                        Toast.makeText(mActivity,"No se pudo cargar la imagen",Toast.LENGTH_SHORT).show();
                    }

                    break;

                case 20:

                    // Camera branch: the image is read back from the file at rutaFoto that the
                    // camera wrote, not from the returned intent.
                    Bitmap bitmapCamara = BitmapFactory.decodeFile (rutaFoto);
                    bitmapCamara = getResizedBitmap (bitmapCamara,1920);
                    finalimage = bitmapCamara;
                    fotosList.add (new Fotos (finalimage,convertirImgString (finalimage,rutaFoto)));
                    break;


            }

            // A new two-column adapter is built after every successful pick, and its delete
            // callback routes each removal to borrarFoto.
            FotosAdapter adapter2 = new FotosAdapter (fotosList, mActivity,"", fotos -> {
                borrarFoto(fotos);

            });
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity,2));
            recyclerView.setAdapter(adapter2);

        }
    }

    /**
     * Removing from fotosList lowers the count checked by the photo limits; replacing the layout
     * manager makes the grid lay out again.
     */
    private void borrarFoto(Fotos fotos) {
        fotosList.remove (fotos);
        recyclerView.setLayoutManager (new GridLayoutManager (mActivity, 2));
    }

    /*======================= VALIDA PERMISOS ================================*/

    private void cargarDialogoRecomendacion() {

        // The dialog's only button requests storage and camera again with code 100, so the answer
        // comes back through onRequestPermissionsResult.
        AlertDialog.Builder dialog = new AlertDialog.Builder (mActivity);
        dialog.setTitle ("Permisos Desactivados");
        dialog.setMessage ("Debe aceptar los permisos" + " para el correcto funcionamiento de la App");
        dialog.setPositiveButton ("Aceptar", (dialogInterface, i) -> requestPermissions (new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA},100));

        dialog.show();
    }

    /**
     * Returns true only when both permissions are already granted. Otherwise it starts a request,
     * through the rationale dialog when the system asks for an explanation and directly otherwise,
     * and returns false so the caller hides the menu until the result arrives.
     */
    private boolean validaPermisos() {

        if ((mActivity.checkSelfPermission (android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                (mActivity.checkSelfPermission (android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }

        if (shouldShowRequestPermissionRationale (android.Manifest.permission.CAMERA) ||

                shouldShowRequestPermissionRationale (android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            cargarDialogoRecomendacion ();

        } else {

            requestPermissions (new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA}, 100);
        }

        return false;
    }

    /*=========================== ANIMACIÓN FLOATING ACTION BUTTON =================================*/

    private void closeFABMenu(){
        // Sliding both buttons back to zero offset tucks them behind flOpen.
        isFABOpen = false;
        flCamera.animate().translationY(0);
        flGalery.animate().translationY(0);

    }

    private void showFABMenu(){
        isFABOpen = true;
        // Different offsets stack camera above flOpen and gallery above camera.
        flCamera.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        flGalery.animate().translationY(-getResources().getDimension(R.dimen.standard_105));

    }
    /* ==============================================================================================================*/
    //Envio de la ejecucion al servidor; si falla, se guarda en cola como BackupRequest
    private class wsSaveEjecucion extends AsyncTask<String, String, Integer> {

        /**
         * Host and user are loaded from the local records with id 1 when the task is constructed,
         * on the caller's thread; the host supplies the base URL of the post.
         */
        OptionHost host = OptionHost.findById (OptionHost.class,1L);
        Usuario usuario = Usuario.findById (Usuario.class,1L);
        private final View view;

       public wsSaveEjecucion(View view){
            this.view = view;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //Antes de enviar mostramos el dialogo de carga
            dialog.loading();
        }


        /**
         * Returns a status for onPostExecute: the response body parsed as an integer, 0 for an
         * empty body, and 3 when anything in the send throws, including a body that is not a
         * number.
         */
        @Override
        protected Integer doInBackground(String... strings) {

            HttpParams httpParameters = new BasicHttpParams();
            // The same value serves as both the connect timeout and the read timeout.
            int timeoutConnection = Constantes.WS_TIMEOUT_VAL;//300000 = 5 mins  // 3000000 = 50mins
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            int timeoutSocket = Constantes.WS_TIMEOUT_VAL;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost httpPost = new HttpPost(host.getHost() + Conexion.ENDPOINT_SAVE_OBRA_EJECUTADA);
            httpPost.setHeader("content-type", "application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put(Constantes.JSON_OBS_EJECUTADO, etComentario.getText().toString());
                jsonObject.put(Constantes.JSON_TRAMO, etTramo.getText().toString());
                jsonObject.put(Constantes.JSON_CANTIDAD, etCantidad.getText().toString());
                jsonObject.put(Constantes.JSON_COD_EMPRESA,mUsuario.getCod_empresa());
                jsonObject.put(Constantes.JSON_REG_CODIGO, mObras.getRegi_codigo());
                jsonObject.put(Constantes.JSON_CBO_ELEGIDO, spElegido);
                // Empty coordinates are sent as the number 0, otherwise as the stored text.
                jsonObject.put(Constantes.JSON_CORD_X, mlatitud.isEmpty() ? 0 : mlatitud);
                jsonObject.put(Constantes.JSON_CORD_y, mlongitude.isEmpty() ? 0 : mlongitude);
                jsonObject.put(Constantes.JSON_CBO_ELEGIDO, spElegido);
                jsonObject.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
                // Photos are sent as fotosList.toString(), so the content depends on how the list
                // and each Fotos render as text.
                jsonObject.put (Constantes.JSON_FOTOS, fotosList.toString());



            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {

                // The JSON body is sent encoded as UTF-8.
                StringEntity stringEntity = new StringEntity(jsonObject.toString(), "UTF-8");
                httpPost.setEntity(stringEntity);
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();

                String result = EntityUtils.toString(entity);
                Log.e ("saveEjecucionObras", result);
                if (!result.isEmpty()) {
                    return Integer.parseInt(result);
                }else {
                    return  0;
                }


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("EJECUCION OBRAS", String.valueOf(e.getMessage()));
                e.getStackTrace();
                // On failure the JSON is split by separarporTamaño with
                // PrincipalActivity.MAX_LENGHT, and each piece becomes a BackupRequest for the
                // same endpoint. All pieces share one millisecond timestamp tag, tying them to
                // this payload; they stay in memory until onPostExecute saves them.
                long timestamp = new Date().getTime();
                String tag = String.valueOf(timestamp);
                for(String data : mActivity.separarporTamaño(jsonObject.toString(), PrincipalActivity.MAX_LENGHT)){
                    backupRequests.add(new BackupRequest(Conexion.ENDPOINT_SAVE_OBRA_EJECUTADA, data, tag));
                }
                return 3;

            } finally {
                // The connection manager is shut down on every path, whether the post succeeded or
                // threw.
                httpClient.getConnectionManager().shutdown();
            }


        }

        @Override
        protected void onPostExecute(final Integer result) {
            // The loading dialog opened in onPreExecute is closed before any result dialog
            // appears.
            dialog.dimmis();
            // Only 3 (queued) and 1 (registered) leave the screen. Any other code keeps the form
            // open with its photos, so the user can send again.
            if (result == 3) {
                // The queued pieces are saved only here, on the main thread, and the list is then
                // replaced so a later failure starts from empty.
                for (final BackupRequest backup : backupRequests) {
                    backup.save();
                }
                backupRequests = new ArrayList<>();
                // Not cancelable, so the user must press OK, which clears the photos and leaves
                // the screen.
                new MaterialAlertDialogBuilder(mActivity)
                        .setTitle("Exito")
                        .setMessage("Enviado Correctamente a cola")
                        .setCancelable(false)
                        .setPositiveButton("Ok", (dialog, which) -> {
                            fotosList.clear();
                           mActivity.onBackPressed();
                        })
                        .show();
            } else if (result == 1) {
                // Success from the server: confirming clears the photos and goes back, the same
                // exit as the queued case.
                new SweetAlertDialog(DetalleObraFragment.this.mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito")
                        .setContentText("Se registro correctamente")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(sDialog -> {
                            sDialog.dismissWithAnimation();
                            fotosList.clear();
                            mActivity.onBackPressed();
                        })
                        .show();
            }else {
                Snackbar.make(view, "Error al enviar", Snackbar.LENGTH_SHORT)
                        .show();
                btnEnviar.setEnabled(true);
            }
        }
    }

}
