/*
 * Binds the views of R.layout.fragment_validar_placa to typed final fields, so callers can reach
 * each widget without doing their own lookups. Both inflate overloads inflate that layout and pass
 * its root to bind. bind resolves 43 child ids one after another. It then either builds an
 * instance through the private constructor or throws with the name of the first id it could not
 * find. The object holds no state beyond those references, all set once. The root it exposes is
 * whatever view bind was given, cast to NestedScrollView.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Instances come only from bind because the constructor is private, so every binding has passed
 * all 43 lookups and a caller never sees one with some fields unfilled.
 */
public final class FragmentValidarPlacaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object bind received, passed through the
   * constructor unchanged, not a copy or a new view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and is set once in the constructor from the lookup in bind
   * for the R.id of the same name, so none can be null or reassigned after construction.
   */
  @NonNull
  public final MaterialButton btnConsultar;

  @NonNull
  public final MaterialButton btnNuevaPlaca;

  @NonNull
  public final MaterialCardView cardSituacion;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView cardView2;

  /**
   * Field types follow the declarations, not the prefixes. txtFechaSituacion, txtSubtitulo and
   * txtTitulo are plain TextView, unlike the other txt fields, so TextInputEditText-specific calls
   * are not available on them.
   */
  @NonNull
  public final TextInputEditText etFecha;

  @NonNull
  public final TextInputEditText etFechaRevGases;

  @NonNull
  public final TextInputEditText etFechaRevTecnica;

  @NonNull
  public final TextInputEditText etProxMantenimiento;

  @NonNull
  public final TextView lbNuevaAsignacion;

  /**
   * The binding only supplies the view. A RecyclerView shows nothing until a LayoutManager and an
   * adapter are set on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The sp fields are declared as AutoCompleteTextView. If a layout change turns one of them into
   * another widget class, bind fails with a ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final AutoCompleteTextView spComuna;

  @NonNull
  public final AutoCompleteTextView spEstParabrisas;

  @NonNull
  public final AutoCompleteTextView spProyecto;

  @NonNull
  public final AutoCompleteTextView spRegion;

  @NonNull
  public final AutoCompleteTextView spTipoRegistro;

  @NonNull
  public final AutoCompleteTextView spUnidadNegocio;

  @NonNull
  public final TextView textView3;

  /**
   * A TextInputLayout is a container. The text typed into it lives in its inner EditText,
   * reachable through getEditText(), not in the layout object itself.
   */
  @NonNull
  public final TextInputLayout tlComuna;

  @NonNull
  public final TextInputLayout tlContratista;

  @NonNull
  public final TextInputLayout tlEstParabrisas;

  @NonNull
  public final TextInputLayout tlFecha;

  @NonNull
  public final TextInputLayout tlFechaRevGases;

  @NonNull
  public final TextInputLayout tlFechaRevTecnica;

  @NonNull
  public final TextInputLayout tlNroPlaca;

  @NonNull
  public final TextInputLayout tlNroPlacaReemplazo;

  @NonNull
  public final TextInputLayout tlPersonal;

  @NonNull
  public final TextInputLayout tlProveedor;

  @NonNull
  public final TextInputLayout tlProxMantenimiento;

  @NonNull
  public final TextInputLayout tlProyecto;

  @NonNull
  public final TextInputLayout tlRegion;

  @NonNull
  public final TextInputLayout tlTipoRegistro;

  @NonNull
  public final TextInputLayout tlUnidadNegocio;

  @NonNull
  public final TextInputEditText txtBuscadorPersonal;

  @NonNull
  public final TextInputEditText txtBuscadorProveedor;

  @NonNull
  public final TextInputEditText txtConductorProveedor;

  @NonNull
  public final TextInputEditText txtContratista;

  @NonNull
  public final TextView txtFechaSituacion;

  @NonNull
  public final TextInputEditText txtNroPlaca;

  @NonNull
  public final TextInputEditText txtNroPlacaReemplazo;

  @NonNull
  public final TextInputEditText txtSituacionActual;

  @NonNull
  public final TextView txtSubtitulo;

  @NonNull
  public final TextView txtTitulo;

  /**
   * Stores the 44 references in parameter order. bind must pass arguments in exactly this order,
   * because many neighbouring parameters share a type and a swap would compile but bind the wrong
   * view.
   */
  private FragmentValidarPlacaBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnConsultar, @NonNull MaterialButton btnNuevaPlaca,
      @NonNull MaterialCardView cardSituacion, @NonNull MaterialCardView cardView,
      @NonNull MaterialCardView cardView2, @NonNull TextInputEditText etFecha,
      @NonNull TextInputEditText etFechaRevGases, @NonNull TextInputEditText etFechaRevTecnica,
      @NonNull TextInputEditText etProxMantenimiento, @NonNull TextView lbNuevaAsignacion,
      @NonNull RecyclerView recyclerView, @NonNull AutoCompleteTextView spComuna,
      @NonNull AutoCompleteTextView spEstParabrisas, @NonNull AutoCompleteTextView spProyecto,
      @NonNull AutoCompleteTextView spRegion, @NonNull AutoCompleteTextView spTipoRegistro,
      @NonNull AutoCompleteTextView spUnidadNegocio, @NonNull TextView textView3,
      @NonNull TextInputLayout tlComuna, @NonNull TextInputLayout tlContratista,
      @NonNull TextInputLayout tlEstParabrisas, @NonNull TextInputLayout tlFecha,
      @NonNull TextInputLayout tlFechaRevGases, @NonNull TextInputLayout tlFechaRevTecnica,
      @NonNull TextInputLayout tlNroPlaca, @NonNull TextInputLayout tlNroPlacaReemplazo,
      @NonNull TextInputLayout tlPersonal, @NonNull TextInputLayout tlProveedor,
      @NonNull TextInputLayout tlProxMantenimiento, @NonNull TextInputLayout tlProyecto,
      @NonNull TextInputLayout tlRegion, @NonNull TextInputLayout tlTipoRegistro,
      @NonNull TextInputLayout tlUnidadNegocio, @NonNull TextInputEditText txtBuscadorPersonal,
      @NonNull TextInputEditText txtBuscadorProveedor,
      @NonNull TextInputEditText txtConductorProveedor, @NonNull TextInputEditText txtContratista,
      @NonNull TextView txtFechaSituacion, @NonNull TextInputEditText txtNroPlaca,
      @NonNull TextInputEditText txtNroPlacaReemplazo,
      @NonNull TextInputEditText txtSituacionActual, @NonNull TextView txtSubtitulo,
      @NonNull TextView txtTitulo) {
    // Plain assignments with no checks of their own. The non-null guarantee comes from bind, which
    // reaches this constructor only after every lookup returned a view.
    this.rootView = rootView;
    this.btnConsultar = btnConsultar;
    this.btnNuevaPlaca = btnNuevaPlaca;
    this.cardSituacion = cardSituacion;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.etFecha = etFecha;
    this.etFechaRevGases = etFechaRevGases;
    this.etFechaRevTecnica = etFechaRevTecnica;
    this.etProxMantenimiento = etProxMantenimiento;
    this.lbNuevaAsignacion = lbNuevaAsignacion;
    this.recyclerView = recyclerView;
    this.spComuna = spComuna;
    this.spEstParabrisas = spEstParabrisas;
    this.spProyecto = spProyecto;
    this.spRegion = spRegion;
    this.spTipoRegistro = spTipoRegistro;
    this.spUnidadNegocio = spUnidadNegocio;
    this.textView3 = textView3;
    this.tlComuna = tlComuna;
    this.tlContratista = tlContratista;
    this.tlEstParabrisas = tlEstParabrisas;
    this.tlFecha = tlFecha;
    this.tlFechaRevGases = tlFechaRevGases;
    this.tlFechaRevTecnica = tlFechaRevTecnica;
    this.tlNroPlaca = tlNroPlaca;
    this.tlNroPlacaReemplazo = tlNroPlacaReemplazo;
    this.tlPersonal = tlPersonal;
    this.tlProveedor = tlProveedor;
    this.tlProxMantenimiento = tlProxMantenimiento;
    this.tlProyecto = tlProyecto;
    this.tlRegion = tlRegion;
    this.tlTipoRegistro = tlTipoRegistro;
    this.tlUnidadNegocio = tlUnidadNegocio;
    this.txtBuscadorPersonal = txtBuscadorPersonal;
    this.txtBuscadorProveedor = txtBuscadorProveedor;
    this.txtConductorProveedor = txtConductorProveedor;
    this.txtContratista = txtContratista;
    this.txtFechaSituacion = txtFechaSituacion;
    this.txtNroPlaca = txtNroPlaca;
    this.txtNroPlacaReemplazo = txtNroPlacaReemplazo;
    this.txtSituacionActual = txtSituacionActual;
    this.txtSubtitulo = txtSubtitulo;
    this.txtTitulo = txtTitulo;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll
   * container without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The layout's root-level layout_* attributes are then not turned into
   * LayoutParams, and the root is attached to nothing.
   */
  @NonNull
  public static FragmentValidarPlacaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidarPlacaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. parent only supplies LayoutParams for that root, and attaching is left to addView
    // below, which keeps bind's input the NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_validar_placa, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout. The passed view must be a
   * NestedScrollView, otherwise the cast at construction throws ClassCastException even after all
   * lookups succeed.
   */
  @NonNull
  public static FragmentValidarPlacaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // A labeled block lets one throw after it serve every lookup. That works only because id is
    // assigned before each find, so it always names the view being searched for.
    missingId: {
      id = R.id.btnConsultar;
      // The generic result of findChildViewById is cast to the variable's type. A view with this
      // id but another class therefore fails here with ClassCastException, not with the
      // missing-view message.
      MaterialButton btnConsultar = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultar == null) {
        break missingId;
      }

      id = R.id.btnNuevaPlaca;
      MaterialButton btnNuevaPlaca = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevaPlaca == null) {
        break missingId;
      }

      id = R.id.cardSituacion;
      MaterialCardView cardSituacion = ViewBindings.findChildViewById(rootView, id);
      if (cardSituacion == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If cardView and txtTitulo are both absent, the
      // break happens at this check and only cardView is named; txtTitulo stays unreported until
      // cardView exists.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.etFecha;
      TextInputEditText etFecha = ViewBindings.findChildViewById(rootView, id);
      if (etFecha == null) {
        break missingId;
      }

      id = R.id.etFechaRevGases;
      TextInputEditText etFechaRevGases = ViewBindings.findChildViewById(rootView, id);
      if (etFechaRevGases == null) {
        break missingId;
      }

      id = R.id.etFechaRevTecnica;
      TextInputEditText etFechaRevTecnica = ViewBindings.findChildViewById(rootView, id);
      if (etFechaRevTecnica == null) {
        break missingId;
      }

      id = R.id.etProxMantenimiento;
      TextInputEditText etProxMantenimiento = ViewBindings.findChildViewById(rootView, id);
      if (etProxMantenimiento == null) {
        break missingId;
      }

      id = R.id.lbNuevaAsignacion;
      TextView lbNuevaAsignacion = ViewBindings.findChildViewById(rootView, id);
      if (lbNuevaAsignacion == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spComuna;
      AutoCompleteTextView spComuna = ViewBindings.findChildViewById(rootView, id);
      if (spComuna == null) {
        break missingId;
      }

      id = R.id.spEstParabrisas;
      AutoCompleteTextView spEstParabrisas = ViewBindings.findChildViewById(rootView, id);
      if (spEstParabrisas == null) {
        break missingId;
      }

      id = R.id.spProyecto;
      AutoCompleteTextView spProyecto = ViewBindings.findChildViewById(rootView, id);
      if (spProyecto == null) {
        break missingId;
      }

      id = R.id.spRegion;
      AutoCompleteTextView spRegion = ViewBindings.findChildViewById(rootView, id);
      if (spRegion == null) {
        break missingId;
      }

      id = R.id.spTipoRegistro;
      AutoCompleteTextView spTipoRegistro = ViewBindings.findChildViewById(rootView, id);
      if (spTipoRegistro == null) {
        break missingId;
      }

      id = R.id.spUnidadNegocio;
      AutoCompleteTextView spUnidadNegocio = ViewBindings.findChildViewById(rootView, id);
      if (spUnidadNegocio == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tlComuna;
      TextInputLayout tlComuna = ViewBindings.findChildViewById(rootView, id);
      if (tlComuna == null) {
        break missingId;
      }

      id = R.id.tlContratista;
      TextInputLayout tlContratista = ViewBindings.findChildViewById(rootView, id);
      if (tlContratista == null) {
        break missingId;
      }

      id = R.id.tlEstParabrisas;
      TextInputLayout tlEstParabrisas = ViewBindings.findChildViewById(rootView, id);
      if (tlEstParabrisas == null) {
        break missingId;
      }

      id = R.id.tlFecha;
      TextInputLayout tlFecha = ViewBindings.findChildViewById(rootView, id);
      if (tlFecha == null) {
        break missingId;
      }

      id = R.id.tlFechaRevGases;
      TextInputLayout tlFechaRevGases = ViewBindings.findChildViewById(rootView, id);
      if (tlFechaRevGases == null) {
        break missingId;
      }

      id = R.id.tlFechaRevTecnica;
      TextInputLayout tlFechaRevTecnica = ViewBindings.findChildViewById(rootView, id);
      if (tlFechaRevTecnica == null) {
        break missingId;
      }

      id = R.id.tlNroPlaca;
      TextInputLayout tlNroPlaca = ViewBindings.findChildViewById(rootView, id);
      if (tlNroPlaca == null) {
        break missingId;
      }

      id = R.id.tlNroPlacaReemplazo;
      TextInputLayout tlNroPlacaReemplazo = ViewBindings.findChildViewById(rootView, id);
      if (tlNroPlacaReemplazo == null) {
        break missingId;
      }

      id = R.id.tlPersonal;
      TextInputLayout tlPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tlPersonal == null) {
        break missingId;
      }

      id = R.id.tlProveedor;
      TextInputLayout tlProveedor = ViewBindings.findChildViewById(rootView, id);
      if (tlProveedor == null) {
        break missingId;
      }

      id = R.id.tlProxMantenimiento;
      TextInputLayout tlProxMantenimiento = ViewBindings.findChildViewById(rootView, id);
      if (tlProxMantenimiento == null) {
        break missingId;
      }

      id = R.id.tlProyecto;
      TextInputLayout tlProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tlProyecto == null) {
        break missingId;
      }

      id = R.id.tlRegion;
      TextInputLayout tlRegion = ViewBindings.findChildViewById(rootView, id);
      if (tlRegion == null) {
        break missingId;
      }

      id = R.id.tlTipoRegistro;
      TextInputLayout tlTipoRegistro = ViewBindings.findChildViewById(rootView, id);
      if (tlTipoRegistro == null) {
        break missingId;
      }

      id = R.id.tlUnidadNegocio;
      TextInputLayout tlUnidadNegocio = ViewBindings.findChildViewById(rootView, id);
      if (tlUnidadNegocio == null) {
        break missingId;
      }

      id = R.id.txtBuscadorPersonal;
      TextInputEditText txtBuscadorPersonal = ViewBindings.findChildViewById(rootView, id);
      if (txtBuscadorPersonal == null) {
        break missingId;
      }

      id = R.id.txtBuscadorProveedor;
      TextInputEditText txtBuscadorProveedor = ViewBindings.findChildViewById(rootView, id);
      if (txtBuscadorProveedor == null) {
        break missingId;
      }

      id = R.id.txtConductorProveedor;
      TextInputEditText txtConductorProveedor = ViewBindings.findChildViewById(rootView, id);
      if (txtConductorProveedor == null) {
        break missingId;
      }

      id = R.id.txtContratista;
      TextInputEditText txtContratista = ViewBindings.findChildViewById(rootView, id);
      if (txtContratista == null) {
        break missingId;
      }

      id = R.id.txtFechaSituacion;
      TextView txtFechaSituacion = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaSituacion == null) {
        break missingId;
      }

      id = R.id.txtNroPlaca;
      TextInputEditText txtNroPlaca = ViewBindings.findChildViewById(rootView, id);
      if (txtNroPlaca == null) {
        break missingId;
      }

      id = R.id.txtNroPlacaReemplazo;
      TextInputEditText txtNroPlacaReemplazo = ViewBindings.findChildViewById(rootView, id);
      if (txtNroPlacaReemplazo == null) {
        break missingId;
      }

      id = R.id.txtSituacionActual;
      TextInputEditText txtSituacionActual = ViewBindings.findChildViewById(rootView, id);
      if (txtSituacionActual == null) {
        break missingId;
      }

      id = R.id.txtSubtitulo;
      TextView txtSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitulo == null) {
        break missingId;
      }

      // Last lookup. Passing its check means all 43 views were found and control falls through to
      // building the instance.
      id = R.id.txtTitulo;
      TextView txtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitulo == null) {
        break missingId;
      }

      // The cast of rootView runs only after every lookup has passed, so a wrong root type shows
      // up as ClassCastException, never as a missing id.
      return new FragmentValidarPlacaBinding((NestedScrollView) rootView, btnConsultar,
          btnNuevaPlaca, cardSituacion, cardView, cardView2, etFecha, etFechaRevGases,
          etFechaRevTecnica, etProxMantenimiento, lbNuevaAsignacion, recyclerView, spComuna,
          spEstParabrisas, spProyecto, spRegion, spTipoRegistro, spUnidadNegocio, textView3,
          tlComuna, tlContratista, tlEstParabrisas, tlFecha, tlFechaRevGases, tlFechaRevTecnica,
          tlNroPlaca, tlNroPlacaReemplazo, tlPersonal, tlProveedor, tlProxMantenimiento, tlProyecto,
          tlRegion, tlTipoRegistro, tlUnidadNegocio, txtBuscadorPersonal, txtBuscadorProveedor,
          txtConductorProveedor, txtContratista, txtFechaSituacion, txtNroPlaca,
          txtNroPlacaReemplazo, txtSituacionActual, txtSubtitulo, txtTitulo);
    }
    // Only reached through a break, so id holds the first id not found. The name is in full
    // "package:type/entry" form, for example "com.garrevan.genoxx:id/btnNuevaPlaca".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads see a missing view as this
    // NullPointerException, whose message ends with the full resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
