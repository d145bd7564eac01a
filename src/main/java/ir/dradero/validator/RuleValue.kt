/*
 * Carries a value to check, its property name and optional error message.
 */
package ir.dradero.validator

data class RuleValue<T>(val value: T, val property: String, val errorMessage: String?)
