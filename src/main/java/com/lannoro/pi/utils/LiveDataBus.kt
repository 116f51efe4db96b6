package com.lannoro.pi.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Events between screens by key: every caller of with(key) gets the same LiveData, so a value
 * posted under a key reaches each observer of that key that subscribed before it was posted.
 */
object LiveDataBus {
    private val bus = HashMap<String, MutableLiveData<Any?>>()

    @JvmStatic
    @Synchronized
    fun with(key: String): MutableLiveData<Any?> = bus.getOrPut(key) { EventLiveData() }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> = with(key) as MutableLiveData<T>

    /** Hands each observer only the values set after it subscribed, not the last one before. */
    private class EventLiveData : MutableLiveData<Any?>() {
        private var sets = 0
        private val wrappers = HashMap<Observer<in Any?>, Observer<Any?>>()

        override fun setValue(value: Any?) {
            sets++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) = super.observe(owner, since(observer))

        override fun observeForever(observer: Observer<in Any?>) = super.observeForever(since(observer))

        override fun removeObserver(observer: Observer<in Any?>) {
            super.removeObserver(wrappers.remove(observer) ?: observer)
            wrappers.values.remove(observer)
        }

        private fun since(observer: Observer<in Any?>): Observer<Any?> {
            val from = sets
            return Observer<Any?> { if (sets > from) observer.onChanged(it) }.also { wrappers[observer] = it }
        }
    }
}
