/*
 * Passing a model to playWithSuperPlayerMode sets the title and the file URI. Once VideoView is
 * prepared, it starts and reports PLAYSTATE_PLAY; completion, an error, onPause and onDestroy move
 * the state back to pause. A main-thread task runs every second after a file is set and reports
 * the position while playing. requestPlayMode only records the mode and asks the callback to hide
 * or show its other views. The owner has to pass its lifecycle on through onResume, onPause and
 * onDestroy.
 */
package com.fenrirex.edu.txplayer.play.superplayer.playerview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenrirex.edu.txplayer.play.superplayer.SuperPlayerModel;

/**
 * The course player: plays the model's file through Android's VideoView (MediaPlayer), shows the
 * title over it, reports play state and the position in seconds to its callback, and keeps the
 * play mode the screen asks for.
 */
public class SuperPlayerView extends FrameLayout {

    /** Play modes: in its window, full screen. */
    public static final int PLAYMODE_WINDOW = 1;
    public static final int PLAYMODE_FULLSCREEN = 2;
    /** Play states. */
    public static final int PLAYSTATE_PLAY = 1;
    public static final int PLAYSTATE_PAUSE = 2;

    public interface PlayerViewCallback {
        void hideViews();

        void showViews();

        void onQuit(int playMode);

        void isPlaying(boolean playing);

        /** Current position in seconds. */
        void getprogress(int progress);
    }

    private final VideoView videoView;
    private final TextView titleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerViewCallback callback;
    private SuperPlayerModel model;
    private int playMode = PLAYMODE_WINDOW;
    private int playState = PLAYSTATE_PAUSE;

    /**
     * Reposts itself every second until removed, even while paused, which is why
     * playWithSuperPlayerMode and onDestroy remove it. The position is sent only while playing, in
     * whole seconds; for example, 65 400 ms gives 65.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (callback != null && videoView.isPlaying()) {
                callback.getprogress(videoView.getCurrentPosition() / 1000);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(15);
        titleView.setPadding(24, 16, 24, 16);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        videoView.setOnPreparedListener(mp -> {
            videoView.start();
            setState(PLAYSTATE_PLAY);
        });
        videoView.setOnCompletionListener(mp -> setState(PLAYSTATE_PAUSE));
        // Returning true marks the error as handled, so VideoView shows no error dialog and the
        // completion listener is not called.
        videoView.setOnErrorListener((mp, what, extra) -> {
            setState(PLAYSTATE_PAUSE);
            return true;
        });
    }

    public void setPlayerViewCallback(PlayerViewCallback callback) {
        this.callback = callback;
    }

    /** Shows the model's title and starts playing its file. */
    public void playWithSuperPlayerMode(SuperPlayerModel model) {
        this.model = model;
        titleView.setText(model.title);
        // Removing the old task first keeps two tasks from ever running at once. An empty fileid
        // changes the title but leaves the previous video loaded, with no task running.
        handler.removeCallbacks(progressTask);
        if (!TextUtils.isEmpty(model.fileid)) {
            videoView.setVideoURI(Uri.parse(model.fileid));
            handler.postDelayed(progressTask, 1000);
        }
    }

    /** Seeks to the position in seconds. */
    public void setProgress(int progress) {
        // Seconds times 1000 gives the milliseconds seekTo takes; for example, 90 seeks to 90 000
        // ms.
        videoView.seekTo(progress * 1000);
    }

    public int getPlayMode() {
        return playMode;
    }

    public void requestPlayMode(int playMode) {
        this.playMode = playMode;
        if (callback != null) {
            // Full screen asks the callback to hide its other views, and any other mode asks it to
            // show them. This view's own layout is not changed here.
            if (playMode == PLAYMODE_FULLSCREEN) callback.hideViews();
            else callback.showViews();
        }
    }

    public int getPlayState() {
        return playState;
    }

    public void onResume() {
        // Starts only once a file has been set. Before that, onResume does nothing and the state
        // stays as it was.
        if (model != null && !TextUtils.isEmpty(model.fileid)) {
            videoView.start();
            setState(PLAYSTATE_PLAY);
        }
    }

    public void onPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        setState(PLAYSTATE_PAUSE);
    }

    public void onDestroy() {
        handler.removeCallbacks(progressTask);
        videoView.stopPlayback();
        // The state is set directly, so no isPlaying callback fires during teardown.
        playState = PLAYSTATE_PAUSE;
    }

    private void setState(int state) {
        playState = state;
        if (callback != null) {
            callback.isPlaying(state == PLAYSTATE_PLAY);
        }
    }
}
