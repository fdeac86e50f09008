/*
 * Maps the fragment_permisos_municipales_detalle layout onto thirty-six typed public fields plus a
 * private root: material cards, label and value TextViews, TextInputLayouts with their edit
 * fields, an AutoCompleteTextView, a scroll view, a button and a floating action button. Inflation
 * through either inflate overload ends in bind, which resolves each child by id in declaration
 * order and passes them all to the private constructor. A missing child aborts binding with an
 * exception naming the first absent id, so every field of a returned binding is set. The root must
 * be a ConstraintLayout, because bind casts it to that type.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Every public field is found among the root's descendants and none of them is the root itself, so
 * getRoot is the only way to reach the top view.
 */
public final class FragmentPermisosMunicipalesDetalleBinding implements ViewBinding {
    /**
     * Top ConstraintLayout of the layout. bind casts the given root to this type, so a layout with
     * a different top element fails with a ClassCastException only after all thirty-six lookups
     * have passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested inside the root. Its id in the layout is bottom_container, so
     * renaming either the field or the id means updating the lookup in bind.
     */
    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final MaterialButton btnGrabar;

    @NonNull
    public final MaterialCardView cardContacto;

    @NonNull
    public final MaterialCardView cardDatosObra;

    @NonNull
    public final MaterialCardView cardEstado;

    @NonNull
    public final MaterialCardView cardObservacion;

    /**
     * This is the Material library's FloatingActionButton, not the com.getbase one used by the
     * list binding. The XML element under this id must be this class, or the typed lookup in bind
     * throws a ClassCastException.
     */
    @NonNull
    public final FloatingActionButton flCamera;

    /**
     * The lbl and tv fields come in pairs sharing a suffix (Direccion, Distrito, Nombre, NroOrden,
     * Proyecto, RegiCodigo, Unidad). lblTitle is the one lbl field without a tv partner.
     */
    @NonNull
    public final TextView lblDireccion;

    @NonNull
    public final TextView lblDistrito;

    @NonNull
    public final TextView lblNombre;

    @NonNull
    public final TextView lblNroOrden;

    @NonNull
    public final TextView lblProyecto;

    @NonNull
    public final TextView lblRegiCodigo;

    @NonNull
    public final TextView lblTitle;

    @NonNull
    public final TextView lblUnidad;

    @NonNull
    public final ScrollView scrollView;

    /**
     * A plain AutoCompleteTextView rather than a TextInputEditText, so it pairs with tiEstado
     * instead of with any txt field.
     */
    @NonNull
    public final AutoCompleteTextView spEstado;

    /**
     * The ti and txt fields pair by suffix for the contact fields and Observacion:
     * tiCorreoContacto with txtCorreoContacto, and so on. The outer TextInputLayout and the inner
     * edit field are bound separately, so callers can reach the layout's decoration or the edit
     * text directly.
     */
    @NonNull
    public final TextInputLayout tiCorreoContacto;

    @NonNull
    public final TextInputLayout tiEstado;

    @NonNull
    public final TextInputLayout tiNombreContacto;

    @NonNull
    public final TextInputLayout tiObservacion;

    @NonNull
    public final TextInputLayout tiTelefonoContacto;

    /**
     * The three title TextViews go with the cards of the same suffix (Contacto, DatosObra,
     * Estado). cardObservacion has no title field.
     */
    @NonNull
    public final TextView titleContacto;

    @NonNull
    public final TextView titleDatosObra;

    @NonNull
    public final TextView titleEstado;

    @NonNull
    public final TextView tvDireccion;

    @NonNull
    public final TextView tvDistrito;

    @NonNull
    public final TextView tvNombre;

    @NonNull
    public final TextView tvNroOrden;

    @NonNull
    public final TextView tvProyecto;

    @NonNull
    public final TextView tvRegiCodigo;

    @NonNull
    public final TextView tvUnidad;

    @NonNull
    public final TextInputEditText txtCorreoContacto;

