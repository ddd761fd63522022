package com.tencent.bugly.proguard

object ClassUtil {

    /**
     * Describe an object.
     * For example, if obj's class is `java.util.concurrent.ConcurrentHashMap` and the hashCode is
     * 123456, then the outcome would be `java.util.concurrent.ConcurrentHashMap[123456]`
     *
     * @param obj the object you want to describe
     * @return description string
     */
    @kotlin.jvm.JvmStatic
    fun describeObject(obj: Any, hashCode: Int?): String {
        // Without a hash code, only the class name is returned.
        hashCode?.let {
            return "${obj.javaClass.name}[$it]"
        }
        return obj.javaClass.name
    }

    /**
     * Check if obj is the instance of a class, whose name is className
     *
     * @param obj the object you want to check
     * @param className class name
     * @return true if this object is the instance of the specified class.
     */
    @kotlin.jvm.JvmStatic
    fun isInstanceOf(obj: Any?, className: String): Boolean {
        obj ?: return false

        return try {
            // Subclasses and implementers of the named type also match. An unknown class name
            // gives false, not an exception.
            Class.forName(className).isInstance(obj)
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
