package ir.dradero.validator

class BaseRule<T>(val rule: RuleValue<T>.() -> ValidationResult){

    fun validate(ruleValue: RuleValue<T>) = rule(ruleValue)

    /**
     * Lacking a property name, this passes an empty property string to the rule.
     */
    fun validate(input: T, errorMessage: String? = null) = rule(RuleValue(input, "", errorMessage))

    // Two rules are equal when their functions are of the same class
    override fun equals(other: Any?): Boolean {
        return if(other !=null && other is BaseRule<*>){
            // Two lambdas compiled from the same source site share one class, so instances with
            // different captured values still compare equal.
            rule::class.java.name == other.rule::class.java.name
        }else{
            false
        }
    }

    // Follows equals, so equal rules share one hash code
    override fun hashCode(): Int {
        return rule::class.java.name.hashCode()
    }
}

fun baseRule(rule: RuleValue<String>.() -> ValidationResult): BaseRule<String> =
        BaseRule(rule)
