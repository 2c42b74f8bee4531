// Stand-in for androidx.recyclerview LinearLayoutManager (AndroidX library not served here):
// RecyclerView lays its items out one below the other.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
