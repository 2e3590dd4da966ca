/*
 * Groups integer codes for legal business forms as compile-time constants, compared as plain Int
 * values.
 */
package pl.zallavan.model.models.shop

class BusinessType {
    companion object {
        /**
         * Codes run from 0 to 10 without gaps or duplicates.
         */
        const val UNDEFINED = 0
        const val SOLE_TRADER = 1
        const val PUBLIC_CORPORATION = 2
        const val LIMITED_LIABILITY_COMPANY = 3
        const val LIMITED_JOINT_STOCK_PARTNERSHIP = 4
        const val LIMITED_PARTNERSHIP = 5
        const val PARTNERSHIP = 6
        const val GENERAL_PARTNERSHIP = 7
        const val FOUNDATION = 8
        const val ASSOCIATION = 9
        const val CIVIL_PARTNERSHIP = 10
    }
}
