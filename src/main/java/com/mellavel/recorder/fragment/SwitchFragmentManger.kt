/*
 * Keeps OnSwitch listeners in a process-wide set, and change() calls each one registered. A
 * listener added twice is stored only once.
 */
package com.mellavel.recorder.fragment

object SwitchFragmentManger {
    val set: MutableSet<OnSwitch>  = mutableSetOf()


    fun add(listen: OnSwitch) {
        set.add(listen)
    }

    fun change() {
        for (listen in set) {
            listen.change()
        }
    }

    interface OnSwitch {
        fun change()
    }

}
