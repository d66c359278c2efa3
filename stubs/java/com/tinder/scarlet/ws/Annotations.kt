// Stand-in for Scarlet's service annotations (see com/tinder/scarlet/Scarlet.kt).
package com.tinder.scarlet.ws

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Send

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Receive
