/*
 * Kinds are singletons whose hashCode follows their simple class name.
 */
package app.serialization

sealed class SerialKind {

    override fun hashCode(): Int = toString().hashCode()
    override fun toString(): String {
        return this::class.simpleName!!
    }

    object EnumKind : SerialKind()
    object ContextualKind : SerialKind()
}
