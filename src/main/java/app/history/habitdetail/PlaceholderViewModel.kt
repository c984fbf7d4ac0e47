package app.history.habitdetail

import base.BaseViewModel

internal class PlaceholderViewModel : BaseViewModel() {}
