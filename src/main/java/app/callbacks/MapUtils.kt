package app.callbacks

import app.handler.SyncItemView
import login.LoginListener

/** Sign-in listener of the main screen: logs the outcome like the sync row's sign-in. */
class MapUtils : LoginListener by SyncItemView.SignInCallback()
