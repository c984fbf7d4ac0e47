// Stand-in for the in-app billing library's purchase listener, under its second name.
package iap

typealias IapListener = PurchaseListener
