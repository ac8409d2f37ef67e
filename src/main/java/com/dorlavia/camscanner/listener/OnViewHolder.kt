/*
 * Generic callback handing one value of type T to a listener.
 */
package com.dorlavia.camscanner.listener

interface OnViewHolder<T> {
    fun onViewHolder(data: T)
}
