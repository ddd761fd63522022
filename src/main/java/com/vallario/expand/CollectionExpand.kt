/*
 * List reads that return null or a fallback list instead of throwing.
 */
package com.vallario.expand

fun <T> List<T>.safeGet(index: Int): T? {
    // List的get方法"[]", 特定情况下会抛ArrayIndexOutOfBoundsException异常
    return try {
        // A negative index passes this check, throws in get and lands in the catch, so it also
        // yields null.
        if (index < this.size)
            this[index]
        else null
    } catch (t: Exception) {
        t.printStackTrace()
        null
    }
}

fun <T> List<T>.safeGetFront(size: Int): List<T> {
    return try {
        if (this.size > size) subList(0, size)
        else this
    } catch (e: Exception) {
        e.printStackTrace()
        arrayListOf()
    }
}
