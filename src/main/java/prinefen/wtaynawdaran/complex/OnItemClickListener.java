/*
 * Callback taking a tapped row's view and position.
 */
package prinefen.wtaynawdaran.complex;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
