/*
 * Generic completion callback carrying two results of types T and U.
 */
package com.dorlavia.camscanner.listener

interface OnTaskFinish<T, U> {
    fun finish(data: T, data2: U)
}
