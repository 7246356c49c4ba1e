/*
 * Extension that walks up the parentFragment chain recursively and returns the first parent
 * implementing SharedViewModelOwner.
 */
package com.dordenex.app.core.presentstion.fragment

import androidx.fragment.app.Fragment

object SharedViewModelOwnerFinder {
    /**
     * @return nearest parent Fragment implementing SharedViewModelOwner
     */
    fun Fragment.findSharedViewModelOwner(): Fragment {
        // The receiver itself is never checked; reaching a fragment with no parent ends in
        // error(), which throws IllegalStateException.
        return parentFragment?.let {
            when (it) {
                is SharedViewModelOwner -> it
                else -> it.findSharedViewModelOwner()
            }
        } ?: error("SharedViewModelOwner parent has not been found")
    }
}
