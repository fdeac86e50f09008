/*
 * RecyclerView holder base; subclasses display one item of type T through bind.
 */
package com.garrevan.genoxx.core

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
