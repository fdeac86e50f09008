/*
 * Wraps an inflated fragment_datos_ejecucion view tree, whose root must be a NestedScrollView, and
 * exposes each form child as a final field. Both inflate overloads end in bind. bind walks the ids
 * in field-name order, stops at the first one that does not resolve, and otherwise passes all
 * found views to the private constructor in that same order. A binding therefore exists only when
 * every field holds a view of its declared type, so callers can use the fields without null
 * checks. Nothing in this class reads or writes the views' contents.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Binding for fragment_datos_ejecucion, the execution form of a commercial job. The ll/tr rows
 * are the groups the screen hides per menu code; every field is required, so bind fails on the
 * first id the layout lacks.
 */
public final class FragmentDatosEjecucionBinding implements ViewBinding {
  /**
   * This is the inflated tree that getRoot returns. bind casts the view it is given to
   * NestedScrollView only after all child lookups succeed, so a root of another type passes every
   * id check and then fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is the first id bind checks, because lookups follow field-name order. A layout that lacks
   * several ids reports btnGrabar before any of the others.
   */
  @NonNull
  public final MaterialButton btnGrabar;

  /**
   * Typed as MaterialCardView, so card methods need no cast. If the layout gives this id to a view
   * of another type, bind throws ClassCastException at the lookup rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final MaterialCardView cardPoste;

  /**
   * One of two voltage cards; cardVoltajeTierra is the other. Each card has a TextView of matching
   * name (titleVoltaje, titleVoltajeTierra), held as a separate reference.
   */
  @NonNull
  public final MaterialCardView cardVoltaje;

  @NonNull
  public final MaterialCardView cardVoltajeTierra;

  /**
   * The only CheckBox in the binding; its state is read with isChecked. The llAnomalia row is a
   * separate LinearLayout field.
   */
  @NonNull
  public final CheckBox chkAnomalia;

  /**
   * TrabajosComerciales keeps the R phase load in its cluster column, which is not named after
   * this field. itCargaFaseR and llCargaFaseR are the layout and row fields of the same name.
   */
  @NonNull
  public final TextInputEditText etCargaFaseR;

  /**
   * Follows the same pattern as etCargaFaseR for phase S, whose load TrabajosComerciales keeps in
   * clasificacion.
   */
  @NonNull
  public final TextInputEditText etCargaFaseS;

  /**
   * Phase T load. TrabajosComerciales keeps it in causa, so a search for a column named after
   * carga will not find it.
   */
  @NonNull
  public final TextInputEditText etCargaFaseT;

  /**
   * Shares its name with the llCliente row. The binding does not link the two, so hiding llCliente
   * hides this field only if the layout places it inside that row.
   */
  @NonNull
  public final TextInputEditText etCliente;

  @NonNull
  public final TextInputEditText etDireccion;

  @NonNull
  public final TextInputEditText etDistrito;

  /**
   * The date half of the SAE pair; etHoraSAE is the time half. Each has its own TextInputLayout
   * (itFechaSAE, itHoraSAE), and one row field, llFechaSAEHoraSAE, is named for both.
   */
  @NonNull
  public final TextInputEditText etFechaSAE;

  @NonNull
  public final TextInputEditText etFirmware;

  /**
   * Looked up right after etFirmware and before the Lectura fields, because bind orders by field
   * name, not by position on screen.
   */
  @NonNull
  public final TextInputEditText etHoraSAE;

  @NonNull
  public final TextInputEditText etLecturaInstalado;

  /**
   * TrabajosComerciales has a lectura_retirado column with the same root. etLecturaInstalado is
   * its separate twin and is just as required.
   */
  @NonNull
  public final TextInputEditText etLecturaRetirado;

  @NonNull
  public final TextInputEditText etMarcaInstalado;

  @NonNull
  public final TextInputEditText etMarcaRetirado;

  /**
   * A distinct view from etMedidorRetirado and etMedidorInstalado. It is checked first of the
   * three because a name that is a prefix of another sorts ahead of it.
   */
  @NonNull
  public final TextInputEditText etMedidor;

  @NonNull
  public final TextInputEditText etMedidorInstalado;

  @NonNull
  public final TextInputEditText etMedidorRetirado;

  @NonNull
  public final TextInputEditText etModeloInstalado;

  @NonNull
  public final TextInputEditText etModeloRetirado;

  /**
   * Has its own itNroSAE layout and llNroSAE row, kept apart from the SAE date and time fields, so
   * the two groups can be shown separately.
   */
  @NonNull
  public final TextInputEditText etNroSAE;

  @NonNull
  public final TextInputEditText etObservacion;

  /**
   * A second observation input, distinct from etObservacion. Its llObservacionAdicional row is a
   * separate field, so the two inputs need not share visibility.
   */
  @NonNull
  public final TextInputEditText etObservacionAdicional;

  /**
   * Related names span three types here: tiPoste is a TextInputLayout with a ti prefix rather than
   * it, llPoste is a row, and cardPoste is a card.
   */
  @NonNull
  public final TextInputEditText etPoste;

  @NonNull
  public final TextInputEditText etPrecinto;

  /**
   * TrabajosComerciales keeps the R, S and T readings in codi_asignado1 to codi_asignado3. The R
   * reading therefore belongs to codi_asignado1, not to a column named after R.
   */
  @NonNull
  public final TextInputEditText etR;

  /**
   * TrabajosComerciales holds the RS, RT and ST readings in codi_ejecuta2 to codi_ejecuta4.
   * codi_ejecuta1 holds the client type chosen in spTipoCliente.
   */
  @NonNull
  public final TextInputEditText etRS;

  /**
   * The RT reading, kept in codi_ejecuta3; bind checks it right after etRS.
   */
  @NonNull
  public final TextInputEditText etRT;

  /**
   * The S reading, kept in codi_asignado2. bind reaches it only after etR, etRS and etRT, because
   * all three sort before etS.
   */
  @NonNull
  public final TextInputEditText etS;

  /**
   * The ST reading, kept in codi_ejecuta4, the last of the three line-to-line readings.
   */
  @NonNull
  public final TextInputEditText etST;

  @NonNull
  public final TextInputEditText etSed;

  /**
   * Its layout itSuministros and its row llSuministrosMedidor are separate required fields; the
   * row name also covers etMedidor.
   */
  @NonNull
  public final TextInputEditText etSuministros;

  /**
   * The T reading, kept in codi_asignado3. It is the last et field in bind order.
   */
  @NonNull
  public final TextInputEditText etT;

  /**
   * A TextInputLayout with an il prefix where the others use it. Its name pairs it with
   * spPruebaAislam, an AutoCompleteTextView, not with an et field.
   */
  @NonNull
  public final TextInputLayout ilPruebaAislam;

