/*
 * Supplies the title tabs of the main pager. The count comes from the fragment's pageList and the
 * titles from pageAdapter. Each title is a single-line, colour-transition text view in a semibold
 * font, and a tap on it goes to a click listener made with the tab index. A rounded line indicator
 * in the accent colour marks the selected tab.
 */
package app.callbacks

import android.content.Context
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.view.Gravity
import android.view.animation.LinearInterpolator
import compat.ResourceUtil
import util.DensityUtil
import font.FontUtil
import habittracker.todolist.tickit.daily.planner.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as TabNavigatorAdapter
import app.callbacks.PageClickListener as DayTabClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as TabIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as TabTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator as LineIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView as ColorTitleView
import app.session.IapManager
import app.util.AppUtils

/**
 * 页面标题Tab的Adapter
 */
class DayTabAdapter(frag: MainPagerFragment) : TabNavigatorAdapter() {

    val fragment = frag

    /**
     * getTitleView reads pageAdapter.value with every index below this count, so that list must be
     * at least as long as pageList.
     */
    override fun getCount() = fragment.pageList.size

    override fun getTitleView(index: Int, context: Context): TabTitleView {
        val decode: String = IapManager.decodeString("", "")
        val colorTitleView = ColorTitleView(context, null)
        colorTitleView.gravity = Gravity.CENTER
        val pl = AppUtils.dpToPx(context, 10.0)
        colorTitleView.setPadding(pl, 0, pl, 0)
        colorTitleView.setSingleLine()
        colorTitleView.ellipsize = TextUtils.TruncateAt.END
        // The normal and selected states share one semibold font, so switching tabs changes only
        // the colour, not the weight.
        colorTitleView.normalTypeface = FontUtil.getFont(R.font.semibold, colorTitleView.context)
        colorTitleView.selectedTypeface = FontUtil.getFont(R.font.semibold, colorTitleView.context)

        colorTitleView.text = fragment.pageAdapter.value[index]
        colorTitleView.setBackgroundResource(R.drawable.tab_title_bg)
        // The title blends from the toolbar colour when unselected to the primary colour when
        // selected.
        colorTitleView.normalColor = ResourceUtil.getColor(fragment.hostActivity, R.color.toolbar)
        colorTitleView.selectedColor = ResourceUtil.getColor(fragment.hostActivity, R.color.colorPrimary)
        colorTitleView.textSize = 16f
        colorTitleView.typeface = FontUtil.getFont(R.font.semibold, fragment.hostActivity)

        colorTitleView.setOnClickListener(DayTabClickListener(fragment, index))
        return colorTitleView
    }

    override fun getIndicator(context: Context): TabIndicator {
        val lineWidth = 22f
        val indicator = LineIndicator(context)
        indicator.startInterpolator = LinearInterpolator()
        indicator.endInterpolator = LinearInterpolator()
        indicator.lineRect = RectF()
        indicator.paint = Paint(Paint.ANTI_ALIAS_FLAG)
        indicator.paint.style = Paint.Style.FILL
        // The 10 dp width set just below is replaced by the later setLineWidth call, which uses
        // the 22 dp lineWidth value.
        indicator.lineHeight = AppUtils.dpToPx(context, 3.0).toFloat()
        indicator.lineWidth = AppUtils.dpToPx(context, 10.0).toFloat()
        indicator.mode = 2
        indicator.setLineWidth(DensityUtil.dpToPx(fragment.hostActivity, lineWidth))
        indicator.setRoundRadius(DensityUtil.dpToPx(fragment.hostActivity, 10f))
        // The line gets a 10 dp corner radius and a 6 dp y offset, both converted with the host
        // activity's density.
        indicator.setYOffset(DensityUtil.dpToPx(fragment.hostActivity, 6f))
        indicator.setColors(ResourceUtil.getColor(fragment.hostActivity, R.color.accent_1))
        return indicator
    }

}
