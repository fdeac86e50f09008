package com.garrevan.genoxx;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.login.LoginActivity;
import com.garrevan.genoxx.models.MenuResponse;
import com.garrevan.genoxx.models.SubMenu;
import com.garrevan.genoxx.setup.SetupActivity;
import com.garrevan.genoxx.stubs.backend.BackendServer;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the backend stand-in on 127.0.0.1:8765 (the stand-in's entry in res/raw/servers.json). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDexFile.class, ShadowFirebaseMessaging.class},
        instrumentedPackages = "com.google.firebase.messaging")
public abstract class AppTest {

    /** The stand-in's company RUT in res/raw/servers.json. */
    public static final String RUT = "11111111-1";
    /** The stand-in's port in res/raw/servers.json; -Dbackend.port=N moves a second concurrent run aside. */
    public static final int PORT = Integer.getInteger("backend.port", 8765);
    public static final String USER = "11111111", PASS = "Tecnico#2024";
    protected static BackendServer backend;

    /** Each test class starts from the stand-in's own data. */
    @BeforeClass
    public static void startBackend() {
        if (backend != null) {
            backend.stop();
        }
        backend = BackendServer.start(PORT);
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache, while each test has its own storage folder; the
     * default EventBus keeps the main screens of earlier tests (never stopped here) and the last sticky location.
     */
    @Before
    public void forgetStaticState() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Company set-up as the user does it: the stand-in's RUT in SetupActivity. */
    public static void configure() {
        configure(RUT, BackendServer.BASE);
    }

    /** Company set-up with one of the stand-in's tenants: its RUT and its base path. */
    public static void configure(String rut, String base) {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        ((EditText) setup.findViewById(R.id.editRut)).setText(rut);
        setup.findViewById(R.id.btnValidar).performClick();
        shadowOf(setup).getNextStartedActivity();
        if (PORT != 8765) {
            OptionHost host = OptionHost.findById(OptionHost.class, 1L);
            host.setHost("http://127.0.0.1:" + PORT + base);
            host.save();
        }
    }

    /** Set-up, then login from the launcher with a user and password; gives the main screen it opens. */
    public static PrincipalActivity login(String user, String pass) {
        configure();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tiUser)).setText(user);
        ((EditText) login.findViewById(R.id.tiPassword)).setText(pass);
        login.findViewById(R.id.btLogin).performClick();
        waitFor(login::isFinishing);
        return principal(login);
    }

    /** The main screen a finished login opened, as the system starts it. */
    public static PrincipalActivity principal(LoginActivity login) {
        // The system creates the location service PrincipalActivity binds and hands its binder over.
        MyBackgroundService service = Robolectric.setupService(MyBackgroundService.class);
        Intent bind = new Intent(app(), MyBackgroundService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(app(), MyBackgroundService.class), service.onBind(bind));
        PrincipalActivity main = next(login, PrincipalActivity.class);
        // As for a user, the main screen's loading dialogs cover it until its first answers (notifications...) arrive.
        com.garrevan.genoxx.liquidacion.Pantallas.sinCarga();
        return main;
    }

    /** Chooses the drawer option whose menu_fileapp is the given key, as the user does. */
    public static void openMenu(PrincipalActivity main, String menuFileapp) throws Exception {
        ExpandableListView elv = main.findViewById(R.id.elvMainMenu);
        MenuResponse menu = new ObjectMapper().readValue(main.getIntent().getStringExtra(Constantes.EXTRA_MENU), MenuResponse.class);
        for (int g = 0; g < menu.getMenuList().size(); g++) {
            List<SubMenu> children = menu.getMenuList().get(g).getListSubmenu();
            for (int c = 0; c < children.size(); c++) {
                if (children.get(c).getMenu_fileapp().equals(menuFileapp)) {
                    elv.expandGroup(g);
                    int flat = elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    elv.performItemClick(null, flat, 0);
                    waitFor(() -> true);
                    return;
                }
            }
        }
        throw new AssertionError("no menu option " + menuFileapp);
    }

    /** Runs the main looper until the condition holds (Volley answers arrive there), for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        ActivityController<T> pantalla = Robolectric.buildActivity(expected, intent).setup();
        ultimaPantalla = pantalla;
        return pantalla.get();
    }

    private static ActivityController<? extends Activity> ultimaPantalla;

    /** Turns the phone: the system destroys the screen next() started last and builds it again from its saved state. */
    public static <T extends Activity> T girar(Class<T> tipo) {
        T girada = tipo.cast(ultimaPantalla.recreate().get());
        waitFor(() -> true);
        return girada;
    }

    /** What an address the app was given (a photo, a report, a file) serves over GET. */
    public static byte[] descargar(String url) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** The texts the view tree shows, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.add("[" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
