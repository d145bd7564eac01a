/*
 * Bundles a validated value with its error flag, results and error count.
 */
package ir.dradero.validator

data class FinalValidation<T>(val validated: T,
                              val hasError: Boolean,
                              val errors: List<ValidationResult> = listOf(),
                              var errorCount: Int = errors.size)
