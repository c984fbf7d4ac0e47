// Stand-in for BasePopup 2.x's BaseLazyPopupWindow (not served; 3.x is): in 3.x BasePopupWindow does its work.
package razerdp.basepopup

typealias BaseLazyPopupWindow = BasePopupWindow
