package com.obrodex.tuzhuanzhuan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A fragment transaction on fragmentManager, built step by step and committed at the end. */
class FragmentTransactionHelper(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()

    /** op 1 is FragmentTransaction's add operation (OP_ADD), the one callers ask for */
    fun add(containerViewId: Int, fragment: Fragment, tag: String?, op: Int) = apply {
        if (op == 1) transaction.add(containerViewId, fragment, tag)
    }

    fun add(containerViewId: Int, fragment: Fragment) = apply { transaction.add(containerViewId, fragment) }

    fun replace(containerViewId: Int, fragment: Fragment) = apply { transaction.replace(containerViewId, fragment) }

    fun commit() = transaction.commit()
}
