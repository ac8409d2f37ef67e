/*
 * Generic callback reporting a position whose type T the caller picks.
 */
package com.dorlavia.camscanner.listener

interface PositionListener<T> {
    fun onPosition(position: T)
}