  /**
   * Hints and error text are TextInputLayout methods, so messages for phase R are set through this
   * reference rather than through etCargaFaseR.
   */
  @NonNull
  public final TextInputLayout itCargaFaseR;

  @NonNull
  public final TextInputLayout itCargaFaseS;

  @NonNull
  public final TextInputLayout itCargaFaseT;

  /**
   * itFechaSAE, itHoraSAE and itNroSAE are required even when their rows are hidden, because bind
   * checks that views exist, not whether they are visible.
   */
  @NonNull
  public final TextInputLayout itFechaSAE;

  @NonNull
  public final TextInputLayout itHoraSAE;

  @NonNull
  public final TextInputLayout itNroSAE;

  /**
   * Layouts exist for the three line-to-line readings (itRS, itRT, itST). The single-phase etR,
   * etS and etT have no it field in this binding.
   */
  @NonNull
  public final TextInputLayout itRS;

  @NonNull
  public final TextInputLayout itRT;

  @NonNull
  public final TextInputLayout itST;

  /**
   * The last it field; bind moves on to the ll rows after it.
   */
  @NonNull
  public final TextInputLayout itSuministros;

  /**
   * The row for the action combo spAccion. A hidden row must still exist in the layout, since a
   * missing id stops bind whether or not the screen would show it.
   */
  @NonNull
  public final LinearLayout llAccion;

  /**
   * Kept as LinearLayout, so if the layout turns this row into another ViewGroup type, bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout llAnomalia;

  /**
   * There is one row per phase (llCargaFaseR, llCargaFaseS, llCargaFaseT), so each phase load can
   * be hidden on its own.
   */
  @NonNull
  public final LinearLayout llCargaFaseR;

  @NonNull
  public final LinearLayout llCargaFaseS;

  @NonNull
  public final LinearLayout llCargaFaseT;

  @NonNull
  public final LinearLayout llCliente;

  @NonNull
  public final LinearLayout llDireccion;

  @NonNull
  public final LinearLayout llDistrito;

  @NonNull
  public final LinearLayout llDivision;

  /**
   * A single row field whose name covers both E combos, spE and spE2; neither combo has a row
   * field of its own.
   */
  @NonNull
  public final LinearLayout llEE2;

  @NonNull
  public final LinearLayout llFaseInstalado;

  /**
   * The row for spFaseRetirado. Its twin llFaseInstalado is the field just above, so each phase
   * combo has its own row.
   */
  @NonNull
  public final LinearLayout llFaseRetirado;

  /**
   * Named for both the SAE date and the SAE time; neither of those inputs has a separate ll field.
   */
  @NonNull
  public final LinearLayout llFechaSAEHoraSAE;

  @NonNull
  public final LinearLayout llFirmware;

  @NonNull
  public final LinearLayout llLecturaInstalado;

  @NonNull
  public final LinearLayout llLecturaRetirado;

  @NonNull
  public final LinearLayout llMarcaInstalado;

  @NonNull
  public final LinearLayout llMarcaRetirado;

  @NonNull
  public final LinearLayout llMedidorInstalado;

  @NonNull
  public final LinearLayout llMedidorRetirado;

  @NonNull
  public final LinearLayout llModeloInstalado;

  @NonNull
  public final LinearLayout llModeloRetirado;

  @NonNull
  public final LinearLayout llNroSAE;

  @NonNull
  public final LinearLayout llObservacionAdicional;

  /**
   * Named for the poste group, like cardPoste and tiPoste. All three are separate references, and
   * the binding keeps no link between them.
   */
  @NonNull
  public final LinearLayout llPoste;

  @NonNull
  public final LinearLayout llPrecinto;

  @NonNull
  public final LinearLayout llSed;

  /**
   * The only row field named for two inputs, suministros and medidor. Neither etSuministros nor
   * etMedidor has another ll field.
   */
  @NonNull
  public final LinearLayout llSuministrosMedidor;

  /**
   * The row for spTipoCliente, whose value TrabajosComerciales keeps in codi_ejecuta1.
   */
  @NonNull
  public final LinearLayout llTipoCliente;

  /**
   * The row for spTipoPartidas, whose value TrabajosComerciales keeps in codi_asignado12. It is
   * the last ll field bind checks.
   */
  @NonNull
  public final LinearLayout llTipoPartidas;

  /**
   * Typed AutoCompleteTextView despite the sp prefix, so Spinner calls such as getSelectedItem do
   * not exist here; the chosen entry is read as text or through the adapter. TrabajosComerciales
   * keeps the action in estado_actividad, and ParametrosTrabajosComerciales lists an ACCION group.
   */
  @NonNull
  public final AutoCompleteTextView spAccion;

  /**
   * The difficulty combo, which TrabajosComerciales stores in cumple_sla. It has no ll row field
   * of its own in this binding.
   */
  @NonNull
  public final AutoCompleteTextView spDificultad;

  /**
   * The division combo, which TrabajosComerciales keeps in estado_orden.
   * ParametrosTrabajosComerciales names a DIVISION group, and llDivision is its row.
   */
  @NonNull
  public final AutoCompleteTextView spDivision;

  /**
   * ParametrosTrabajosComerciales lists a group named E. spE and spE2 match by name the e and e2
   * columns of TrabajosComerciales.
   */
  @NonNull
  public final AutoCompleteTextView spE;

  @NonNull
  public final AutoCompleteTextView spE2;

  /**
   * The Instalado and Retirado phase combos are separate fields. ParametrosTrabajosComerciales
   * names a FASE group, and TrabajosComerciales has fase_instalado and fase_retirado columns.
   */
  @NonNull
  public final AutoCompleteTextView spFaseInstalado;

  @NonNull
  public final AutoCompleteTextView spFaseRetirado;

  /**
   * Paired by name with ilPruebaAislam. Like spDificultad, it has no ll row field, and
   * TrabajosComerciales has an aislamiento column with a matching root.
   */
  @NonNull
  public final AutoCompleteTextView spPruebaAislam;

  /**
   * The client type combo, kept in codi_ejecuta1, the column just before the RS, RT and ST
   * readings.
   */
  @NonNull
  public final AutoCompleteTextView spTipoCliente;

  /**
   * The partida type combo, kept in codi_asignado12. It is the last AutoCompleteTextView bind
   * checks before the te text views.
   */
  @NonNull
  public final AutoCompleteTextView spTipoPartidas;

  /**
   * Typed as a plain TextView, like every te and tv field, so no input-field API is exposed.
   * TrabajosComerciales has a codigoapoyo column, and its idapoyo column matches teIdApoyo by
   * name.
   */
  @NonNull
  public final TextView teCodApoyo;

  /**
   * A te field with no tv partner, unlike teMarca and tvMarca and the other tv pairs; bind still
   * requires it.
   */
  @NonNull
  public final TextView teCodRegistro;

