/*
 * Installs one ActionMode callback for both the text-selection and the cursor-insertion action
 * modes.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText

/** Text field without the copy/paste menu: its selection and insertion action modes never start. */
class NullMenuEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        val noMenu = object : ActionMode.Callback {
            // Returning false here cancels the action mode, so no menu is ever created.
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            override fun onDestroyActionMode(mode: ActionMode) {}
        }
        customSelectionActionModeCallback = noMenu
        // The insertion mode is covered too, so tapping the cursor handle shows no paste menu
        // either.
        customInsertionActionModeCallback = noMenu
    }
}
