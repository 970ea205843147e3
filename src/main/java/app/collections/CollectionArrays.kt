/*
 * Copies a collection's elements into an array, either a fresh Any? array or one typed like an
 * array the caller supplies. The reported size only sets the first allocation, and iteration
 * decides the final length. If the iterator yields more elements, the array grows by about half;
 * if it yields fewer, the array is cut down to the count read. Both overloads share the same
 * growth and overflow steps.
 */
package app.collections

private val EMPTY_OBJECT_ARRAY = arrayOf<Any?>()

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Empty input returns one shared empty array instead of allocating a new one.
    if (size == 0) return EMPTY_OBJECT_ARRAY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_OBJECT_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            // When the array is full and more elements remain, the new size is (i*3+1) ushr 1, so
            // i = 4 gives 6. If the product overflows, newSize can come out at or below i, which
            // the check below catches.
            if (!iterator.hasNext()) break
            // Grow array by 50%
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                // Size overflowed: use the largest allowed size
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // Shrinking the array
                return result.copyOf(i)
            }
        }
    }
    return result
}

@Suppress("UNCHECKED_CAST")
fun <T> toArray(collection: Collection<*>, array: Array<T>?): Array<T> {
    // Unlike the first overload, a null target array is rejected before anything else.
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // For an empty collection the caller's array is returned, with its first slot set to null
        // as an end marker.
        if (array.isNotEmpty()) (array as Array<T?>)[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) (array as Array<T?>)[0] = null
        return array
    }
    // The caller's array is reused when it is large enough. Otherwise reflection makes a new array
    // with the same component type and the reported size.
    var result = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array::class.java.componentType, size) as Array<T>
    }
    var j = 0
    while (true) {
        result[j++] = iterator.next() as T
        if (j >= result.size) {
            if (!iterator.hasNext()) break
            // Grow array by 50%
            var newSize = (j * 3 + 1).ushr(1)
            if (newSize <= j) {
                // Size overflowed: use the largest allowed size
                if (j >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize) as Array<T>
        } else {
            if (!iterator.hasNext()) {
                // If filling the caller's array, a null is written just after the last element; j
                // is below the length on this branch. A newly made array is instead trimmed to j.
                return if (result === array) {
                    (result as Array<T?>)[j] = null
                    result
                } else // Shrinking the array
                    result.copyOf(j) as Array<T>
            }
        }
    }
    return result
}
