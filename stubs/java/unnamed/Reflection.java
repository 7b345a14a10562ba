/* Stand-in for Kotlin's Reflection.getOrCreateKotlinClass as the decompiled code calls it. */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class Reflection {
    public static KClass<?> kotlinClass(Class<?> javaClass) {
        return JvmClassMappingKt.getKotlinClass(javaClass);
    }
}
