package com.lannoro.pi.utils

import androidx.lifecycle.MutableLiveData

/**
 * Events between screens by key: every caller of with(key) gets the same LiveData, so a value
 * posted under a key reaches each observer of that key.
 */
object LiveDataBus {
    private val bus = HashMap<String, MutableLiveData<Any?>>()

    @JvmStatic
    @Synchronized
    fun with(key: String): MutableLiveData<Any?> = bus.getOrPut(key) { MutableLiveData() }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> = with(key) as MutableLiveData<T>
}
