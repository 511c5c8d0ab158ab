/*
 * Click listener bound to a fixed position, so one PositionCallback can serve many views, such as
 * list rows. Each click forwards the stored position to that callback.
 */
package com.lorranex.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final PositionCallback listener;
    final int position;

    public PositionClickListener(PositionCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        listener.onPositionClick(position);
    }

    public interface PositionCallback {
        void onPositionClick(int position);
    }
}
