package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * A holder of information on how to create an instance of [ViewModel] of class [T] using
 * [initializer] lambda
 *
 * Is used in [InitializerViewModelFactory] constructor to build a [ViewModelProvider.Factory]
 *
 */
class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>,
    val initializer: CreationExtras.() -> T
)
