/*
 * Adds singleton SerialKind variants for classes, lists, maps and objects.
 */
package app.serialization

sealed class StructureKind : SerialKind() {

    object ClassKind : StructureKind()
    object ListKind : StructureKind()
    object MapKind : StructureKind()
    object ObjectKind : StructureKind()
}
