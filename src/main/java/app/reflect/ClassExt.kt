/*
 * Maps a KClass to its Java class, giving the boxed wrapper for primitives, so int becomes
 * java.lang.Integer and void becomes Void.
 */
package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

@Suppress("unchecked_cast", "RedundantSuppression")
public fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    val jClass = (this as ClassBasedDeclarationContainer).jClass
    // Non-primitive classes are returned as they are.
    return if (!jClass.isPrimitive) {
        jClass as Class<T>
    } else when (jClass.name) {
        "boolean" -> Boolean::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "short" -> Short::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "double" -> Double::class.javaObjectType
        "void" -> Void::class.java
        else -> jClass
    } as Class<T>
}
