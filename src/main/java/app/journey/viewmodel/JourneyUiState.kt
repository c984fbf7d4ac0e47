/*
 * A view model holding only a hasChanged flag, initially false.
 */
package app.journey.viewmodel

import base.BaseViewModel

class JourneyUiState : BaseViewModel() {
    var hasChanged: Boolean = false
}
