/*
 * Fills a passed-in view with a product's manufacturer, medical manufacturer, authorized
 * representative and medical-type fields from MedicalData. All three data rows are hidden first,
 * and each is shown again only when its value is non-null, so a reused view does not keep rows
 * from earlier data. Every lookup goes through the view argument, not the card itself, so a null
 * view turns each step into a no-op.
 */
package pl.zallavan.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import pl.zallavan.R
import pl.zallavan.abuse.models.MedicalData
import pl.zallavan.abuse.models.MedicalType

class MedicalCardView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {

    fun updateView(view: View?, medicalData: MedicalData) {
        val manufacturerLayout: View? =
            view?.findViewById<LinearLayout>(R.id.manufacturer_data_layout)
        // This reset comes first so the non-null checks below only ever switch rows back on.
        manufacturerLayout?.visibility = View.GONE
        val medicalManufacturerLayout: View? =
            view?.findViewById<LinearLayout>(R.id.medical_manufacturer_data_layout)
        medicalManufacturerLayout?.visibility = View.GONE

        val medicalRepresentativeLayout: View? =
            view?.findViewById<LinearLayout>(R.id.medical_representative_data_layout)
        medicalRepresentativeLayout?.visibility = View.GONE

        val manufacturer = medicalData.manufacturer
        if (manufacturer != null) {
            manufacturerLayout?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.manufacturer_value)?.text = manufacturer
        }

        val medicalManufacturer = medicalData.medicalManufacturer
        if (medicalManufacturer != null) {
            medicalManufacturerLayout?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.medical_manufacturer_value)?.text =
                medicalManufacturer
        }

        val authorizedRepresentative = medicalData.authorizedRepresentative
        if (authorizedRepresentative != null) {
            medicalRepresentativeLayout?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.medical_representative_value)?.text =
                authorizedRepresentative
        }

        val medicalType = medicalData.medicalType
        if (medicalType != null) {
            val medicalTypeTextView = view?.findViewById<TextView>(R.id.medical_type)
            medicalTypeTextView?.visibility = View.VISIBLE

            if (medicalTypeTextView != null) {
                // The two known types map to string resources. Any other type hides the text view,
                // and the empty string from this branch is still assigned below.
                val medicalTypeValue = when (medicalType) {
                    MedicalType.MEDICAL_DEVICE_ACCESSORY_OR_NO_INTENDED_MEDICAL_USE -> context.getString(R.string.medical_attr_med_device_type_accessory)
                    MedicalType.MEDICAL_DEVICE_OR_IN_VITRO_DIAGNOSTIC_DEVICE -> context.getString(R.string.medical_attr_med_device_type_med_device)
                    else -> {
                        medicalTypeTextView.visibility = View.GONE
                        ""
                    }
                }

                medicalTypeTextView.text = medicalTypeValue
            }
        }
    }
}