  @NonNull
  public final TextView teCodigoTdc;

  @NonNull
  public final TextView teCorrelativo;

  /**
   * teExtremo1 and teExtremo2 match by name the extremo1 and extremo2 columns of
   * TrabajosComerciales, as teNombreRamo matches nombreramo.
   */
  @NonNull
  public final TextView teExtremo1;

  @NonNull
  public final TextView teExtremo2;

  @NonNull
  public final TextView teFechEmision;

  @NonNull
  public final TextView teIdApoyo;

  @NonNull
  public final TextView teIdFB;

  /**
   * teMarca and tvMarca are two required TextViews sharing a root. The same te/tv split repeats
   * for Modelo, Sector, Sucursal, Zona and CodigoTdc, and the binding keeps both of each pair as
   * independent references.
   */
  @NonNull
  public final TextView teMarca;

  @NonNull
  public final TextView teModelo;

  @NonNull
  public final TextView teNombreRamo;

  @NonNull
  public final TextView teProyectos;

  /**
   * teSCM, teSolpe, teIdFB and teCorrelativo each have a TableRow field of matching name; those
   * four tr fields are the only table rows in this binding.
   */
  @NonNull
  public final TextView teSCM;

  @NonNull
  public final TextView teSector;

  @NonNull
  public final TextView teSolpe;

  @NonNull
  public final TextView teSucursal;

  @NonNull
  public final TextView teZona;

  /**
   * A TextInputLayout with a ti prefix. bind reaches it after teZona because i sorts after e, and
   * before titleVoltaje because uppercase P sorts before lowercase t.
   */
  @NonNull
  public final TextInputLayout tiPoste;

  /**
   * Named like cardVoltaje but held separately. Changing the card's visibility leaves this
   * reference as it is unless the layout nests it in the card.
   */
  @NonNull
  public final TextView titleVoltaje;

  @NonNull
  public final TextView titleVoltajeTierra;

  /**
   * TableRow extends LinearLayout, so code written for the ll rows' LinearLayout type also accepts
   * these tr rows.
   */
  @NonNull
  public final TableRow trCorrelativo;

  @NonNull
  public final TableRow trIdFB;

  @NonNull
  public final TableRow trSCM;

  @NonNull
  public final TableRow trSolpe;

  /**
   * The tv fields come last in bind, after the tr rows, because tv sorts after tr; tvZona is the
   * final lookup.
   */
  @NonNull
  public final TextView tvCodigoTdc;

  @NonNull
  public final TextView tvMarca;

  @NonNull
  public final TextView tvModelo;

  @NonNull
  public final TextView tvSector;

  @NonNull
  public final TextView tvSucursal;

  @NonNull
  public final TextView tvZona;

