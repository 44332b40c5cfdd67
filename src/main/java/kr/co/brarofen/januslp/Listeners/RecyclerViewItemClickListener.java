/*
 * Turns taps on RecyclerView rows into onItemClick calls carrying the tapped child view and its
 * adapter position. Every intercepted touch event is passed to a GestureDetector. A completed
 * single tap triggers onSingleTapUp, which finds the child under the finger and reports it.
 */
package kr.co.brarofen.januslp.Listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemClickListener implements RecyclerView.OnItemTouchListener {

    public OnItemClickListener listener;
    public GestureDetector detector;

    public RecyclerViewItemClickListener(Context con, final RecyclerView recyclerView, final OnItemClickListener listener) {
        detector = new GestureDetector(con, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View view = recyclerView.findChildViewUnder(e.getX(), e.getY());

                if (view != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a child
                    // that is being removed, so receivers may get -1.
                    listener.onItemClick(recyclerView, view, recyclerView.getChildAdapterPosition(view));
                }
                // The tap is reported here; returning false keeps onInterceptTouchEvent below from
                // reporting it again.
                return false;
            }
        });
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rcv, MotionEvent e) {
        View view = rcv.findChildViewUnder(e.getX(), e.getY());

        // Events are intercepted, and reported a second way, only when the detector says it
        // consumed the event; otherwise they reach the RecyclerView unchanged.
        if (view != null && listener != null && detector.onTouchEvent(e)) {
            listener.onItemClick(rcv, view, rcv.getChildAdapterPosition(view));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView rcv, View view, int pos);
    }
}
