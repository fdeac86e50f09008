/*
 * Gathers helpers built around the stored user record with id 1: error reports queued as
 * BackupRequest rows, number formatting and input filtering that depend on the country, and date,
 * hour and JSON conversions. sabeTuError builds a JSON report, cuts its text into pieces no longer
 * than PrincipalActivity.MAX_LENGHT with separarporTamaño, and saves each piece with one shared
 * timestamp id; it sends nothing itself. The inner input filter reads the country once at
 * construction and checks the full text that would result from each edit.
 */
package com.garrevan.genoxx.Helpers;

import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.Usuario;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class Helpers {

    /**
     * One mapper is shared by every convertJsonToList call instead of being built each time.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();

    public static void sabeTuError(String error, String endpoint, String data, String type) {

        Usuario usuario = Usuario.findById(Usuario.class, 1L);
        // When no user record with id 1 exists, the user and company fields are sent as empty
        // strings.
        String  usuario_logueado =(usuario!=null)?usuario.getUsuario():"";

        ArrayList<BackupRequest> listaBackUp = new ArrayList<>();

        String manufacturer = Build.MANUFACTURER;
        String modelo = Build.MODEL;
        int version = Build.VERSION.SDK_INT;

        JSONObject parametros = new JSONObject();
        // Millisecond timestamp as text; every piece of this report carries this same value.
        String dateId = String.valueOf(new Date().getTime());

        try {
            parametros.put(Constantes.JSON_COD_EMPRESA, (usuario != null) ? usuario.getCod_empresa() : "");
            parametros.put("vgCodUse", usuario_logueado);
            parametros.put("txtError", error);
            parametros.put("txtEndPoint", endpoint);
            parametros.put("txtEquipo", manufacturer + " " + modelo);
            parametros.put("txtVersion", version);
            parametros.put("txtTipo", type);
            parametros.put("txtDatos", data);
            parametros.put("txtVersionApp", "4.0.14");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Splits the serialized JSON text itself, so a single piece is not valid JSON on its own;
        // the list keeps the pieces in text order.
        List<String> partesData = separarporTamaño(parametros.toString(), PrincipalActivity.MAX_LENGHT);
        for (String parte:partesData) {
            listaBackUp.add(new BackupRequest(Conexion.ENDPOINT_SAVE_ERROR, parte, dateId, 2));
        }

        // Rows are saved in piece order, one save per piece.
        for (BackupRequest backups : listaBackUp) {
            backups.save();
        }
        listaBackUp.clear();
    }

    // separa data en partes de como maximo "tamano" caracteres
    public static List<String> separarporTamaño(String data, int tamano){
        // Example: "abcdefg" with tamano 3 gives "abc", "def" and "g"; an empty string gives an
        // empty list. tamano must be greater than zero for indice to advance.
        List<String> partes = new ArrayList<>();
        int indice = 0;
        while (indice < data.length()) {
            partes.add(data.substring(indice, Math.min(data.length(), indice + tamano)));
            indice += tamano;
        }
        return partes;
    }

    public static String formatearNumero(String numero) {
        // Non-numeric input throws NumberFormatException to the caller. Example: "3.14159" gives
        // "3.14", and the decimal separator follows the default locale.
        double numeroDouble = Double.parseDouble(numero);
        // Definir el formato deseado con dos decimales
        DecimalFormat formato = new DecimalFormat("0.00");
        // Formatear el número
        return formato.format(numeroDouble);
    }

    public static String formatearNumeroConMonedaLocal(String valor, Integer digitosCentecimas) {
        try {
            Usuario usuario = Usuario.findById(Usuario.class, 1L);
            Locale locale = new Locale("es", "PE");
            // Only a country of exactly "CHILE" switches to es-CL; every other value keeps es-PE.
            // The user record must exist.
            if(usuario.getPais().equals("CHILE")){
                locale = new Locale("es", "CL");
            }
            double numero = Double.parseDouble(valor);
            NumberFormat formatoMoneda = NumberFormat.getNumberInstance(locale);
            formatoMoneda.setMaximumFractionDigits(digitosCentecimas);
            formatoMoneda.setMinimumFractionDigits(digitosCentecimas);
            // Example: "1234.5" with 2 digits gives "1.234,50" under es-CL and "1,234.50" under
            // es-PE.
            return formatoMoneda.format(numero);
        } catch (NumberFormatException e) {
            // Unparseable text comes back unchanged.
            return valor;
        }
    }

    public static String formatearHoras(Integer horas, Integer minutos) {
        Log.e("horas", horas + " - " + minutos);
        // Example: 7 and 5 give "07:05".
        return String.format(Locale.getDefault(), "%02d:%02d", horas, minutos);
    }

    public static void fechaActual(TextInputEditText fecha_analiticos) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = dateFormat.format(new Date());
        fecha_analiticos.setText(currentDate);
    }

    public static String convertirFechadmYToYmd(String fechaEnEspanol) {
        SimpleDateFormat formatoFechaEspanol = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat formatoFechaUSA = new SimpleDateFormat("yyyy-MM-dd");
        String fechaEnUSA = "";
        try {
            // SimpleDateFormat parses leniently by default, so an out-of-range day rolls over
            // instead of failing; only a ParseException leads to "".
            Date fechaDate = formatoFechaEspanol.parse(fechaEnEspanol);
            fechaEnUSA = formatoFechaUSA.format(fechaDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fechaEnUSA;
    }

    public static int calcularMinutosTotales(String horas) {
        // The part after the dot counts as minutes, not as a fraction: "2.30" gives 150, "2.5"
        // gives 125 and "2" gives 120.
        String timeParts[] = horas.split("\\.");

        int horasTotal = Integer.parseInt(timeParts[0]);
        int minutosTotal = timeParts.length > 1 ? Integer.parseInt(timeParts[1]) : 0;

        return horasTotal * 60 + minutosTotal;
    }


    public static String convertirHora(String horas){
        String tiempoStandar = "";
        // ".00" gives ""; otherwise "8.5" gives "08:05" and "8.30" gives "08:30".
        if(!horas.equals(".00")){
            String timeParts[] = horas.split("\\.");

            int horasTotal = Integer.parseInt(timeParts[0]);
            int minutosTotal = timeParts.length > 1 ? Integer.parseInt(timeParts[1]) : 0;
            tiempoStandar = String.format("%02d:%02d", horasTotal, minutosTotal);
        }
        return tiempoStandar;
    }


    public static <T> List<T> convertJsonToList(String json, Class<T> elementType) throws IOException {
        // The collection type makes Jackson map each array element to elementType; malformed JSON
        // throws IOException.
        return objectMapper.readValue(json, objectMapper.getTypeFactory().constructCollectionType(List.class, elementType));
    }

    public static Date convertStringToDate(String dateString) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            // Any failure, including null input, returns null instead of throwing.
            return format.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * adecuar campos de texto para el pais x
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        /**
         * Built once from the country: Chile uses a comma as the decimal separator, and every
         * other country uses a dot.
         */
        private final Pattern mPattern;
        private final int digitsBeforeZero;
        private final int digitsAfterZero;
        private final String pais;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            Usuario usuario = Usuario.findById(Usuario.class, 1L);
            this.digitsBeforeZero = digitsBeforeZero;
            this.digitsAfterZero = digitsAfterZero;
            this.pais = usuario.getPais();
            if("CHILE".equals(this.pais)){
                // Example with 5 and 2: "12345,67" matches, but "12345,678" and "123456" do not;
                // the possessive {0,n}+ gives back no digits during matching.
                mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero) + "}+(\\,[0-9]{0," + digitsAfterZero + "})?");
            }else if("PERU".equals(this.pais)){
                mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero) + "}+(\\.[0-9]{0," + digitsAfterZero + "})?");
            }else{
                mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero) + "}+(\\.[0-9]{0," + digitsAfterZero + "})?");
            }
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text that the edit would leave: the kept prefix of dest, the new source,
            // then the rest of dest after the replaced range.
            String result = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result);
            // Returning null keeps the edit as typed, and returning "" drops the inserted text;
            // deletions are checked the same way.
            if (matcher.matches() && isValidLength(result)) {
                return null;
            } else {
                return "";
            }
        }

        private boolean isValidLength(String value) {
            // Splits on either separator whatever the country, then checks only the integer part
            // against digitsBeforeZero.
            String[] parts = value.split("[,.]");
            if (parts.length > 0 && parts[0].length() > digitsBeforeZero) {
                return false;
            }
            return true;
        }
    }
}
