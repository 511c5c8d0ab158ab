/*
 * An EditText that consumes the release of the Back key before the input method handles it, while
 * the key press and every other key go to the default handling.
 */
package com.lorranex.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class ListenerKeyBackEditText extends AppCompatEditText {

    public ListenerKeyBackEditText(@NonNull Context context) {
        super(context);
    }

    public ListenerKeyBackEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerKeyBackEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Logs every pre-IME key event at error level, whatever the key.
        Log.e("kpd", "keyCode=" + keyCode + "-event--" + event.getAction());
        // Only ACTION_UP is consumed; the matching ACTION_DOWN still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

}
