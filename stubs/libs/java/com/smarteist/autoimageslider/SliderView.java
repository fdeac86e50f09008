/*
 * Stand-in for SliderView of the smarteist auto image slider (package
 * com.smarteist.autoimageslider), an outside library that no Maven registry serves. Only the
 * members the app uses: the View constructors, setSliderAdapter and startAutoCycle. It is a plain
 * FrameLayout that shows the adapter's current page (one holder, rebound per page) and, once
 * startAutoCycle is called, moves to the next page every INTERVALO_MS, wrapping to the first after
 * the last. Cycling pauses while the view is detached from its window. No swipe gesture and no
 * page animation.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    /** Time each page stays on screen while cycling. */
    static final long INTERVALO_MS = 4000;

    private SliderViewAdapter<?> adaptador;
    private SliderViewAdapter.ViewHolder holder;
    private int posicion;
    private boolean ciclando;

    private final Runnable siguientePagina = new Runnable() {
        @Override
        public void run() {
            mostrarPagina(posicion + 1);
            if (ciclando) {
                postDelayed(this, INTERVALO_MS);
            }
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the adapter and shows its first page. The previous adapter stops notifying this
     * view.
     */
    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        if (adaptador != null) {
            adaptador.setObservador(null);
        }
        adaptador = sliderAdapter;
        holder = null;
        posicion = 0;
        removeAllViews();
        if (adaptador != null) {
            adaptador.setObservador(new Runnable() {
                @Override
                public void run() {
                    mostrarPagina(posicion);
                }
            });
        }
        mostrarPagina(0);
    }

    public void startAutoCycle() {
        ciclando = true;
        removeCallbacks(siguientePagina);
        postDelayed(siguientePagina, INTERVALO_MS);
    }

    /**
     * Shows page pos, taken modulo the adapter's count. With an empty adapter nothing is shown.
     */
    private void mostrarPagina(int pos) {
        if (adaptador == null) {
            return;
        }
        int total = adaptador.getCount();
        if (total <= 0) {
            posicion = 0;
            removeAllViews();
            return;
        }
        posicion = ((pos % total) + total) % total;
        if (holder == null) {
            holder = adaptador.onCreateViewHolder(this);
        }
        adaptador.enlazar(holder, posicion);
        if (holder.itemView.getParent() != this) {
            removeAllViews();
            addView(holder.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ciclando) {
            removeCallbacks(siguientePagina);
            postDelayed(siguientePagina, INTERVALO_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(siguientePagina);
        super.onDetachedFromWindow();
    }
}