    @NonNull
    public final TextInputEditText txtNombreContacto;

    @NonNull
    public final TextInputEditText txtObservacion;

    @NonNull
    public final TextInputEditText txtTelefonoContacto;

    /**
     * Parameter order follows the field declarations, and bind must pass the thirty-seven
     * arguments in exactly this order. Many parameters are TextView or TextInputLayout, so
     * swapping two of them compiles and silently binds the wrong views.
     */
    private FragmentPermisosMunicipalesDetalleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomContainer, @NonNull MaterialButton btnGrabar,
            @NonNull MaterialCardView cardContacto, @NonNull MaterialCardView cardDatosObra,
            @NonNull MaterialCardView cardEstado, @NonNull MaterialCardView cardObservacion,
            @NonNull FloatingActionButton flCamera, @NonNull TextView lblDireccion, @NonNull TextView lblDistrito,
            @NonNull TextView lblNombre, @NonNull TextView lblNroOrden, @NonNull TextView lblProyecto,
            @NonNull TextView lblRegiCodigo, @NonNull TextView lblTitle, @NonNull TextView lblUnidad,
            @NonNull ScrollView scrollView, @NonNull AutoCompleteTextView spEstado,
            @NonNull TextInputLayout tiCorreoContacto, @NonNull TextInputLayout tiEstado,
            @NonNull TextInputLayout tiNombreContacto, @NonNull TextInputLayout tiObservacion,
            @NonNull TextInputLayout tiTelefonoContacto, @NonNull TextView titleContacto,
            @NonNull TextView titleDatosObra, @NonNull TextView titleEstado, @NonNull TextView tvDireccion,
            @NonNull TextView tvDistrito, @NonNull TextView tvNombre, @NonNull TextView tvNroOrden,
            @NonNull TextView tvProyecto, @NonNull TextView tvRegiCodigo, @NonNull TextView tvUnidad,
            @NonNull TextInputEditText txtCorreoContacto, @NonNull TextInputEditText txtNombreContacto,
            @NonNull TextInputEditText txtObservacion, @NonNull TextInputEditText txtTelefonoContacto) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.btnGrabar = btnGrabar;
        this.cardContacto = cardContacto;
        this.cardDatosObra = cardDatosObra;
        this.cardEstado = cardEstado;
        this.cardObservacion = cardObservacion;
        this.flCamera = flCamera;
        this.lblDireccion = lblDireccion;
        this.lblDistrito = lblDistrito;
        this.lblNombre = lblNombre;
        this.lblNroOrden = lblNroOrden;
        this.lblProyecto = lblProyecto;
        this.lblRegiCodigo = lblRegiCodigo;
        this.lblTitle = lblTitle;
        this.lblUnidad = lblUnidad;
        this.scrollView = scrollView;
        this.spEstado = spEstado;
        this.tiCorreoContacto = tiCorreoContacto;
        this.tiEstado = tiEstado;
        this.tiNombreContacto = tiNombreContacto;
        this.tiObservacion = tiObservacion;
        this.tiTelefonoContacto = tiTelefonoContacto;
        this.titleContacto = titleContacto;
        this.titleDatosObra = titleDatosObra;
        this.titleEstado = titleEstado;
        this.tvDireccion = tvDireccion;
        this.tvDistrito = tvDistrito;
        this.tvNombre = tvNombre;
        this.tvNroOrden = tvNroOrden;
        this.tvProyecto = tvProyecto;
        this.tvRegiCodigo = tvRegiCodigo;
        this.tvUnidad = tvUnidad;
        this.txtCorreoContacto = txtCorreoContacto;
        this.txtNombreContacto = txtNombreContacto;
        this.txtObservacion = txtObservacion;
        this.txtTelefonoContacto = txtTelefonoContacto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPermisosMunicipalesDetalleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout params,
        // because no container exists to generate them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermisosMunicipalesDetalleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that root is the layout's own ConstraintLayout. With
        // true, LayoutInflater would return parent, and bind's cast and search would work on the
        // wrong view.
        View root = inflater.inflate(R.layout.fragment_permisos_municipales_detalle, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermisosMunicipalesDetalleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each block sets id before its lookup, so a break leaves id holding the failing view's
        // id. The checks run top to bottom, so when several views are missing, only the first one
        // in this order, starting at bottom_container, is reported.
        missingId: {
            id = R.id.bottom_container;
            // The generic lookup casts to the declared local type. A view of another class under
            // this id throws a ClassCastException here, not the missing-id exception.
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.btnGrabar;
            MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
            if (btnGrabar == null) {
                break missingId;
            }

            id = R.id.cardContacto;
            MaterialCardView cardContacto = ViewBindings.findChildViewById(rootView, id);
            if (cardContacto == null) {
                break missingId;
            }

            id = R.id.cardDatosObra;
            MaterialCardView cardDatosObra = ViewBindings.findChildViewById(rootView, id);
            if (cardDatosObra == null) {
                break missingId;
            }

            id = R.id.cardEstado;
            MaterialCardView cardEstado = ViewBindings.findChildViewById(rootView, id);
            if (cardEstado == null) {
                break missingId;
            }

            id = R.id.cardObservacion;
            MaterialCardView cardObservacion = ViewBindings.findChildViewById(rootView, id);
            if (cardObservacion == null) {
                break missingId;
            }

            id = R.id.flCamera;
            FloatingActionButton flCamera = ViewBindings.findChildViewById(rootView, id);
            if (flCamera == null) {
                break missingId;
            }

            id = R.id.lblDireccion;
            TextView lblDireccion = ViewBindings.findChildViewById(rootView, id);
            if (lblDireccion == null) {
                break missingId;
            }

            id = R.id.lblDistrito;
            TextView lblDistrito = ViewBindings.findChildViewById(rootView, id);
            if (lblDistrito == null) {
                break missingId;
            }

            id = R.id.lblNombre;
            TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
            if (lblNombre == null) {
                break missingId;
            }

            id = R.id.lblNroOrden;
            TextView lblNroOrden = ViewBindings.findChildViewById(rootView, id);
            if (lblNroOrden == null) {
                break missingId;
            }

            id = R.id.lblProyecto;
            TextView lblProyecto = ViewBindings.findChildViewById(rootView, id);
            if (lblProyecto == null) {
                break missingId;
            }

            id = R.id.lblRegiCodigo;
            TextView lblRegiCodigo = ViewBindings.findChildViewById(rootView, id);
            if (lblRegiCodigo == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.lblUnidad;
            TextView lblUnidad = ViewBindings.findChildViewById(rootView, id);
            if (lblUnidad == null) {
                break missingId;
            }

            // A ScrollView accepts only one direct child, so any views it wraps are descendants of
            // it and are still reached by this search from the root.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.spEstado;
            // Declared as AutoCompleteTextView, so the layout may use that class or any subclass
            // under this id. Any other class fails the implicit cast.
            AutoCompleteTextView spEstado = ViewBindings.findChildViewById(rootView, id);
            if (spEstado == null) {
                break missingId;
            }

            id = R.id.tiCorreoContacto;
            TextInputLayout tiCorreoContacto = ViewBindings.findChildViewById(rootView, id);
            if (tiCorreoContacto == null) {
                break missingId;
            }

            id = R.id.tiEstado;
            TextInputLayout tiEstado = ViewBindings.findChildViewById(rootView, id);
            if (tiEstado == null) {
                break missingId;
            }

            id = R.id.tiNombreContacto;
            TextInputLayout tiNombreContacto = ViewBindings.findChildViewById(rootView, id);
            if (tiNombreContacto == null) {
                break missingId;
            }

            id = R.id.tiObservacion;
            TextInputLayout tiObservacion = ViewBindings.findChildViewById(rootView, id);
            if (tiObservacion == null) {
                break missingId;
            }

            id = R.id.tiTelefonoContacto;
            TextInputLayout tiTelefonoContacto = ViewBindings.findChildViewById(rootView, id);
            if (tiTelefonoContacto == null) {
                break missingId;
            }

            id = R.id.titleContacto;
            TextView titleContacto = ViewBindings.findChildViewById(rootView, id);
            if (titleContacto == null) {
                break missingId;
            }

            id = R.id.titleDatosObra;
            TextView titleDatosObra = ViewBindings.findChildViewById(rootView, id);
            if (titleDatosObra == null) {
                break missingId;
            }

            id = R.id.titleEstado;
            TextView titleEstado = ViewBindings.findChildViewById(rootView, id);
            if (titleEstado == null) {
                break missingId;
            }

            id = R.id.tvDireccion;
            TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
            if (tvDireccion == null) {
                break missingId;
            }

            id = R.id.tvDistrito;
            TextView tvDistrito = ViewBindings.findChildViewById(rootView, id);
            if (tvDistrito == null) {
                break missingId;
            }

            id = R.id.tvNombre;
            TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
            if (tvNombre == null) {
                break missingId;
            }

            id = R.id.tvNroOrden;
            TextView tvNroOrden = ViewBindings.findChildViewById(rootView, id);
            if (tvNroOrden == null) {
                break missingId;
            }

            id = R.id.tvProyecto;
            TextView tvProyecto = ViewBindings.findChildViewById(rootView, id);
            if (tvProyecto == null) {
                break missingId;
            }

            id = R.id.tvRegiCodigo;
            TextView tvRegiCodigo = ViewBindings.findChildViewById(rootView, id);
            if (tvRegiCodigo == null) {
                break missingId;
            }

            id = R.id.tvUnidad;
            TextView tvUnidad = ViewBindings.findChildViewById(rootView, id);
            if (tvUnidad == null) {
                break missingId;
            }

            id = R.id.txtCorreoContacto;
            TextInputEditText txtCorreoContacto = ViewBindings.findChildViewById(rootView, id);
            if (txtCorreoContacto == null) {
                break missingId;
            }

            id = R.id.txtNombreContacto;
            TextInputEditText txtNombreContacto = ViewBindings.findChildViewById(rootView, id);
            if (txtNombreContacto == null) {
                break missingId;
            }

            id = R.id.txtObservacion;
            TextInputEditText txtObservacion = ViewBindings.findChildViewById(rootView, id);
            if (txtObservacion == null) {
                break missingId;
            }

            id = R.id.txtTelefonoContacto;
            // Last lookup: passing this check means all thirty-six required views were found, so
            // the code below cannot reach the throw.
            TextInputEditText txtTelefonoContacto = ViewBindings.findChildViewById(rootView, id);
            if (txtTelefonoContacto == null) {
                break missingId;
            }

            // Only the root cast remains after every lookup has succeeded. It throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new FragmentPermisosMunicipalesDetalleBinding((ConstraintLayout) rootView, bottomContainer,
                    btnGrabar, cardContacto, cardDatosObra, cardEstado, cardObservacion, flCamera, lblDireccion,
                    lblDistrito, lblNombre, lblNroOrden, lblProyecto, lblRegiCodigo, lblTitle, lblUnidad, scrollView,
                    spEstado, tiCorreoContacto, tiEstado, tiNombreContacto, tiObservacion, tiTelefonoContacto,
                    titleContacto, titleDatosObra, titleEstado, tvDireccion, tvDistrito, tvNombre, tvNroOrden,
                    tvProyecto, tvRegiCodigo, tvUnidad, txtCorreoContacto, txtNombreContacto, txtObservacion,
                    txtTelefonoContacto);
        }
        // Reached only by a break, with id set to the first missing view. getResourceName expands
        // it to its package:type/entry form, which makes the failing layout entry easy to find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
