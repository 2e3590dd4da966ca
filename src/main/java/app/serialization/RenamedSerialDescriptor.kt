/*
 * Wraps another SerialDescriptor under a new serialName. Nullability, kind, element count and all
 * per-index element lookups are forwarded to original, so these answers match the wrapped
 * descriptor.
 */
package app.serialization

public class RenamedSerialDescriptor(override val serialName: String, private val original: SerialDescriptor): SerialDescriptor {

    override val isNullable: Boolean get() = original.isNullable

    override val elementsCount: Int get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override val kind: SerialKind get() = original.kind
}
