/*
 * Wraps a started MissionActivity for Robolectric tests. It finds the fragment by the tag that
 * MissionActivity gives it, reads and taps task cards by position, and runs the main looper after
 * each tap so that posted work completes. The companion writes the ad inventory, sets CSJ prices,
 * advances the looper clock and launches the page.
 */
package com.kafka.huochai

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.kafka.huochai.manager.GMAdPriceManager
import com.kafka.huochai.ui.pages.activity.MissionActivity
import com.kafka.huochai.ui.pages.fragment.NewMissionFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The mission page as MissionActivity starts it, over an ad inventory that a test writes. */
class MissionPage(val activity: Activity) {

    val fragment = activity.fragmentManager.findFragmentByTag("NewMissionFragment") as NewMissionFragment

    private val cards get() = activity.findViewById<LinearLayout>(R.id.ll_task_list)

    val cardCount get() = cards.childCount

    fun card(position: Int): View = cards.getChildAt(position)

    /** A card's message and coins, as "message | coins". */
    fun text(position: Int) = card(position).let {
        "${it.findViewById<TextView>(R.id.tv_task_message).text} | ${it.findViewById<TextView>(R.id.tv_task_coins).text}"
    }

    fun tap(position: Int) {
        card(position).performClick()
        idle()
    }

    companion object {
        /** The stand-ins answer from these lines from now on. */
        fun inventory(vararg lines: String) {
            // Each call writes a new temporary file, deleted when the JVM exits, and the
            // ads.inventory property then names it.
            val file = File.createTempFile("ads", ".txt").apply { deleteOnExit() }
            file.writeText(lines.joinToString("\n"))
            System.setProperty("ads.inventory", file.path)
        }

        /** The eCPM last reported by each of the ten CSJ task codes. */
        fun csjPrices(ecpm: Double) = (101..110).forEach { GMAdPriceManager.setGMAdPrice(Pair("csj_$it", 0), ecpm.toString()) }

        /**
         * Advances the main looper's clock by the given seconds, running every message that falls
         * due; 0 runs only what is due now.
         */
        fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

        /** Starts the page and lets the stand-ins answer its ad requests. */
        fun launch() = MissionPage(Robolectric.buildActivity(MissionActivity::class.java).setup().get()).also { idle() }
    }
}
