/*
 * Tests the contact form that sends an access request, opened either from the first-start setup
 * screen or from the login screen. Before each test the form's target URL setting is pointed at
 * the backend object, so sends land in its saved record under ENDPOINT. enviar fills the five
 * fields in a fixed order, presses send and returns the newest dialog. Tests read that dialog's
 * type or title to tell success from each validation failure, then compare the saved count with
 * one taken beforehand.
 */
package com.garrevan.genoxx.setup;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Request access from the company set-up of a first start; the request goes to the stand-in (setting "url_registro"). */
public class FormularioContactoActivityTest extends AppTest {

    /**
     * The same path is appended to the backend's base URL and used as the key for reading its
     * saved posts.
     */
    private static final String ENDPOINT = "master/enviar_correo_registro";

    @Before
    public void registroEnElStandIn() {
        // commit writes synchronously, so the URL is stored before any activity in the test reads
        // it.
        app().getSharedPreferences("contacto_prefs", Context.MODE_PRIVATE).edit()
                .putString("url_registro", backend.baseUrl() + ENDPOINT).commit();
    }

    private static FormularioContactoActivity abrirFormulario() {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        setup.findViewById(R.id.text_contact_anchor).performClick();
        return next(setup, FormularioContactoActivity.class);
    }

    /** The same form from the login screen's contact button, once the company is set up. */
    private static FormularioContactoActivity abrirDesdeLogin() {
        // configure runs before the login activity is built so it starts already set up.
        configure();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnContacto).performClick();
        return next(login, FormularioContactoActivity.class);
    }

    private static Dialog enviar(FormularioContactoActivity form, String... valores) {
        // Field order is company, RUC, contact, email, phone; valores needs at least five entries
        // in that order or the loop throws.
        int[] ids = {R.id.editEmpresa, R.id.editRuc, R.id.editContacto, R.id.editCorreo, R.id.editTelefono};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(valores[i]);
        }
        form.findViewById(R.id.btnEnviar).performClick();
        // The newest dialog is read right after the click; validation dialogs are there at once,
        // while the success case in the test still waits for its dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static String titulo(Dialog dialogo) {
        return ((SweetAlertDialog) dialogo).getTitleText();
    }

    @Test
    public void requestIsSentAndStored() {
        FormularioContactoActivity form = abrirFormulario();
        int antes = backend.saved(ENDPOINT).size();
        enviar(form, "Montajes del Sur SpA", "77888999-1", "Rosa Tapia", "rtapia@montajes.example", "+56912345678");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        List<Map<String, String>> pedidos = backend.saved(ENDPOINT);
        assertEquals(antes + 1, pedidos.size());
        // Indexing by the earlier count picks this request even when older entries exist.
        Map<String, String> pedido = pedidos.get(antes);
        assertEquals("Montajes del Sur SpA", pedido.get("empresa"));
        assertEquals("77888999-1", pedido.get("ruc"));
        assertEquals("rtapia@montajes.example", pedido.get("correo"));
        assertEquals("+56912345678", pedido.get("telefono"));
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // Confirming the success dialog finishes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void incompleteFormBadEmailOrShortPhoneIsNotSent() {
        FormularioContactoActivity form = abrirDesdeLogin();
        int antes = backend.saved(ENDPOINT).size();
        // Each attempt breaks one rule: an empty RUC, an email without a domain, then a phone too
        // short.
        assertEquals("Campos incompletos", titulo(enviar(form, "Montajes del Sur SpA", "", "Rosa Tapia", "rtapia@montajes.example", "+56912345678")));
        assertEquals("Correo inválido", titulo(enviar(form, "Montajes del Sur SpA", "77888999-1", "Rosa Tapia", "rtapia", "+56912345678")));
        assertEquals("Teléfono inválido", titulo(enviar(form, "Montajes del Sur SpA", "77888999-1", "Rosa Tapia", "rtapia@montajes.example", "12345")));
        waitFor(() -> true);
        assertEquals(antes, backend.saved(ENDPOINT).size());
        // None of the three refusals closes the form.
        assertFalse(form.isFinishing());
    }
}
