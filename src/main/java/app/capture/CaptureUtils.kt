/*
 * Adds two extensions: a fragment's activity cast to ZallavanCaptureV2Activity, and a
 * null-tolerant SparseArray emptiness check.
 */
package app.capture

import android.util.SparseArray
import pl.zallavan.barcode.v2.ZallavanCaptureV2Activity

fun BaseFragment.toZallavanActivity() : ZallavanCaptureV2Activity = activity as ZallavanCaptureV2Activity

fun <T> SparseArray<T>?.isSparseArrayEmpty() = this == null || this.size() == 0
