/*
 * Pairs a string rule with a property of T and optional message.
 */
package ir.dradero.validator

import kotlin.reflect.KProperty1

data class Rule<T>(val rule: BaseRule<String>, val prop: KProperty1<T, *>, val errorMessage: String? = null)
