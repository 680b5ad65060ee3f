package ui.keyboard

import android.content.Context
import android.view.View
import android.widget.TextView
import com.galratec.main.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import java.util.Locale

/**
 * The player bar of the records list: the track title, a seek slider in seconds with the elapsed
 * and total time, and the play/pause button. A finished drag or tap on the slider seeks to its
 * value in milliseconds; the button asks for the opposite of the current play state.
 */
class PlayerControls(view: View, private val onSeek: (Long) -> Unit, private val onToggle: (Boolean) -> Unit) {
    val context: Context = view.context
    val titleView: TextView = view.findViewById<TextView>(R.id.player_title)!!
    val slider: Slider = view.findViewById<Slider>(R.id.player_slider)!!
    val iconButton: MaterialButton = view.findViewById<MaterialButton>(R.id.player_toggle)!!
    private val timeView: TextView = view.findViewById<TextView>(R.id.player_time)!!

    /** True while the user holds the slider. */
    var seeking = false
    /** The position report index current when the user last seeked; reports with it are stale. */
    var pendingSeek: Int? = null
    var lastIndex: Int? = null
    var durationMs = 0L
    var positionMs = 0L
    /** The play state the service last reported. */
    var shuffleOn = false

    init {
        slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                seeking = true
            }

            override fun onStopTrackingTouch(slider: Slider) {
                seeking = false
                pendingSeek = lastIndex
                onSeek((slider.value * 1000).toLong())
            }
        })
        // While dragging, the time shows where the drag would seek to.
        slider.addOnChangeListener { _, value, fromUser -> if (fromUser) updatePosition(value) }
        iconButton.setOnClickListener { onToggle(!shuffleOn) }
    }

    /** Shows the given position (in seconds) against the duration, as in "1:30 / 2:05". */
    fun updatePosition(seconds: Float) {
        timeView.text = format(seconds.toLong()) + " / " + format(durationMs / 1000)
    }

    private fun format(seconds: Long) = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
}
