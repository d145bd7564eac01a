/*
 * Binds string-checking rules to properties of T, attaches error messages to those rules and
 * checks objects against them. Rules enter the shared list through ValidatorScope, and setErrors
 * must run after them, since ErrorScope only finds rules already registered. validate reads each
 * bound property, turns it into a string and gathers the results that fail.
 */
package ir.dradero.validator

import kotlin.reflect.KProperty1

class Validator<T> {

    /**
     * Kept in registration order, so validation results follow the order of mustBe calls.
     */
    private val rules = mutableListOf<Rule<T>>()

    fun setErrors(errors: ErrorScope.()->Unit): Validator<T> {
        errors(ErrorScope())
        return this
    }

    inner class ErrorScope {
        infix fun String.on(rule: BaseRule<String>){
            // Every rule equal to this one gets the message; a rule not registered yields -1 and the
            // first set throws.
            val index = rules.indexOfFirst { it.rule == rule}
            rules[index] = rules[index].copy(errorMessage = this)
            rules.replaceAll { if (it.rule == rule) it.copy(errorMessage = this) else it }
        }

        @JvmName("onMessage") fun on(message: String, rule: BaseRule<String>) = message on rule
    }

    inner class ValidatorScope {

        private fun add(rule: Rule<T>) {
            rules += rule
        }

        /**
         * Returns the property itself, so andMustBe can chain more rules onto it.
         */
        infix fun KProperty1<T, *>.mustBe(rule: BaseRule<String>) = this.also {
            add(Rule(
                rule,
                this,
                null)
            )
        }

        infix fun KProperty1<T, *>.andMustBe(rule: BaseRule<String>) =
            this mustBe rule

        @JvmName("mustBeProperty") fun mustBe(property: KProperty1<T, *>, rule: BaseRule<String>) = property mustBe rule
    }

    fun validate(obj: T): FinalValidation<T> {
        val validationResults = rules.map {
            // A null property value reaches the rule as the string "null".
            it.rule.validate(RuleValue(it.prop.get(obj).toString(), it.prop.name,it.errorMessage))
        }
        // With no rules, hasError is false and errors is empty.
        return FinalValidation(
            validated = obj,
            hasError = validationResults.any { !it.isValid },
            errors = validationResults.filter { !it.isValid }
        )
    }

}
