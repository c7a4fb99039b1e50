/*
 * Lays out the tab screen's three horizontal parts (the pager, the divider and the right
 * container) as a weighted ConstraintLayout chain. In landscape, init picks a static or draggable
 * divider and applies the weights saved in default shared preferences, or .45/.1/.45 when there is
 * no context. splitScreen turns a drag position into new weights, saves them under the same keys
 * and applies them again. In portrait on the listed platforms, the divider and right container are
 * hidden instead.
 */
package ui.tab

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.tunable.PlatformFlags
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.tunable.platforms.ImpulseWirelessVM3
import com.milalia.eptt.android.fragment.TabFragment
import com.milalia.eptt.jcommon.Debugger
import androidx.preference.PreferenceManager

/**
 * Manager layout of components on a TabFragment.
 * - portrait mode is static
 * - landscape mode is static or draggable.
 */
class LayoutManager(private val uiTunables: PlatformFlags) {

	@JvmField var splitRatio = 0F


	companion object {
		/**
		 * Change landscape layout horizontal weights and apply.
		 */
		fun applyWeights(fragment: TabFragment, w: FloatArray) {

			// Starts from a copy of the layout's current constraints, so only the chain links and
			// weights change.
			val nConstraintSet = ConstraintSet()
			val motionLayout = fragment.tabBinder.rootLayout ?: return

			nConstraintSet.clone(motionLayout)

			val ides: IntArray = intArrayOf(R.id.viewPager2, R.id.divider, R.id.rightFragmentContainer)

			// Needs exactly one weight per view, three in all, or it throws.
			if (ides.size != 3 || ides.size != w.size) {
				throw IllegalArgumentException("must have 2 or more widgets in a chain")
			}

			nConstraintSet.run {
				// format the chain
				nConstraintSet.getConstraint(ides[0]).layout.horizontalWeight = w[0]
				// The chain style is read from its head view only.
				nConstraintSet.getConstraint(ides[0]).layout.horizontalChainStyle = ConstraintSet.CHAIN_SPREAD_INSIDE
				connect(ides[0], ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
				for (i in 1 until ides.size) {
					val id = ides[i]
					// Links each pair of neighbours both ways, because a one-way link does not
					// form a chain.
					connect(id, ConstraintSet.LEFT, ides[i - 1], ConstraintSet.RIGHT)
					connect(ides[i - 1], ConstraintSet.RIGHT, id, ConstraintSet.LEFT)
					nConstraintSet.getConstraint(ides[i]).layout.horizontalWeight = w[i]
				}
				connect(ides[ides.size - 1], ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
			}
			nConstraintSet.applyTo(motionLayout)
			motionLayout.setConstraintSet(null) // do not remove
			motionLayout.requestLayout()
		}

		@JvmStatic
		fun splitScreen(fragment: TabFragment, x: Float) {
			// Window width in pixels; with no activity it is 0, and then any positive x is
			// rejected below.
			val s: Float = fragment.activity?.let {
				val point = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					val p = Point()
					val windowMetrics = it.getSystemService(Context.WINDOW_SERVICE).let {
						(it as WindowManager).currentWindowMetrics
					}
					val bounds = windowMetrics.bounds
					p.x = bounds.width()
					p.y = bounds.height()
					p
				} else {

					val point = Point()
					it.getSystemService(Context.WINDOW_SERVICE).let {
						(it as WindowManager)
					}.defaultDisplay.getRealSize(point)
					point
				}

				point.x.toFloat()
			} ?: 0F

			val d: Float = fragment.tabBinder.divider?.width?.toFloat() ?: 0F

			// windowed mode minimum
			val minimumWindowWidth = 20 + d

			// Drops positions too near either edge to leave room for the divider: with d=20 and
			// s=1000, x must lie strictly between 40 and 980.
			if (x <= minimumWindowWidth || x >= s - d) {
				return
			}

			// Worked example: s=1000, d=20 and x=400 give l=0.4, r=0.02 and weights [0.39, 0.02,
			// 0.59], which sum to 1, with half the divider taken off each side.
			val l = (x) / s
			val r = d / s
			val mid = floatArrayOf(l - r / 2, r, 1 - l - r / 2)

			Debugger.i("LM", "splitScreen x=$x s=$s l=$l -> [${mid[0]}, ${mid[1]}, ${mid[2]}]")

			fragment
				.context
				?.let { PreferenceManager.getDefaultSharedPreferences(it) }
				?.edit()
				?.let {
					it.putFloat("landscape.weights.left", mid[0])
					it.putFloat("landscape.weights.div", mid[1])
					it.putFloat("landscape.weights.right", mid[2])
					// apply writes asynchronously; init reads these keys the next time it runs.
					it.apply()
				}
			applyWeights(fragment, mid)
		}
	}

	fun init(tabFragment: TabFragment, isPortrait: Boolean, lockSplitScreenSlider: Boolean) {
		Debugger.i("LM", "init isPortrait=$isPortrait lockSplitScreenSlider=$lockSplitScreenSlider")
		if (!isPortrait) {
			// touch listener if resizable
			if (lockSplitScreenSlider) {
				// A locked slider gets the static width and no touch listener, so the split cannot
				// be dragged.
				tabFragment.tabBinder.divider?.layoutParams?.width = tabFragment.resources.getDimension(R.dimen.divider_static_width).toInt()
				tabFragment.tabBinder.divider?.setOnTouchListener(null)
			} else {
				// An unlocked slider uses the regular divider width and a touch listener for
				// dragging.
				tabFragment.tabBinder.divider?.layoutParams?.width = tabFragment.resources.getDimension(R.dimen.divider_width).toInt()
				tabFragment.tabBinder.divider?.setOnTouchListener(TabTouchListener(tabFragment, this))
			}
			val prefValues = tabFragment.context?.let {
				PreferenceManager.getDefaultSharedPreferences(it).run {
					floatArrayOf(getFloat("landscape.weights.left", .45f), getFloat("landscape.weights.div", .1f), getFloat("landscape.weights.right", .45f))
				}
			} ?: floatArrayOf(.45f, .1f, .45f)

			applyWeights(tabFragment, prefValues)

		} else {
			// portrait mode hides the divider and right container on these platforms
			if (uiTunables.tunables is ImpulseWirelessVM3 || uiTunables.isTeloFamily) {
				tabFragment.tabBinder.divider?.visibility = View.GONE
				tabFragment.tabBinder.containerFragment?.visibility = View.GONE
			}
		}
	}
}
