/*
 * Provides a property delegate that holds one progress dialog per delegate instance. The dialog
 * and the fragment manager are captured when the property is read, and show and hide then act on
 * that dialog. The property must be read before show is called, because until then fragmentManager
 * is null and the !! throws.
 */
package com.selrivel.device.selrivel.delegate

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selrivel.device.selrivel.ui.settings.progress.SettingsProgressDialog
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ProgressDialogDelegate :
    ReadOnlyProperty<Fragment, ProgressDialogDelegate> {

    private var fragmentManager: FragmentManager? = null
    var progressDialog: DialogFragment? = null

    fun show() {
        // Does not show the dialog again while it is already visible.
        if (progressDialog?.isVisible != true) {
            progressDialog?.show(fragmentManager!!, "SettingsProgressDialog")
        }
    }

    fun hide() {
        progressDialog?.dismiss()
    }

    /**
     * The first read makes the dialog; each read reads parentFragmentManager, which throws if the
     * fragment is not attached.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ProgressDialogDelegate {
        this.fragmentManager = thisRef.parentFragmentManager
        // Creates the dialog only on the first read and reuses it afterwards.
        this.progressDialog = this.progressDialog ?: SettingsProgressDialog.newInstance()
        return this
    }
}
