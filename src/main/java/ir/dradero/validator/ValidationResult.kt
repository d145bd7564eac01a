/*
 * Carries one rule's outcome, and its message is null whenever the check passes.
 */
package ir.dradero.validator

data class ValidationResult(
    val isValid: Boolean ,
    val message: String?
)
