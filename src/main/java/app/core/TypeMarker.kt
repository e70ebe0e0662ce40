package app.core

/**
 * Маркерная аннотация для типов, доступная во время выполнения.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class TypeMarker
