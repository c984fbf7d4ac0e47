/*
 * A view model with no members of its own; everything it does comes from BaseViewModel.
 */
package app.callbacks

import base.BaseViewModel

class DefaultTodayDelegate : BaseViewModel()