  /**
   * Only bind calls this, after every lookup has succeeded. The arguments follow the same order as
   * the fields, so adding a view means changing the field, this parameter list, the assignments
   * below and the call in bind together.
   */
  private FragmentDatosEjecucionBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnGrabar, @NonNull MaterialCardView cardPoste,
      @NonNull MaterialCardView cardVoltaje, @NonNull MaterialCardView cardVoltajeTierra,
      @NonNull CheckBox chkAnomalia, @NonNull TextInputEditText etCargaFaseR,
      @NonNull TextInputEditText etCargaFaseS, @NonNull TextInputEditText etCargaFaseT,
      @NonNull TextInputEditText etCliente, @NonNull TextInputEditText etDireccion,
      @NonNull TextInputEditText etDistrito, @NonNull TextInputEditText etFechaSAE,
      @NonNull TextInputEditText etFirmware, @NonNull TextInputEditText etHoraSAE,
      @NonNull TextInputEditText etLecturaInstalado, @NonNull TextInputEditText etLecturaRetirado,
      @NonNull TextInputEditText etMarcaInstalado, @NonNull TextInputEditText etMarcaRetirado,
      @NonNull TextInputEditText etMedidor, @NonNull TextInputEditText etMedidorInstalado,
      @NonNull TextInputEditText etMedidorRetirado, @NonNull TextInputEditText etModeloInstalado,
      @NonNull TextInputEditText etModeloRetirado, @NonNull TextInputEditText etNroSAE,
      @NonNull TextInputEditText etObservacion, @NonNull TextInputEditText etObservacionAdicional,
      @NonNull TextInputEditText etPoste, @NonNull TextInputEditText etPrecinto,
      @NonNull TextInputEditText etR, @NonNull TextInputEditText etRS,
      @NonNull TextInputEditText etRT, @NonNull TextInputEditText etS,
      @NonNull TextInputEditText etST, @NonNull TextInputEditText etSed,
      @NonNull TextInputEditText etSuministros, @NonNull TextInputEditText etT,
      @NonNull TextInputLayout ilPruebaAislam, @NonNull TextInputLayout itCargaFaseR,
      @NonNull TextInputLayout itCargaFaseS, @NonNull TextInputLayout itCargaFaseT,
      @NonNull TextInputLayout itFechaSAE, @NonNull TextInputLayout itHoraSAE,
      @NonNull TextInputLayout itNroSAE, @NonNull TextInputLayout itRS,
      @NonNull TextInputLayout itRT, @NonNull TextInputLayout itST,
      @NonNull TextInputLayout itSuministros, @NonNull LinearLayout llAccion,
      @NonNull LinearLayout llAnomalia, @NonNull LinearLayout llCargaFaseR,
      @NonNull LinearLayout llCargaFaseS, @NonNull LinearLayout llCargaFaseT,
      @NonNull LinearLayout llCliente, @NonNull LinearLayout llDireccion,
      @NonNull LinearLayout llDistrito, @NonNull LinearLayout llDivision,
      @NonNull LinearLayout llEE2, @NonNull LinearLayout llFaseInstalado,
      @NonNull LinearLayout llFaseRetirado, @NonNull LinearLayout llFechaSAEHoraSAE,
      @NonNull LinearLayout llFirmware, @NonNull LinearLayout llLecturaInstalado,
      @NonNull LinearLayout llLecturaRetirado, @NonNull LinearLayout llMarcaInstalado,
      @NonNull LinearLayout llMarcaRetirado, @NonNull LinearLayout llMedidorInstalado,
      @NonNull LinearLayout llMedidorRetirado, @NonNull LinearLayout llModeloInstalado,
      @NonNull LinearLayout llModeloRetirado, @NonNull LinearLayout llNroSAE,
      @NonNull LinearLayout llObservacionAdicional, @NonNull LinearLayout llPoste,
      @NonNull LinearLayout llPrecinto, @NonNull LinearLayout llSed,
      @NonNull LinearLayout llSuministrosMedidor, @NonNull LinearLayout llTipoCliente,
      @NonNull LinearLayout llTipoPartidas, @NonNull AutoCompleteTextView spAccion,
      @NonNull AutoCompleteTextView spDificultad, @NonNull AutoCompleteTextView spDivision,
      @NonNull AutoCompleteTextView spE, @NonNull AutoCompleteTextView spE2,
      @NonNull AutoCompleteTextView spFaseInstalado, @NonNull AutoCompleteTextView spFaseRetirado,
      @NonNull AutoCompleteTextView spPruebaAislam, @NonNull AutoCompleteTextView spTipoCliente,
      @NonNull AutoCompleteTextView spTipoPartidas, @NonNull TextView teCodApoyo,
      @NonNull TextView teCodRegistro, @NonNull TextView teCodigoTdc,
      @NonNull TextView teCorrelativo, @NonNull TextView teExtremo1, @NonNull TextView teExtremo2,
      @NonNull TextView teFechEmision, @NonNull TextView teIdApoyo, @NonNull TextView teIdFB,
      @NonNull TextView teMarca, @NonNull TextView teModelo, @NonNull TextView teNombreRamo,
      @NonNull TextView teProyectos, @NonNull TextView teSCM, @NonNull TextView teSector,
      @NonNull TextView teSolpe, @NonNull TextView teSucursal, @NonNull TextView teZona,
      @NonNull TextInputLayout tiPoste, @NonNull TextView titleVoltaje,
      @NonNull TextView titleVoltajeTierra, @NonNull TableRow trCorrelativo,
      @NonNull TableRow trIdFB, @NonNull TableRow trSCM, @NonNull TableRow trSolpe,
      @NonNull TextView tvCodigoTdc, @NonNull TextView tvMarca, @NonNull TextView tvModelo,
      @NonNull TextView tvSector, @NonNull TextView tvSucursal, @NonNull TextView tvZona) {
    // Many neighbouring parameters share a type, so the compiler cannot tell two TextInputEditText
    // arguments apart. Positions in the call in bind must match this list exactly.
    this.rootView = rootView;
    this.btnGrabar = btnGrabar;
    this.cardPoste = cardPoste;
    this.cardVoltaje = cardVoltaje;
    this.cardVoltajeTierra = cardVoltajeTierra;
    this.chkAnomalia = chkAnomalia;
    this.etCargaFaseR = etCargaFaseR;
    this.etCargaFaseS = etCargaFaseS;
    this.etCargaFaseT = etCargaFaseT;
    this.etCliente = etCliente;
    this.etDireccion = etDireccion;
    this.etDistrito = etDistrito;
    this.etFechaSAE = etFechaSAE;
    this.etFirmware = etFirmware;
    this.etHoraSAE = etHoraSAE;
    this.etLecturaInstalado = etLecturaInstalado;
    this.etLecturaRetirado = etLecturaRetirado;
    this.etMarcaInstalado = etMarcaInstalado;
    this.etMarcaRetirado = etMarcaRetirado;
    this.etMedidor = etMedidor;
    this.etMedidorInstalado = etMedidorInstalado;
    this.etMedidorRetirado = etMedidorRetirado;
    this.etModeloInstalado = etModeloInstalado;
    this.etModeloRetirado = etModeloRetirado;
    this.etNroSAE = etNroSAE;
    this.etObservacion = etObservacion;
    this.etObservacionAdicional = etObservacionAdicional;
    this.etPoste = etPoste;
    this.etPrecinto = etPrecinto;
    this.etR = etR;
    this.etRS = etRS;
    this.etRT = etRT;
    this.etS = etS;
    this.etST = etST;
    this.etSed = etSed;
    this.etSuministros = etSuministros;
    this.etT = etT;
    this.ilPruebaAislam = ilPruebaAislam;
    this.itCargaFaseR = itCargaFaseR;
    this.itCargaFaseS = itCargaFaseS;
    this.itCargaFaseT = itCargaFaseT;
    this.itFechaSAE = itFechaSAE;
    this.itHoraSAE = itHoraSAE;
    this.itNroSAE = itNroSAE;
    this.itRS = itRS;
    this.itRT = itRT;
    this.itST = itST;
    this.itSuministros = itSuministros;
    this.llAccion = llAccion;
    this.llAnomalia = llAnomalia;
    this.llCargaFaseR = llCargaFaseR;
    this.llCargaFaseS = llCargaFaseS;
    this.llCargaFaseT = llCargaFaseT;
    this.llCliente = llCliente;
    this.llDireccion = llDireccion;
    this.llDistrito = llDistrito;
    this.llDivision = llDivision;
    this.llEE2 = llEE2;
    this.llFaseInstalado = llFaseInstalado;
    this.llFaseRetirado = llFaseRetirado;
    this.llFechaSAEHoraSAE = llFechaSAEHoraSAE;
    this.llFirmware = llFirmware;
    this.llLecturaInstalado = llLecturaInstalado;
    this.llLecturaRetirado = llLecturaRetirado;
    this.llMarcaInstalado = llMarcaInstalado;
    this.llMarcaRetirado = llMarcaRetirado;
    this.llMedidorInstalado = llMedidorInstalado;
    this.llMedidorRetirado = llMedidorRetirado;
    this.llModeloInstalado = llModeloInstalado;
    this.llModeloRetirado = llModeloRetirado;
    this.llNroSAE = llNroSAE;
    this.llObservacionAdicional = llObservacionAdicional;
    this.llPoste = llPoste;
    this.llPrecinto = llPrecinto;
    this.llSed = llSed;
    this.llSuministrosMedidor = llSuministrosMedidor;
    this.llTipoCliente = llTipoCliente;
    this.llTipoPartidas = llTipoPartidas;
    this.spAccion = spAccion;
    this.spDificultad = spDificultad;
    this.spDivision = spDivision;
    this.spE = spE;
    this.spE2 = spE2;
    this.spFaseInstalado = spFaseInstalado;
    this.spFaseRetirado = spFaseRetirado;
    this.spPruebaAislam = spPruebaAislam;
    this.spTipoCliente = spTipoCliente;
    this.spTipoPartidas = spTipoPartidas;
    this.teCodApoyo = teCodApoyo;
    this.teCodRegistro = teCodRegistro;
    this.teCodigoTdc = teCodigoTdc;
    this.teCorrelativo = teCorrelativo;
    this.teExtremo1 = teExtremo1;
    this.teExtremo2 = teExtremo2;
    this.teFechEmision = teFechEmision;
    this.teIdApoyo = teIdApoyo;
    this.teIdFB = teIdFB;
    this.teMarca = teMarca;
    this.teModelo = teModelo;
    this.teNombreRamo = teNombreRamo;
    this.teProyectos = teProyectos;
    this.teSCM = teSCM;
    this.teSector = teSector;
    this.teSolpe = teSolpe;
    this.teSucursal = teSucursal;
    this.teZona = teZona;
    this.tiPoste = tiPoste;
    this.titleVoltaje = titleVoltaje;
    this.titleVoltajeTierra = titleVoltajeTierra;
    this.trCorrelativo = trCorrelativo;
    this.trIdFB = trIdFB;
    this.trSCM = trSCM;
    this.trSolpe = trSolpe;
    this.tvCodigoTdc = tvCodigoTdc;
    this.tvMarca = tvMarca;
    this.tvModelo = tvModelo;
    this.tvSector = tvSector;
    this.tvSucursal = tvSucursal;
    this.tvZona = tvZona;
  }

  /**
   * Returns the root as a NestedScrollView, a covariant override of ViewBinding.getRoot, so
   * callers get scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentDatosEjecucionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatosEjecucionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_datos_ejecucion, parent, false);
    // Attaching happens before bind, so if bind throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that is already inflated. The lookups search beneath rootView, and only
   * the final constructor call needs rootView itself to be a NestedScrollView.
   */
  @NonNull
  public static FragmentDatosEjecucionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // A break jumps past the return to the throw below, with id still holding the lookup that
    // failed. The label and the String local named missingId live in separate Java namespaces, so
    // reusing the name compiles.
    missingId: {
      // For a layout missing both btnGrabar and tvZona, only btnGrabar is reported. tvZona shows
      // up on the next run, after btnGrabar has been added.
      id = R.id.btnGrabar;
      // findChildViewById is generic, so the cast to MaterialButton happens at this assignment. A
      // view of another type under this id throws ClassCastException here, not the
      // NullPointerException below.
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      // The three cards are looked up before chkAnomalia because car sorts before chk.
      id = R.id.cardPoste;
      MaterialCardView cardPoste = ViewBindings.findChildViewById(rootView, id);
      if (cardPoste == null) {
        break missingId;
      }

      id = R.id.cardVoltaje;
      MaterialCardView cardVoltaje = ViewBindings.findChildViewById(rootView, id);
      if (cardVoltaje == null) {
        break missingId;
      }

      id = R.id.cardVoltajeTierra;
      MaterialCardView cardVoltajeTierra = ViewBindings.findChildViewById(rootView, id);
      if (cardVoltajeTierra == null) {
        break missingId;
      }

      // A Switch under this id is a CompoundButton but not a CheckBox, so it would throw
      // ClassCastException at this assignment.
      id = R.id.chkAnomalia;
      CheckBox chkAnomalia = ViewBindings.findChildViewById(rootView, id);
      if (chkAnomalia == null) {
        break missingId;
      }

      // The TextInputEditText lookups start here. A plain EditText under one of these ids fails
      // the cast at its assignment, because TextInputEditText is a subclass of EditText, not a
      // parent of it.
      id = R.id.etCargaFaseR;
      TextInputEditText etCargaFaseR = ViewBindings.findChildViewById(rootView, id);
      if (etCargaFaseR == null) {
        break missingId;
      }

      id = R.id.etCargaFaseS;
      TextInputEditText etCargaFaseS = ViewBindings.findChildViewById(rootView, id);
      if (etCargaFaseS == null) {
        break missingId;
      }

      id = R.id.etCargaFaseT;
      TextInputEditText etCargaFaseT = ViewBindings.findChildViewById(rootView, id);
      if (etCargaFaseT == null) {
        break missingId;
      }

      id = R.id.etCliente;
      TextInputEditText etCliente = ViewBindings.findChildViewById(rootView, id);
      if (etCliente == null) {
        break missingId;
      }

      id = R.id.etDireccion;
      TextInputEditText etDireccion = ViewBindings.findChildViewById(rootView, id);
      if (etDireccion == null) {
        break missingId;
      }

      id = R.id.etDistrito;
      TextInputEditText etDistrito = ViewBindings.findChildViewById(rootView, id);
      if (etDistrito == null) {
        break missingId;
      }

      id = R.id.etFechaSAE;
      TextInputEditText etFechaSAE = ViewBindings.findChildViewById(rootView, id);
      if (etFechaSAE == null) {
        break missingId;
      }

      id = R.id.etFirmware;
      TextInputEditText etFirmware = ViewBindings.findChildViewById(rootView, id);
      if (etFirmware == null) {
        break missingId;
      }

      id = R.id.etHoraSAE;
      TextInputEditText etHoraSAE = ViewBindings.findChildViewById(rootView, id);
      if (etHoraSAE == null) {
        break missingId;
      }

      id = R.id.etLecturaInstalado;
      TextInputEditText etLecturaInstalado = ViewBindings.findChildViewById(rootView, id);
      if (etLecturaInstalado == null) {
        break missingId;
      }

      id = R.id.etLecturaRetirado;
      TextInputEditText etLecturaRetirado = ViewBindings.findChildViewById(rootView, id);
      if (etLecturaRetirado == null) {
        break missingId;
      }

      id = R.id.etMarcaInstalado;
      TextInputEditText etMarcaInstalado = ViewBindings.findChildViewById(rootView, id);
      if (etMarcaInstalado == null) {
        break missingId;
      }

      id = R.id.etMarcaRetirado;
      TextInputEditText etMarcaRetirado = ViewBindings.findChildViewById(rootView, id);
      if (etMarcaRetirado == null) {
        break missingId;
      }

      // The shorter etMedidor is checked before etMedidorInstalado and etMedidorRetirado, since a
      // name that is a prefix of another sorts first.
      id = R.id.etMedidor;
      TextInputEditText etMedidor = ViewBindings.findChildViewById(rootView, id);
      if (etMedidor == null) {
        break missingId;
      }

      id = R.id.etMedidorInstalado;
      TextInputEditText etMedidorInstalado = ViewBindings.findChildViewById(rootView, id);
      if (etMedidorInstalado == null) {
        break missingId;
      }

      id = R.id.etMedidorRetirado;
      TextInputEditText etMedidorRetirado = ViewBindings.findChildViewById(rootView, id);
      if (etMedidorRetirado == null) {
        break missingId;
      }

      id = R.id.etModeloInstalado;
      TextInputEditText etModeloInstalado = ViewBindings.findChildViewById(rootView, id);
      if (etModeloInstalado == null) {
        break missingId;
      }

      id = R.id.etModeloRetirado;
      TextInputEditText etModeloRetirado = ViewBindings.findChildViewById(rootView, id);
      if (etModeloRetirado == null) {
        break missingId;
      }

      id = R.id.etNroSAE;
      TextInputEditText etNroSAE = ViewBindings.findChildViewById(rootView, id);
      if (etNroSAE == null) {
        break missingId;
      }

      id = R.id.etObservacion;
      TextInputEditText etObservacion = ViewBindings.findChildViewById(rootView, id);
      if (etObservacion == null) {
        break missingId;
      }

      id = R.id.etObservacionAdicional;
      TextInputEditText etObservacionAdicional = ViewBindings.findChildViewById(rootView, id);
      if (etObservacionAdicional == null) {
        break missingId;
      }

      id = R.id.etPoste;
      TextInputEditText etPoste = ViewBindings.findChildViewById(rootView, id);
      if (etPoste == null) {
        break missingId;
      }

      id = R.id.etPrecinto;
      TextInputEditText etPrecinto = ViewBindings.findChildViewById(rootView, id);
      if (etPrecinto == null) {
        break missingId;
      }

      // etR, etRS and etRT come before etS in this run, so a layout missing both etRT and etS
      // reports etRT.
      id = R.id.etR;
      TextInputEditText etR = ViewBindings.findChildViewById(rootView, id);
      if (etR == null) {
        break missingId;
      }

      id = R.id.etRS;
      TextInputEditText etRS = ViewBindings.findChildViewById(rootView, id);
      if (etRS == null) {
        break missingId;
      }

      id = R.id.etRT;
      TextInputEditText etRT = ViewBindings.findChildViewById(rootView, id);
      if (etRT == null) {
        break missingId;
      }

      id = R.id.etS;
      TextInputEditText etS = ViewBindings.findChildViewById(rootView, id);
      if (etS == null) {
        break missingId;
      }

      // etST precedes etSed because the order follows character codes, where uppercase T (84)
      // sorts before lowercase e (101).
      id = R.id.etST;
      TextInputEditText etST = ViewBindings.findChildViewById(rootView, id);
      if (etST == null) {
        break missingId;
      }

      id = R.id.etSed;
      TextInputEditText etSed = ViewBindings.findChildViewById(rootView, id);
      if (etSed == null) {
        break missingId;
      }

      id = R.id.etSuministros;
      TextInputEditText etSuministros = ViewBindings.findChildViewById(rootView, id);
      if (etSuministros == null) {
        break missingId;
      }

      id = R.id.etT;
      TextInputEditText etT = ViewBindings.findChildViewById(rootView, id);
      if (etT == null) {
        break missingId;
      }

      // ilPruebaAislam is checked before the it layouts because l sorts before t in the second
      // letter.
      id = R.id.ilPruebaAislam;
      TextInputLayout ilPruebaAislam = ViewBindings.findChildViewById(rootView, id);
      if (ilPruebaAislam == null) {
        break missingId;
      }

      id = R.id.itCargaFaseR;
      TextInputLayout itCargaFaseR = ViewBindings.findChildViewById(rootView, id);
      if (itCargaFaseR == null) {
        break missingId;
      }

      id = R.id.itCargaFaseS;
      TextInputLayout itCargaFaseS = ViewBindings.findChildViewById(rootView, id);
      if (itCargaFaseS == null) {
        break missingId;
      }

      id = R.id.itCargaFaseT;
      TextInputLayout itCargaFaseT = ViewBindings.findChildViewById(rootView, id);
      if (itCargaFaseT == null) {
        break missingId;
      }

      id = R.id.itFechaSAE;
      TextInputLayout itFechaSAE = ViewBindings.findChildViewById(rootView, id);
      if (itFechaSAE == null) {
        break missingId;
      }

      id = R.id.itHoraSAE;
      TextInputLayout itHoraSAE = ViewBindings.findChildViewById(rootView, id);
      if (itHoraSAE == null) {
        break missingId;
      }

      id = R.id.itNroSAE;
      TextInputLayout itNroSAE = ViewBindings.findChildViewById(rootView, id);
      if (itNroSAE == null) {
        break missingId;
      }

      id = R.id.itRS;
      TextInputLayout itRS = ViewBindings.findChildViewById(rootView, id);
      if (itRS == null) {
        break missingId;
      }

      id = R.id.itRT;
      TextInputLayout itRT = ViewBindings.findChildViewById(rootView, id);
      if (itRT == null) {
        break missingId;
      }

      id = R.id.itST;
      TextInputLayout itST = ViewBindings.findChildViewById(rootView, id);
      if (itST == null) {
        break missingId;
      }

      id = R.id.itSuministros;
      TextInputLayout itSuministros = ViewBindings.findChildViewById(rootView, id);
      if (itSuministros == null) {
        break missingId;
      }

      // The ll rows start here. Each row is found by its id anywhere beneath the root, so nesting
      // rows inside one another in the layout does not change the lookup.
      id = R.id.llAccion;
      LinearLayout llAccion = ViewBindings.findChildViewById(rootView, id);
      if (llAccion == null) {
        break missingId;
      }

      id = R.id.llAnomalia;
      LinearLayout llAnomalia = ViewBindings.findChildViewById(rootView, id);
      if (llAnomalia == null) {
        break missingId;
      }

      id = R.id.llCargaFaseR;
      LinearLayout llCargaFaseR = ViewBindings.findChildViewById(rootView, id);
      if (llCargaFaseR == null) {
        break missingId;
      }

      id = R.id.llCargaFaseS;
      LinearLayout llCargaFaseS = ViewBindings.findChildViewById(rootView, id);
      if (llCargaFaseS == null) {
        break missingId;
      }

      id = R.id.llCargaFaseT;
      LinearLayout llCargaFaseT = ViewBindings.findChildViewById(rootView, id);
      if (llCargaFaseT == null) {
        break missingId;
      }

      id = R.id.llCliente;
      LinearLayout llCliente = ViewBindings.findChildViewById(rootView, id);
      if (llCliente == null) {
        break missingId;
      }

      id = R.id.llDireccion;
      LinearLayout llDireccion = ViewBindings.findChildViewById(rootView, id);
      if (llDireccion == null) {
        break missingId;
      }

      id = R.id.llDistrito;
      LinearLayout llDistrito = ViewBindings.findChildViewById(rootView, id);
      if (llDistrito == null) {
        break missingId;
      }

      id = R.id.llDivision;
      LinearLayout llDivision = ViewBindings.findChildViewById(rootView, id);
      if (llDivision == null) {
        break missingId;
      }

      id = R.id.llEE2;
      LinearLayout llEE2 = ViewBindings.findChildViewById(rootView, id);
      if (llEE2 == null) {
        break missingId;
      }

      id = R.id.llFaseInstalado;
      LinearLayout llFaseInstalado = ViewBindings.findChildViewById(rootView, id);
      if (llFaseInstalado == null) {
        break missingId;
      }

      id = R.id.llFaseRetirado;
      LinearLayout llFaseRetirado = ViewBindings.findChildViewById(rootView, id);
      if (llFaseRetirado == null) {
        break missingId;
      }

      id = R.id.llFechaSAEHoraSAE;
      LinearLayout llFechaSAEHoraSAE = ViewBindings.findChildViewById(rootView, id);
      if (llFechaSAEHoraSAE == null) {
        break missingId;
      }

      id = R.id.llFirmware;
      LinearLayout llFirmware = ViewBindings.findChildViewById(rootView, id);
      if (llFirmware == null) {
        break missingId;
      }

      id = R.id.llLecturaInstalado;
      LinearLayout llLecturaInstalado = ViewBindings.findChildViewById(rootView, id);
      if (llLecturaInstalado == null) {
        break missingId;
      }

      id = R.id.llLecturaRetirado;
      LinearLayout llLecturaRetirado = ViewBindings.findChildViewById(rootView, id);
      if (llLecturaRetirado == null) {
        break missingId;
      }

      id = R.id.llMarcaInstalado;
      LinearLayout llMarcaInstalado = ViewBindings.findChildViewById(rootView, id);
      if (llMarcaInstalado == null) {
        break missingId;
      }

      id = R.id.llMarcaRetirado;
      LinearLayout llMarcaRetirado = ViewBindings.findChildViewById(rootView, id);
      if (llMarcaRetirado == null) {
        break missingId;
      }

      id = R.id.llMedidorInstalado;
      LinearLayout llMedidorInstalado = ViewBindings.findChildViewById(rootView, id);
      if (llMedidorInstalado == null) {
        break missingId;
      }

      id = R.id.llMedidorRetirado;
      LinearLayout llMedidorRetirado = ViewBindings.findChildViewById(rootView, id);
      if (llMedidorRetirado == null) {
        break missingId;
      }

      id = R.id.llModeloInstalado;
      LinearLayout llModeloInstalado = ViewBindings.findChildViewById(rootView, id);
      if (llModeloInstalado == null) {
        break missingId;
      }

      id = R.id.llModeloRetirado;
      LinearLayout llModeloRetirado = ViewBindings.findChildViewById(rootView, id);
      if (llModeloRetirado == null) {
        break missingId;
      }

      id = R.id.llNroSAE;
      LinearLayout llNroSAE = ViewBindings.findChildViewById(rootView, id);
      if (llNroSAE == null) {
        break missingId;
      }

      id = R.id.llObservacionAdicional;
      LinearLayout llObservacionAdicional = ViewBindings.findChildViewById(rootView, id);
      if (llObservacionAdicional == null) {
        break missingId;
      }

      id = R.id.llPoste;
      LinearLayout llPoste = ViewBindings.findChildViewById(rootView, id);
      if (llPoste == null) {
        break missingId;
      }

      id = R.id.llPrecinto;
      LinearLayout llPrecinto = ViewBindings.findChildViewById(rootView, id);
      if (llPrecinto == null) {
        break missingId;
      }

      id = R.id.llSed;
      LinearLayout llSed = ViewBindings.findChildViewById(rootView, id);
      if (llSed == null) {
        break missingId;
      }

      id = R.id.llSuministrosMedidor;
      LinearLayout llSuministrosMedidor = ViewBindings.findChildViewById(rootView, id);
      if (llSuministrosMedidor == null) {
        break missingId;
      }

      id = R.id.llTipoCliente;
      LinearLayout llTipoCliente = ViewBindings.findChildViewById(rootView, id);
      if (llTipoCliente == null) {
        break missingId;
      }

      id = R.id.llTipoPartidas;
      LinearLayout llTipoPartidas = ViewBindings.findChildViewById(rootView, id);
      if (llTipoPartidas == null) {
        break missingId;
      }

      // The sp combos are matched after the ll rows. Each must be an AutoCompleteTextView or a
      // subclass of it, such as MaterialAutoCompleteTextView.
      id = R.id.spAccion;
      AutoCompleteTextView spAccion = ViewBindings.findChildViewById(rootView, id);
      if (spAccion == null) {
        break missingId;
      }

      id = R.id.spDificultad;
      AutoCompleteTextView spDificultad = ViewBindings.findChildViewById(rootView, id);
      if (spDificultad == null) {
        break missingId;
      }

      id = R.id.spDivision;
      AutoCompleteTextView spDivision = ViewBindings.findChildViewById(rootView, id);
      if (spDivision == null) {
        break missingId;
      }

      id = R.id.spE;
      AutoCompleteTextView spE = ViewBindings.findChildViewById(rootView, id);
      if (spE == null) {
        break missingId;
      }

      id = R.id.spE2;
      AutoCompleteTextView spE2 = ViewBindings.findChildViewById(rootView, id);
      if (spE2 == null) {
        break missingId;
      }

      id = R.id.spFaseInstalado;
      AutoCompleteTextView spFaseInstalado = ViewBindings.findChildViewById(rootView, id);
      if (spFaseInstalado == null) {
        break missingId;
      }

      id = R.id.spFaseRetirado;
      AutoCompleteTextView spFaseRetirado = ViewBindings.findChildViewById(rootView, id);
      if (spFaseRetirado == null) {
        break missingId;
      }

      id = R.id.spPruebaAislam;
      AutoCompleteTextView spPruebaAislam = ViewBindings.findChildViewById(rootView, id);
      if (spPruebaAislam == null) {
        break missingId;
      }

      id = R.id.spTipoCliente;
      AutoCompleteTextView spTipoCliente = ViewBindings.findChildViewById(rootView, id);
      if (spTipoCliente == null) {
        break missingId;
      }

      id = R.id.spTipoPartidas;
      AutoCompleteTextView spTipoPartidas = ViewBindings.findChildViewById(rootView, id);
      if (spTipoPartidas == null) {
        break missingId;
      }

      // The te text views come next. An EditText under a te id would pass this check, since
      // EditText extends TextView.
      id = R.id.teCodApoyo;
      TextView teCodApoyo = ViewBindings.findChildViewById(rootView, id);
      if (teCodApoyo == null) {
        break missingId;
      }

      id = R.id.teCodRegistro;
      TextView teCodRegistro = ViewBindings.findChildViewById(rootView, id);
      if (teCodRegistro == null) {
        break missingId;
      }

      id = R.id.teCodigoTdc;
      TextView teCodigoTdc = ViewBindings.findChildViewById(rootView, id);
      if (teCodigoTdc == null) {
        break missingId;
      }

      id = R.id.teCorrelativo;
      TextView teCorrelativo = ViewBindings.findChildViewById(rootView, id);
      if (teCorrelativo == null) {
        break missingId;
      }

      id = R.id.teExtremo1;
      TextView teExtremo1 = ViewBindings.findChildViewById(rootView, id);
      if (teExtremo1 == null) {
        break missingId;
      }

      id = R.id.teExtremo2;
      TextView teExtremo2 = ViewBindings.findChildViewById(rootView, id);
      if (teExtremo2 == null) {
        break missingId;
      }

      id = R.id.teFechEmision;
      TextView teFechEmision = ViewBindings.findChildViewById(rootView, id);
      if (teFechEmision == null) {
        break missingId;
      }

      id = R.id.teIdApoyo;
      TextView teIdApoyo = ViewBindings.findChildViewById(rootView, id);
      if (teIdApoyo == null) {
        break missingId;
      }

      id = R.id.teIdFB;
      TextView teIdFB = ViewBindings.findChildViewById(rootView, id);
      if (teIdFB == null) {
        break missingId;
      }

      id = R.id.teMarca;
      TextView teMarca = ViewBindings.findChildViewById(rootView, id);
      if (teMarca == null) {
        break missingId;
      }

      id = R.id.teModelo;
      TextView teModelo = ViewBindings.findChildViewById(rootView, id);
      if (teModelo == null) {
        break missingId;
      }

      id = R.id.teNombreRamo;
      TextView teNombreRamo = ViewBindings.findChildViewById(rootView, id);
      if (teNombreRamo == null) {
        break missingId;
      }

      id = R.id.teProyectos;
      TextView teProyectos = ViewBindings.findChildViewById(rootView, id);
      if (teProyectos == null) {
        break missingId;
      }

      id = R.id.teSCM;
      TextView teSCM = ViewBindings.findChildViewById(rootView, id);
      if (teSCM == null) {
        break missingId;
      }

      id = R.id.teSector;
      TextView teSector = ViewBindings.findChildViewById(rootView, id);
      if (teSector == null) {
        break missingId;
      }

      id = R.id.teSolpe;
      TextView teSolpe = ViewBindings.findChildViewById(rootView, id);
      if (teSolpe == null) {
        break missingId;
      }

      id = R.id.teSucursal;
      TextView teSucursal = ViewBindings.findChildViewById(rootView, id);
      if (teSucursal == null) {
        break missingId;
      }

      id = R.id.teZona;
      TextView teZona = ViewBindings.findChildViewById(rootView, id);
      if (teZona == null) {
        break missingId;
      }

      id = R.id.tiPoste;
      TextInputLayout tiPoste = ViewBindings.findChildViewById(rootView, id);
      if (tiPoste == null) {
        break missingId;
      }

      id = R.id.titleVoltaje;
      TextView titleVoltaje = ViewBindings.findChildViewById(rootView, id);
      if (titleVoltaje == null) {
        break missingId;
      }

      id = R.id.titleVoltajeTierra;
      TextView titleVoltajeTierra = ViewBindings.findChildViewById(rootView, id);
      if (titleVoltajeTierra == null) {
        break missingId;
      }

      // TableRow lookups. A plain LinearLayout under a tr id fails the cast, because TableRow
      // extends LinearLayout, not the other way round.
      id = R.id.trCorrelativo;
      TableRow trCorrelativo = ViewBindings.findChildViewById(rootView, id);
      if (trCorrelativo == null) {
        break missingId;
      }

      id = R.id.trIdFB;
      TableRow trIdFB = ViewBindings.findChildViewById(rootView, id);
      if (trIdFB == null) {
        break missingId;
      }

      id = R.id.trSCM;
      TableRow trSCM = ViewBindings.findChildViewById(rootView, id);
      if (trSCM == null) {
        break missingId;
      }

      id = R.id.trSolpe;
      TableRow trSolpe = ViewBindings.findChildViewById(rootView, id);
      if (trSolpe == null) {
        break missingId;
      }

      id = R.id.tvCodigoTdc;
      TextView tvCodigoTdc = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoTdc == null) {
        break missingId;
      }

      id = R.id.tvMarca;
      TextView tvMarca = ViewBindings.findChildViewById(rootView, id);
      if (tvMarca == null) {
        break missingId;
      }

      id = R.id.tvModelo;
      TextView tvModelo = ViewBindings.findChildViewById(rootView, id);
      if (tvModelo == null) {
        break missingId;
      }

      id = R.id.tvSector;
      TextView tvSector = ViewBindings.findChildViewById(rootView, id);
      if (tvSector == null) {
        break missingId;
      }

      id = R.id.tvSucursal;
      TextView tvSucursal = ViewBindings.findChildViewById(rootView, id);
      if (tvSucursal == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means every required id resolved to a view of
      // its declared type.
      id = R.id.tvZona;
      TextView tvZona = ViewBindings.findChildViewById(rootView, id);
      if (tvZona == null) {
        break missingId;
      }

      // The cast of rootView runs only now, so a root that is not a NestedScrollView fails with
      // ClassCastException even though every child was found.
      return new FragmentDatosEjecucionBinding((NestedScrollView) rootView, btnGrabar, cardPoste,
          cardVoltaje, cardVoltajeTierra, chkAnomalia, etCargaFaseR, etCargaFaseS, etCargaFaseT,
          etCliente, etDireccion, etDistrito, etFechaSAE, etFirmware, etHoraSAE, etLecturaInstalado,
          etLecturaRetirado, etMarcaInstalado, etMarcaRetirado, etMedidor, etMedidorInstalado,
          etMedidorRetirado, etModeloInstalado, etModeloRetirado, etNroSAE, etObservacion,
          etObservacionAdicional, etPoste, etPrecinto, etR, etRS, etRT, etS, etST, etSed,
          etSuministros, etT, ilPruebaAislam, itCargaFaseR, itCargaFaseS, itCargaFaseT, itFechaSAE,
          itHoraSAE, itNroSAE, itRS, itRT, itST, itSuministros, llAccion, llAnomalia, llCargaFaseR,
          llCargaFaseS, llCargaFaseT, llCliente, llDireccion, llDistrito, llDivision, llEE2,
          llFaseInstalado, llFaseRetirado, llFechaSAEHoraSAE, llFirmware, llLecturaInstalado,
          llLecturaRetirado, llMarcaInstalado, llMarcaRetirado, llMedidorInstalado,
          llMedidorRetirado, llModeloInstalado, llModeloRetirado, llNroSAE, llObservacionAdicional,
          llPoste, llPrecinto, llSed, llSuministrosMedidor, llTipoCliente, llTipoPartidas, spAccion,
          spDificultad, spDivision, spE, spE2, spFaseInstalado, spFaseRetirado, spPruebaAislam,
          spTipoCliente, spTipoPartidas, teCodApoyo, teCodRegistro, teCodigoTdc, teCorrelativo,
          teExtremo1, teExtremo2, teFechEmision, teIdApoyo, teIdFB, teMarca, teModelo, teNombreRamo,
          teProyectos, teSCM, teSector, teSolpe, teSucursal, teZona, tiPoste, titleVoltaje,
          titleVoltajeTierra, trCorrelativo, trIdFB, trSCM, trSolpe, tvCodigoTdc, tvMarca, tvModelo,
          tvSector, tvSucursal, tvZona);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form, for example ending in id/tvZona, which names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a missing view ends bind with this exception, whose
    // message names the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
