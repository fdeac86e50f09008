/*
 * Collects static helpers that Android screens call directly. They hide the keyboard, scale
 * bitmaps, shorten text, and map file extensions to MIME types or to the two file-type codes. They
 * also format durations and dates, parse numeric strings with fallbacks, round-trip strings
 * through Base64 and write a private file. The shared mutable state is the lazily created Volley
 * queue, reached only through its synchronized accessor, plus the public WIDTH and HEIGHT fields.
 * No method relies on another having been called first.
 */
package com.garrevan.genoxx.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers; instance state is limited to the public WIDTH and HEIGHT fields and the app's request
 * queue.
 */
public final class GenericUtil {

    /**
     * Public and mutable; nothing in this class assigns it or HEIGHT, so both read 0 until other
     * code stores a value.
     */
    public static int WIDTH;
    public static int HEIGHT;
    /**
     * Backing field for the accessor below; null until the first call creates the queue.
     */
    private static RequestQueue colaSolicitudes;

    /**
     * Codes returned by obtenerTipoArchivo: video is 1 and image is 0.
     */
    public final static int TIPO_ARCHIVO_VIDEO = 1;
    public final static int TIPO_ARCHIVO_IMAGEN = 0;

    public static void ocultarTeclado(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View v = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (v == null) return;
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The app's one Volley queue: each new queue starts dispatcher threads that are never stopped.
     */
    public static synchronized RequestQueue colaSolicitudes(Context context) {
        // The application context keeps the long-lived queue from holding on to whichever Activity
        // was passed on the first call.
        if (colaSolicitudes == null) colaSolicitudes = Volley.newRequestQueue(context.getApplicationContext());
        return colaSolicitudes;
    }

    /**
     * The word (a view tagged "fab_label") that stands beside a floating button outside a menu, in
     * the button's own row; callers give it the button's visibility.
     */
    public static View etiquetaFab(View boton) {
        // findViewWithTag checks the parent itself and its subtree; the result is null when no
        // view there carries the tag.
        return ((View) boton.getParent()).findViewWithTag("fab_label");
    }

    /**
     * Accepts whatever Double.parseDouble accepts, so " 5 ", "1e3", "NaN" and "Infinity" all count
     * as numeric; null returns false before any parsing.
     */
    public static boolean esNumerico(String valor) {
        try {
            if (valor == null){
                return false;
            }

            Double.parseDouble(valor);
            return true;
        }catch (NumberFormatException e) {
            return false;
        }
    }

    public static String obtenerFechaDeMilisegundos(long tiempo, String formato) {
        // Uses the default locale and time zone, so the same millisecond value can render
        // differently on different devices.
        SimpleDateFormat formatter = new SimpleDateFormat(formato);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(tiempo);
        return formatter.format(calendar.getTime());
    }

    public static Bitmap obtenerTamanioCambiadoBitmap(Bitmap bm, int tamIdeal) {
        // Example: a 400x200 bitmap gives relacion 2.0, and with tamIdeal 100 the wide branch
        // yields 100x50; a 200x400 one gives 0.5 and 50x100; a square one falls into else and
        // gives 100x100.
        float relacion = (float) bm.getWidth() / (float) bm.getHeight();
        int nuevoAlto = tamIdeal;
        int nuevoAncho = tamIdeal;
        if (relacion > 1) {
            nuevoAncho = tamIdeal;
            nuevoAlto = (int) (nuevoAncho/relacion);
        } else {
            nuevoAlto = tamIdeal;
            nuevoAncho = (int) (relacion*nuevoAlto);
        }
        return Bitmap.createScaledBitmap(bm, nuevoAncho, nuevoAlto, true);
    }

    /**
     * Splits on single spaces, so runs of spaces yield empty entries that still count as words;
     * with num 0 the result is "".
     */
    public static String obtenerNPalabrasDeTexto(String langasDeTexto, int num) {
        String retorno = "";
        String delims = " ";
        String[] palabras = langasDeTexto.split(delims);
        String separador = " ";

        if (palabras.length > num) {
            for (int i = 0; i < num; i++) {
                if (i == num-1) {
                    // The last kept word gets "..." instead of a space: "a b c d" with num 2
                    // becomes "a b...".
                    separador = "...";
                }
                retorno += palabras[i] + separador;
            }
        } else {
            // Text with num words or fewer comes back unchanged, without an ellipsis.
            return langasDeTexto;
        }
        return retorno;
    }

    public static String obtenerMimeType(String url) {
        String extension = "";
        // Takes the text after the last dot; with no dot, the whole string is looked up as the
        // extension, and an unknown extension yields null.
        String[] datos = url.split("\\."); // extensión
        extension = datos[datos.length-1];

        String type = null;
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public static Integer obtenerTipoArchivo(String extension) {
        Integer retorno = null;
        // Matching is case sensitive, so "JPG" and any unlisted extension return null; extension
        // must not be null.
        if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg")) {
            retorno = TIPO_ARCHIVO_IMAGEN;
        } else if (extension.equals("mov") || extension.equals("avi") || extension.equals("mp4")) {
            retorno = TIPO_ARCHIVO_VIDEO;
        }
        return retorno;
    }

    // convertir milisegundos a [h:]min:sec
    public static String convertirMilisegundotATiempo(long tiempo) {
        String resultado = "";

        // Example: 3,723,000 ms gives horas 1, minutos 2 and segundos 3, so "1:2:03"; 65,000 ms
        // gives "1:05".
        int horas = (int) (tiempo / (1000 * 60 * 60)); // milis * seg * min
        // Only seconds are zero-padded, and the hours part appears only when it is above zero.
        int minutos = (int) (tiempo % (1000 * 60 * 60) ) / (1000 * 60);
        int segundos = (int) ((tiempo % (1000 * 60 * 60) % (1000 * 60)) / 1000);

        String segString;

        if (horas > 0) {
            resultado += horas + ":";
        }

        resultado += minutos + ":";
        segString = segundos < 10 ? "0" + segundos : "" + segundos;
        resultado += segString;

        return resultado;
    }

    public static String convertirDateToString(String formatoFechaActual, String formatoDestino, String fecha) {
        String respuesta = "";
        SimpleDateFormat formatDB = new SimpleDateFormat(formatoFechaActual);
        SimpleDateFormat formatNew = new SimpleDateFormat(formatoDestino);

        try {
            // On a parse failure the exception is logged and "" is returned.
            respuesta = formatNew.format(formatDB.parse(fecha));
        } catch (ParseException e) {
            Log.e("BuscarPeticionFrag", e.getMessage());
        }
        return respuesta;
    }

    public static String facilEncriptacion(String valor) {
        String resultado = "ERROR ENCRIPTANDO";
        try{
            // The result is plain Base64 of the UTF-8 bytes; the DEFAULT flag wraps long output
            // and ends it with a newline. Any exception, including null input, yields the marker
            // string.
            byte[] data = valor.getBytes("UTF-8");
            resultado = Base64.encodeToString(data, Base64.DEFAULT);
            return resultado;
        }catch (Exception e){
            return resultado;
        }
    }

    public static String facilDesenncriptacion(String valor) {

        String resultado = "ERROR DESENCRIPTANDO";
        try{
            // Base64.decode throws IllegalArgumentException on malformed input; that is caught,
            // and the marker string is returned.
            byte[] decodeValor = Base64.decode(valor, Base64.DEFAULT);
            resultado = new  String (decodeValor, "UTF-8");
            return resultado;
        }catch (Exception e){
            return resultado;
        }
    }

    public static Double convertirADouble(String amount){
        Double result = 0.0;
        try {
            // Unparseable text gives 0.0, but null throws NullPointerException, which this catch
            // does not handle.
            result = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            result = 0.0;
        }
        return result;
    }

    public static String convertirAStrigInt(String entero) {
        String retorno = "0";
        try {
            double valor = Double.parseDouble(entero);
            // Returns the double's string form, so "5" becomes "5.0"; unparseable text gives "0".
            retorno = "" + valor;
        } catch (NumberFormatException e) {
            retorno = "0";
        }
        return retorno;
    }

    public static String convertirStrDoubleAStrInt(String valor) {
        String retorno = "0";
        try {
            // The cast truncates toward zero ("3.9" gives "3" and "-3.9" gives "-3"), saturates at
            // the int limits and turns NaN into 0.
            retorno = "" + (int) Double.parseDouble(valor);
        } catch (NumberFormatException e) {
        }
        return retorno;
    }

    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the scale factor: at 480 dpi, 300 px becomes 100 dp.
        return px / (metrics.densityDpi / 160f);
    }

