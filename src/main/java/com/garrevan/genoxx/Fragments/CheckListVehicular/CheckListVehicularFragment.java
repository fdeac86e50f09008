/*
 * Lists the inspection types of the first Inspecciones element and opens ValidarPlacaFragment for
 * the tapped type. The menu id passed in sets the title and is passed on to that screen. Project
 * and business-unit lists are fetched from the server and handed to the next screen by reference.
 * On each resume, a fixed three-option vehicle adapter is rebuilt; onClearText raises a flag that
 * the next resume resets.
 */
package com.garrevan.genoxx.Fragments.CheckListVehicular;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.InspeccionPadre;
import com.garrevan.genoxx.models.Inspecciones;
import com.garrevan.genoxx.models.Opciones;
import com.garrevan.genoxx.models.SimpleCombo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckListVehicularFragment extends BaseGeneric implements PreguntasChecklistFragment.onSendListener {

    /**
     * Bundle key for the serialized inspection list; ARG_MENU holds which menu opened the screen.
     */
    private static final String ARG_INSPECCIONES = "param1";
    private static final String ARG_MENU = "ARG_MENU";
    private static final String ARG_PARAM2 = "param2";
    private ArrayList<Inspecciones> mlisInspecciones;
    private ArrayList<InspeccionPadre> mlisTipoInspecciones;
    private RecyclerView recyclerView;
    private String mIdMenu;

    /**
     * Menu ids that callers pass in; any value other than MENU_CHECKLIST_VEHICULAR gets the
     * "Entrega y Devolucion" title.
     */
    public static final String MENU_CHECKLIST_VEHICULAR = "CheckListVehicularFragment";
    public static final String MENU_ENTREGA_DEVOLUCION = "CheckListVehicularFragment2";

    private List<Opciones> opcionesList;
    private ArrayAdapter<Opciones> adapterItems;

    private Boolean isBackFromSed = false;

    /**
     * Built at field declaration and never reassigned, so the same instances stay valid after
     * being handed to ValidarPlacaFragment.
     */
    ArrayList<SimpleCombo> listProyectos = new  ArrayList<>();
    ArrayList<SimpleCombo> listUnidadNegocio = new  ArrayList<>();

    public CheckListVehicularFragment() {
        // Required empty public constructor
    }

    public static CheckListVehicularFragment newInstance(ArrayList<Inspecciones> lisInspecciones,String menu) {
        CheckListVehicularFragment fragment = new CheckListVehicularFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INSPECCIONES, lisInspecciones);
        args.putString(ARG_MENU, menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast from Serializable; the list must have been stored as
            // ArrayList<Inspecciones> by newInstance.
            mlisInspecciones = (ArrayList<Inspecciones>) getArguments().getSerializable(ARG_INSPECCIONES);
            mIdMenu = getArguments().getString(ARG_MENU);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView= inflater.inflate(R.layout.fragment_check_list_vehicular, container, false);
        recyclerView= rootView.findViewById(R.id.recyclerView);

        if(mIdMenu.equals(MENU_CHECKLIST_VEHICULAR))
            mActivity.setTitle("Inspecciones");
        else
            mActivity.setTitle("Entrega y Devolucion");

        opcionesList = new ArrayList<>();

        // Requires at least one element: only element 0's parent list supplies the rows, and
        // get(0) throws on an empty list.
        mlisTipoInspecciones= (ArrayList<InspeccionPadre>) mlisInspecciones.get(0).getPadreList();

        llenarRecyclerView();
        // Both requests start after the list is already clickable. A tap before they answer passes
        // the same lists, which start out empty and are filled in place when the answers arrive.
        wsGetProyectos();
        wsGetUnidadNegocio();

        return rootView;
    }

    private void llenarRecyclerView() {
        InspeccionVehicularAdapter adapter = new InspeccionVehicularAdapter(mlisTipoInspecciones, getContext(), new InspeccionVehicularAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InspeccionPadre padre) {

                // Crear el nuevo fragmento
                ValidarPlacaFragment f= ValidarPlacaFragment.newInstance(padre.getCodigo(),padre.getNombre(),padre.getFotos(),mlisInspecciones,mIdMenu,listProyectos,listUnidadNegocio);

                // replace plus addToBackStack lets the back button return to this list, and
                // onCreateView runs again.
                mActivity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content,f).addToBackStack(null).commit();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clears before adding, so calling it on every resume keeps exactly three options (ids "1" to
     * "3") and never adds duplicates.
     */
    public void llenarSpiner() {
        opcionesList.clear();
        opcionesList.add(new Opciones("1","AUTO"));
        opcionesList.add(new Opciones("2","CAMION"));
        opcionesList.add(new Opciones("3","GRUA"));
        adapterItems = new ArrayAdapter<>(getContext(), R.layout.item_dropdown_menu, opcionesList);
    }

    /**
     * Called from PreguntasChecklistFragment; the flag only records that this happened until the
     * next onResume.
     */
    @Override
    public void onClearText() {
        isBackFromSed = true;
    }

    @Override
    public void onResume() {
        if(isBackFromSed){
            isBackFromSed = false;
        }
        llenarSpiner();
        super.onResume();
    }

    private void wsGetProyectos() {

        VolleyReturns mVolley= new VolleyReturns(mActivity);
        // Reads the "datos" array of the reply and maps it with Jackson into SimpleCombo items.
        mVolley.wsGetProyectos("",(resultado, mLoading)->{
            Log.e("PROYECTOS",resultado);
        try {
            JSONObject jsonObject= new JSONObject(resultado);
            JSONArray jsonArray= jsonObject.getJSONArray("datos");

            ObjectMapper mapper= new ObjectMapper();
            List<SimpleCombo> proyectos = mapper.readValue(jsonArray.toString(), new TypeReference<List<SimpleCombo>>() {});
            // Cleared only after parsing succeeds; a malformed reply throws earlier and leaves the
            // previous contents as they were.
            listProyectos.clear();
            listProyectos.addAll(proyectos);


        }catch (Exception e){
            e.printStackTrace();
        }
        // Outside the try, so the loading indicator is closed even when parsing fails.
        mLoading.dimmis();
 });
 }

 /**
  * Same flow as wsGetProyectos, filling listUnidadNegocio from the "datos" array of the
  * business-unit reply.
  */
 private void wsGetUnidadNegocio() {

 VolleyReturns mVolley= new VolleyReturns(mActivity);
 mVolley.wsGetUnidadNegocio("",(resultado, mLoading)->{
            Log.e("UNIDAD NEGOCIO",resultado);
 try {
            JSONObject jsonObject= new JSONObject(resultado);
            JSONArray jsonArray= jsonObject.getJSONArray("datos");

            ObjectMapper mapper= new ObjectMapper();
            List<SimpleCombo> unidades = mapper.readValue(jsonArray.toString(), new TypeReference<List<SimpleCombo>>() {});
            listUnidadNegocio.clear();
            listUnidadNegocio.addAll(unidades);

        }catch (Exception e){
            e.printStackTrace();
 }
        mLoading.dimmis();
        });
 }
}
