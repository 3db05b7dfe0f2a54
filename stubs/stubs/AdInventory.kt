// Stand-in shared by the ad SDK stand-ins (openadsdk, AMPS): answers their loads from an inventory file.
package stubs

import android.os.Handler
import android.os.Looper
import android.view.View
import java.io.File

/**
 * The inventory is read at every load, from the file that the system property "ads.inventory" names
 * (stubs/ad-inventory.txt by default). One ad a line: `code id, eCPM, download|browse, title`;
 * an empty eCPM is passed on as it is.
 */
object AdInventory {

    class Entry(val title: String, val ecpm: String, val isDownload: Boolean)

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Answers on the main thread, later: the code's entry, or null when the inventory has none. */
    fun load(code: String, answer: (Entry?) -> Unit) {
        val entry = File(System.getProperty("ads.inventory", "stubs/ad-inventory.txt")).readLines()
            .map { line -> line.split(",", limit = 4).map { it.trim() } }
            .firstOrNull { it.size == 4 && it[0] == code }
            ?.let { Entry(it[3], it[1], it[2] == "download") }
        mainHandler.post { answer(entry) }
    }

    /** An ad's views: shown once they are laid out (posted), clicked through each of [clickViews]. */
    fun register(clickViews: List<View>, onShow: () -> Unit, onClick: (View) -> Unit) {
        mainHandler.post(onShow)
        clickViews.forEach { view -> view.setOnClickListener(onClick) }
    }
}
