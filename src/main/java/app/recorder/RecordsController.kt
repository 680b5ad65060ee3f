/*
 * Shows the record list with playback controls. bind links PlayerControls to the PlaybackHub, so
 * slider seeks and shuffle toggles become hub tasks while hub callbacks push track, shuffle and
 * position changes back into the controls. It then fills a RecyclerView whose callbacks send a
 * tapped record to the hub or open a per-record popup menu. Every use of hub goes through a safe
 * call because it is null until bind runs.
 */
package app.recorder

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.player.EffectPipeline
import app.context.HubCallbacks
import app.main.UiEnvironment
import app.playback.bridge.PlaybackHub
import app.playback.bridge.PositionAction
import app.playback.bridge.ShuffleAction
import app.runtime.Wrapper
import app.thumbnails.CacheHandle
import app.thumbnails.ThumbnailAdapter
import app.thumbnails.ThumbnailCallbacks
import kotlin.math.max
import kotlin.math.min
import service.records.Record
import ui.keyboard.PlayerControls
import ui.navigation.NavigationHeader
import ui.navigation.NavigationHost
import ui.navigation.NavigationRoute
import ui.navigation.NavigationScreen
import ui.navigation.NavigationState

internal class RecordsController(@JvmField val environment: UiEnvironment) :
    NavigationScreen<View>() {

    override val title: String
        get() = "Records"

    override val header: NavigationHeader = NavigationHeader(R.layout.fragment_thumbnails_actionbar)

    /**
     * Set when bind registers the callbacks; while it is null, onResume and attach do nothing.
     */
    @JvmField var hub: PlaybackHub? = null

    override fun bind(host: NavigationHost<in NavigationRoute, in NavigationState>, view: View) {
        super.bind(host, view)

        // The lambdas enqueue a seek in milliseconds and the shuffle flag on the hub's queue,
        // doing nothing while hub is null.
        val controls = PlayerControls(
            view,
            { positionMs: Long -> hub?.hub?.enqueueTask(PositionAction(positionMs)) },
            { enabled: Boolean -> hub?.hub?.enqueueTask(ShuffleAction(enabled)) }
        )

        // The result of register is cast to PlaybackHub, so any other returned type throws
        // ClassCastException here.
        hub = environment.getAudioState().register(object : HubCallbacks(0) {
            override fun onTrackChanged(state: EffectPipeline?) {
                // A new track resets all seek state and puts the slider at zero before the new
                // range is set.
                controls.seeking = false
                controls.pendingSeek = null
                controls.lastIndex = null
                controls.slider.valueFrom = 0.0f
                controls.slider.value = 0.0f

                controls.durationMs = state?.durationMs ?: 0L
                // Seconds as float, never below 0.001 so the range stays wider than valueFrom 0;
                // 90500 ms gives 90.5, a null state gives 0.001.
                controls.slider.valueTo = max((state?.durationMs ?: 0L) / 1000.0f, 0.001f)
                controls.updatePosition(0.0f)

                // With no state or no record name the title falls back to the no-track string.
                val name = state?.record?.name ?: controls.context.getString(R.string.no_track_selected)
                controls.titleView.text = name
            }

            override fun onShuffleChanged(shuffle: Boolean) {
                controls.shuffleOn = shuffle
                controls.iconButton.setIconResource(
                    if (shuffle) R.drawable.shuffle_enabled_24 else R.drawable.play_arrow_24
                )
            }

            override fun onPositionChanged(index: Int, positionMs: Long) {
                controls.positionMs = positionMs
                // Milliseconds become float seconds, e.g. 2500 ms gives 2.5, the unit the slider
                // uses.
                val seconds = positionMs / 1000.0f
                controls.updatePosition(seconds)

                if (controls.lastIndex == null || controls.lastIndex != index) {
                    controls.lastIndex = index
                }

                // The slider stays put while the user drags or while pendingSeek equals this
                // index; otherwise the pending seek is dropped and the value clamped, so 95 s
                // against valueTo 90.5 shows 90.5.
                if (!controls.seeking) {
                    val pending = controls.pendingSeek
                    if (pending == null || pending != index) {
                        controls.pendingSeek = null
                        controls.slider.value = max(controls.slider.valueFrom, min(seconds, controls.slider.valueTo))
                    }
                }
            }

            // After a reconnect the listener is registered again on the current hub.
            override fun onReconnected() {
                hub?.registerListener()
            }
        }) as PlaybackHub

        val layoutManager = LinearLayoutManager(view.context)
        val recycler = view.findViewById<RecyclerView>(R.id.pictures_recyclerView)!!.also {
            it.layoutManager = layoutManager
            // Zero add, move and remove durations make those list changes appear without
            // animation.
            it.itemAnimator = DefaultItemAnimator().apply {
                addDuration = 0L
                moveDuration = 0L
                removeDuration = 0L
            }
        }

        val adapter = ThumbnailAdapter(
            environment,
            layoutManager,
            object : ThumbnailCallbacks {
                // Unwraps the CacheHandle and Wrapper to the Record; a null at any level sends
                // null to the hub.
                override fun onItemSelected(item: CacheHandle<Wrapper<Record>>?) {
                    hub?.sendItem(item?.value?.value)
                }

                override fun onItemMenu(button: ImageButton, item: CacheHandle<Wrapper<Record>>?) {
                    // No popup is shown when the item carries no record.
                    val record = item?.value?.value ?: return

                    val popup = PopupMenu(
                        button.context,
                        button
                    ).apply {
                        // Force the popup to show item icons
                        try {
                            // Reads PopupMenu's private mPopup helper by reflection to force
                            // icons; any failure is only printed and the menu still opens.
                            @Suppress("RestrictedApi")
                            PopupMenu::class.java.getDeclaredField("mPopup").let { f ->
                                f.isAccessible = true
                                (f.get(this) as MenuPopupHelper).also {
                                    it.setForceShowIcon(true)
                                }
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }.apply {
                        // A second route to icons through MenuBuilder; a failed cast is likewise
                        // printed and ignored.
                        try {
                            (menu as MenuBuilder).setOptionalIconsVisible(true)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }

                    // Items appear in the order added, and each listener gets this controller and
                    // the record.
                    popup.menu.add(R.string.select)
                        .setIcon(R.drawable.play_arrow_24)
                        .setOnMenuItemClickListener(SelectItemListener(this@RecordsController, record))

                    popup.menu.add(R.string.share)
                        .setIcon(R.drawable.share_24)
                        .setOnMenuItemClickListener(ShareItemListener(this@RecordsController, record))

                    popup.menu.add(R.string.save)
                        .setIcon(R.drawable.download_24)
                        .setOnMenuItemClickListener(SaveItemListener(this@RecordsController, record))

                    popup.menu.add(R.string.rename)
                        .setIcon(R.drawable.edit_24)
                        .setOnMenuItemClickListener(RenameItemListener(this@RecordsController, record))

                    popup.menu.add(R.string.delete)
                        .setIcon(R.drawable.more_horiz_24)
                        .setOnMenuItemClickListener(ItemActionListener(this@RecordsController, record))

                    popup.show()
                }
            }
        )

        // The thumbnail loader's service registration is released when the view goes (saveState).
        listeners.add { adapter.loader.requestQueue.attach() }
        recycler.adapter = adapter
    }

    override fun onResume() {
        hub?.registerListener()
    }

    override fun attach(host: NavigationHost<in NavigationRoute, in NavigationState>, view: View) {
        // The hub is attached before the base class attaches the screen.
        hub?.attach()
        super.attach(host, view)
    }
}
