/*
 * Binds the purchase screen: the product title and subtitle texts, a badge, the buy button and a
 * card view, all of them required.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import habittracker.todolist.tickit.daily.planner.R

/** The purchase screen: product title and price line, the subscribed badge, buy and close. */
class ProductBinding(
    private val rootView: ConstraintLayout,
    @JvmField val productTitle: TextView,
    @JvmField val subtitle: TextView,
    @JvmField val badge: View,
    @JvmField val button: View,
    @JvmField val card: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ProductBinding {
            // An absent id throws NullPointerException naming the resource. The view type comes
            // from the matching constructor parameter.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Ids map in argument order: subtitle is tv_product_subtitle, badge is
            // iv_product_badge, button is btn_product_buy and card is iv_product_close.
            return ProductBinding(
                view as ConstraintLayout,
                find(R.id.tv_product_title), find(R.id.tv_product_subtitle), find(R.id.iv_product_badge),
                find(R.id.btn_product_buy), find(R.id.iv_product_close),
            )
        }
    }
}
