/*
 * Defines reusable string validation rules, each built with baseRule from a block that reads value
 * and property and returns a ValidationResult whose message is null whenever the check passes.
 * Fixed rules are lazy singletons, and parameterized rules are factory functions that build a new
 * rule on each call. Most failure messages go through the errorMessage extension, which prefers a
 * caller-supplied template and falls back to the rule's default text. The min and max rules
 * compare numerically when the value parses as Int and otherwise compare its length.
 */
package ir.dradero.validator

val iranPhone: BaseRule<String> by lazy {
    baseRule {
        // Accepts digits only: eleven with a leading 0, or ten without it
        val isValid = value != null && value.all { it in '0'..'9' } &&
                      value.length == (if (value.startsWith("0")) 11 else 10)
        ValidationResult(
            isValid = isValid,
            if(!isValid) errorMessage("Phone is not valid") else null
        )
    }
}

val email: BaseRule<String> by lazy {
    baseRule {
        // This only checks that an @ appears somewhere, so "a@" passes and a null value fails.
        val isValid = value != null && value.contains("@")

        ValidationResult(
            isValid = isValid,
            if(!isValid) errorMessage("Email is not valid") else null
        )
    }
}




val integer: BaseRule<String> by lazy {
    baseRule {
        // Accepts text that parses as a whole number of any length, so "1.5" fails; a null value
        // passes because no parse is attempted.
        val isValid = runCatching { value?.toBigInteger() }.isSuccess
        ValidationResult(
            isValid = isValid,
            message = if(!isValid) errorMessage("$property($value) must be ir.belbetro.ir.ehsan.validator.validator.getInteger") else null
        )
    }
}

val required: BaseRule<String> by lazy {
    baseRule {
        // Null fails, and so does whitespace-only text such as "  ", because isNotBlank needs at
        // least one non-space character.
        val isValid = value?.isNotBlank() == true && value.isNotEmpty()
        ValidationResult(
            isValid = isValid,
            if(!isValid) errorMessage("$property is required") else null
        )
    }
}

val url: BaseRule<String> by lazy {
    baseRule {
        val isValid = value != null && (value.contains("http") || value.contains("https") || value.contains("www"))
                      &&  value.split(".").size >= 2

        ValidationResult(
            isValid = isValid,
            if(!isValid) errorMessage("$property must be valid ir.belbetro.ir.ehsan.validator.validator.getUrl") else null
        )
    }
}

fun oneOf(vararg inputs: String): BaseRule<String> {
    return baseRule {
        // Matching is exact and case-sensitive, so oneOf("a") rejects "A".
        val isValid = value != null && inputs.contains(value)
        ValidationResult(
            isValid = isValid,
            message = if(isValid) null
            else errorMessage("$property($value) must be one of ${inputs.joinToString(",")}")
        )
    }
}

fun contains(input: String): BaseRule<String> {
    return baseRule {
        // A null value fails here instead of throwing, and startWith and endWith use the same
        // guard.
        val isValid = value != null && value.contains(input)
        ValidationResult(
            isValid = isValid,
            message = if(isValid) null
            else errorMessage("$property($value) must be contains ${input}")
        )
    }
}

fun startWith(input: String): BaseRule<String> {
    return baseRule {
        val isValid = value != null && value.startsWith(input)
        ValidationResult(
            isValid = isValid,
            message = if(isValid) null
            else errorMessage("$property($value) must be start with ${input}")
        )
    }
}

fun endWith(input: String): BaseRule<String> {
    return baseRule {
        val isValid = value != null && value.endsWith(input)
        ValidationResult(
            isValid = isValid,
            message = if(isValid) null
            else errorMessage("$property($value) must be end with ${input}")
        )
    }
}

fun between(min: Int, max: Int): BaseRule<String> {
    return baseRule {
        // A null value does not throw, so parsed succeeds with a null result, which the next check
        // treats as invalid.
        val parsed = runCatching { value?.toInt() }
        val isValid = if(parsed.isSuccess) {
            // For between(1, 10), "5" passes, "0" fails the range check, and "x" fails at the
            // parse step.
            parsed.getOrNull()?.let { it in min..max } == true
        }else false

        ValidationResult(
            isValid = isValid,
            message = parsed.getOrNull()?.let {
                if(!isValid) {
                    // A caller-supplied errorMessage takes priority; otherwise the default names
                    // the bound that was crossed, so "12" with max 10 gives the maximum text.
                    errorMessage ?: if(it < min) "$property($value) must be minimum $min"
                    else if(it > max) "$property($value) must be maximum $max"
                    else null
                }else null
            }
        )
    }
}

fun max(input: Int): BaseRule<String> {
    return baseRule {
        // Values that parse as Int are compared by size and anything else by length: with
        // max(100), "150" fails numerically while "abcd" passes as four characters.
        val isValidAsInteger = value?.isInteger() == true
        var isValid = if(isValidAsInteger) {
            value.toInt() <= input
        }else{
            value != null && value.length <= input
        }

        val defaultMessage = if(isValidAsInteger) {
            if(!isValid) "$property must be maximum $input" else null
        }else{
            if(!isValid) "$property must be maximum $input characters" else null
        }

        ValidationResult(
            isValid = isValid,
            message = if(isValid) null else errorMessage(defaultMessage!!)
        )
    }
}

fun min(input: Int): BaseRule<String> {
    return baseRule {
        // This mirrors max: with min(3), "2" fails numerically and "abc" passes by length, while
        // null fails and gets the characters message.
        val isValidAsInteger = value?.isInteger() == true
        var isValid = if(isValidAsInteger) {
            value.toInt() >= input
        }else{
            value != null && value.length >= input
        }

        val defaultMessage = if(isValidAsInteger) {
            if(!isValid) "$property must be minimum $input" else null
        }else{
            if(!isValid) "$property must be minimum $input characters" else null
        }

        ValidationResult(
            isValid = isValid,
            message = if(isValid) null else errorMessage(defaultMessage!!)
        )
    }
}


/**
 * The :value and :prop placeholders in the rule's custom errorMessage template are filled in; with
 * no template the fold yields null and default is returned. A null value is inserted as the text
 * "null".
 */
fun <T> RuleValue<T>.errorMessage(default: String): String {
    val bindings = mapOf(
        ":value" to value,
        ":prop" to property
    )

    return bindings
        .entries
        .fold(errorMessage){
            acc , entry -> acc?.replace(entry.key, entry.value.toString())
        } ?: default
}


/**
 * Only the Int range counts, so "3000000000" returns false, and min and max then judge it by its
 * length.
 */
fun String.isInteger(): Boolean {
    return kotlin.runCatching {
        toInt()
    }.isSuccess
}