    public static void vibe(Context context, long duracion) {
        Vibrator objVibracion = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Needs the VIBRATE permission; duracion is in milliseconds.
        objVibracion.vibrate(duracion);
    }

    public static String obtenerFecha(String FORMATO_FECHA) {
        // The pattern follows DateTimeFormatter letters, and an invalid pattern throws
        // IllegalArgumentException.
        DateTimeFormatter formato = DateTimeFormatter.ofPattern(FORMATO_FECHA);
        LocalDateTime now = LocalDateTime.now();
        return formato.format(now);
    }

    // para guardar json localmente
    public static void crearArchivoJson(Context context, String nombre, String contenido) {
        FileOutputStream outputStream = null;
        try {
            // MODE_PRIVATE replaces any existing file with this name in the app's internal
            // storage; getBytes uses the platform default charset.
            outputStream = context.openFileOutput(nombre, Context.MODE_PRIVATE);
            outputStream.write(contenido.getBytes());
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static long diasVencimiento(Date fechaVencimiento) {
        Date date = new Date();
        long dateDiff = fechaVencimiento.getTime() - date.getTime();
        // Integer division truncates toward zero: 36 hours ahead gives 1, and 36 hours past gives
        // -1.
        return dateDiff / 1000L / 60L / 60L / 24L;
    }

    public static boolean isNull(View view) {
        return view == null;
    }


    public static int obtenerDiferenciaDias(String fechaDeCaducidad) {
        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date fechaCaducidad = null;
        try {
            // The date is read as local midnight in the default time zone.
            fechaCaducidad = formato.parse(fechaDeCaducidad);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long milisPorDia = 86400000L;
        // ambos instantes se truncan al inicio del día antes de restar
        long diferenciaEnMilisegundos = fechaCaducidad.getTime() / milisPorDia * milisPorDia
                - System.currentTimeMillis() / milisPorDia * milisPorDia;
        // The division is exact, because both terms were floored to multiples of milisPorDia since
        // the epoch, that is, to UTC day boundaries.
        return (int) (diferenciaEnMilisegundos / milisPorDia);
    }

    public static String convertirFechaUsaEs(String fechaEnUSA) {
        String fechaEnEspanol = "";
        try {
            SimpleDateFormat formatoFechaUSA = new SimpleDateFormat("yyyy-MM-dd");
            // On a parse failure the stack trace is printed and "" is returned.
            Date fechaDate = formatoFechaUSA.parse(fechaEnUSA);

            SimpleDateFormat formatoFechaEspanol = new SimpleDateFormat("dd/MM/yyyy");
            fechaEnEspanol = formatoFechaEspanol.format(fechaDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fechaEnEspanol;
    }

}
