// Stand-in for the engine's Android activity (see README): sets the statics, passes touches on and runs one frame every 1/60 s.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.g;
import com.badlogic.gdx.h;
import com.badlogic.gdx.o;

public class a_2 extends Activity {
    private g game;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            game.e();
            handler.postDelayed(this, 16);
        }
    };

    // Starts the game in this activity.
    public void a(g game, d config) {
        this.game = game;
        h.a = new h.Application(this);
        h.b = new h.Graphics(this);
        h.c = new h.Audio();
        h.d = new h.Input();
        h.e = new h.Files(getAssets());
        h.g = new h.GL();
        setContentView(new TouchView());
        game.a();
        handler.postDelayed(frame, 16);
    }

    @Override
    protected void onPause() {
        super.onPause();
        game.d();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(frame);
        game.f();
    }

    // Fills the screen; touch coordinates are its pixels, origin top left.
    private final class TouchView extends View {
        TouchView() {
            super(a_2.this);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            o input = h.d.processor;
            int index = event.getActionIndex();
            int x = (int) event.getX(index);
            int y = (int) event.getY(index);
            int pointer = event.getPointerId(index);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    input.a(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    input.b(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        input.a((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                    }
                    break;
            }
            return true;
        }
    }
}
