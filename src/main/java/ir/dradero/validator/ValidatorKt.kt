/*
 * Creates a Validator and runs the block to register its rules.
 */
@file:JvmName("ValidatorKt")

package ir.dradero.validator

fun <T> validator(validatorFn: Validator<T>.ValidatorScope.() -> Unit): Validator<T> =
    Validator<T>().also {
        validatorFn(it.ValidatorScope())
    }
