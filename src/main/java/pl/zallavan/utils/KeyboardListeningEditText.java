/*
 * Edit text that runs an optional callback when the back key is released while the IME is showing,
 * before the keyboard handles it; the callback does not consume the key, so default pre-IME
 * handling still runs.
 */
package pl.zallavan.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyboardListeningEditText extends AppCompatEditText {

    private Runnable keyboardClose;

    public KeyboardListeningEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP fires, so one back press runs the callback once, not on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (keyboardClose != null) {
                keyboardClose.run();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setKeyboardClose(Runnable keyboardClose) {
        this.keyboardClose = keyboardClose;
    }
}
