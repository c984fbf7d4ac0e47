package common

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** Divider line between the rows of a vertical list. */
class ListItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
