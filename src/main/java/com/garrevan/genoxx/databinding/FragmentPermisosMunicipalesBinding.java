/*
 * Binds the views of the fragment_permisos_municipales layout to typed fields, so callers reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind. Both paths end in bind, which looks
 * up each required child by id and builds the holder through the private constructor. If any
 * required child is absent, bind throws with the resource name of the first missing id instead of
 * returning a partly filled binding. The root, returned by getRoot, is also stored a second time
 * as trabajosEnColaLayout.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Holds only final references set once at construction, so an instance stays tied to the single
 * view tree it was built from and never looks anything up again.
 */
public final class FragmentPermisosMunicipalesBinding implements ViewBinding {
    /**
     * Root of the inflated tree, handed out by getRoot. bind casts the root to CoordinatorLayout,
     * so a layout whose top element is another class fails there with a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextInputEditText etBuscar;

    @NonNull
    public final FloatingActionButton fabSincronizar;

    @NonNull
    public final FloatingActionButton fabTrabajosCola;

    @NonNull
    public final FloatingActionsMenu flMenuAcciones;

    @NonNull
    public final ImageView iconoTrabajos;

    @NonNull
    public final TextInputLayout inputBuscarLayout;

    @NonNull
    public final LinearLayout llNoHayResultados;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tituloTrabajos;

    /**
     * Same object as rootView: bind assigns the cast root here instead of searching the children,
     * so anything done through this field acts on the whole fragment layout.
     */
    @NonNull
    public final CoordinatorLayout trabajosEnColaLayout;

    @NonNull
    public final TextView tvTotalRegistros;

    /**
     * Private, so instances come only from bind, which has already rejected every null before
     * calling it. Several parameters share a type, so swapping two arguments of the same type
     * would still compile.
     */
    private FragmentPermisosMunicipalesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextInputEditText etBuscar, @NonNull FloatingActionButton fabSincronizar,
            @NonNull FloatingActionButton fabTrabajosCola, @NonNull FloatingActionsMenu flMenuAcciones,
            @NonNull ImageView iconoTrabajos, @NonNull TextInputLayout inputBuscarLayout,
            @NonNull LinearLayout llNoHayResultados, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tituloTrabajos,
            @NonNull CoordinatorLayout trabajosEnColaLayout, @NonNull TextView tvTotalRegistros) {
        this.rootView = rootView;
        this.etBuscar = etBuscar;
        this.fabSincronizar = fabSincronizar;
        this.fabTrabajosCola = fabTrabajosCola;
        this.flMenuAcciones = flMenuAcciones;
        this.iconoTrabajos = iconoTrabajos;
        this.inputBuscarLayout = inputBuscarLayout;
        this.llNoHayResultados = llNoHayResultados;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tituloTrabajos = tituloTrabajos;
        this.trabajosEnColaLayout = trabajosEnColaLayout;
        this.tvTotalRegistros = tvTotalRegistros;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPermisosMunicipalesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters from, so the
        // root's own layout_ attributes do not become layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermisosMunicipalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, because with attachToRoot true LayoutInflater returns the
        // parent rather than the layout's root, and bind needs the layout's root to cast and
        // search. Passing parent still lets it supply layout params for root.
        View root = inflater.inflate(R.layout.fragment_permisos_municipales, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermisosMunicipalesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming exactly the view that
        // failed. Lookups run in field order: if both etBuscar and swipeRefresh were absent, the
        // message would name etBuscar.
        missingId: {
            id = R.id.etBuscar;
            // findChildViewById is generic, so the declared local type acts as a cast; if the XML
            // puts another view class under this id, a ClassCastException is thrown here rather
            // than the missing-id error.
            TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
            if (etBuscar == null) {
                break missingId;
            }

            id = R.id.fabSincronizar;
            FloatingActionButton fabSincronizar = ViewBindings.findChildViewById(rootView, id);
            if (fabSincronizar == null) {
                break missingId;
            }

            id = R.id.fabTrabajosCola;
            FloatingActionButton fabTrabajosCola = ViewBindings.findChildViewById(rootView, id);
            if (fabTrabajosCola == null) {
                break missingId;
            }

            id = R.id.flMenuAcciones;
            FloatingActionsMenu flMenuAcciones = ViewBindings.findChildViewById(rootView, id);
            if (flMenuAcciones == null) {
                break missingId;
            }

            id = R.id.icono_trabajos;
            ImageView iconoTrabajos = ViewBindings.findChildViewById(rootView, id);
            if (iconoTrabajos == null) {
                break missingId;
            }

            id = R.id.inputBuscarLayout;
            TextInputLayout inputBuscarLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputBuscarLayout == null) {
                break missingId;
            }

            id = R.id.llNoHayResultados;
            LinearLayout llNoHayResultados = ViewBindings.findChildViewById(rootView, id);
            if (llNoHayResultados == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.titulo_trabajos;
            TextView tituloTrabajos = ViewBindings.findChildViewById(rootView, id);
            if (tituloTrabajos == null) {
                break missingId;
            }

            // This view is the root itself, so it is taken by cast rather than looked up. It has
            // no null check and can never produce the missing-id error.
            CoordinatorLayout trabajosEnColaLayout = (CoordinatorLayout) rootView;

            id = R.id.tvTotalRegistros;
            TextView tvTotalRegistros = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRegistros == null) {
                break missingId;
            }

            // This second cast of rootView to CoordinatorLayout cannot fail once the cast above
            // has succeeded.
            return new FragmentPermisosMunicipalesBinding((CoordinatorLayout) rootView, etBuscar, fabSincronizar,
                    fabTrabajosCola, flMenuAcciones, iconoTrabajos, inputBuscarLayout, llNoHayResultados, recyclerView,
                    swipeRefresh, tituloTrabajos, trabajosEnColaLayout, tvTotalRegistros);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
