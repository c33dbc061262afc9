/*
 * Returns a fragment's host activity as an AppCompatActivity under three names, all doing the same
 * cast.
 */
package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun Fragment.compatActivity(): AppCompatActivity {
    // Throws when the fragment is detached or its host isn't an AppCompatActivity.
    return activity as AppCompatActivity
}

/**
 * The names the callers use for [compatActivity].
 */
fun Fragment.requireCompatActivity(): AppCompatActivity = compatActivity()

fun Fragment.getCompatActivity(): AppCompatActivity = compatActivity()
