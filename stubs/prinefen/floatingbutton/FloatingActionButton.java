/*
 * Stand-in for the maker's own copy of the floating action button: a thin subclass that hands all
 * the work on to the served com.github.clans:fab library.
 */
package prinefen.floatingbutton;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionButton extends com.github.clans.fab.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
