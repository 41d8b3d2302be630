/*
 * Wraps each observer in a wrapper that carries its own pending flag. setValue arms every wrapper
 * before dispatching, and a wrapper clears its flag when it delivers, so a lifecycle restart
 * cannot deliver the same value again. The set of wrappers is kept next to LiveData's own
 * registry, so removeObserver works with either the wrapper or the caller's original observer.
 */
package com.evtetra.sdk.utils

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData that delivers each value passed to setValue only once to each registered observer.
 */
class SingleLiveEvent<T> : MediatorLiveData<T>() {
    private val observers = ArraySet<ObserverWrapper<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each call makes a new wrapper, so the same observer registered twice is notified twice.
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Fast path for when the caller passes the wrapper itself.
        if (observer is ObserverWrapper<*> && observers.remove(observer as ObserverWrapper<T>)) {
            super.removeObserver(observer)
            return
        }
        // Otherwise this removes the first wrapper whose inner observer matches.
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Arming must come before super.setValue, because dispatch runs synchronously inside it. A
        // wrapper whose owner is inactive keeps its flag and receives the value once when it
        // becomes active.
        observers.forEach { it.markPending() }
        super.setValue(t)
    }

    class ObserverWrapper<T>(val observer: Observer<in T>) : Observer<T> {
        private var pending = false
        override fun onChanged(t: T) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }

        fun markPending() {
            pending = true
        }
    }
}
