// Stand-in for the maker's settings-list view library (not served by any registry): the names the debug ad screen uses.
package setting

typealias AdGroup = SettingGroup
typealias AdSwitchItem = SwitchItem
typealias ItemActionListener = SettingItemListener
