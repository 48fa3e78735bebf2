// Stand-in for the engine's Android activity (see README): sets the statics, passes touches on and runs one frame every 1/60 s.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class AndroidApplication extends Activity {
    private Game game;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Frames run on the main looper every 16 ms and advance only as that looper runs; the engine
     * renders on its own GL thread.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            game.render();
            handler.postDelayed(this, 16);
        }
    };

    // Starts the game in this activity.
    public void initialize(Game game, AndroidApplicationConfiguration config) {
        this.game = game;
        Gdx.app = new Gdx.Application(this);
        Gdx.graphics = new Gdx.Graphics(this);
        Gdx.audio = new Gdx.Audio();
        Gdx.input = new Gdx.Input();
        Gdx.files = new Gdx.Files(getAssets());
        Gdx.gl = new Gdx.GL20();
        setContentView(new TouchView());
        game.create();
        handler.postDelayed(frame, 16);
    }

    @Override
    protected void onPause() {
        super.onPause();
        game.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(frame);
        game.dispose();
    }

    // Fills the screen; touch coordinates are its pixels, origin top left.
    private final class TouchView extends View {
        TouchView() {
            super(AndroidApplication.this);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touches reach the processor at once, with no null check; the engine queues them for
            // its render thread.
            InputProcessor input = Gdx.input.processor;
            int index = event.getActionIndex();
            int x = (int) event.getX(index);
            int y = (int) event.getY(index);
            int pointer = event.getPointerId(index);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    input.touchDown(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    input.touchUp(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        input.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                    }
                    break;
            }
            return true;
        }
    }
}
