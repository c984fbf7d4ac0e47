package app.handler

/** Click of the signed-in sync row: syncs now (kind 0 of [ClickHandler]). */
typealias Suspend = ClickHandler

/** Click of the sync row's button: opens the account or sign-in dialog (kind 1). */
typealias ViewClickAction = DispatchingClickListener
