/*
 * An empty view model with nothing beyond what BaseViewModel provides.
 */
package app.history.habitdetail

import base.BaseViewModel

class PlaceholderViewModel : BaseViewModel() {}
