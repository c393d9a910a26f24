package com.ixrerex.core

/**
 * Marks a type that the host SDK provides by injection.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Injected
