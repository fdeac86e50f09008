/*
 * Shows the records passed in the launching Intent on a Google map, or hands them to the Maps app
 * for driving routes. onCreate reads two string extras. One picks which record type is unpacked
 * from the serialized "DATOS" list into mDatos; the other picks what to do once the map is ready.
 * onMapReady stores the map and runs one of five modes: a marker per record, a directions URL from
 * the current GPS fix through each distinct point, a marker per record of any type, a marker plus
 * a delayed navigation launch per record, or markers for works that have coordinates. Every
 * coordinate string goes through wsReplaceAndDouble, so decimal commas are accepted and
 * unparseable values become 0.0.
 */
package com.garrevan.genoxx;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.garrevan.genoxx.Sugars.Comercial;
import com.garrevan.genoxx.databinding.ActivityMapsBinding;
import com.garrevan.genoxx.models.Obras;
import com.garrevan.genoxx.models.Ordenes;
import com.garrevan.genoxx.models.TrabajosCiviles;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {
    private static final String TAG = "MapsActivity";

    private GoogleMap mMap;
    private ActivityMapsBinding binding;

    //DATOS RECIBIDOS PARA MOSTRAR EN EL MAPA
    private List<Object> mDatos;

    /**
     * Set from the "OPCION" extra in onCreate, so the empty default only lasts until then. It
     * selects which record type getDatos unpacks, and most modes also require each item to match
     * it.
     */
    private String mOpcionDatos = "";
    /**
     * Set from the "OPCION_DETALLE" extra; wsGetOpcionResultado compares it with five fixed
     * strings, and any other value draws nothing.
     */
    private String mOpcionDetalle = "";

    /**
     * mDatos is filled before getMapAsync is called, so it is ready by the time onMapReady reads
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SupportMapFragment mapFragment
                = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        mOpcionDatos = getIntent().getStringExtra("OPCION");
        mOpcionDetalle = getIntent().getStringExtra("OPCION_DETALLE");

        getDatos(mOpcionDatos);

        // The callback arrives later on the main thread; until then mMap is unset, which is why
        // drawing starts only from onMapReady.
        mapFragment.getMapAsync(this);
    }

    /**
     * Rebuilds mDatos from the "DATOS" extra according to the chosen option. An unknown option or
     * a missing extra leaves the list empty, so the map shows no markers.
     */
    private void getDatos(String opcionDatos) {

        mDatos = new ArrayList<>();

        if (opcionDatos.equals("COMERCIAL")){

            // The generic cast is unchecked, so elements of another type could still enter mDatos;
            // the instanceof tests in the drawing methods filter them out.
            List<Comercial> comercials = (List<Comercial>) getIntent().getSerializableExtra("DATOS");

            if (comercials != null){
                mDatos.addAll(comercials);
            }

        }else if (opcionDatos.equals("OBRAS")){

            List<Obras> obras = (List<Obras>) getIntent().getSerializableExtra("DATOS");

            if (obras != null){
                mDatos.addAll(obras);
            }

        }else if (opcionDatos.equals("ORDENES")){

            List<Ordenes> ordenes = (List<Ordenes>) getIntent().getSerializableExtra("DATOS");

            if (ordenes != null){
                mDatos.addAll(ordenes);
            }

        }else if (opcionDatos.equals("TRABAJOS_CIVILES")){

            List<TrabajosCiviles> trabajosCiviles = (List<TrabajosCiviles>) getIntent().getSerializableExtra("DATOS");

            if (trabajosCiviles != null){
                mDatos.addAll(trabajosCiviles);
            }
        }

    }

    /**
     * Dispatches on the detail option; every branch uses mMap and mDatos, so it must run after
     * both are set.
     */
    private void wsGetOpcionResultado(){

        if (mOpcionDetalle.equals("LISTA_PUNTOS_MAPS")) {

            wsGetListaPuntosMaps();

        }else if (mOpcionDetalle.equals("LISTA_PUNTOS_RUTA_MAPS")) {

            wsGetListaPuntosRutasMaps();

        }else if (mOpcionDetalle.equals("PUNTO_MAPS")) {

            wsGetPuntoMaps();

        }else if (mOpcionDetalle.equals("PUNTO_RUTA_MAPS")) {

            wsGetPuntoRutaMaps();

        }else if (mOpcionDetalle.equals("OBRAS")) {

            wsObras();
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first because every drawing method reached from the next call adds markers
        // through this field.
        this.mMap = googleMap;

        wsGetOpcionResultado();
    }

    //region WebService LISTA_PUNTOS_MAPS
    private void wsGetListaPuntosMaps(){

        Log.e(TAG, "Número de datos: "+mDatos.size());

        // An item is drawn only when both the data option and its runtime type match, so "OBRAS"
        // data gets no markers in this mode. Each item moves the camera, leaving the view on the
        // last one drawn.
        for (Object object : mDatos) {
            if (mOpcionDatos.equals("COMERCIAL") && object instanceof Comercial) {
                Comercial comercial = (Comercial) object;
                addMarkersForComercial(comercial);
            } else if (mOpcionDatos.equals("ORDENES") && object instanceof Ordenes) {
                Ordenes orden = (Ordenes) object;
                addMarkersForOrdenes(orden);
            } else if (mOpcionDatos.equals("TRABAJOS_CIVILES") && object instanceof TrabajosCiviles) {
                TrabajosCiviles trabajosCiviles = (TrabajosCiviles) object;
                addMarkersForTrabajosCiviles(trabajosCiviles);
            }
        }
    }

    private void addMarkersForComercial(Comercial comercial) {
        double latitud = wsReplaceAndDouble(comercial.getLatitud());
        double longitud = wsReplaceAndDouble(comercial.getLongitud());

        LatLng latLng = new LatLng(latitud, longitud);
        mMap.addMarker(new MarkerOptions().position(latLng).title("Suministro : " + comercial.getNro_suministro()));
        // Zoom 12 is applied per marker; with 3 items the camera ends centred on the third.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
    }

    private void addMarkersForOrdenes(Ordenes orden) {
        double latitud = wsReplaceAndDouble(orden.getCoordenada_x());
        double longitud = wsReplaceAndDouble(orden.getCoordenada_y());

        LatLng latLng = new LatLng(latitud, longitud);
        mMap.addMarker(new MarkerOptions().position(latLng).title("Orden : " + orden.getCodRegistro()));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
    }

    private void addMarkersForTrabajosCiviles(TrabajosCiviles trabajosCiviles) {
        double latitud = wsReplaceAndDouble(trabajosCiviles.getCoordenada_x());
        double longitud = wsReplaceAndDouble(trabajosCiviles.getCoordenada_y());

        LatLng latLng = new LatLng(latitud, longitud);
        // The title prefix here is "Orden : ", while the single-point mode uses "Trabajo : " for
        // the same type.
        mMap.addMarker(new MarkerOptions().position(latLng).title("Orden : " + trabajosCiviles.getRegi_codigo()));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
    }
    //endregion
    
    //region WebService LISTA_PUNTOS_RUTA_MAPS
    private void wsGetListaPuntosRutasMaps(){

        Log.e(TAG, "Número de datos: "+mDatos.size());

        // Using a LinkedHashSet to maintain insertion order
        Set<String> coordinatesSet = new LinkedHashSet<>();

        // Each stop is appended as "/lat,lng". With a fix at -12.05,-77.04 and distinct points A
        // then B, the result is .../dir/-12.05,-77.04/A/B/B?travelmode=driving&entry=ttu.
        StringBuilder directionsUrl = new StringBuilder("https://www.google.com/maps/dir/");

        // Obtain the last known location from GPS
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The permission is only checked, never requested here; without it the method falls
        // through to the toast.
        boolean hasLocationPermission = checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (hasLocationPermission) {
            // Only the GPS provider's cached fix is read, and no new fix is requested, so a device
            // without a recent GPS fix gets null and the toast.
            Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lastKnownLocation != null) {
                // Current GPS location as the route origin
                double gpsLatitude = lastKnownLocation.getLatitude();
                double gpsLongitude = lastKnownLocation.getLongitude();
                directionsUrl.append(gpsLatitude).append(",").append(gpsLongitude);

                for (Object object : mDatos) {

                    if (mOpcionDatos.equals("COMERCIAL") && object instanceof Comercial) {
                        Comercial comercial = (Comercial) object;
                        addMarkerGps(comercial.getLatitud(), comercial.getLongitud(), coordinatesSet, directionsUrl);
                    } else if (mOpcionDatos.equals("ORDENES") && object instanceof Ordenes) {
                        Ordenes ordenes = (Ordenes) object;
                        addMarkerGps(ordenes.getCoordenada_x(), ordenes.getCoordenada_y(), coordinatesSet, directionsUrl);
                    } else if (mOpcionDatos.equals("TRABAJOS_CIVILES") && object instanceof TrabajosCiviles) {
                        TrabajosCiviles trabajosCiviles = (TrabajosCiviles) object;
                        addMarkerGps(trabajosCiviles.getCoordenada_x(), trabajosCiviles.getCoordenada_y(), coordinatesSet, directionsUrl);
                    }

                }

                // Repeat the last coordinate at the end of the route
                if (!coordinatesSet.isEmpty()) {
                    // The set keeps insertion order, so the last array element is the last
                    // distinct point appended; it is added again as the final segment.
                    String[] coordinates = coordinatesSet.toArray(new String[0]);
                    directionsUrl.append("/").append(coordinates[coordinates.length - 1]);
                }

                // Driving route parameters
                directionsUrl.append("?travelmode=driving")
                        .append("&entry=ttu");

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(directionsUrl.toString()));
                // The URL opens only if some app can handle it; otherwise nothing happens and no
                // message is shown.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                // Returning here skips the toast, which is shown only when permission or a fix is
                // missing.
                return;
            }
        }
        Toast.makeText(this, "No se pudo obtener la ubicación actual", Toast.LENGTH_LONG).show();
    }

    /**
     * Does not touch the map despite its name; it only extends the route URL and the set of points
     * already added.
     */
    private void addMarkerGps(String coordenadaX, String coordenadaY, Set<String> coordinatesSet, StringBuilder directionsUrl) {
        double latitud = wsReplaceAndDouble(coordenadaX);
        double longitud = wsReplaceAndDouble(coordenadaY);

        // Ensure no duplicate coordinates
        String coordinateKey = latitud + "," + longitud;
        // The key is built from the parsed doubles, so "-12,5" and "-12.50" both become "-12.5"
        // and count as the same stop.
        if (!coordinatesSet.contains(coordinateKey)) {
            coordinatesSet.add(coordinateKey);
            directionsUrl.append("/").append(latitud).append(",").append(longitud);
        }
    }
    //endregion
    
    //region WebService PUNTO_MAPS
    public void wsGetPuntoMaps() {
        Log.e(TAG, ""+mDatos.size());
        // Unlike the other modes, this one ignores the data option and draws any item by its
        // runtime type, including none for Obras.
        for (Object object : mDatos) {
            if (object instanceof Comercial) {
                Comercial comercial = (Comercial) object;
                addMarkerForComercial(comercial);
            } else if (object instanceof Ordenes) {
                Ordenes orden = (Ordenes) object;
                addMarkerForOrdenes(orden);
            } else if (object instanceof TrabajosCiviles) {
                TrabajosCiviles trabajosCiviles = (TrabajosCiviles) object;
                addMarkerForTrabajosCiviles(trabajosCiviles);
            }
        }
    }

    /**
     * Comercial records keep their position in getLatitud and getLongitud; the other types use
     * coordenada_x as latitude and coordenada_y as longitude.
     */
    private void addMarkerForComercial(Comercial comercial) {
        double latitud = wsReplaceAndDouble(comercial.getLatitud());
        double longitud = wsReplaceAndDouble(comercial.getLongitud());
        String title = "Suministro : " + comercial.getNro_suministro();
        addMarker(title, latitud, longitud);
    }

    private void addMarkerForOrdenes(Ordenes orden) {
        double latitud = wsReplaceAndDouble(orden.getCoordenada_x());
        double longitud = wsReplaceAndDouble(orden.getCoordenada_y());
        String title = "Orden : " + orden.getCodRegistro();
        addMarker(title, latitud, longitud);
    }

    private void addMarkerForTrabajosCiviles(TrabajosCiviles trabajosCiviles) {
        double latitud = wsReplaceAndDouble(trabajosCiviles.getCoordenada_x());
        double longitud = wsReplaceAndDouble(trabajosCiviles.getCoordenada_y());
        String title = "Trabajo : " + trabajosCiviles.getRegi_codigo();
        addMarker(title, latitud, longitud);
    }

    /**
     * Shared by the three single-point helpers; each call also recentres the camera at zoom 12 on
     * this point.
     */
    private void addMarker(String title, double latitud, double longitud) {
        LatLng latLng = new LatLng(latitud, longitud);
        mMap.addMarker(new MarkerOptions().position(latLng).title(title));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
    }
    //endregion

    //region WebService PUNTO_RUTA_MAPS
    public void wsGetPuntoRutaMaps() {
        Log.e(TAG, "Size of mDatos: " + mDatos.size());

        // Each matching item gets its own marker and its own delayed navigation launch, so a list
        // of several items posts several launches.
        for (Object object : mDatos) {
            if (mOpcionDatos.equals("COMERCIAL") && object instanceof Comercial) {
                Comercial comercial = (Comercial) object;
                addMarkerGpsForComercial(comercial);
            } else if (mOpcionDatos.equals("ORDENES") && object instanceof Ordenes) {
                Ordenes ordenes = (Ordenes) object;
                addMarkerGpsForOrdenes(ordenes);
            } else if (mOpcionDatos.equals("TRABAJOS_CIVILES") && object instanceof TrabajosCiviles) {
                TrabajosCiviles trabajosCiviles = (TrabajosCiviles) object;
                addMarkerGpsForTrabajosCiviles(trabajosCiviles);
            }

        }
    }

    /**
     * Passes the raw strings; parsing happens inside addMarkerForData so the marker and the
     * navigation URI use the same values.
     */
    private void addMarkerGpsForComercial(Comercial comercial) {
        String title = "Suministro: " + comercial.getNro_suministro();
        addMarkerForData(title, comercial.getLatitud(), comercial.getLongitud());
    }

    private void addMarkerGpsForOrdenes(Ordenes orden) {
        String title = "Orden: " + orden.getCodRegistro();
        addMarkerForData(title, orden.getCoordenada_x(), orden.getCoordenada_y());
    }

    private void addMarkerGpsForTrabajosCiviles(TrabajosCiviles trabajosCiviles) {
        String title = "Trabajo: " + trabajosCiviles.getRegi_codigo();
        addMarkerForData(title, trabajosCiviles.getCoordenada_x(), trabajosCiviles.getCoordenada_y());
    }

    private void addMarkerForData(String title, String latitud, String longitud) {
        // Convert latitude and longitude, accepting a comma as decimal separator
        double latitud_ = wsReplaceAndDouble(latitud);
        double longitud_ = wsReplaceAndDouble(longitud);

        LatLng latLng = new LatLng(latitud_, longitud_);
        mMap.addMarker(new MarkerOptions().position(latLng).title(title));
        // The marker and camera move happen at once; only the navigation launch waits.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));

        // Short pause before launching navigation, without blocking the main thread
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Create a Uri from a navigation intent with the coordinates
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitud_ + "," + longitud_ + "&mode=d");
            // "mode=d" asks for driving directions to the single point q; the current location is
            // not added here.
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

            // Make sure the Google Maps app is available on the device
            mapIntent.setPackage("com.google.android.apps.maps");
            // Restricting the package means the intent resolves only if Google Maps is installed;
            // otherwise only a log line is written.
            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                Log.e(TAG, "Google Maps app not found.");
            }
        }, 1000);
    }


    //endregion

    //region OPCIONES GENERALES
    private void wsObras() {
        Log.e(TAG, ""+mDatos.size());

        // Unlike the other modes, this one is chosen by the detail option "OBRAS" and draws only
        // Obras items, with the order number as the marker title.
        for (Object object : mDatos) {
            // The list also holds works without coordinates; they have no place on the map.
            if (object instanceof Obras && !((Obras) object).getCoordenada_x().equals("")) {
                Obras obras = (Obras) object;

                // These values are parsed with the comma replacement, like the other modes.
                LatLng latLng = new LatLng(wsReplaceAndDouble(obras.getCoordenada_x()), wsReplaceAndDouble(obras.getCoordenada_y()));
                // Each marker recentres the camera at zoom 12, so the last located work ends up in
                // view.
                mMap.addMarker(new MarkerOptions().position(latLng).title(obras.getNro_orden()));
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));

            }
        }

    }

    /**
     * Converts a coordinate string that may use a comma as decimal separator. For example,
     * "-12,0464" becomes "-12.0464" and then -12.0464.
     */
    private Double wsReplaceAndDouble(String valor){

        try {
            // A null value is not caught here, since replace on null throws NullPointerException
            // rather than NumberFormatException.
            return Double.parseDouble(valor.replace(',', '.'));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Text such as "abc" yields 0.0, so a bad coordinate places its marker at latitude 0,
            // longitude 0 instead of skipping it.
            return 0.0;
        }
    }
    //endregion

}
