package base

import androidx.lifecycle.ViewModel

/** Base of the screens' view models. */
abstract class BaseViewModel : ViewModel()
