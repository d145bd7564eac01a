/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each changed value to it. Two
 * adapters are equal when they wrap the same function.
 */
package ir.dradero.movie_feature.ui.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UPPER_BOUND_VIOLATED_BASED_ON_JAVA_ANNOTATIONS")
internal class LiveDataObserverAdapter<T : Any>(private val function: (T?) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // The other object counts only if it is both an Observer and a FunctionAdapter. The
        // delegates are then compared.
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return this.functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * The hash is taken from the wrapped function, so equal adapters share a hash code.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
