/*
 * Carries a sync row's status, title, avatar URL and placeholder image for SyncItemView to bind.
 */
package app.handler

import androidx.core.backup.sync.SyncStatus
import app.settings.AdSlot

class SyncItem(template: Int) : AdSlot(template) {
    var status: SyncStatus? = null
    var title: String? = null
    var avatarUrl: String? = null
    var imageRes = 0
}
