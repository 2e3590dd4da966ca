/*
 * Translates between three ways of naming a barcode format. map finds a BarcodeType by its vision
 * constant. formatOf matches zxing's enum to a BarcodeType by constant name. Both scan the entries
 * linearly and fall back to UNKNOWN or 0.
 */
package barcode

import com.google.android.gms.vision.barcode.Barcode
import com.google.zxing.BarcodeFormat
import pl.zallavan.model.entities.LoyaltyCard

/**
 * Barcode formats the scanners deliver, by their Play services vision constant ([format]); 0 is
 * a code typed by hand or an unknown format.
 */
enum class BarcodeType(val format: Int) {
    /**
     * UNKNOWN is also what map returns for any constant without an entry.
     */
    UNKNOWN(0),
    AZTEC(Barcode.AZTEC),
    CODABAR(Barcode.CODABAR),
    CODE_39(Barcode.CODE_39),
    CODE_93(Barcode.CODE_93),
    CODE_128(Barcode.CODE_128),
    DATA_MATRIX(Barcode.DATA_MATRIX),
    EAN_8(Barcode.EAN_8),
    EAN_13(Barcode.EAN_13),
    ITF(Barcode.ITF),
    PDF_417(Barcode.PDF417),
    QR_CODE(Barcode.QR_CODE),
    UPC_A(Barcode.UPC_A),
    /**
     * formatOf relies on these names matching zxing's BarcodeFormat names exactly. For example,
     * zxing QR_CODE finds QR_CODE and gives Barcode.QR_CODE. A null zxing format, or one such as
     * MAXICODE, gives 0.
     */
    UPC_E(Barcode.UPC_E);

    /**
     * The JS literal of the type passed to the page's onCodeScanned(code, type): the shop's
     * loyalty-card code type of this format (LoyaltyCard's table), 0 when unknown.
     */
    val jsValue: String
        get() = LoyaltyCard.parseCodeType(name).toString()
}

class BarcodeFormatMapper {

    /** A Play services vision format constant (as in the scan result's "Format") to its type. */
    fun map(format: Int): BarcodeType =
        BarcodeType.entries.firstOrNull { it.format == format } ?: BarcodeType.UNKNOWN

    /** zxing's format (the legacy scanner) to the Play services vision constant, 0 if it has none. */
    fun formatOf(zxingFormat: BarcodeFormat?): Int =
        BarcodeType.entries.firstOrNull { it.name == zxingFormat?.name }?.format ?: 0
}
