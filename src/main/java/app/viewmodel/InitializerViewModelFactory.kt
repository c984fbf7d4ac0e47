/*
 * Builds ViewModels by matching the requested class exactly against each ViewModelInitializer's
 * viewModelClass and invoking that initializer with the CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A [ViewModelProvider.Factory] that constructs a [ViewModel] using the
 * array of [initializers]
 */
class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        var viewModel: T? = null
        // The loop does not stop at a match, so if two initializers share a class, the last one
        // wins. Subclasses are not matched.
        for (initializer in initializers) {
            if (initializer.viewModelClass == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.initializer.invoke(extras) as T
            }
        }

        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class " + modelClass.name
        )
    }

    /**
     * Always throws; callers must use the overload that takes CreationExtras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }
}
