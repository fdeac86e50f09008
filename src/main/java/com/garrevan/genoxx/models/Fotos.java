/*
 * Carries one image as both a Bitmap and a string, along with a code, description, comment,
 * gallery flag and path, and turns it into JSON. Most fields are public, so callers may set them
 * directly or through the accessors. toString hand-builds a single JSON-like object and toJsonList
 * uses org.json to build an array from a list; only toJsonList includes the comment, and neither
 * includes the Bitmap, the gallery flag or ruta.
 */
package com.garrevan.genoxx.models;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fotos implements Serializable {

    public String imgString;
    public String imgCodigo;
    public String imgDescripcion;
    public Bitmap imgbBitmap;
    public boolean isGaleria;
    public String  imgComentario;
    private String ruta;

    public Fotos(Bitmap imgbBitmap, String imgString) {
        this.imgbBitmap = imgbBitmap;
        this.imgString = imgString;
    }

    public Fotos(Bitmap imgbBitmap, String imgString,String cod) {
        this.imgbBitmap = imgbBitmap;
        this.imgString = imgString;
        this.imgCodigo = cod;
    }

    /**
     * Unlike the other two constructors, this one sets the description and the gallery flag; any
     * field a constructor skips stays null or false.
     */
    public Fotos(
            String cod,String desc,
            Bitmap imgbBitmap, String imgString, boolean isGaleria) {
        this.imgbBitmap = imgbBitmap;
        this.imgString = imgString;
        this.imgDescripcion = desc;
        this.isGaleria = isGaleria;
        this.imgCodigo = cod;
    }
    public boolean isGaleria(){
        return  isGaleria;
    }
    public void setGaleria(boolean state){
        this.isGaleria = state;
    }

    public String getImgDescripcion() {
        return imgDescripcion;
    }
    public String getImgComentario() {

        return imgComentario;
    }
    public void setImgComentario(String comentario) {

        this.imgComentario = comentario;
    }
    public void setImgDescripcion(String imgDescripcion) {
        this.imgDescripcion = imgDescripcion;
    }

    public Bitmap getImgbBitmap() {
        return imgbBitmap;
    }

    public void setImgbBitmap(Bitmap imgbBitmap) {
        this.imgbBitmap = imgbBitmap;
    }

    public String getImgString() {
        return imgString;
    }

    public void setImgString(String imgString) {
        this.imgString = imgString;
    }

    public String getImgCodigo() {
        return imgCodigo;
    }

    public void setImgCodigo(String imgCodigo) {
        this.imgCodigo = imgCodigo;
    }

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    @Override
    public String toString() {
        // Line breaks are stripped from the image string, so a value split across two lines comes
        // out as one. A null image string becomes empty, whereas a null description or code is
        // printed as null between quotes.
        String base64 = imgString != null ? imgString.replace("\n", "") : "";
        return "{" +
                "\"fotos\":\"" + base64 + '\"' +
                ",\"desc\":\"" + imgDescripcion + '\"' +
                ",\"codigo\":\"" + imgCodigo + '\"' +
                '}';
    }


    public static JSONArray toJsonList(List<Fotos> fotosList) {
        JSONArray jsonFoto = new JSONArray();

        for (Fotos foto : fotosList) {

            JSONObject obj = null;
            try {
                obj = new JSONObject();

                // Each object always has the fotos key, holding at least an empty string.
                // org.json's put drops a key whose value is null, so a null description, code or
                // comment is left out rather than written as null.
                String base64 = foto.imgString != null ? foto.imgString.replace("\n", "") : "";
                obj.put("fotos", base64);
                obj.put("desc", foto.imgDescripcion);
                obj.put("codigo", foto.imgCodigo);
                obj.put("comentario", foto.imgComentario);

                jsonFoto.put(obj);

            } catch (JSONException e) {
                // A JSONException skips only the current photo; the loop goes on and the array
                // keeps the others. An empty list gives an empty array.
                e.printStackTrace();
            }

        }


        return jsonFoto;

    }


}
