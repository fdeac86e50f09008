/*
 * Stand-in for SliderViewAdapter of the smarteist auto image slider
 * (package com.smarteist.autoimageslider), an outside library that no Maven registry serves.
 * Only the members the app uses: the three methods a subclass overrides, notifyDataSetChanged()
 * and the nested ViewHolder. SliderView (same package) asks it for one holder and rebinds that
 * holder to the page it shows.
 */
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    /** Set by the SliderView showing this adapter; null while no slider shows it. */
    private Runnable observador;

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    /**
     * Tells the SliderView showing this adapter, if any, to redraw its current page.
     */
    public void notifyDataSetChanged() {
        if (observador != null) {
            observador.run();
        }
    }

    void setObservador(Runnable observador) {
        this.observador = observador;
    }

    /** The holder always comes from this adapter's own onCreateViewHolder, so the cast holds. */
    @SuppressWarnings("unchecked")
    void enlazar(ViewHolder holder, int position) {
        onBindViewHolder((VH) holder, position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
