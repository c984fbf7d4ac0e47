package app.items

import setting.SettingGroup

/** A group of setting rows, under the names the settings screen uses. */
class GroupDescriptor : SettingGroup() {
    var hasHeader = false

    var rounded: Boolean
        get() = isRounded
        set(value) {
            isRounded = value
        }

    /** Space above the group, in dp. */
    var marginTop: Int
        get() = margin
        set(value) {
            margin = value
        }

    /** In dp. */
    var cornerRadius = 0

    /** A colour resource, 0 for none. */
    var backgroundColor = 0
}
