package com.garrevan.genoxx.Helpers

/**
 * LiveData value meant to be handled once: getContentIfNotHandled gives the content the first time
 * and null after that, so an observer that is attached again (for example after the view is
 * recreated) does not show the same message twice.
 */
class Event<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
