/*
 * Captures a handwritten signature. A custom view inside the llFirma container records finger
 * strokes into one Path and paints it over white. The clear button resets that path. The accept
 * button refuses to finish while no stroke has been started; otherwise it renders the view to PNG
 * bytes and returns them to the caller with RESULT_OK. The view's drawn-or-not flag is the only
 * state the buttons consult.
 */
package com.garrevan.genoxx;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garrevan.genoxx.databinding.ActivityFirmaBinding;

import java.io.ByteArrayOutputStream;

/**
 * Captura de firma. El trazo del dedo se dibuja en una vista dentro de llFirma; btnLimpiar la borra
 * y btnAceptar devuelve RESULT_OK con los bytes PNG del dibujo en el extra "arrayFirma".
 */
public class FirmaActivity extends AppCompatActivity {

    private ActivityFirmaBinding binding;
    private VistaFirma vistaFirma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFirmaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view is built in code and added to fill the container, so its size, and therefore
        // the size of the exported PNG, follows the llFirma layout.
        vistaFirma = new VistaFirma(this);
        binding.llFirma.addView(vistaFirma, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        binding.btnLimpiar.setOnClickListener(v -> vistaFirma.limpiar());

        binding.btnAceptar.setOnClickListener(v -> {
            // The check only tells whether an ACTION_DOWN happened since creation or the last
            // clear; it does not check how much was drawn.
            if (vistaFirma.estaVacia()) {
                Toast.makeText(this, "Ingrese su firma", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent data = new Intent();
            data.putExtra("arrayFirma", vistaFirma.obtenerPng());
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /**
     * Vista que dibuja el recorrido del dedo sobre fondo blanco.
     */
    static class VistaFirma extends View {

        /**
         * All strokes pile up in this one path, and each ACTION_DOWN starts a new subpath with
         * moveTo, so separate strokes are not joined by a line.
         */
        private final Path trazo = new Path();
        private final Paint pincel = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean conTrazo = false;

        VistaFirma(Context context) {
            super(context);
            pincel.setColor(Color.BLACK);
            pincel.setStyle(Paint.Style.STROKE);
            pincel.setStrokeJoin(Paint.Join.ROUND);
            pincel.setStrokeCap(Paint.Cap.ROUND);
            // Converts a 4 dp stroke to pixels; for example, a screen with density 2.0 gets an 8
            // px line.
            pincel.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // White is painted on every draw, so the exported PNG has an opaque white background
            // instead of transparency.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(trazo, pincel);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    trazo.moveTo(x, y);
                    conTrazo = true;
                    // Un toque sin movimiento deja un punto.
                    trazo.lineTo(x + 0.1f, y + 0.1f);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A MOVE event batches the samples taken since the last event. Replaying them
                    // before the current point keeps fast strokes curved instead of drawing
                    // straight chords between events.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        trazo.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    trazo.lineTo(x, y);
                    break;
                // Up, cancel and other actions change nothing and skip the redraw.
                default:
                    return true;
            }
            invalidate();
            // Returning true, above all for ACTION_DOWN, makes the view consume the gesture, so it
            // keeps receiving the MOVE events that follow.
            return true;
        }

        void limpiar() {
            trazo.reset();
            conTrazo = false;
            invalidate();
        }

        boolean estaVacia() {
            return !conTrazo;
        }

        byte[] obtenerPng() {
            // Each size is clamped to at least 1 because createBitmap rejects a zero width or
            // height, which a view that has not been laid out reports.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            // draw() runs onDraw onto the bitmap's canvas, so the PNG holds the white background
            // and the path at the view's pixel size.
            draw(new Canvas(bitmap));
            ByteArrayOutputStream salida = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, salida);
            return salida.toByteArray();
        }
    }
}
