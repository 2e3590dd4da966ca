package app.util3

/** A read-only collection of [UInt] values stored in an [IntArray]. */
@JvmInline
value class UnsignedIntList (
    val storage: IntArray,
) : Collection<UInt> {

    /** Creates a new list of the given [size] initialized with zeros. */
    constructor(size: Int) : this(IntArray(size))

    /** The size of this array. */
    override val size: Int get() = storage.size

    /** Retrieves an element at the specified [index]. */
    inline operator fun get(index: Int): UInt = storage[index].toUInt()

    /** Sets the element at the specified [index] to the given [value]. */
    operator fun set(index: Int, value: UInt) { storage[index] = value.toInt() }

    /**
     * Checks if the specified [element] is contained in this array.
     */
    override operator fun contains(element: UInt): Boolean = storage.contains(element.toInt())

    /**
     * Checks if all elements in the specified [elements] collection are contained in this collection.
     *
     * @param elements the collection to check.
     */
    override fun containsAll(elements: Collection<UInt>): Boolean {
        // An empty collection always counts as contained. The `is UInt` check lets a wrongly typed
        // element return false instead of failing the cast, and each match compares raw bits
        // against the storage.
        return elements.isEmpty() || elements.all { it is UInt && storage.contains(it.toInt()) }
    }

    /**
     * Checks if the array is empty.
     */
    override fun isEmpty(): Boolean = storage.size == 0

    /**
     * Returns an iterator over the elements of this object.
     */
    override operator fun iterator(): Iterator<UInt> = UnsignedIntIterator(storage)

    /** Returns a string representation of the object. */
    override fun toString(): String = "UIntArray(storage=${storage.contentToString()})"

    /** An iterator over the elements of an [UnsignedIntList]. */
    private class UnsignedIntIterator(private val array: IntArray) : Iterator<UInt> {
        /**
         * The iterator reads the same IntArray the list writes through set, so writes made during
         * iteration show up in later next() calls.
         */
        private var index = 0

        override fun hasNext() = index < array.size

        /**
         * Returns the next element in the iteration.
         */
        override fun next(): UInt {
            // Reading past the end throws with the offending index as the message.
            if (index >= array.size) throw NoSuchElementException(index.toString())
            // Elements are stored as their Int bit patterns, so a stored -1 reads back as
            // 4294967295u.
            return array[index++].toUInt()
        }
    }
}
