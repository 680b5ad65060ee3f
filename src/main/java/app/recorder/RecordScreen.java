/*
 * The record tab. bindView wires the record button, a play control and a progress control, then
 * registers a Callbacks instance with the audio state and keeps the returned hub in presenter. The
 * controls' callbacks enqueue StateAction and ShuffleAction tasks on that hub. attach and onResume
 * re-attach the hub and re-register its listener, and the visualizer holder made here is read by
 * Callbacks and has its level buffer emptied on each attach.
 */
package app.recorder;

import android.view.View;

import app.main.UiEnvironment;
import app.playback.bridge.PlaybackHub;
import app.playback.bridge.ShuffleAction;
import app.playback.bridge.StateAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.runstate.RunState;

import controls.PlayControl;
import controls.ProgressControl;
import controls.VisualizerHolder;

import buffers.FloatRingBuffer;

import ui.navigation.NavEvent;
import ui.navigation.NavState;
import ui.navigation.NavigationHost;
import ui.navigation.NavigationScreen;
import ui.navigation.ScreenLayout;

import kotlin.Unit;

public final class RecordScreen extends NavigationScreen<View> {
    public final UiEnvironment env;
    public final Function0<Unit> stateListener;
    public final ScreenLayout layout = new ScreenLayout(R.layout.tab_record);

    /**
     * Both stay null until bindView, and each use in this class and in Callbacks checks for null
     * first.
     */
    public VisualizerHolder visualizer;
    public PlaybackHub presenter;

    public RecordScreen(UiEnvironment env, RecordsTabSelector stateListener) {
        this.env = env;
        this.stateListener = stateListener;
    }

    @Override
    public ScreenLayout getLayout() {
        return layout;
    }

    @Override
    public String getTitle() {
        return "Record";
    }

    @Override
    public void bindView(NavigationHost<? super NavState, ? super NavEvent> host, View container) {
        super.bindView(host, container);

        // REC BUTTON
        View n = container.findViewById(R.id.action_rec);
        n.setOnClickListener(new ActionClickListener(0, this));

        // PLAY CONTROL
        PlayControl playControl = new PlayControl(container, new Function1() {
            @Override
            public Object invoke(Object t) {
                RunState it = (RunState)t;
                PlaybackHub presenter = RecordScreen.this.presenter;
                // presenter is assigned only after both controls are built, so a callback fired
                // before then finds no hub and drops the request.
                if (presenter == null) {
                    return Unit.INSTANCE;
                } else {
                    presenter.hub.enqueueTask(new StateAction(it));
                    return Unit.INSTANCE;
                }
            }
        });

        // PROGRESS CONTROL
        ProgressControl progressControl = new ProgressControl(container, new Function1() {
            @Override
            public Object invoke(Object t) {
                boolean it = (Boolean) t;
                PlaybackHub presenter = RecordScreen.this.presenter;
                if (presenter != null) {
                    presenter.hub.enqueueTask(new ShuffleAction(it));
                }
                return Unit.INSTANCE;
            }
        });
        // Callbacks gets both controls and this screen so hub events reach them. The visualizer
        // holder is created on the next line, so an event delivered during registration finds it
        // null and skips the visualizer.
        presenter = (PlaybackHub) this.env.getAudioState().register(new Callbacks(playControl,progressControl,this));
        visualizer = new VisualizerHolder(container);
    }

    @Override
    public void attach(NavigationHost<? super NavState, ? super NavEvent> host, View navEvent) {
        if(presenter != null) {
            presenter.attach();
        }
        if(visualizer != null) {
            // drop the buffered levels
            FloatRingBuffer levels = visualizer.view.levels;
            levels.head = 0;
            levels.size = 0;
        }
        super.attach(host, navEvent);
    }

    @Override
    public void onResume() {
        if(presenter != null) {
            presenter.registerListener();
        }
    }
}
