/*
 * Shows every entry from getAllMenu in a dialog and passes the tapped entry back to whoever opened
 * it. allMenuDialog replaces any dialog already shown under the same tag and records the listener
 * as the target fragment when it is one. initViews fills the injected HomeMenuAdapter and points
 * its clicks at this dialog. The dialog then closes itself and forwards the entry through
 * listenerResult.
 */
package com.lorratia.sianteng.presentation.nav.home.component.menu

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.DialogAllMenuBinding
import com.lorratia.sianteng.extension.widthPixels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AllMenuDialog :
    Hilt_AllMenuDialog<DialogAllMenuBinding>(DialogAllMenuBinding::inflate),
    IHomeMenuAdapter {

    companion object {
        fun allMenuDialog(
            fm: FragmentManager,
            listener: IHomeMenuAdapter
        ) {
            // Any exception while building the transaction or showing the dialog is printed and
            // swallowed, so the call then returns without a dialog on screen.
            try {
                val dialog = AllMenuDialog()
                val ft = fm.beginTransaction()
                // Removing an earlier instance in the same transaction that adds the new one
                // leaves a single dialog under this tag when the call repeats.
                val prev = fm.findFragmentByTag("AllMenuDialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                // Only a fragment listener is recorded. For any other listener, the host activity
                // must implement IHomeMenuAdapter, or the cast in listenerResult throws.
                if (listener is Fragment) @Suppress("DEPRECATION") dialog.setTargetFragment(listener, 0)
                dialog.show(ft, "AllMenuDialog")
            } catch (ise: IllegalStateException) {
                ise.printStackTrace()
            } catch (re: RuntimeException) {
                re.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The listener passed to allMenuDialog: a fragment is kept as this dialog's target
     * fragment, any other listener is the host activity. Both are looked up when a result is
     * delivered, so a dialog that the system recreated reaches the recreated host, and no closed
     * screen is held.
     */
    @Suppress("DEPRECATION")
    private val listenerResult get() = (targetFragment ?: activity) as IHomeMenuAdapter

    @Inject
    lateinit var menuAdapter: HomeMenuAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, so it is set here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedStyle)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        val recyclerView = binding.recyclerView
        // Taps come back to this dialog rather than straight to the host, so it can dismiss before
        // forwarding.
        menuAdapter.listener = this
        // Integer math. For example, a 1080 px screen with x50dp at 150 px and x20dp at 60 px
        // gives (1080 - 150) / 4 - 60 = 232 - 60 = 172 px per icon.
        menuAdapter.sizeImage = (requireActivity().widthPixels() -
                resources.getDimensionPixelSize(R.dimen.x50dp)) / 4 -
                resources.getDimensionPixelSize(R.dimen.x20dp)
        menuAdapter.addAll(getAllMenu())
        recyclerView.adapter = menuAdapter
    }

    override fun onClickHomeMenu(data: HomeMenuModel) {
        dismiss()
        listenerResult.onClickHomeMenu(data)
    }
}
