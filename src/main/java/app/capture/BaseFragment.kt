/*
 * Subclasses only add getFragmentName; all other behaviour comes from the AndroidX Fragment.
 */
package app.capture

import androidx.fragment.app.Fragment

/**
 * A screen of the capture activity. Its name ("BARCODE" or "VISUAL") is stored by
 * FragmentNameStore, so the next capture without a starting type reopens the same screen.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getFragmentName(): String
}
